/*
 * Builds rows for a list of uploaded resources on top of BaseListAdapter, recycling row views
 * through a ProductItemHolder stored as each view's tag. Each row shows the creation time, a
 * status label and an action text chosen by the item's status. The click listeners carry the item
 * and position back to this adapter's listener fields, which are read when a tap happens. A badge
 * image is shown or hidden according to teacherCertStatus.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.rs.xmc.R;
import com.rs.xmc.explore.explorehomepage.holder.ProductItemHolder;
import com.rs.xmc.gsonbean.ResultUploadResource;
import com.rs.xmc.util.ResourceUtils;
import com.rs.xmc.util.TimeUtils;

import java.util.Date;
import java.util.List;

public class UploadResourceAdapter extends BaseListAdapter {
    Context context;
    OnItemOperationListener longClickListener;
    OnItemTripleActionListener actionListener;
    /**
     * The same list passed to the base class, indexed by position in getView.
     */
    private List items;

    public UploadResourceAdapter(List o, Context ctx, int layoutId) {
        super(o, ctx, layoutId);
        this.items = o;
        context = ctx;
    }

    public void setLongClickListener(OnItemOperationListener listener) {
        this.longClickListener = listener;
    }

    public void setActionListener(OnItemTripleActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductItemHolder holder;

        // A new view is inflated and gets its holder as tag; a recycled view hands back its
        // holder, so the steps below must reset whatever an earlier row set.
        if (convertView == null) {
            convertView = ResourceUtils.inflateView(R.layout.listview_item_product);
            holder = new ProductItemHolder(context, convertView, 0);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ProductItemHolder) convertView.getTag();
        }

        ResultUploadResource.UploadResourceItem item = (ResultUploadResource.UploadResourceItem) items.get(position);
        holder.bind(item, position);

        // The creation time is written into nameText using a year-month-day hour:minute pattern.
        holder.nameText.setText(TimeUtils.formatDate(new Date(item.createtime), "yyyy-MM-dd HH:mm"));
        // Long-click is switched off first and switched back on only for statuses other than 1, so
        // a recycled row does not keep it from another status.
        holder.container.setLongClickable(false);

        // Statuses 0, 1 and 2 each set the label, the action text and both click listeners. Any
        // other status leaves the recycled row's previous text and listeners in place.
        if (item.status == 0) {
            holder.priceText3.setText(context.getResources().getString(R.string.product_isWaitAproval));
            holder.dateText2.setText(context.getResources().getString(R.string.WithdrawResource));
            holder.dateText2.setOnClickListener(new PrimaryActionClickListener(this, item, holder, position));
            holder.container.setOnClickListener(new SecondaryActionClickListener(this, item, holder, position));
        } else if (item.status == 1) {
            holder.priceText3.setText(context.getResources().getString(R.string.product_isFail));
            holder.dateText2.setText(context.getResources().getString(R.string.ViewFailReason));
            // Status 1 hooks ResourceDeleteClick on the action text and ResourceDetailOpenClick on
            // the row.
            holder.dateText2.setOnClickListener(new ResourceDeleteClick(this, item, holder, position));
            holder.container.setOnClickListener(new ResourceDetailOpenClick(this, item, position));
        } else if (item.status == 2) {
            holder.priceText3.setText(context.getResources().getString(R.string.product_isSuccess));
            holder.dateText2.setText(context.getResources().getString(R.string.IntentResources));
            // Status 2 hooks ResourceActionClick on the action text and ResourceDetailIntentClick
            // on the row.
            holder.dateText2.setOnClickListener(new ResourceActionClick(this, item, holder, position));
            holder.container.setOnClickListener(new ResourceDetailIntentClick(this, item, position));
        }

        // Every status except 1, unknown values included, gets the long-click listener.
        if (item.status != 1) {
            holder.container.setLongClickable(true);
            holder.container.setOnLongClickListener(new ResourceLongClick(this, item, position));
        }

        // Status 0 hides the badge, and 1, 2 and 3 each show a different image; values outside 0
        // to 3 leave the badge as the recycled row last set it.
        if (item.teacherCertStatus == 0) {
            holder.coverImage.setVisibility(View.GONE);
        } else if (item.teacherCertStatus == 1) {
            holder.coverImage.setVisibility(View.VISIBLE);
            holder.coverImage.setImageResource(R.mipmap.label_teacher);
        } else if (item.teacherCertStatus == 2) {
            holder.coverImage.setVisibility(View.VISIBLE);
            holder.coverImage.setImageResource(R.mipmap.label_questioned);
        } else if (item.teacherCertStatus == 3) {
            holder.coverImage.setVisibility(View.VISIBLE);
            holder.coverImage.setImageResource(R.mipmap.label_authencated);
        }

        return convertView;
    }

}
