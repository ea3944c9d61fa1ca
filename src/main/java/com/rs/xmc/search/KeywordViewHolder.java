/*
 * Caches the icon and label views of one history row, stored in the row's tag by KeywordAdapter so
 * they are looked up only once.
 */
package com.rs.xmc.search;

import android.widget.ImageView;
import android.widget.TextView;

class KeywordViewHolder {
    final KeywordAdapter adapter;
    ImageView icon;
    TextView label;

    KeywordViewHolder(KeywordAdapter adapter) {
        this.adapter = adapter;
    }
}
