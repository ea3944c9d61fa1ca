package com.rs.xmc.profile;

class ProfileLoadMoreListener implements com.marshalchen.ultimaterecyclerview.p {

    final ProfileFragment2 profileFragment;

    ProfileLoadMoreListener(ProfileFragment2 fragment) {
        profileFragment = fragment;
    }

    @Override
    public void a(int itemCount, int lastPosition) {
        profileFragment.loadPosts();
    }
}
