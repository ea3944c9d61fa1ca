/*
 * View holder for one bank card row. It looks up the shadow-text views that BankCardAdapter fills
 * on bind and registers itself for the long-press context menu. Instead of adding menu items,
 * opening the menu asks FisCardActivity to show its delete dialog for this row's adapter position.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.View;
import android.widget.LinearLayout;

import com.rs.xmc.R;
import com.rs.xmc.explore.explorehomepage.FisCardActivity;
import com.rs.xmc.view.TextViewShadowGradient;

class BankCardViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {
    TextViewShadowGradient bankName;
    TextViewShadowGradient cardName;
    TextViewShadowGradient cardNumber;
    final BankCardAdapter adapter;
    private LinearLayout contentLayout;
    private LinearLayout actionLayout;
    public BankCardViewHolder(BankCardAdapter bankCardAdapter, View itemView) {
        super(itemView);
        adapter = bankCardAdapter;
        bankName=(TextViewShadowGradient)itemView.findViewById(R.id.tv_bank_name);
        cardName=(TextViewShadowGradient)itemView.findViewById(R.id.tv_card_name);
        cardNumber=(TextViewShadowGradient)itemView.findViewById(R.id.tv_card_number);
        contentLayout=(LinearLayout)itemView.findViewById(R.id.layout_content);
        actionLayout=(LinearLayout)itemView.findViewById(R.id.swipe_view_trailing);

        // Makes a long press on the row call onCreateContextMenu below.
        itemView.setOnCreateContextMenuListener(this);

    }

    /**
     * The view's context must be a FisCardActivity or the cast throws, and the menu itself stays
     * empty. getAdapterPosition returns RecyclerView.NO_POSITION for a row that is no longer bound
     * to a position.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        ((FisCardActivity) v.getContext()).showDeleteDialog(getAdapterPosition());


    }
}
