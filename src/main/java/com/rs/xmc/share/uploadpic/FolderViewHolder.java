/*
 * Caches the cover, name and count views of one folder row, so FolderAdapter looks them up once
 * per inflated row, not on every bind.
 */
package com.rs.xmc.share.uploadpic;

import android.widget.ImageView;
import android.widget.TextView;

class FolderViewHolder {
    final FolderAdapter adapter;

    FolderViewHolder(FolderAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 图片
     */
    ImageView coverView;
    /**
     * 文件夹名
     */
    TextView nameView;
    /**
     * 图片数量
     */
    TextView countView;
}
