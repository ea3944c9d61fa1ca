package com.rs.xmc.share.uploadpic;

import com.rs.xmc.share.FileItem;

/**
 * 选择文件夹事件的监听器
 */
public interface OnFolderSelectedListener {
    /**
     * 该方法需要自行实现
     * @param item 被点击的文件夹
     */
    void onFolderSelected(FileItem item);
}
