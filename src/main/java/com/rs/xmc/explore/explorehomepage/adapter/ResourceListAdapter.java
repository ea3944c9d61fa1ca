/*
 * Binds deal records to list rows in one of two layouts, chosen once per adapter by viewType.
 * Layout 0 shows the request time, an action button or a subtitle, and a certification badge;
 * layout 1 shows a status text. Both layouts derive the deal state from the same four fields.
 * Small listener classes handle clicks, long presses and dialog buttons, reading this adapter's
 * package-private fields when they fire.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.rs.xmc.R;
import com.rs.xmc.explore.explorehomepage.holder.AuctionItemHolder;
import com.rs.xmc.gsonbean.ResultUploadResource.UploadResourceItem;
import com.rs.xmc.util.ResourceUtils;
import com.rs.xmc.util.TimeUtils;

import java.util.Date;
import java.util.List;

/**
 * Lists resource deals; view type 0 and 1 use different item layouts.
 */
public class ResourceListAdapter extends BaseResourceAdapter {

    /**
     * Read by ResourceDealClick when the action button is tapped; null means taps are ignored.
     */
    OnResourceActionListener actionListener;
    /**
     * Read by the confirm handlers of both delete dialogs; null means confirming does nothing.
     */
    OnResourceDeleteListener deleteListener;

    private List items;
    /**
     * Fixed at construction, so every recycled row from this adapter has the layout its branch
     * expects.
     */
    private int viewType;
    Context context;

    public ResourceListAdapter(List items, Context context,
                               int viewType) {
        super(items, context, viewType);
        this.items = items;
        this.context = context;
        this.viewType = viewType;
    }

    public void setActionListener(OnResourceActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setDeleteListener(OnResourceDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AuctionItemHolder holder;

        // Any viewType other than 0 or 1 binds nothing and returns convertView as it was passed
        // in.
        if (viewType == 0) {

            if (convertView == null) {
                convertView = ResourceUtils.inflateView(R.layout.commit_list_item);
                holder = new AuctionItemHolder(context, convertView, viewType);
                holder.initViews(convertView);
                convertView.setTag(holder);
            } else {
                holder = (AuctionItemHolder) convertView.getTag();
            }

            // The list is raw, so each element is cast and must be an UploadResourceItem.
            final UploadResourceItem item = (UploadResourceItem) items.get(position);
            holder.titleText.setText(TimeUtils.formatDate(new Date(item.myWallet_requestTime), "yyyy-MM-dd HH:mm"));
            holder.bind(item, position);
            // Reset first, so a recycled row that was a commented deal loses its long-press
            // dialog; only the isComment == 1 branch turns it back on.
            holder.container.setLongClickable(false);
            // Both statuses at 4 with payStatus 2 mark a finished deal; the two branches differ
            // only in isComment. Rows that meet neither keep the button and subtitle visibility
            // set by bind or by an earlier item.
            if (item.myWallet_buyUidStatus == 4 && item.sellUidStatus == 4 && item.payStatus == 2 && item.isComment == 0) {
                //未评论状态
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.subtitleText.setVisibility(View.GONE);
            }
            if (item.myWallet_buyUidStatus == 4 && item.sellUidStatus == 4 && item.payStatus == 2 && item.isComment == 1) {
                //评论完成状态
                holder.actionButton.setVisibility(View.GONE);
                holder.subtitleText.setVisibility(View.VISIBLE);
                holder.container.setLongClickable(true);
                holder.container.setOnLongClickListener(new ResourceCommentLongClick
                        (this, item, position));
            }
            // Both listeners are rebuilt on each bind, so they carry this row's item and position.
            holder.actionButton.setOnClickListener(new ResourceDealClick(this, item, position));
            holder.container.setOnClickListener(new ResourceProductClick(this, item));

            // 0 hides the badge and 1 to 3 each pick a drawable; any other value leaves it as it
            // was.
            if (item.teacherCertStatus == 0) {
                holder.coverImage.setVisibility(View.GONE);
            } else if (item.teacherCertStatus == 1) {
                holder.coverImage.setVisibility(View.VISIBLE);
                holder.coverImage.setImageResource(R.drawable.img_shenheing);

            } else if (item.teacherCertStatus == 2) {
                holder.coverImage.setVisibility(View.VISIBLE);
                holder.coverImage.setImageResource(R.drawable.img_shenhebutongguo);

            } else if (item.teacherCertStatus == 3) {
                holder.coverImage.setVisibility(View.VISIBLE);
                holder.coverImage.setImageResource(R.drawable.img_xintong);
            }

        } else if (viewType == 1) {

            if (convertView == null) {
                convertView = ResourceUtils.inflateView(R.layout.resource_list_item);
                holder = new AuctionItemHolder(context, convertView, viewType);
                holder.initViews(convertView);
                convertView.setTag(holder);
            } else {
                holder = (AuctionItemHolder) convertView.getTag();
            }

            final UploadResourceItem item = (UploadResourceItem) items.get(position);
            holder.bind(item, position);
            // Same reset as in layout 0, so only rows whose comment is done keep the delete long
            // press.
            holder.container.setLongClickable(false);

            if (item.myWallet_buyUidStatus == 4 && item.sellUidStatus == 4 && item.payStatus == 2 && item.isComment == 0) {
                //未评论状态
                holder.statusText.setText(context.getResources().getString(R.string.daipingjiastatus));
            }

            if (item.myWallet_buyUidStatus == 4 && item.sellUidStatus == 4 && item.payStatus == 2 && item.isComment == 1) {
                //评论完成状态
                holder.statusText.setText(context.getResources().getString(R.string.yipingjiastatus));
                holder.container.setLongClickable(true);
                // Here the long press uses ResourceDeleteLongClick, whose confirm reaches the same
                // deleteListener with type 0.
                holder.container.setOnLongClickListener(new ResourceDeleteLongClick(this, item, position));
            }

        }

        return convertView;
    }




}
