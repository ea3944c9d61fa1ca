/*
 * Binds reply comments to rows that show the author's avatar, name, body text and a timestamp.
 * getView inflates item_comment only when no recycled view is given, and keeps the child views in
 * a CommentViewHolder tag. On every call it resets the name, avatar and body before filling them.
 * Because of that, a reused row does not keep the previous comment's values when userinfo,
 * imageUrl, the name or the content are missing.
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
import com.rs.xmc.gsonbean.ResultReply;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.util.TimeUtils;
import com.rs.xmc.view.CircleImageView;

import java.util.Date;
import java.util.List;

public class CommentListAdapter extends BaseAdapter{

    private Context context;
    private List<ResultReply.Comment> comments;

    public CommentListAdapter(Context context, List<ResultReply.Comment> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder = null;
        if (convertView == null) {
            holder = new CommentViewHolder(this);
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            convertView = layoutInflater.inflate(R.layout.item_comment, parent, false);
            holder.contentView = (TextView) convertView.findViewById(R.id.item_comment_content);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.item_comment_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_comment_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.item_comment_time);
            holder.extraView = (TextView) convertView.findViewById(R.id.item_comment_name_extra);
            convertView.setTag(holder);

        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }

        //姓名
        ResultReply.Comment comment = comments.get(position);
        ResultReply.Comment.UserInfo user = comment.userinfo;
        // Clearing first matters because rows are recycled. Without it, a null userinfo or
        // imageUrl would leave the previous row's name and picture in place.
        holder.nameView.setText("");
        ImageLoader.getInstance().displayImage(null, holder.avatarView, ImageOptions.getDefaultImageOptions());
        // The avatar URL and the display name both come from userinfo. A null userinfo leaves the
        // cleared values showing.
        if (user != null) {
            //头像
            if (user.imageUrl != null) {
                ImageLoader.getInstance().displayImage(comment.userinfo.imageUrl, holder.avatarView, ImageOptions.getDefaultImageOptions());
            }
        // Only a non-empty name replaces the cleared text. The same rule applies to the body
        // below.
        if (user.displyname != null && !user.displyname.equals("")) {
            holder.nameView.setText(comment.userinfo.displyname);
        }
        }
        //回复内容
        holder.contentView.setText("");
        if (comment.content != null && !"".equals(comment.content)) {
            holder.contentView.setText(comment.content);
        }
        //回复时间
        holder.timeView.setText(TimeUtils.formatDate(new Date(comment.timestamp), "MM-dd HH:mm"));

        return convertView;
    }

}
