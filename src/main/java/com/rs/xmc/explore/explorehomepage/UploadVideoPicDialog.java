package com.rs.xmc.explore.explorehomepage;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.rs.xmc.App;
import com.rs.xmc.R;

/**
 * Bottom dialog that picks a video or pictures for a resource. Like ModifyUserPortraitDialog, the
 * dialog, its view and its context are static, so every instance shares the one last shown.
 */
public class UploadVideoPicDialog {
    private static AlertDialog dialog;
    private static Context context;
    private static View contentView;

    public UploadVideoPicDialog(App app, Context context) {
        UploadVideoPicDialog.context = context;
    }

    public void showDialog() {
        dialog = new AlertDialog.Builder(context, R.style.custom_dialog).create();
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_upload_video_pic, null);
        // The content replaces the default one only once the dialog is shown.
        dialog.show();
        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(dm.widthPixels, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public View getContentView() {
        return contentView;
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
