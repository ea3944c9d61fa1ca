/*
 * Shows lottery ticket info entries in a RecyclerView with one header row on top. Position 0 is
 * the header, view type 1; every other position is an item, view type 2, mapped to items[position
 * - 1]. Binding attaches HeaderClickListener or ItemClickListener, and those read headerListener
 * and itemListener at tap time, so the setters may be called before or after binding.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.GetLotteryTicketResult.LotteryInfo;
import com.rs.xmc.util.TimeUtils;

import java.util.Date;
import java.util.List;

public class LotteryInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
    /**
     * Raw list whose elements are cast to LotteryInfo when bound.
     */
    private List items;
    private Context context;
    OnHeaderClickListener headerListener;
    OnItemClickListener itemListener;

    public LotteryInfoAdapter(Context ctx, final List items) {
        this.context = ctx;
        this.items = items;
    }

    public void setHeaderListener(OnHeaderClickListener listener){
    	this.headerListener = listener;
    }
    
    public void setItemListener(OnItemClickListener listener){
    	this.itemListener = listener;
    }
    
    // One header row precedes the items
    @Override
    public int getItemCount() {
        // A null list shows no rows, not even the header; an empty list still shows the header
        // alone.
        if (items == null) {
            return 0;
        }
        if (items.size() == 0) {
            return 1;
        }
        return items.size() + 1;

    }

    /**
     * Ids equal positions, so an id names a slot rather than a particular entry.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    
    @Override
    public int getItemViewType(int position) {
        // Returns 1 for the header and 2 for items; onCreateViewHolder builds holders for exactly
        // these two values.
        return position == 0 ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder = null;
        View v;
        if(i == 1){
        	v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_item_lottery_info_header_view, viewGroup, false);
        	viewHolder = new HeaderViewHolder(this, v);
        } else if(i == 2){
        	v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_item_lottery_item_info, viewGroup, false);
        	viewHolder = new ItemViewHolder(this, v);
        }
        return  viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
    	if(position == 0){
    		HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
    		holder.container.setOnClickListener(new HeaderClickListener(this));
    	} else{
    		// Any exception while binding an item, such as a failed cast, is printed, and the row
    		// keeps whatever content the recycled holder already showed.
    		try{
	    		LotteryInfo item = (LotteryInfo) items.get(position-1);
	            ItemViewHolder holder = (ItemViewHolder) viewHolder;
	            // The formatted amount is also handed to the click listener, so the listener
	            // receives the same text the row displays.
	            String amountStr = context.getString(R.string.ticket_amount_tip, item.amount);
	            holder.amountText.setText(amountStr);
	            holder.minAmountText.setText(
	            		context.getString(R.string.min_amount,item.minAmount));
	            // Begin and end are formatted with the same year/month/day pattern and joined by a
	            // hyphen.
	            holder.dateText.setText(TimeUtils.formatDate(new Date(item.beginDate), "yyyy/MM/dd")
                        + "-" + TimeUtils.formatDate(new Date(item.endDate), "yyyy/MM/dd"));
	            holder.container.setOnClickListener(new ItemClickListener(this, position, amountStr));
	    	} catch(Exception e){
	    		e.printStackTrace();
	    	}
    	}
    }

}
