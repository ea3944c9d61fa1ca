/*
 * Prepares the chosen images of ExplorePublishResourceActivity on a worker thread. Each entry in
 * imagePaths is parsed as a Uri and compressed by BitmapUtils, and the output Uris are gathered in
 * previousImagePaths; those that resolve to an existing file go into picFiles. imagePaths is then
 * rebuilt as originalImagePaths followed by the compressed entries, and message 1 is posted to the
 * activity's handler.
 */
package com.rs.xmc.explore.explorehomepage;

import android.net.Uri;

import com.rs.xmc.util.BitmapUtils;
import com.rs.xmc.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class LoadResourceUriThread extends Thread {
    final ExplorePublishResourceActivity activity;

    LoadResourceUriThread(ExplorePublishResourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A new list replaces previousImagePaths, so whatever it held from an earlier run is
        // dropped.
        activity.previousImagePaths = new ArrayList<>();
        if (activity.imagePaths != null && activity.imagePaths.size() > 0) {
            int size = activity.imagePaths.size();
            for (int i = 0; i < size; i++) {
                Uri uri = Uri.parse(activity.imagePaths.get(i));
                int hashCode = uri.hashCode();
                Logger.error(ExplorePublishResourceActivity.TAG, "---2-->uri hashCode: " + hashCode);

                // The Uri's hash code, as text, is the name passed for the compressed output; a
                // null result skips that image, so failed compressions are left out.
                Uri uriOut = BitmapUtils.compressImageForUpload(activity.context, uri, hashCode + "");
                if (uriOut != null) {
                    activity.previousImagePaths.add(uriOut.toString());
                }
            }
        }

        if (activity.previousImagePaths != null && activity.previousImagePaths.size() > 0) {
            // picFiles is cleared only when at least one compressed path exists; with none, the
            // earlier files stay.
            activity.picFiles.clear();
            for (final String mDataStr : activity.previousImagePaths) {
                String mPathStr = mDataStr;

                // strip the file URI prefix to get a plain path
                if (mDataStr.startsWith(ExplorePublishResourceActivity.FILE_URI_PREFIX)) {
                    mPathStr = mDataStr.substring(8);
                }
                File file = new File(mPathStr);

                if (file.exists()) {
                    Logger.error(ExplorePublishResourceActivity.TAG, "----->file exists path: " + mPathStr);
                    activity.picFiles.add(file);
                }

                Logger.error(ExplorePublishResourceActivity.TAG, "mDataStr---->" + mDataStr);
            }
        }

        // Unlike the checks above, this step needs imagePaths and originalImagePaths to be
        // non-null.
        activity.imagePaths.clear();
        List<String> tempList = new ArrayList<>();
        tempList.addAll(activity.originalImagePaths);
        // Originals come first, then the new compressed entries: originals [a] and new [b, c] give
        // [a, b, c] in both lists.
        tempList.addAll(activity.previousImagePaths);
        activity.previousImagePaths.clear();
        activity.previousImagePaths.addAll(tempList);
        activity.imagePaths.addAll(activity.previousImagePaths);

        Logger.error(ExplorePublishResourceActivity.TAG, "----->lastDataSize: " + activity.previousImagePaths +
                ", curDataSize: " + activity.imagePaths.size() + " :::mModifyList----->" +
                activity.originalImagePaths + " :::tempList----->" + tempList);

        // Posting to the handler hands the follow-up work to the handler's thread instead of this
        // one.
        activity.handler.sendEmptyMessage(1);
    }
}
