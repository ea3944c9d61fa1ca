package com.rs.xmc.share.uploadpic;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import com.rs.xmc.R;
import com.rs.xmc.share.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * Finds the device's images on a worker thread (ScanImagesRunnable) and posts 272 to the handler
 * when done: every image path, newest first, and one FileItem per folder.
 */
public class PhotoFolderScanner {

    Context context;
    /** Every image path found. */
    List<String> selectedPaths = new ArrayList<>();
    Collection<String> seenDirs = new HashSet<>();
    List<FileItem> folders = new ArrayList<>();
    int scanCount;
    /** Image count of the fullest folder, which is cameraFile. */
    int folderIndex;
    File cameraFile;
    Handler handler;
    private ProgressDialog progressDialog;

    public PhotoFolderScanner(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void scan() {
        progressDialog = ProgressDialog.show(context, null, context.getString(R.string.data_loading));
        new Thread(new ScanImagesRunnable(this)).start();
    }

    void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public List<String> getPaths() {
        return selectedPaths;
    }
}
