package com.rs.xmc.share.uploadpic;

/**
 * 选择图片事件的监听器
 */
public interface OnSelectListener {
    /**
     * 选择项时调用
     */
    void onItemSelected();

    /**
     * 取消选择项时调用
     */
    void onItemDeselected();
}
