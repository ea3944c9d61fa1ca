/*
 * Builds list rows for comment records, each showing the commenter's avatar, name, date, text,
 * star rating and an optional certification badge. getView inflates a row only when no view is
 * passed in, caches its child views in a CommentHolder stored as the view's tag, and then fills
 * every field from the bean at that position. Tapping the avatar goes through
 * CommentAvatarClickListener to the commenter's profile.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.GetSPCommentServiceListResult.GetSPCommentServiceListBean;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.view.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class CommentAdapter extends ArrayAdapter<GetSPCommentServiceListBean> {
    private static final String TAG = CommentAdapter.class.getSimpleName();
    Context context;

    public CommentAdapter(Context context, int textViewResourceId,
                          List<GetSPCommentServiceListBean> objects) {
        super(context, textViewResourceId, objects);

        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentHolder holder = null;
        // Recycled rows already carry a CommentHolder tag from an earlier call, so findViewById
        // runs only once per row view.
        if (convertView == null) {
            holder = new CommentHolder(this);
            // Inflated without a parent, so the layout's root params are ignored and the list view
            // applies its own.
            convertView = View.inflate(context, R.layout.comment_item, null);
            holder.avatar = (CircleImageView) convertView
                    .findViewById(R.id.comment_item_avatar);
            holder.name = (TextView) convertView
                    .findViewById(R.id.comment_item_name);
            holder.date = (TextView) convertView
                    .findViewById(R.id.comment_item_date);
            holder.comment = (TextView) convertView
                    .findViewById(R.id.comment_item_content);
            holder.ratingBar = (RatingBar) convertView
                    .findViewById(R.id.comment_item_ratingbar);
            holder.certIcon = (ImageView) convertView
                    .findViewById(R.id.comment_item_cert_icon);

            convertView.setTag(holder);
        } else {
            holder = (CommentHolder) convertView.getTag();
        }

        // Formats as year-month-day and 24-hour time, such as 14:05, in the device's default
        // locale and time zone.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        GetSPCommentServiceListBean bean = getItem(position);
        ImageLoader.getInstance().displayImage(bean.imageUrl, holder.avatar,
                ImageOptions.getDefaultImageOptions());
        // A fresh listener per bind ties the avatar to the bean now shown, not the one the
        // recycled row held before.
        holder.avatar.setOnClickListener(new CommentAvatarClickListener(this, bean));
        holder.name.setText(bean.displayName);
        holder.date.setText(format.format(bean.commentDate));
        holder.comment.setText(bean.comment);
        holder.ratingBar.setRating(bean.commentStars);

        bindCertIcon(bean, holder.certIcon);

        return convertView;
    }

    /**
     * Only status 1 and 3 show the icon. Status 0, 2 and any other value hide it.
     */
    private void bindCertIcon(GetSPCommentServiceListBean bean, ImageView image) {
        if (bean.teacherCertStatus == 0) {
            image.setVisibility(View.GONE);
        } else {
            // Hidden first so a recycled row that showed an icon doesn't keep it when the new
            // status is 2 or unknown.
            image.setVisibility(View.GONE);
            if (bean.teacherCertStatus == 1) {
                image.setVisibility(View.VISIBLE);
                image.setImageResource(R.mipmap.icon_certed);
            } else if (bean.teacherCertStatus == 2) {
                // status 2 shows no icon
            } else if (bean.teacherCertStatus == 3) {
                image.setVisibility(View.VISIBLE);
                image.setImageResource(R.mipmap.icon_popular);
            }
        }
    }
}
