/*
 * Forwards a tap on the add-card row to the adapter's add listener, which is read at click time;
 * the tap does nothing when none is set.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

class BankCardAddClickListener implements View.OnClickListener {
    final BankCardAdapter2 adapter;

    BankCardAddClickListener(BankCardAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if(adapter.addListener != null){
            adapter.addListener.onAddClicked();
        }
    }
}
