/*
 * Lists lottery tickets through UltimateViewAdapter, binding each ticket's amount, validity range
 * and a background chosen by useStatus. A long press on a ticket with useStatus 0 opens a
 * text-only dialog carrying its useRegular text. A long press on any other ticket opens a
 * two-button dialog whose buttons show that text or start a delete confirmation. The dialog
 * handlers reach back into this adapter for its context and its delete listener, so those fields
 * are package-visible and read at click time.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.GetLotteryTicketResult.LotteryInfo;
import com.rs.xmc.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LotteryTicketAdapter extends UltimateViewAdapter {

    /**
     * Indexed directly by position in bindItemView and sized by getAdapterItemCount, so it must
     * not be null.
     */
    private List<LotteryInfo> tickets;
    /**
     * Package-visible so that the dialog listeners can build dialogs and read strings with it.
     */
    Context context;

    public LotteryTicketAdapter(Context context, final ArrayList<LotteryInfo> tickets) {
        this.context = context;
        this.tickets = tickets;
    }

    /**
     * Builds and shows a dialog from the text-only layout. The text is not written into the layout
     * here; it reaches the screen only when the rule container is tapped and CopyTextClickListener
     * shows it in an alert.
     */
    void showRuleDialog(final String text) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout parent = (LinearLayout) inflater
                .inflate(R.layout.layout_alert_dialog_only_text,
                        null);
        dialog.setView(parent);
        dialog.show();
        LinearLayout container = (LinearLayout) parent
                .findViewById(R.id.lly_ticket_rule);
        container.setOnClickListener(new CopyTextClickListener(this, dialog, text));
    }

    @Override
    public RecyclerView.ViewHolder newFooterHolder(View view) {
        return createItemHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder newHeaderHolder(View view) {
        return createItemHolder(view);
    }

    @Override
    public long generateHeaderId(int position) {
        // Every position returns -1, so no position gets a distinct header id.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // The header holder wraps a new empty View, so the header shows nothing.
        return createItemHolder(new View(context));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

	/* (non-Javadoc)
     * @see com.marshalchen.ultimaterecyclerview.UltimateViewAdapter#onCreateViewHolder(android.view.ViewGroup)
	 */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view) {
        // Delegates to createViewHolder, which inflates the ticket layout and looks up its views.
        return createViewHolder(view);
    }

    /**
     * Shows the two-button action dialog for one ticket. Button 1 shows the text through
     * CopyCodeClickListener. Button 2 starts the delete flow through ConfirmDialogClickListener,
     * which carries position and subId through to OnTicketDeleteListener.onDelete.
     */
    final void showActionDialog(final String text, final int position, final int subId) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout parent = (LinearLayout) inflater
                .inflate(R.layout.layout_alert_dialog_two_buttons,
                        null);
        dialog.setView(parent);
        dialog.show();
        RelativeLayout button1 = (RelativeLayout) parent.findViewById(R.id.rly_dialog_btn_1);
        RelativeLayout button2 = (RelativeLayout) parent.findViewById(R.id.rly_dialog_btn_2);
        button1.setOnClickListener(new CopyCodeClickListener(this, dialog, text));
        button2.setOnClickListener(new ConfirmDialogClickListener(this, dialog, position, subId));
    }

    public void bindItemView(UltimateRecyclerviewViewHolder viewHolder, final int position) {
        // Only positions whose view type is 0 are bound as tickets; holders of any other type are
        // left untouched.
        if (getItemViewType(position) == 0) {
            // The position is used directly as the list index, with no header offset.
            final LotteryInfo ticket = tickets.get(position);
            LotteryTicketViewHolder holder = (LotteryTicketViewHolder) viewHolder;
            // A useStatus of 0 selects the blue background and the rule dialog on long press; any
            // other value selects the yellow background and the action dialog that can delete.
            if (ticket.useStatus == 0) {
                holder.container.setBackgroundResource(R.drawable.icon_blue_ticket);
                // Concatenating an empty string turns the amount into text, so 50 is shown as
                // "50".
                holder.amountText.setText(ticket.amount + "");
                holder.dateText.setText(TimeUtils.formatDate(new Date(ticket.beginDate), "yyyy/MM/dd")
                        + "-" + TimeUtils.formatDate(new Date(ticket.endDate), "yyyy/MM/dd"));
                // This replaces the long-click listener that the holder registered on itself in
                // its constructor.
                holder.itemView.setOnLongClickListener(new TicketLongClickListener(this, ticket));
            } else {
                holder.container.setBackgroundResource(R.drawable.icon_yellow_ticket);
                holder.amountText.setText(ticket.amount + "");
                holder.dateText.setText(TimeUtils.formatDate(new Date(ticket.beginDate), "yyyy/MM/dd")
                        + "-" + TimeUtils.formatDate(new Date(ticket.endDate), "yyyy/MM/dd"));
                holder.itemView.setOnLongClickListener(new TicketPositionLongClickListener(this, ticket, position));
            }
        }
    }

    /**
     * Read by ConfirmDeleteListener when a delete is confirmed; while it is null, confirming does
     * nothing.
     */
    OnTicketDeleteListener listener;

    public void setListener(OnTicketDeleteListener listener) {
        this.listener = listener;
    }

	/* (non-Javadoc)
     * @see com.marshalchen.ultimaterecyclerview.UltimateViewAdapter#getAdapterItemCount()
	 */
    @Override
    public int getAdapterItemCount() {
        // Counts the ticket list directly, so the list must not be null.
        return tickets.size();
    }

    // Inflates a ticket item and looks up its views
    public UltimateRecyclerviewViewHolder createViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_lottery_ticket, parent, false);
        // Passing true makes the holder look up its ticket views and register itself for long
        // clicks.
        UltimateRecyclerviewViewHolder vh = new LotteryTicketViewHolder(this, v, true);
        return vh;
    }

    // Wraps an already built view without looking up the ticket views
    public UltimateRecyclerviewViewHolder createItemHolder(View v) {
        // Passing false skips the lookups, so the holder's amount, date and container fields stay
        // null.
        UltimateRecyclerviewViewHolder vh = new LotteryTicketViewHolder(this, v, false);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder this adapter creates is a LotteryTicketViewHolder, a subclass of the
        // library holder, so the cast holds for them.
        UltimateRecyclerviewViewHolder holder = (UltimateRecyclerviewViewHolder) viewHolder;
        bindItemView(holder, position);
    }

}
