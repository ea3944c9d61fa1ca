/*
 * Caches the avatar, name and hobby views of one search-result row, stored in the row's tag by
 * UserAdapter.
 */
package com.rs.xmc.search;

import android.widget.TextView;

import com.rs.xmc.view.CircleImageView;

class UserViewHolder {
    final UserAdapter adapter;
    CircleImageView avatar;
    TextView hobbyView;
    TextView nameView;

    UserViewHolder(UserAdapter adapter) {
        this.adapter = adapter;
    }
}
