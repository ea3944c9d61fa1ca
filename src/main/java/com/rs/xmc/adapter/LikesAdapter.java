/*
 * Backs a list of likes. getView inflates item_list_likes once per row view, keeps a
 * LikesViewHolder in the row's tag, and on every call has the holder bind the item at that
 * position. The holder and its click listeners read likes, context and imageOptions directly from
 * this adapter.
 */
package com.rs.xmc.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.MyNewsLikesResult;

import java.util.List;

public class LikesAdapter extends BaseAdapter {

    List<MyNewsLikesResult.DataEntity> likes;
    private LayoutInflater inflater;

    DisplayImageOptions imageOptions;
    Context context;



    public LikesAdapter(Context context, List<MyNewsLikesResult.DataEntity> likes) {
        this.likes = likes;
        inflater = LayoutInflater.from(context);

        this.context = context;

        // Used for both the liker's avatar and the post image, so either one falls back to
        // default_avatar on failure or an empty URL.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.default_avatar)
                .showImageForEmptyUri(R.drawable.default_avatar)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }


    @Override
    public int getCount() {
        return likes.size();
    }

    @Override
    public Object getItem(int position) {
        return likes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LikesViewHolder holder;
        // A new row builds its holder once. Recycled rows reuse the holder from the tag and only
        // rebind.
        if (convertView == null) {
            holder = new LikesViewHolder(this);
            convertView = inflater.inflate(R.layout.item_list_likes, parent, false);
            holder.bindViews(convertView);

            convertView.setTag(holder);
        } else {
            holder = (LikesViewHolder) convertView.getTag();
        }

        holder.bind(position);

        return convertView;
    }

}
