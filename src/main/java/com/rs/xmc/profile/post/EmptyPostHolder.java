/*
 * Holder that adds no views and binds no content, because both overrides are empty; the factory
 * uses it for view type 3.
 */
package com.rs.xmc.profile.post;

import android.content.Context;
import android.view.View;

import com.rs.xmc.gsonbean.PostItemNew;

public class EmptyPostHolder extends PostViewHolder
{

    public EmptyPostHolder(Context context, View itemView, PostActionListener actionListener)
    {
        super(context, itemView, actionListener);
    }

    @Override
    protected void bindExtra(View itemView)
    {
    }

    @Override
    protected void bindContent(PostItemNew itemData)
    {
    }
}
