/*
 * Supplies the rows of the search-result list in SearchActivity: avatar, display name and hobby
 * text for each user. The list comes from the activity and can be swapped with setUsers. Rows are
 * recycled through a UserViewHolder kept in each view's tag, and every bind fills all three views
 * again so a recycled row shows nothing stale.
 */
package com.rs.xmc.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.model.User;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.view.CircleImageView;

import java.util.List;

public class UserAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds the same list object as SearchActivity.users, so changes made there show after
     * notifyDataSetChanged.
     */
    private List<User> users;

    public UserAdapter(Context context, List<User> users) {
        this.context = context;
        this.users = users;
    }

    /**
     * Swaps the reference and redraws the rows. Passing the same list again simply refreshes the
     * rows.
     */
    public void setUsers(List<User> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows.
        return this.users != null ? this.users.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, matching how SearchUserClickListener indexes users.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserViewHolder holder;
        // Inflating and view lookups happen only for new rows. Recycled rows reuse the views
        // cached in the tag.
        if (convertView == null) {
            // Inflated with no parent, so layout params on the layout's root are ignored.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_lv_search_user, null);
            holder = new UserViewHolder(this);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.iv_item_search_user_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_item_search_user_name);
            holder.hobbyView = (TextView) convertView.findViewById(R.id.tv_item_search_user_intro);
            convertView.setTag(holder);
        } else {
            holder = (UserViewHolder) convertView.getTag();
        }
        User user = this.users.get(position);
        // The avatar is loaded through the shared ImageLoader with default options on every bind,
        // so a recycled row asks for this user's image.
        ImageLoader.getInstance().displayImage(user.getImageUrl(), holder.avatar, ImageOptions.getDefaultImageOptions());
        holder.nameView.setText(user.getDisplayName());
        // A null or empty hobby falls back to the without_introduction string, so the second line
        // always has text.
        String desc = user.getHobby();
        if (desc == null || desc.length() == 0) {
            desc = this.context.getString(R.string.without_introduction);
        }
        holder.hobbyView.setText(desc);
        return convertView;
    }
}
