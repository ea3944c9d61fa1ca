/*
 * Vote button handler that hands the DataEntity captured when ProductionAdapter bound the card to
 * the adapter's voteListener through onData.
 */
package com.valdenia.littleceo;

import android.view.View;

import com.valdenia.littleceo.model.ProductionResult;

class VoteClickListener implements View.OnClickListener {
    final ProductionAdapter adapter;
    final ProductionResult.DataEntity entity;

    VoteClickListener(ProductionAdapter adapter, ProductionResult.DataEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // Fails fast when the adapter's vote callback was never set through setVoteListener.
        if (adapter.voteListener == null) {
            throw new NullPointerException("mVoteClickListener is null");
        }

        // The entity is the one captured at bind time; a recycled card gets a new listener on its
        // next bind.
        adapter.voteListener.onData(entity);
    }
}
