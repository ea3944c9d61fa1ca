/*
 * Holds the trailing add-card row of BankCardAdapter, which attaches the click handler to
 * addButton when it binds this holder.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.rs.xmc.R;

class AddCardViewHolder extends RecyclerView.ViewHolder {
    final BankCardAdapter adapter;
    LinearLayout addButton;

    public AddCardViewHolder(BankCardAdapter bankCardAdapter, View itemView) {
        super(itemView);
        adapter = bankCardAdapter;
        // The cast requires R.id.btn_add_card in the inflated layout to be a LinearLayout.
        addButton = (LinearLayout) itemView.findViewById(R.id.btn_add_card);
    }
}
