/*
 * Backs the followed-users list: each row shows an avatar, a name and a follow-state icon, and
 * tapping the icon sends a follow or unfollow request tagged with requestTag. The row listeners
 * and response callbacks live in separate classes and read items, context and broadcastManager
 * directly. They find their row by the position captured at bind time.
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
import com.rs.xmc.Session;
import com.rs.xmc.api.request.AttentionAndFansRequest;
import com.rs.xmc.gsonbean.AttentionResult;
import com.rs.xmc.gsonbean.ParamsLike;
import com.rs.xmc.gsonbean.ParamsUnLike;
import com.rs.xmc.profile.AttentionActivity;
import com.rs.xmc.profile.params.ProfileParamsFactory;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.view.CircleImageView;

import java.util.List;

/**
 * Lists followed users with a follow/unfollow toggle per row. LikeCallback and AttentionUnlikeCallback
 * update items by position and then refresh the list.
 */
public class AttentionAdapter extends BaseAdapter {

    List<AttentionResult.Data> items;
    Context context;
    private LayoutInflater inflater;
    /**
     * Defaults to AppConfig.requestTag and is replaced by the activity's page name when the
     * context is an AttentionActivity.
     */
    private String requestTag = AppConfig.requestTag;
    /**
     * Built in the constructor once the tag is known, so apiClient uses the activity's page name
     * like sendLike does.
     */
    AttentionAndFansRequest apiClient;
    /**
     * Used by LikeCallback to announce a follow change inside the app.
     */
    LocalBroadcastManager broadcastManager;

    public AttentionAdapter(Context context, List<AttentionResult.Data> items) {
        this.context = context;
        if (context instanceof AttentionActivity) {
            AttentionActivity activity = (AttentionActivity) context;
            requestTag = activity.getPageName();
        }
        apiClient = new AttentionAndFansRequest(requestTag);
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        broadcastManager = LocalBroadcastManager.getInstance(context);
    }

    public void sendUnlike(int id, final int position) {
        // Unfollow params also carry the app version and device model from ProfileParamsFactory,
        // and they go out through the shared apiClient.
        ParamsUnLike paramsUnLike = new ProfileParamsFactory().buildUnLikeParams(id);
        apiClient.postUnlike(paramsUnLike, new AttentionUnlikeCallback(this, position));
    }

    /**
     * Follow params set only the two user ids, and each call builds a new request object with the
     * same tag instead of using apiClient.
     */
    public void sendLike(int user_id, final int position) {
        ParamsLike pullAttentionList = new ParamsLike();
        pullAttentionList.like_to_user_id = user_id;
        pullAttentionList.user_id = Session.getInstance().getUser().getId();
        new AttentionAndFansRequest(requestTag).postLike(pullAttentionList, new LikeCallback(this, position));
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
        // Row position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AttentionViewHolder holder;
        View v = convertView;
        // A new row is inflated only when no recycled view is offered. Otherwise the holder saved
        // in the view's tag is reused.
        if (v == null) {
            holder = new AttentionViewHolder(this);
            v = inflater.inflate(R.layout.list_item_attention, parent, false);
            holder.avatar = (CircleImageView) v.findViewById(R.id.avatar);
            holder.name = (TextView) v.findViewById(R.id.name);
            holder.icon = (ImageView) v.findViewById(R.id.toggle);
            v.setTag(holder);
        } else {
            holder = (AttentionViewHolder) v.getTag();
        }

        final AttentionResult.Data data = items.get(position);
        // A null or empty url or name clears the recycled row's previous image or text.
        if (data.image_url != null && !data.image_url.isEmpty() && !data.image_url.equals(""))
            ImageLoader.getInstance().displayImage(data.image_url, holder.avatar, ImageOptions.getDefaultImageOptions());
        else
            ImageLoader.getInstance().displayImage(null, holder.avatar, ImageOptions.getDefaultImageOptions());
        if (data.display_name != null && !data.display_name.isEmpty() && !data.display_name.equals(""))
            holder.name.setText(data.display_name);
        else
            holder.name.setText("");

        // 0 means followed and 1 means not followed, matching the toggle listener and
        // LikeCallback. Any other value leaves the recycled row's previous icon.
        if (data.is_unlike == 0) {
            holder.icon.setImageResource(R.drawable.ic_concerned);
        } else if (data.is_unlike == 1) {
            holder.icon.setImageResource(R.drawable.ic_attebtion);
        }

        // New listeners are set on every bind so each tap uses this row's data and position, not
        // those of the row the view showed before.
        holder.icon.setOnClickListener(new AttentionToggleListener(this, data, position));

        holder.avatar.setOnClickListener(new AttentionAvatarClickListener(this, data));
        return v;
    }

}
