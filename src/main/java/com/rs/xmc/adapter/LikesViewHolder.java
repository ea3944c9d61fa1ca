/*
 * Holds the views of one like row. bindViews looks them up once, and bind fills them for a
 * position: the liker's avatar, name and relative time, the first post image and the post's first
 * hashtag. Each bind also attaches new profile and post click listeners that capture that row's
 * entity, so taps on a recycled row act on the item it currently shows.
 */
package com.rs.xmc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.MyNewsLikesResult;
import com.rs.xmc.profile.post.PostViewFactory;
import com.rs.xmc.util.TimeUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * ViewHolder for LikesAdapter
 *
 */
class LikesViewHolder {
    final LikesAdapter adapter;

    TextView nameView;

    TextView timeView;

    TextView contentView;

    ImageView imageView;

    ImageView avatar;

    RelativeLayout layout;

    LikesViewHolder(LikesAdapter adapter) {
        this.adapter = adapter;
    }

    void bind(int position) {
         // Read again on every bind, so the row always reflects the current list entry.
         MyNewsLikesResult.DataEntity entity = adapter.likes.get(position);
        //set image
        ImageLoader.getInstance().displayImage(entity.getReply_image_url(), avatar,
                adapter.imageOptions);
        //set name
        nameView.setText(entity.getReply_display_name());
        //set time
        timeView.setText(TimeUtils.getRelativeTime(entity.getReply_timestamp()));
        //post image
        String images[] = new String[9];
        JSONArray array;
        try {
            // Only the first image of the JSON array is shown. On a parse error, the image view
            // is cleared.
            array = new JSONArray(entity.getImages());
            for(int i = 0; i < array.length(); i++){
                images[i] = (String) array.get(i);
            }
            // An empty array leaves images[0] null, and ImageLoader then shows the default avatar
            // set as the empty-URI drawable.
            ImageLoader.getInstance().displayImage(images[0], imageView,
                    adapter.imageOptions);
        } catch (JSONException e) {
            e.printStackTrace();
            // A null URI replaces any image left over from a recycled row.
            ImageLoader.getInstance().displayImage(null, imageView,
                    adapter.imageOptions);
        }
        //post content
       ArrayList<String> tags =  PostViewFactory.getInstance().parseJsonStringList(entity.getContent());
        // Shows the first hashtag from the post content. With none, the text is cleared.
        if(tags.size() > 0){
        contentView.setText(tags.get(0));
        } else {
        contentView.setText("");
        }
        // Listeners are recreated on every bind because they hold the entity, not the position.
        avatar.setOnClickListener(new ProfileClickListener(this, entity));
        layout.setOnClickListener(new LikesPostClickListener(this, entity));
    }

    void bindViews(View root) {
        avatar = (ImageView) root.findViewById(R.id.item_like_image_avatar);
        nameView = (TextView) root.findViewById(R.id.item_like_name);
        timeView = (TextView) root.findViewById(R.id.item_like_time);

        layout = (RelativeLayout) root.findViewById(R.id.item_like_post_layout);

        imageView = (ImageView) root.findViewById(R.id.item_like_post_img);
        contentView = (TextView) root.findViewById(R.id.item_like_post_hash_tag);
    }
}
