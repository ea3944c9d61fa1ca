/*
 * Keeps one followed-user row's avatar, name and toggle icon views, stored in the row's tag so
 * rebinding skips findViewById.
 */
package com.rs.xmc.profile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.rs.xmc.view.CircleImageView;

/**
 * ListViewHold部件
 */
class AttentionViewHolder {
    final AttentionAdapter adapter;
    public CircleImageView avatar;
    public TextView name;
    public ImageView icon;

    AttentionViewHolder(AttentionAdapter attentionAdapter) {
        this.adapter = attentionAdapter;
    }
}
