/*
 * Shows a list of users with an avatar, a name and a star icon for follow state, and lets each row
 * follow or unfollow its user. getView attaches an OpenProfileListener to the avatar and a
 * FollowToggleListener to the star. The toggle calls follow or cancelFollow, which post a request
 * tagged with token and give LikeCallback2 or UnLikeCallback the row position. Those callbacks set
 * is_unlike on the item in items, call notifyDataSetChanged and broadcast ACTION_FANS_CHANGED
 * through broadcastManager. The callbacks read context, items and broadcastManager directly, so
 * these fields are package-private.
 */
package com.rs.xmc.profile.adapter;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.AppConfig;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.AttentionResult;
import com.rs.xmc.gsonbean.ParamsLike;
import com.rs.xmc.gsonbean.ParamsUnLike;
import com.rs.xmc.api.request.AttentionAndFansRequest;
import com.rs.xmc.profile.FansActivity;
import com.rs.xmc.profile.params.ProfileParamsFactory;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.view.CircleImageView;

import java.util.List;

public class FansAdapter extends BaseAdapter {
    Context context;
    List<AttentionResult.Data> items;
    private LayoutInflater inflater;
    /**
     * Request tag. It defaults to AppConfig.requestTag and is replaced in the constructor when the
     * context is a FansActivity.
     */
    private String token = AppConfig.requestTag;
    LocalBroadcastManager broadcastManager;

    public FansAdapter(Context context, List<AttentionResult.Data> items) {
        this.context = context;
        // Only a FansActivity context swaps the tag for its page name; any other context keeps the
        // default.
        if (context instanceof FansActivity){
            token = ((FansActivity)context).getPageName();
        }
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.broadcastManager = LocalBroadcastManager.getInstance(context);
    }

    /**
     * 若已经关注，点击该按钮可以取消关注
     */
    public void cancelFollow(int userId, int position) {
        // position is not used in the request. It is passed through so that UnLikeCallback can set
        // that row to not-followed (is_unlike = 1) on success.
        ParamsUnLike paramsUnLike = new ProfileParamsFactory().buildUnLikeParams(userId);

        AttentionAndFansRequest request = new AttentionAndFansRequest(token);
        request.postUnlike(paramsUnLike, new UnLikeCallback(this, position));
    }

    /**
     * 若未关注，点击该按钮可以进行关注
     */
    public void follow(int userId, int position) {
        // Same flow as cancelFollow, except that LikeCallback2 sets is_unlike to 0 on success.
        ParamsLike paramsLike = new ProfileParamsFactory().buildLikeParams(userId);

        AttentionAndFansRequest request = new AttentionAndFansRequest(token);
        request.postLike(paramsLike, new LikeCallback2(this,position));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FansViewHolder holder = null;
        if (convertView == null){
            holder = new FansViewHolder(this);
            convertView = inflater.inflate(R.layout.item_fans, parent, false);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.item_fans_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_fans_name);
            holder.followIcon = (ImageView) convertView.findViewById(R.id.item_fans_follow);
            convertView.setTag(holder);
        } else {
            holder = (FansViewHolder) convertView.getTag();
        }

        //数据填充
        AttentionResult.Data data = items.get(position);
        // A missing or empty URL clears the avatar instead of loading an image.
        if (data.image_url != null && !data.image_url.isEmpty() && !data.image_url.equals("")) {
            ImageLoader.getInstance().displayImage(data.image_url, holder.avatarView, ImageOptions.getDefaultImageOptions());
        } else {
            ImageLoader.getInstance().displayImage(null, holder.avatarView, ImageOptions.getDefaultImageOptions());
        }
        if (data.display_name != null && !data.display_name.isEmpty() && !data.display_name.equals("")) {
            holder.nameView.setText(data.display_name);
        } else {
            holder.nameView.setText("");
        }
        /**
         * 已关注和未关注两种状态显示不同的图片
         */
        if (data.is_unlike == 0) {
            holder.followIcon.setImageResource(R.drawable.star_big_on);
        } else if(data.is_unlike == 1) {
            holder.followIcon.setImageResource(R.drawable.star_big_off);
        }

        // New listeners on every bind capture this row's data and position, replacing those from
        // the row's previous use.
        holder.avatarView.setOnClickListener(new OpenProfileListener(this, data));
        holder.followIcon.setOnClickListener(new FollowToggleListener(this, data, position));
        return convertView;
    }

}
