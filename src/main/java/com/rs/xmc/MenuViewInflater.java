/*
 * Receives the side menu's inflated view and copies its header widgets into the activity's avatar,
 * name, city and badge fields. updateUserUI later fills them, and initMenuViews then binds the
 * menu items.
 */
package com.rs.xmc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rs.xmc.meet.residemenu.MenuViewListener;
import com.rs.xmc.view.CircleImageView;

class MenuViewInflater implements MenuViewListener {

    final MainActivity activity;

    MenuViewInflater(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuViewCreated(View view) {
        // These fields stay null until this method runs.
        activity.avatarView = (CircleImageView) view.findViewById(R.id.circle_avatar);
        activity.nameText = (TextView) view.findViewById(R.id.text_name);
        activity.cityText = (TextView) view.findViewById(R.id.text_city);
        activity.badgeView = (ImageView) view.findViewById(R.id.image_badge);
        // Must come after the assignments, because later code reads these fields.
        activity.initMenuViews(view);
    }
}
