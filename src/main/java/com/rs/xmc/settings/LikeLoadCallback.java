/*
 * Applies one page of liked items to LikeFragment. It dismisses the loading dialog, then on an
 * "ok" reply with data advances offset by 10 and appends the items, clearing the list first when
 * refreshFromTop is set. Unlike the comments loader, an empty "ok" page shows the default overlay
 * whatever the offset. The refresh indicator is completed only for "ok" replies.
 */
package com.rs.xmc.settings;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.MyNewsLikesResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.OverlayViewHelper;

 class LikeLoadCallback implements ResponseCallback<MyNewsLikesResult>{
    final LikeFragment likeFragment;
    LikeLoadCallback(LikeFragment likeFragment){
        this.likeFragment = likeFragment;
    }
    @Override
    public void onSuccess(MyNewsLikesResult result) {
        likeFragment.dismissLoadingDialog();

        if (result.getStatus() != null) {
            if (result.getStatus().equals("ok")) {
                if (result.getData().size() > 0) {
                    // Offset grows by 10 per non-empty page, e.g. 0 to 10 to 20.
                    likeFragment.offset = likeFragment.offset + 10;

                    if (likeFragment.refreshFromTop) {
                        // A top refresh replaces the old items; the flag is reset so further pages
                        // append.
                        likeFragment.likeList.clear();
                        likeFragment.refreshFromTop = false;
                    }

                    likeFragment.likeList.addAll(result.getData());
                    likeFragment.adapter.notifyDataSetChanged();
                } else {
                    likeFragment.listView.setEmptyView(OverlayViewHelper.getInstance().showOverlay(likeFragment.activity, likeFragment.getString(R.string.like_default)));
                }

                likeFragment.listView.onRefreshComplete();
            }
        }
    }

    @Override
    public void onError(int errCode) {
        likeFragment.dismissLoadingDialog();
        // Network failure shows the failure overlay and stops the refresh indicator.
        likeFragment.listView.setEmptyView(OverlayViewHelper.getInstance().showOverlay(likeFragment.activity, likeFragment.getString(R.string.like_request_failed)));
        likeFragment.listView.onRefreshComplete();
    }
}
