/*
 * Caches the views of one bank card row: the clickable container that gets a BankCardClickListener
 * and the text view for the bank name and card suffix, both filled by BankCardAdapter2's
 * onBindViewHolder.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rs.xmc.R;

public class BankCardViewHolder2 extends RecyclerView.ViewHolder {
    final BankCardAdapter2 adapter;
    LinearLayout cardContainer;
    TextView cardNumberText;

    public BankCardViewHolder2(BankCardAdapter2 adapter2, View itemView) {
        super(itemView);
        this.adapter = adapter2;
        cardContainer = (LinearLayout) itemView.findViewById(R.id.con_item_bank_card);
        cardNumberText = (TextView) itemView.findViewById(R.id.tv_item_bank_card);
    }
}
