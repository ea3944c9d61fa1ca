/*
 * Row click listener for BillListAdapter: on click it passes the captured bill entry's id to the
 * adapter's OnBillItemClickListener.
 */
package com.rs.xmc.explore.explorehomepage.holder;

import android.view.View;

import com.rs.xmc.gsonbean.wallet.ResultBillList;

class BillItemClickListener implements View.OnClickListener {

    final ResultBillList.DataEntity entity;
    final BillListAdapter adapter;

    BillItemClickListener(BillListAdapter adapter, ResultBillList.DataEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    public void onClick(View paramView) {
        // The adapter's listener is read at click time, not bind time, so setItemClickListener may
        // come after binding. If none is set, the click throws.
        if (adapter.itemClickListener == null) {
            throw new NullPointerException("mOnItemClickListener is null");
        }

        adapter.itemClickListener.onItemClick(entity.getId());
    }
}
