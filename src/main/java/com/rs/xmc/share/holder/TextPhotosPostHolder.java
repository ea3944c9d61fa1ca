/*
 * Holder for posts with text and images. bindContent fills the PhotosView with the post's images
 * and writes a caption made of the sharer's name, a colon and the first description. A single
 * span, created in the constructor, colours the name part text_black.
 */
package com.rs.xmc.share.holder;

import android.content.Context;
import android.content.res.Resources;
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

public class TextPhotosPostHolder extends ShareViewHolder {
    private TextView textView;
    private PhotosView photosView;

    /**
     * Created once and reused on each bind, where it marks only the name prefix.
     */
    private ForegroundColorSpan nameColorSpan;

    public TextPhotosPostHolder(Context ctx, View contentView, ItemActionListener listener) {
        super(ctx, contentView, listener);

        Resources resources = context.getResources();
        nameColorSpan = new ForegroundColorSpan(resources.getColor(R.color.text_black));
    }

    public PhotosView getPhotosView() {
        return photosView;
    }

    @Override
    protected void setupViews(View contentView) {
        textView = (TextView) contentView.findViewById(R.id.share_text);
        photosView = (PhotosView) contentView.findViewById(R.id.photos_view);
    }

    @Override
    protected void bindContent(PostItemNew postItem) {
        photosView.setImages(postItem.imageArrays, ImageOptions.getCover1Options());

        // shareData must be non-null; a null shareDisplayName is concatenated as the text "null:
        // ".
        String shareName = postItem.shareData.shareDisplayName + ": ";
        // An empty list or an empty first description gives just the prefix, e.g. name "A" yields
        // the caption "A: ".
        String shareContent = postItem.descriptionArrays.size() > 0
                && !TextUtils.isEmpty(postItem.descriptionArrays.get(0))
                ? postItem.descriptionArrays.get(0) : "";
        String str = shareName + shareContent;
        SpannableString spanStr = new SpannableString(str);
        // The span covers indexes 0 to shareName.length(), that is the name plus ": ", and
        // EXCLUSIVE_EXCLUSIVE keeps it from spreading to text inserted at its edges.
        spanStr.setSpan(nameColorSpan, 0, shareName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanStr);
    }

}
