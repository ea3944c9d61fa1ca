/*
 * RecyclerView adapter for a list of bill entries, built on UltimateViewAdapter.
 * onCreateViewHolder inflates item_bill_list_b into a BillViewHolder with its views looked up.
 * Header and footer holders wrap the given view without lookups. onBindViewHolder casts to
 * BillViewHolder and fills view-type-0 rows through fillBill, giving each row a
 * BillItemClickListener. Clicks reach the OnBillItemClickListener set via setItemClickListener.
 */
package com.rs.xmc.explore.explorehomepage.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.wallet.ResultBillList;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.util.TimeFormatUtils;

import java.util.ArrayList;

public class BillListAdapter extends UltimateViewAdapter {

    /**
     * Held by reference; getAdapterItemCount reads its current size on each call, and fillBill
     * indexes it by position.
     */
    private ArrayList<ResultBillList.DataEntity> entities;
    private Context context;

    private LayoutInflater inflater;

    /**
     * Package-visible so BillItemClickListener can read it on click; null until
     * setItemClickListener is called.
     */
    OnBillItemClickListener itemClickListener;

    public BillListAdapter(ArrayList<ResultBillList.DataEntity> entities, Context context) {
        this.entities = entities;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    private void setTextAndColor(TextView view, String string, int color) {
        view.setText(string);
        view.setTextColor(color);
    }

    private void fillBill(BillViewHolder holder, int position) {
        ResultBillList.DataEntity entity = entities.get(position);
        Resources r = context.getResources();
        // Status 0, 1 and 2 show the freeze (red), not_freeze (green) and pass (green) texts. Any
        // other value leaves the status view untouched, which on a recycled row keeps the previous
        // entry's text.
        int status = entity.getOp_status();
        if (status == 0) {
            setTextAndColor(holder.statusText, r.getString(R.string.freeze), r.getColor(R.color.red_font_color));
        } else if (status == 1) {
            setTextAndColor(holder.statusText, r.getString(R.string.not_freeze), r.getColor(R.color.green_font_color));
        } else if (status == 2) {
            setTextAndColor(holder.statusText, r.getString(R.string.pass), r.getColor(R.color.green_font_color));
        }
        ImageLoader.getInstance().displayImage(entity.getOther_image_url(), holder.avatar, ImageOptions.getDefaultImageOptions());
        String targetPattern = "yyyy年MM月";
        String label = TimeFormatUtils.formatTime(targetPattern, entity.getOp_datetime());
        holder.monthText.setText(label);
        holder.dayText.setText(TimeFormatUtils.formatBoxedTime("MM-dd", Long.valueOf(entity.getOp_datetime())));
        holder.timeText.setText(TimeFormatUtils.formatBoxedTime("HH:mm", Long.valueOf(entity.getOp_datetime())));
        // the month header is shown only on the first entry of each month
        if (position > 0) {
            String lastLabel = TimeFormatUtils.formatTime(targetPattern, entities.get(position - 1).getOp_datetime());
            if (lastLabel.equalsIgnoreCase(label)) {
                holder.monthText.setVisibility(View.GONE);
            } else {
                holder.monthText.setVisibility(View.VISIBLE);
            }
        } else {
            holder.monthText.setVisibility(View.VISIBLE);
        }
        holder.amountText.setText(r.getString(R.string.bill_money, entity.getOp_amount()));
        // Types other than the three constants show the entry's goods description instead.
        if (entity.getOp_type() == AppConstants.OP_TYPE_PRIMARY) {
            holder.typeText.setText(context.getResources().getString(R.string.a_request));
        } else if (entity.getOp_type() == AppConstants.OP_TYPE_SECONDARY) {
            holder.typeText.setText(context.getResources().getString(R.string.b_request));
        } else if (entity.getOp_type() == AppConstants.OP_TYPE_TERTIARY) {
            holder.typeText.setText(context.getResources().getString(R.string.c_request));
        } else {
            holder.typeText.setText(entity.getGood_description());
        }
        // A new listener per bind captures this entity, so a recycled row reports the id of the
        // entry it now shows.
        holder.itemView.setOnClickListener(new BillItemClickListener(this,entity));
    }

    @Override
    public RecyclerView.ViewHolder newFooterHolder(View customView) {
        return createHolderFromView(customView);
    }

    @Override
    public RecyclerView.ViewHolder newHeaderHolder(View customView) {
        return createHolderFromView(customView);
    }

    @Override
    public long generateHeaderId(int position) {
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Wraps a new empty View, with no child lookups, so every field of this holder is null.
        return createHolderFromView(new View(context));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return inflateHolder(parent);
    }

    public void bindHolder(BillViewHolder h, int position) {
        // Only type 0 is filled. Holders from createHolderFromView have null view fields and must
        // never reach fillBill.
        if (getItemViewType(position) == 0) {
            fillBill(h, position);
        }
    }

    public void setItemClickListener(OnBillItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getAdapterItemCount() {
        return entities.size();
    }

    public BillViewHolder inflateHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        return new BillViewHolder(inflater.inflate(R.layout.item_bill_list_b, parent, false), true);
    }

    public BillViewHolder createHolderFromView(View v) {
        return new BillViewHolder(v, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        // The cast holds for every holder this class creates, since all four create methods return
        // a BillViewHolder.
        bindHolder((BillViewHolder) h, position);
    }
}
