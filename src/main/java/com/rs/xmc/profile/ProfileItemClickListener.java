package com.rs.xmc.profile;

import android.content.Intent;

import com.rs.xmc.profile.adapter.ItemSelectListener;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

/**
 * On a grid item selection, logs an analytics event and opens PostDetailActivity1 for a result
 * with request code 321. It passes the selected post, its list position and the profile user; the
 * post is cast to Serializable, so entries in postList must be serializable.
 */
class ProfileItemClickListener implements ItemSelectListener {

    final ProfileFragment2 profileFragment;

    ProfileItemClickListener(ProfileFragment2 fragment) {
        profileFragment = fragment;
    }

    @Override
    public void onItemSelected(int position) {
        MobclickAgent.onEvent(profileFragment.getActivity(), "profile_grid_item_click");
        Intent intent = new Intent(profileFragment.context, PostDetailActivity1.class);
        intent.putExtra("post_item", (Serializable)profileFragment.postList.get(position));
        intent.putExtra("post_position", position);
        intent.putExtra("user", profileFragment.user);
        profileFragment.startActivityForResult(intent, 321);
    }
}
