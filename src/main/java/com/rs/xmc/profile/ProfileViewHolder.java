package com.rs.xmc.profile;

import android.view.View;
import android.widget.TextView;

/**
 * Plain holder of ten text views, two views and the owning profile fragment, with no logic. None
 * of the view fields is assigned here, so they must be filled from outside.
 */
class ProfileViewHolder {

    TextView textView1;
    TextView textView2;
    TextView textView3;
    TextView textView4;
    View view1;
    TextView textView5;
    View view2;
    TextView textView6;
    TextView textView7;
    TextView textView8;
    TextView textView9;
    TextView textView10;
    final ProfileFragment2 profileFragment;

    ProfileViewHolder(ProfileFragment2 fragment) {
        profileFragment = fragment;
    }
}
