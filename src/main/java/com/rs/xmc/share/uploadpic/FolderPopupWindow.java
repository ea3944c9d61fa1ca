/*
 * Drop-down list of image folders built on ListPopWindow: initViews fills the list from the
 * inherited items, initData attaches the click handler, and a selection reaches the registered
 * OnFolderSelectedListener. Showing and dismissing are paired, so while the popup is open the
 * screen dims to 0.6 and the arrow points down, and on close both revert to full opacity and an
 * upward arrow.
 */
package com.rs.xmc.share.uploadpic;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.rs.xmc.R;
import com.rs.xmc.popupwindow.ListPopWindow;

import java.util.List;

/**
 * 文件列表弹窗
 */
public class FolderPopupWindow extends ListPopWindow {

    public FolderPopupWindow(View anchorView, int width, int height, boolean focusable, List items, ImageView arrowView) {
        super(anchorView, width, height, focusable, items);
        this.arrowView = arrowView;
    }

    private ListView listView;
    private ImageView arrowView;

    @Override
    public void initViews() {
        listView = (ListView) findView(R.id.mImageGridList);
        FolderAdapter adapter = new FolderAdapter(items, context);

        setAnimationStyle(R.style.popup_window_anim);
        listView.setAdapter(adapter);

    }

    /**
     * 设置屏幕透明度
     * @param bgAlpha 透明度值
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The context must be an Activity, otherwise this cast throws ClassCastException;
        // FLAG_DIM_BEHIND is what makes dimAmount take effect.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.alpha = bgAlpha;
        lp.dimAmount = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void setArrowState(ImageView imageView, boolean isUp) {
        if (isUp) {
            imageView.setImageResource(R.drawable.ic_arrow_up);
        } else {
            imageView.setImageResource(R.drawable.ic_arrow_down);
        }
    }

    /**
     * Package-visible so FolderItemClickListener can read it; while null, taps on folders are
     * ignored.
     */
    OnFolderSelectedListener folderListener;           //item点击监听器

    /**
     * 设置选择文件夹事件的监听器
     */
    public void setFolderSelectListener(OnFolderSelectedListener listener) {
        folderListener = listener;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // Relies on initViews having already assigned listView; called before it, this line would
        // throw NullPointerException.
        listView.setOnItemClickListener(new FolderItemClickListener(this));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        //设置背景颜色变化
        setBackgroundAlpha(1.0f);
        setArrowState(arrowView, true);
    }

    @Override
    public void showAsDropDown(View anchor) {
        setArrowState(arrowView, false);
        super.showAsDropDown(anchor);
        //设置背景颜色变化
        setBackgroundAlpha(0.6f);
    }
}
