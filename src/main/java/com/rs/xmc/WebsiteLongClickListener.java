/*
 * Long-pressing the attached view shows the app's web address in a toast; returning true consumes
 * the long click.
 */
package com.rs.xmc;

import android.view.View;

import com.rs.xmc.util.ToastUtils;

class WebsiteLongClickListener implements View.OnLongClickListener {
    final MainActivity activity;

    WebsiteLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        ToastUtils.showToast(activity.context, "http://app.example/");
        return true;
    }
}
