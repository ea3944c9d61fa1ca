/*
 * Shows a promotional dialog built from a ResultXmcActivity response. The one-argument constructor
 * splits the response into image, link-button and close-button entries, onAttach keeps the host
 * context, and onCreateDialog inflates dialog_layout and passes it to bindViews. bindViews sizes
 * each view from dip values and loads its image by URL. Clicking the close image dismisses the
 * dialog. Clicking the link image dismisses it and then starts the activity named by the button's
 * android_click value inside the host package. An instance made by the no-argument constructor has
 * all three entries null, so bindViews leaves every view as the layout defines it.
 */
package com.rs.xmc.dynamicactivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.other.ResultXmcActivity;
import com.rs.xmc.util.DisplayHelper;
import com.rs.xmc.util.Logger;

/**
 * Dialog页面
 */
@SuppressLint("ValidFragment")
public class DynamicDialogFragment extends DialogFragment implements View.OnClickListener {
    private ImageView closeButton;
    private ImageView linkButton;
    private ImageView activityImage;
    //------------------------------
    private ResultXmcActivity resultData;
    /**
     * Sections of the response's data. Each stays null when the response or its data is null, and
     * bindViews then skips the matching sizing and image step.
     */
    private ResultXmcActivity.DataEntity.ButtonEntity buttonData;
    private ResultXmcActivity.DataEntity.CloseButtonEntity closeButtonData;
    private ResultXmcActivity.DataEntity.ActivityImageEntity activityImageData;
    //------------------------------
    private Context context;

    /**
     * 供系统重建时使用的无参构造函数
     */
    public DynamicDialogFragment() {
    }

    /**
     * 构造函数
     *
     * @param resultXmcActivity
     */
    public DynamicDialogFragment(ResultXmcActivity resultXmcActivity) {
        this.resultData = resultXmcActivity;
        // Both levels are checked because either may be null; in that case all three entries keep
        // their null default.
        if (this.resultData != null && this.resultData.getData() != null) {
            ResultXmcActivity.DataEntity data = this.resultData.getData();
            buttonData = data.getButton();
            closeButtonData = data.getClose_button();
            activityImageData = data.getActivity_image();
        }
    }

    /**
     * 打开点击连接对应的activity
     */
    private void openLinkActivity() {
        //DialogFragment在点击后消失
        this.dismiss();

        // The empty default means a missing button entry fails the isEmpty check below, so nothing
        // is started.
        String activityName = "";
        if (buttonData != null) {
            activityName = buttonData.getAndroid_click();
        }
        // context comes from onAttach and is only read here, so the click must come after the
        // fragment is attached.
        Logger.info("DynamicDialogFragment", "----->activityName: " + activityName);

        try {
            if (!TextUtils.isEmpty(activityName)) {
                Intent intent = new Intent();
                // The class is resolved inside the host app's own package, so android_click must
                // hold the full class name of an activity in this app.
                intent.setComponent(new ComponentName(context.getPackageName(), activityName));
                startActivity(intent);
            }
        } catch (Exception e) {
            // Any failure to start, such as an unknown class name, is only printed, so the click
            // ends with the dialog dismissed and nothing opened.
            e.printStackTrace();
        }
    }

    /**
     * 绑定视图
     * @param view
     */
    private void bindViews(View view) {
        // Runs from onCreateDialog on the freshly inflated view, before the dialog exists, so
        // every size and image is set before the view is shown.
        activityImage = (ImageView) view.findViewById(R.id.suz_activity_image);
        closeButton = (ImageView) view.findViewById(R.id.closeButton);
        linkButton = (ImageView) view.findViewById(R.id.suz_activity_linkBtn);

        closeButton.setOnClickListener(this);
        linkButton.setOnClickListener(this);

        //调整视图的width和height----@start------------------------------------
        //Activity Image
        if (activityImageData != null) {
            // Sizes arrive from the response in dip and are converted to pixels by DisplayHelper
            // before use.
            int amWidth = DisplayHelper.getInstance().dipToPixels((float) activityImageData.getWidth());
            int amHeight = DisplayHelper.getInstance().dipToPixels((float) activityImageData.getHeight());
            // New params replace whatever the layout file set for the image, so horizontal
            // centering is the only rule this view keeps.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    amWidth, amHeight);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            activityImage.setLayoutParams(layoutParams);

            //设置Activity视图ImageView的图片的URL,和加载图片
            String imageUrl = activityImageData.getUrl();
            Logger.info("DynamicDialogFragment", "----->Activity imageUrl: " + imageUrl);
            ImageLoader.getInstance().displayImage(imageUrl, activityImage);
        }


        //Button
        if (buttonData != null) {
            int amWidth = DisplayHelper.getInstance().dipToPixels((float) buttonData.getWidth());
            int amHeight = DisplayHelper.getInstance().dipToPixels((float) buttonData.getHeight());
            int amTopMargin = DisplayHelper.getInstance().dipToPixels((float) buttonData.getMargin_top());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    amWidth, amHeight);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Places the link button under the activity image, with the converted top margin as
            // the gap between them.
            layoutParams.addRule(RelativeLayout.BELOW, R.id.suz_activity_image);
            layoutParams.setMargins(0, amTopMargin, 0, 0);
            linkButton.setLayoutParams(layoutParams);

            //设置Button视图ImageView的图片的URL,和加载图片
            String imageUrl = buttonData.getUrl();
            Logger.info("DynamicDialogFragment", "----->linkBtnUrl: " + imageUrl);
            ImageLoader.getInstance().displayImage(imageUrl, linkButton);
        }


        //Close Button
        if (closeButtonData != null) {
            String imageUrl = closeButtonData.getUrl();
            // The close image is made visible only when a URL is present. Without one it keeps the
            // layout's visibility, but it is still sized, positioned and passed to the image
            // loader.
            if (!TextUtils.isEmpty(imageUrl)) { //是否有图片URL来决定是否显示视图
                closeButton.setVisibility(View.VISIBLE);
            }

            int cbWidth = DisplayHelper.getInstance().dipToPixels((float) closeButtonData.getWidth());
            int cbHeight = DisplayHelper.getInstance().dipToPixels((float) closeButtonData.getHeight());
            int cbTopMargin = DisplayHelper.getInstance().dipToPixels((float) closeButtonData.getMargin_top());
            int cbLeftRightMargin = DisplayHelper.getInstance().dipToPixels((float) closeButtonData.getMargin_left_or_right());

            // Unlike the other two views, the close button reuses its existing params, so rules
            // from the layout file are kept and these are added on top. The cast requires the
            // view's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
            layoutParams.width = cbWidth;
            layoutParams.height = cbHeight;
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.suz_activity_image);
            // A left_or_right value of 1 pins the button to the image's right edge, with the side
            // margin on the right. Any other value, including 0, pins it to the left edge with the
            // margin on the left.
            if (1 == closeButtonData.getLeft_or_right()) { //right
                layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.suz_activity_image);
                layoutParams.setMargins(0, cbTopMargin, cbLeftRightMargin, 0);
            } else { //left
                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.suz_activity_image);
                layoutParams.setMargins(cbLeftRightMargin, cbTopMargin, 0, 0);
            }
            closeButton.setLayoutParams(layoutParams);

            //设置closeButton图片
            Logger.info("DynamicDialogFragment", "----->closeBtnUrl: " + imageUrl);
            ImageLoader.getInstance().displayImage(imageUrl, closeButton);
        }
        //调整视图的width和height----@end------------------------------------
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored for openLinkActivity, which needs the package name when the link button is
        // clicked.
        this.context = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.SuzDialogFragmentStyle);
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflated with no parent because the AlertDialog takes the view through setView.
        View dialogView = inflater.inflate(R.layout.dialog_layout, null);
        bindViews(dialogView);
        builder.setView(dialogView);

        return builder.create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    //点击事件
    @Override
    public void onClick(View view) {
        // Only the two clickable images registered in bindViews reach here; any other id is
        // ignored.
        switch (view.getId()) {
            case R.id.closeButton:
                this.dismiss();
                break;
            case R.id.suz_activity_linkBtn:
                openLinkActivity();
                break;
        }
    }
}
