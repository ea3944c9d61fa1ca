/*
 * List adapter for a grid of WorkEntry items: each cell shows a thumbnail, title, vote count, a
 * vote button styled by isVoted and a medal overlay chosen by topThree. Cells are reused through a
 * VoteItemHolder kept as the view's tag, so child views are looked up only when a cell is first
 * inflated. No click listener is set on the button here.
 */
package com.valdenia.littleceo;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.util.ImageOptions;
import com.valdenia.littleceo.model.WorkEntry;

import java.util.ArrayList;

public class VoteItemAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<WorkEntry> items;

    public VoteItemAdapter(Context context, ArrayList<WorkEntry> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list is reported as zero items.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VoteItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_vote, parent, false);
            holder = new VoteItemHolder();
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.item_vote_thumbnail);
            holder.overlay = convertView.findViewById(R.id.item_vote_overlay);
            holder.actionButton = (Button) convertView.findViewById(R.id.item_vote_action);
            holder.countView = (TextView) convertView.findViewById(R.id.item_vote_count);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_vote_title);
            convertView.setTag(holder);
        } else {
            // A reused cell brings back the holder stored in its tag when it was inflated.
            holder = (VoteItemHolder) convertView.getTag();
        }

        WorkEntry item = items.get(position);

        // Only isVoted equal to 1 shows the voted style; 0 or any other value shows the vote
        // style.
        if (item.isVoted == 1) {
            holder.actionButton.setBackgroundColor(context.getResources().getColor(R.color.vote_voted_bg));
            holder.actionButton.setTextColor(context.getResources().getColor(R.color.vote_voted_text));
            holder.actionButton.setText(context.getString(R.string.label_item_voted));
        } else {
            holder.actionButton.setBackgroundColor(context.getResources().getColor(R.color.vote_button_bg));
            holder.actionButton.setTextColor(Color.WHITE);
            holder.actionButton.setText(context.getString(R.string.label_item_vote));
        }
        holder.titleView.setText(item.title);
        holder.countView.setText(context.getString(R.string.label_vote_count, item.votes));

        ImageLoader.getInstance().displayImage(item.imageUrl, holder.thumbnail, ImageOptions.getBannerOptions());

        // topThree values 1, 2 and 3 pick the gold, silver and bronze overlays; any other value
        // clears the background.
        if (item.topThree == 1) {
            holder.overlay.setBackgroundResource(R.drawable.overlay_gold);
        } else if (item.topThree == 2) {
            holder.overlay.setBackgroundResource(R.drawable.overlay_silver);
        } else if (item.topThree == 3) {
            holder.overlay.setBackgroundResource(R.drawable.overlay_bronze);
        } else {
            // Resource 0 removes the background, which a reused cell needs so a medal from an
            // earlier item does not stay.
            holder.overlay.setBackgroundResource(0);
        }

        return convertView;
    }
}
