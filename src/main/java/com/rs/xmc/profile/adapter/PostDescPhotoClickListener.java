/*
 * Handles a tap on a photo inside a type-0 post (ShareTextPhotosHolder) by opening the photo pager
 * on that post's images and descriptions, starting at the tapped index. The post is read from
 * adapter.items at click time, using the position captured at bind time.
 */
package com.rs.xmc.profile.adapter;

import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.view.OnIndexSelectedListener;

import java.util.ArrayList;

class PostDescPhotoClickListener implements OnIndexSelectedListener {
    final PostListAdapter adapter;
    final int position;

    PostDescPhotoClickListener(PostListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onIndexSelected(int index) {
        PostItemNew item = adapter.items.get(position);
        ActivityNavigator.getInstance()
                .openPhotoPagerWithDescriptions(adapter.context,(ArrayList) item.imageArrays,item.descriptionArrays,index);
    }
}
