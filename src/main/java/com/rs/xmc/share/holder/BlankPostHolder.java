/*
 * A ShareViewHolder whose view-setup and bind steps both do nothing, so the row keeps its inflated
 * layout with no post content filled in.
 */
package com.rs.xmc.share.holder;

import android.content.Context;
import android.view.View;

import com.rs.xmc.gsonbean.PostItemNew;

public class BlankPostHolder extends ShareViewHolder {

    public BlankPostHolder(Context ctx, View contentView, ItemActionListener listener) {
        super(ctx, contentView, listener);
    }

    @Override
    protected void setupViews(View contentView) {

    }

    @Override
    protected void bindContent(PostItemNew postItem) {

    }
}
