/*
 * View holder for a CategorySelectAdapter tile with its icon and title views; bindHolder hides the
 * title and swaps the icon for the trailing extra tile.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rs.xmc.R;

class CategorySelectHolder extends RecyclerView.ViewHolder {
    final CategorySelectAdapter owner;
    ImageView image;
    TextView title;

    public CategorySelectHolder(CategorySelectAdapter owner, View itemView) {
        super(itemView);

        this.owner = owner;
        image = (ImageView) itemView.findViewById(R.id.user_task_image);
        title = (TextView) itemView.findViewById(R.id.user_task_title);
    }
}
