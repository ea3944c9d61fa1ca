/*
 * Focusable popup of two clickable rows, sized from dimension resources and drawn over a drawable
 * background. Each row click is forwarded through the package-private listener field. Unlike
 * PostPopWindow, it has no show method of its own, so callers show it and may dim the window
 * through setBackgroundAlpha.
 */
package com.rs.xmc.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.rs.xmc.R;

/**
 * 分享并上传的弹窗
 */
public class ShareUploadPopWindow extends BasePopWindow {

    private Context context;

    private RelativeLayout firstLayout;
    private RelativeLayout secondLayout;

    ShareUploadActionListener listener;

    public ShareUploadPopWindow(Context context) {
        super(context);
        this.context = context;

        View contentView = LayoutInflater.from(context).inflate(R.layout.view_share_upload_pop_widow, null);

        firstLayout = (RelativeLayout)contentView.findViewById(R.id.relativelayout_first);
        secondLayout = (RelativeLayout)contentView.findViewById(R.id.relativelayout_second);

        this.setFocusable(true);
        // getDimensionPixelSize rounds to whole pixels, and a nonzero size gives at least 1.
        this.setWidth(context.getResources().getDimensionPixelSize(R.dimen.popwindow_share_upload_width));
        this.setHeight(context.getResources().getDimensionPixelSize(R.dimen.popwindow_share_upload_height));
        this.setContentView(contentView);
        this.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.popwindow_bg));
        this.setOutsideTouchable(true);

        bindClickListeners();
    }

    private void bindClickListeners(){
        firstLayout.setOnClickListener(new ShareUploadFirstClickListener(this));
        secondLayout.setOnClickListener(new ShareUploadSecondClickListener(this));
    }

    @Override
    public void dismiss() {
        // Any dismissal, outside touches included, resets the host window alpha to 1.0.
        super.dismiss();
        setBackgroundAlpha(1.0f);
    }
}
