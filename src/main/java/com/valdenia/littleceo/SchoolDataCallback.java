/*
 * Callback for the school data request: both outcomes close the loading dialog, an error does
 * nothing more, and only a Group whose getName() equals ok ignoring case leads to populateAreas
 * and then setupSpinners.
 */
package com.valdenia.littleceo;

import android.util.Log;

import com.rs.xmc.network.ResponseCallback;
import com.valdenia.littleceo.model.Group;

class SchoolDataCallback implements ResponseCallback<Group> {
    final UploadWorkActivity activity;

    SchoolDataCallback(UploadWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int statusCode) {
        Log.e("UploadWorkActivity", "----->onError getSchoolData: " + statusCode);
        activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(Group group) {
        Log.i("UploadWorkActivity", "----->onResponse getSchoolData");
        activity.dismissLoadingDialog();

        if (group != null && "ok".equalsIgnoreCase(group.getName())) {
            activity.populateAreas(group);
            activity.setupSpinners();
        }
    }
}
