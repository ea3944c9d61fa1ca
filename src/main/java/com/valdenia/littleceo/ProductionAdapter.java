/*
 * Grid adapter for production entries built on UltimateViewAdapter: it creates square cards half
 * the screen wide, binds each DataEntity's image, title, vote count and vote state, and hands
 * clicks back through two callbacks. Header and footer views are wrapped in plain holders, and
 * sticky headers are not used. Each bind installs fresh click listeners, VoteClickListener with
 * the entity and ProductionItemClickListener with the item index, and both throw if their callback
 * was not set through setVoteListener or setProductionListener.
 */
package com.valdenia.littleceo;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.util.DisplayHelper;
import com.rs.xmc.util.FileUtils;
import com.rs.xmc.util.ImageOptions;
import com.valdenia.littleceo.model.ProductionResult;

import java.util.ArrayList;

public class ProductionAdapter extends UltimateViewAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ProductionResult.DataEntity> items;
    DataEntityCallback voteListener;
    StatusCallback productionListener;

    /**
     * Card size is fixed when the adapter is built: a 1080-pixel-wide screen gives 540, and an odd
     * width such as 1081 also gives 540 through integer division.
     */
    private int cardWidth = DisplayHelper.getInstance().getScreenWidth() / 2;
    /**
     * Height equals width, so cards are square.
     */
    private int cardHeight = (int) ((float) cardWidth * 1.0f);

    /**
     * When true, no item gets a medal cover; only the three-argument constructor sets it.
     */
    private boolean hideVoteButton;

    public ProductionAdapter(Context context, ArrayList<ProductionResult.DataEntity> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public ProductionAdapter(Context context, ArrayList<ProductionResult.DataEntity> items, boolean hideVoteButton) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.hideVoteButton = hideVoteButton;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list is reported as zero items.
        return items == null ? 0 : items.size();
    }

    public void setProductionListener(StatusCallback productionListener) {
        this.productionListener = productionListener;
    }

    public void setVoteListener(DataEntityCallback voteListener) {
        this.voteListener = voteListener;
    }

    public ProductionViewHolder inflateItemViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_grid_home, parent, false);
        // The inflated layout params are overwritten, so the card size in the layout file does not
        // apply.
        view.getLayoutParams().width = cardWidth;
        view.getLayoutParams().height = cardHeight;

        // Item holders are built with true and header or footer wrappers with false; what the flag
        // changes is decided inside ProductionViewHolder.
        return new ProductionViewHolder(view, true);
    }

    public ProductionViewHolder wrapViewHolder(View itemView) {
        return new ProductionViewHolder(itemView, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return inflateItemViewHolder(parent);
    }

    @Override
    public RecyclerView.ViewHolder newHeaderHolder(View view) {
        return wrapViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder newFooterHolder(View view) {
        return wrapViewHolder(view);
    }

    /**
     * No sticky section headers: every item answers the same id, and none is ever built.
     */
    @Override
    public long generateHeaderId(int position) {
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        a((ProductionViewHolder) holder, position);
    }

    /**
     * Only view type 0 is bound. Holders of any other type are left as created. A header takes
     * position 0, so items start one further down.
     */
    public void a(ProductionViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            bindItemView(holder, hasHeaderView() ? position - 1 : position);
        }
    }

    private void bindItemView(ProductionViewHolder holder, int position) {
        if(!hideVoteButton) {
            // Medal covers follow the item index, not the adapter position: with a header, adapter
            // position 3 becomes item 2 and gets bronze.
            if(position == 0) {
                holder.coverImage.setImageResource(R.drawable.cover_gold);
                holder.coverImage.setVisibility(View.VISIBLE);
            } else if(position == 1) {
                holder.coverImage.setImageResource(R.drawable.cover_silver);
                holder.coverImage.setVisibility(View.VISIBLE);
            } else if(position == 2) {
                holder.coverImage.setImageResource(R.drawable.cover_bronze);
                holder.coverImage.setVisibility(View.VISIBLE);
            } else{
                // Hiding the cover here matters because holders are recycled; a holder that showed
                // gold would otherwise keep it on a later item.
                holder.coverImage.setVisibility(View.GONE);
            }
        } else{
            holder.coverImage.setVisibility(View.GONE);
        }

        Resources resources = context.getResources();
        ProductionResult.DataEntity entity = items.get(position);

        ImageLoader.getInstance().displayImage(FileUtils.removeThumbSuffix(entity.getImageUrl()), holder.iconImage, ImageOptions.getCover1Options());
        holder.titleText.setText(entity.getTitle());
        holder.subtitleText.setText(resources.getString(R.string.label_vote_count, entity.getVoteCount()));

        // Only voteStatus 0 leaves the vote area enabled; any other value shows the voted state
        // and disables the area, so its click listener does not fire.
        if (entity.getVoteStatus() == 0) {
            holder.statusText.setText(R.string.label_vote_action);
            holder.container.setEnabled(true);
            holder.container.setBackgroundColor(resources.getColor(R.color.colorPrimary));
            holder.statusText.setTextColor(resources.getColor(R.color.colorAccent));
        } else {
            holder.statusText.setText(R.string.label_voted);
            holder.container.setEnabled(false);
            holder.container.setBackgroundColor(resources.getColor(R.color.cell_bg_hover));
            holder.statusText.setTextColor(resources.getColor(R.color.colorSecondary));
        }

        // New listeners are created on every bind so a recycled holder reports its current entity
        // and index, not those of an earlier item.
        holder.container.setOnClickListener(new VoteClickListener(this, entity));
        // The index passed on is the item index after the header shift, not the adapter position.
        holder.itemView.setOnClickListener(new ProductionItemClickListener(this, position));
    }

}
