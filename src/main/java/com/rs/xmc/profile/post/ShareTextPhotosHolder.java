/*
 * Holder for a shared post with several photos (factory view type 0). It passes the whole image
 * list to a PhotosView, then shows the sharer's name in the accent color followed by the first
 * description. The span is created once and reused on every bind.
 */
package com.rs.xmc.profile.post;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.view.PhotosView;

public class ShareTextPhotosHolder extends PostViewHolder
{
    private TextView shareTextView;
    private PhotosView photosView;
    private ForegroundColorSpan nameColorSpan;

    public ShareTextPhotosHolder(Context context, View itemView, PostActionListener actionListener)
    {
        super(context, itemView, actionListener);
        // Reads this.context after super returns, so the base constructor must already have set
        // it.
        nameColorSpan = new ForegroundColorSpan(this.context.getResources().getColor(R.color.accent_color));
    }

    public PhotosView getPhotosView()
    {
        return photosView;
    }

    @Override
    protected void bindExtra(View itemView)
    {
        shareTextView = (TextView) itemView.findViewById(R.id.share_text);
        photosView = (PhotosView) itemView.findViewById(R.id.photos_view);
    }

    @Override
    protected void bindContent(PostItemNew itemData)
    {
        photosView.setImages(itemData.imageArrays, ImageOptions.getCover1Options());
        // For example, shareDisplayName "abc" gives "abc: ", and only its five characters get the
        // accent color.
        String name = itemData.shareData.shareDisplayName + ": ";
        // A missing, null or empty first description becomes "", leaving just the colored name.
        String sharePost = (itemData.descriptionArrays.size() > 0 && !TextUtils.isEmpty(itemData.descriptionArrays.get(0))) ? itemData.descriptionArrays.get(0) : "";
        SpannableString spannableText = new SpannableString(name + sharePost);
        spannableText.setSpan(nameColorSpan, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        shareTextView.setText(spannableText);
    }
}
