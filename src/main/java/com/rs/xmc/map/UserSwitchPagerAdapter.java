/*
 * Pages through a list of users, building one card per page with avatar, name, gender icon,
 * relative modified time and hobby text; tapping a card opens a profile through
 * ProfileClickListener. Because getItemPosition always returns POSITION_NONE, every
 * notifyDataSetChanged, such as the one in setUsers, makes the ViewPager discard and rebuild all
 * live pages. The page view itself is the key object returned from instantiateItem, which is why
 * isViewFromObject compares by identity and destroyItem casts it back to a View.
 */
package com.rs.xmc.map;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.model.User;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.util.TimeUtils;
import com.rs.xmc.view.CircleImageView;

import java.util.ArrayList;

public class UserSwitchPagerAdapter extends PagerAdapter {
    Context context;

    /**
     * May be null; getCount treats null and empty alike as zero pages.
     */
    private ArrayList<User> users;

    public UserSwitchPagerAdapter(Context context, ArrayList<User> users) {
        this.context = context;
        this.users = users;
    }

    /**
     * Replaces the list reference. Pages already built are rebuilt, because getItemPosition
     * reports every page as changed.
     */
    public void setUsers(ArrayList<User> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Log.i("UserSwitchPagerAdapter", "----->destroyItem position: " + position);
        // The page's root view is its key object, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if (users != null && users.size() > 0) {
            return users.size();
        }
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        Log.i("UserSwitchPagerAdapter", "----->instantiateItem position: " + position);

        // Inflated without a parent, so the layout root's own layout_ attributes are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.map_user, null);
        View root = view.findViewById(R.id.root);
        CircleImageView userImageView = (CircleImageView) view.findViewById(R.id.image);
        ImageView genderImageView = (ImageView) view.findViewById(R.id.gender);
        TextView nameTextView = (TextView) view.findViewById(R.id.name);
        TextView skillTextView = (TextView) view.findViewById(R.id.skill);
        TextView timeTextView = (TextView) view.findViewById(R.id.time);

        final User user = users.get(position);
        nameTextView.setText(user.getDisplayName());
        // Gender is matched ignoring case; any other value, null included, hides the icon.
        if ("F".equalsIgnoreCase(user.getGender())) {
            genderImageView.setImageResource(R.mipmap.ic_female);
            genderImageView.setVisibility(View.VISIBLE);
        } else if ("M".equalsIgnoreCase(user.getGender())) {
            genderImageView.setImageResource(R.mipmap.ic_male);
            genderImageView.setVisibility(View.VISIBLE);
        } else {
            genderImageView.setVisibility(View.GONE);
        }

        // time
        long timeStamp = user.getTimestampModified();
        // A timestamp of zero or less leaves the time field as the layout defines it.
        if (timeStamp > 0) {
            String time = TimeUtils.getRelativeTime(timeStamp);
            timeTextView.setText(time);
        }

        String hobby = user.getHobby();
        // A null or empty hobby shows the add-description prompt instead.
        if (TextUtils.isEmpty(hobby)) {
            hobby = context.getString(R.string.add_desc);
        }
        skillTextView.setText(hobby);

        String userImageUrl = user.getImageUrl();
        // display image
        ImageLoader.getInstance().displayImage(userImageUrl, userImageView,
                ImageOptions.getDefaultImageOptions());

        // profile
        root.setOnClickListener(new ProfileClickListener(this, user));

        // The page must be in the container before it is returned as its own key.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
