/*
 * Holds the views of one comment row and fills them from the adapter's comment list. bindViews
 * runs once, when the row is inflated. bind runs on each getView: it first attaches a new click
 * listener for the position, then loads the avatar, name, relative time, reply text, first post
 * image and first hashtag. The entity field keeps the last bound comment, so openProfile, called
 * from the click listener, opens that comment's replier.
 */
package com.rs.xmc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommentResult;
import com.rs.xmc.profile.ProFileActivity;
import com.rs.xmc.profile.post.PostViewFactory;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.TimeUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * ViewHolder for CommentAdapter
 *
 */
class CommentViewHolder {

    final CommentAdapter adapter;
    /**
     * Set by bind and read by openProfile, so it must be bound before any tap on the avatar.
     */
    CommentResult.DataEntity entity;

    ImageView avatar;
    TextView nameView;
    TextView timeView;
    ImageView moreButton;
    TextView contentView;
    RelativeLayout postLayout;
    ImageView imageView;
    TextView tagView;

    CommentViewHolder(CommentAdapter adapter) {
        this.adapter = adapter;
    }

    final void openProfile(){
        ActivityNavigator.getInstance().openActivityWithUserId(adapter.context, ProFileActivity.class, entity.getReply_user_id());
    }


    void bind(int position) {
        // The listeners capture only the position, so they can be attached before entity is
        // loaded.
        bindListeners(position);
        entity = (CommentResult.DataEntity) adapter.comments.get(position);
        ImageLoader.getInstance().displayImage(entity.getReply_image_url(), avatar, adapter.imageOptions);
        nameView.setText(entity.getReply_display_name());
        timeView.setText(TimeUtils.getRelativeTime(entity.getReply_updated_timestamp()));
        String commentInfo = entity.getReply_content();
        // A leading colon is dropped: ":nice" is shown as "nice", while "nice" is shown unchanged.
        if (commentInfo.startsWith(":")) {
            contentView.setText(commentInfo.substring(1));
        }
        else
            contentView.setText(commentInfo);

        //post image
        String images[] = new String[9];
        JSONArray array;
        try {
            // Images is a JSON array of strings and only the first is shown. If parsing fails, the
            // image view is cleared.
            array = new JSONArray(entity.getImages());
            for(int i = 0; i < array.length(); i++){
                images[i] = (String) array.get(i);
            }
            // An empty array leaves images[0] null.
            ImageLoader.getInstance().displayImage(images[0], imageView,
                    adapter.imageOptions);
        } catch (JSONException e) {
            e.printStackTrace();
            // A null URI makes ImageLoader show the options' empty-URI drawable, the default
            // avatar. This also replaces any image left from a recycled row.
            ImageLoader.getInstance().displayImage(null, imageView, adapter.imageOptions);
        }
        // Shows the first hashtag from the post content. With none, the text is cleared.
        ArrayList<String> tags = PostViewFactory.getInstance().parseJsonStringList(entity.getContent());
        if(tags.size() > 0){
            tagView.setText(tags.get(0));
        } else {
            tagView.setText("");
        }
    }

    void bindViews(View root) {
        avatar = (ImageView) root.findViewById(R.id.item_comment_reply_image_avatar);
        nameView = (TextView) root.findViewById(R.id.item_comment_reply_name);
        timeView = (TextView) root.findViewById(R.id.item_comment_reply_time);
        moreButton = (ImageView) root.findViewById(R.id.item_comment_reply_btn);

        contentView = (TextView) root.findViewById(R.id.item_comment_reply_text);

        postLayout = (RelativeLayout) root.findViewById(R.id.item_comment_reply_post_layout);
        imageView = (ImageView) root.findViewById(R.id.item_comment_reply_post_img);
        tagView = (TextView) root.findViewById(R.id.item_comment_reply_post_hash_tag);
    }

    private void bindListeners(int position){
        // One listener serves the menu button, the avatar and the post area, and it tells them
        // apart by view id.
        CommentClickListener listener = new CommentClickListener(this, position);
        moreButton.setOnClickListener(listener);
        avatar.setOnClickListener(listener);
        postLayout.setOnClickListener(listener);
    }
}
