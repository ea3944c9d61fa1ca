package com.rs.xmc.profile;

/**
 * When the recycler view asks for more items, calls the fragment's loadPosts. The item count and
 * last position it reports are ignored, since the paging state is kept in the fragment.
 */
class ProfileLoadMoreListener implements com.marshalchen.ultimaterecyclerview.UltimateRecyclerView.OnLoadMoreListener {

    final ProfileFragment2 profileFragment;

    ProfileLoadMoreListener(ProfileFragment2 fragment) {
        profileFragment = fragment;
    }

    @Override
    public void loadMore(int itemCount, int lastPosition) {
        profileFragment.loadPosts();
    }
}
