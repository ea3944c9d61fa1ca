/*
 * Queries MediaStore for JPEG and PNG images, newest first, gathering each path with a matching
 * extension and one FileItem per distinct parent folder. Each folder records its path, its first
 * (newest) image as the cover title, its image count and a running total as its index, and the
 * folder with the most images becomes cameraFile. When done, it drops seenDirs, sends 272 to the
 * handler and hides the progress.
 */
package com.rs.xmc.share.uploadpic;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.rs.xmc.share.FileItem;

import java.io.File;

class ScanImagesRunnable implements Runnable {
    final PhotoFolderScanner scanner;

    ScanImagesRunnable(PhotoFolderScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = scanner.context.getContentResolver();

        Cursor mCursor = mContentResolver.query(mImageUri, null,
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED + " desc");

        String firstImagePath = null;

        while (mCursor.moveToNext()) {
            // The path stays as MediaStore gives it; only the extension test below ignores case.
            String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
            String lowerPath = path.toLowerCase();
            if (lowerPath.endsWith(".jpg") || lowerPath.endsWith(".png") || lowerPath.endsWith(".jpeg"))
                scanner.selectedPaths.add(path);

            if (firstImagePath == null) {
                firstImagePath = path;
            }

            File parentFile = new File(path).getParentFile();
            if (parentFile == null)
                continue;
            String dirPath = parentFile.getAbsolutePath();

            // Folders that cannot be listed are skipped before they are marked as seen.
            if (parentFile.list() == null)
                continue;

            if (scanner.seenDirs.contains(dirPath)) {
                continue;
            }
            scanner.seenDirs.add(dirPath);

            FileItem fileItem = new FileItem();
            fileItem.setPath(dirPath);
            fileItem.setTitle(path);
            // The count comes from the folder's files on disk via ImageFileFilter, not from the
            // query rows; folders of 3 and then 5 images get index 3 and 8.
            int picSize = parentFile.list(new ImageFileFilter(this)).length;
            scanner.scanCount += picSize;
            fileItem.setIndex(scanner.scanCount);
            fileItem.setCount(picSize);
            fileItem.setFile(parentFile);
            scanner.folders.add(fileItem);
            // The strict comparison keeps the first folder found when counts tie.
            if (picSize > scanner.folderIndex) {
                scanner.folderIndex = picSize;
                scanner.cameraFile = parentFile;
            }
        }

        mCursor.close();
        //扫描完成，释放辅助集合
        scanner.seenDirs = null;

        scanner.handler.sendEmptyMessage(272);

        scanner.hideProgress();
    }
};
