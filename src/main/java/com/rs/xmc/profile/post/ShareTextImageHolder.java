/*
 * Holder for a shared post with one media item (factory view type 4). It shows the sharer's name
 * in the accent color followed by the first description. It also loads the first image as a
 * thumbnail and makes the thumbnail open the first video. The color span is built once in the
 * constructor and reused on every bind.
 */
package com.rs.xmc.profile.post;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.util.FileUtils;
import com.rs.xmc.util.ImageOptions;

public class ShareTextImageHolder extends PostViewHolder
{
    private TextView shareTextView;
    private ImageView thumbnailView;
    private ForegroundColorSpan nameColorSpan;

    public ShareTextImageHolder(Context context, View itemView, PostActionListener actionListener)
    {
        super(context, itemView, actionListener);
        // Reads this.context after super returns, so the base constructor must already have set
        // it.
        nameColorSpan = new ForegroundColorSpan(this.context.getResources().getColor(R.color.accent_color));
    }

    @Override
    protected void bindExtra(View itemView)
    {
        shareTextView = (TextView) itemView.findViewById(R.id.share_text);
        thumbnailView = (ImageView) itemView.findViewById(R.id.thumbnail);
    }

    @Override
    protected void bindContent(PostItemNew itemData)
    {
        // The prefix defines the span range: shareDisplayName "abc" gives "abc: " and colors
        // characters 0 to 4 only, leaving the description uncolored.
        String name = itemData.shareData.shareDisplayName + ": ";
        // A missing, null or empty first description falls back to "", leaving only the colored
        // name.
        String sharePost = (itemData.descriptionArrays.size() > 0 && !TextUtils.isEmpty(itemData.descriptionArrays.get(0))) ? itemData.descriptionArrays.get(0) : "";
        SpannableString spannableText = new SpannableString(name + sharePost);
        spannableText.setSpan(nameColorSpan, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        shareTextView.setText(spannableText);

        String imageUrl = (itemData.imageArrays.size() > 0) ? itemData.imageArrays.get(0) : "";
        String videoUrl = (itemData.videoArrays.size() > 0) ? itemData.videoArrays.get(0) : "";

        ImageLoader.getInstance().displayImage(FileUtils.removeThumbSuffix(imageUrl), thumbnailView, ImageOptions.getCover1Options());
        // A new listener is made per bind, so it holds this item's video URL; an empty URL shows a
        // toast instead of opening the player.
        thumbnailView.setOnClickListener(new VideoLinkClickListener(this, videoUrl));
    }
}
