/*
 * Holds one grid cell's image and check button, found once when the cell is inflated and reused on
 * rebinds.
 */
package com.rs.xmc.share.uploadpic;

import android.widget.ImageButton;
import android.widget.ImageView;

class ImageSelectorViewHolder {
    final ImageSelectorAdapter adapter;

    ImageSelectorViewHolder(ImageSelectorAdapter adapter) {
        this.adapter = adapter;
    }

    /** 每个GridView item中的图片 */
    ImageView imageView;
    /** 选中按钮 */
    ImageButton checkButton;
}
