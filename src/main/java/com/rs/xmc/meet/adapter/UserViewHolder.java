/*
 * Holds one grid cell's views. On construction it resizes the cell to the adapter's computed width
 * and height and the image to its square inner size.
 */
package com.rs.xmc.meet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rs.xmc.R;

class UserViewHolder extends RecyclerView.ViewHolder {
    ImageView image;
    TextView title;
    TextView subtitle;
    View badge;

    final UserAdapter adapter;

    public UserViewHolder(UserAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        // These params exist because the adapter inflates with the parent.
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.width = adapter.itemWidth;
        params.height = adapter.itemHeight;
        itemView.setLayoutParams(params);
        itemView.setMinimumHeight(adapter.itemHeight);

        image = (ImageView) itemView.findViewById(R.id.image);
        // The cast requires the image's parent in the item layout to be a LinearLayout, or
        // construction throws.
        LinearLayout.LayoutParams innerParams = (LinearLayout.LayoutParams) image.getLayoutParams();
        innerParams.width = adapter.innerWidth;
        innerParams.height = adapter.innerHeight;
        image.setLayoutParams(innerParams);

        title = (TextView) itemView.findViewById(R.id.text1);
        subtitle = (TextView) itemView.findViewById(R.id.text2);
        badge = itemView.findViewById(R.id.meet_user_icn);
    }
}
