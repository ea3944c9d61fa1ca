/*
 * Holder for posts with text and a video. bindContent builds a "name: description" caption with
 * the name coloured by a span made in the constructor. It loads the first image, after FileUtils
 * strips its thumb suffix, as the thumbnail. It then attaches a TextVideoClickListener carrying
 * the first video URL to that thumbnail.
 */
package com.rs.xmc.share.holder;

import android.content.Context;
import android.content.res.Resources;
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

public class TextVideoPostHolder extends ShareViewHolder {
    private TextView textView;
    private ImageView thumbView;

    private ForegroundColorSpan nameColorSpan;

    public TextVideoPostHolder(Context ctx, View contentView, ItemActionListener listener) {
        super(ctx, contentView, listener);

        Resources resources = context.getResources();
        nameColorSpan = new ForegroundColorSpan(resources.getColor(R.color.text_black));
    }

    @Override
    protected void setupViews(View contentView) {
        textView = (TextView) contentView.findViewById(R.id.share_text);
        thumbView = (ImageView) contentView.findViewById(R.id.thumbnail);
    }

    @Override
    protected void bindContent(PostItemNew postItem) {
        // The span covers only this prefix, the name plus ": "; the description after it keeps the
        // TextView's own colour.
        String shareName = postItem.shareData.shareDisplayName + ": ";
        String shareContent = postItem.descriptionArrays.size() > 0
                && !TextUtils.isEmpty(postItem.descriptionArrays.get(0))
                ? postItem.descriptionArrays.get(0) : "";
        String str = shareName + shareContent;
        SpannableString spanStr = new SpannableString(str);
        spanStr.setSpan(nameColorSpan, 0, shareName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanStr);

        // Missing images or videos fall back to an empty string; an empty video URL makes a tap
        // show a toast instead of opening the player.
        String thumbUrl = postItem.imageArrays.size() > 0 ? postItem.imageArrays.get(0) : "";
        String videoUrl = postItem.videoArrays.size() > 0 ? postItem.videoArrays.get(0) : "";

        // The suffix is removed before loading, so the image is fetched from the adjusted URL.
        thumbUrl = FileUtils.removeThumbSuffix(thumbUrl);
        ImageLoader.getInstance().displayImage(thumbUrl, thumbView, ImageOptions.getCover1Options());

        // A new listener is set on each bind and replaces the previous one, so a tap plays the
        // video of the post bound last.
        thumbView.setOnClickListener(new TextVideoClickListener(this, videoUrl));
    }
}
