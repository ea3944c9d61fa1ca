/*
 * Shows a points list with an avatar, a display name and a time text for each entry, reusing each
 * inflated row through a PointsViewHolder kept in the view's tag. It keeps the list it is given,
 * so changes to that list show after notifyDataSetChanged.
 */
package com.rs.xmc.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultPointList;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.util.TimeUtils;
import com.rs.xmc.view.CircleImageView;

import java.util.List;

public class PointsAdapter extends BaseAdapter {

    private List<ResultPointList.Points> items;
    private Context context;

    public PointsAdapter(Context context, List<ResultPointList.Points> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must not be null, since count and lookups read it
        // directly.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PointsViewHolder holder;
        View view = convertView;
        if (view == null) {
            holder = new PointsViewHolder(this);
            // Inflated against parent without attaching, so the list view adds the row and the row
            // layout's params still apply.
            view = LayoutInflater.from(context).inflate(R.layout.list_item_points, parent, false);
            holder.avatar = (CircleImageView) view.findViewById(R.id.points_avatar);
            holder.name = (TextView) view.findViewById(R.id.points_name);
            holder.time = (TextView) view.findViewById(R.id.time_text);

            view.setTag(holder);
        } else {
            holder = (PointsViewHolder) view.getTag();
        }

        ResultPointList.Points item = items.get(position);
        // The image URL is passed as is, including null or empty values.
        ImageLoader.getInstance().displayImage(item.imageUrl, holder.avatar, ImageOptions.getDefaultImageOptions());
        // A null or empty name clears the text of the recycled row.
        if (item.displayName != null && !item.displayName.equals(""))
            holder.name.setText(item.displayName);
        else
            holder.name.setText("");
        holder.time.setText(TimeUtils.getRelativeTime(item.time));

        // A fresh listener is set on every bind.
        holder.avatar.setOnClickListener(new PointsAvatarClickListener(this));

        return view;
    }
}
