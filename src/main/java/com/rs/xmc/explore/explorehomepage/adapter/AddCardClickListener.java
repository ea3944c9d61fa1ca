/*
 * Forwards a tap on the add-card row to the AddCardListener set on BankCardAdapter.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

class AddCardClickListener implements View.OnClickListener {
    final BankCardAdapter adapter;

    AddCardClickListener(BankCardAdapter bankCardAdapter) {
        this.adapter = bankCardAdapter;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at tap time, so one set after binding still gets the tap; with none
        // set the tap does nothing.
        if(adapter.listener!=null){
            adapter.listener.onAddClick();
        }
    }
}
