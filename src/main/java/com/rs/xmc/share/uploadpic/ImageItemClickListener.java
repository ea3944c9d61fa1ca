/*
 * Toggles one grid image's selection. A path already in the adapter's selectedPaths is removed,
 * its check hidden and its tint cleared; otherwise it is added, checked and darkened with a
 * translucent black filter. Each toggle then notifies selectListener, which must be set or the tap
 * throws NullPointerException.
 */
package com.rs.xmc.share.uploadpic;

import android.graphics.Color;
import android.view.View;

class ImageItemClickListener implements View.OnClickListener {
    final ImageSelectorAdapter adapter;
    final String path;
    final ImageSelectorViewHolder holder;

    ImageItemClickListener(ImageSelectorAdapter adapter, String p, ImageSelectorViewHolder thisHolder) {
        this.adapter = adapter;
        path = p;
        holder = thisHolder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectedPaths.contains(path)) {
            adapter.selectedPaths.remove(path);
            holder.checkButton.setVisibility(View.GONE);
            holder.imageView.setColorFilter(null);
            adapter.selectListener.onItemDeselected();
        } else {
            adapter.selectedPaths.add(path);
            holder.checkButton.setVisibility(View.VISIBLE);
            holder.imageView.setColorFilter(Color.parseColor("#77000000"));
            adapter.selectListener.onItemSelected();
        }
    }
}
