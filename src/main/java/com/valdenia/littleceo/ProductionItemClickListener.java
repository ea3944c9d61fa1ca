/*
 * Item click handler that reports the item index fixed at bind time to the adapter's
 * productionListener through onStatusCode, throwing NullPointerException when no listener was set.
 */
package com.valdenia.littleceo;

import android.view.View;

class ProductionItemClickListener implements View.OnClickListener {
    final ProductionAdapter adapter;
    final int position;

    ProductionItemClickListener(ProductionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.productionListener == null) {
            throw new NullPointerException("mProductionListener is null");
        }
        adapter.productionListener.onStatusCode(position);
    }
}
