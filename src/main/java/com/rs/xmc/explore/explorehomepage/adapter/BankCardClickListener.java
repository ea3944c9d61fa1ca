/*
 * Reports a tap on a bank card row to the adapter's select listener, passing the display text
 * built at bind time and the card's userBankId turned into a string.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.GetAllBankCardResult.BankInfo;

class BankCardClickListener implements View.OnClickListener {
    final BankCardAdapter2 adapter;
    final String cardText;
    final BankInfo bankInfo;

    BankCardClickListener(BankCardAdapter2 adapter, String cardText, BankInfo bankInfo) {
        this.adapter = adapter;
        this.cardText = cardText;
        this.bankInfo = bankInfo;
    }

    @Override
    public void onClick(View v) {
        if(adapter.cardSelectListener != null){
            adapter.cardSelectListener.onCardSelected(cardText, bankInfo.userBankId+"");
        }
    }
}
