/*
 * Holds the row that follows the bank cards, keeping the owning adapter and the container that
 * BankCardAdapter2 binds to a BankCardAddClickListener.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.rs.xmc.R;

public class AddCardViewHolder2 extends RecyclerView.ViewHolder {
    final BankCardAdapter2 adapter;
    LinearLayout addContainer;

    public AddCardViewHolder2(BankCardAdapter2 adapter2, View itemView) {
        super(itemView);
        this.adapter = adapter2;
        addContainer = (LinearLayout) itemView.findViewById(R.id.add_card_container);
    }
}
