/*
 * Applies the server reply to deleting a bank card in FisCardActivity. An ok status (case ignored)
 * shows a success toast, removes the captured card and refreshes the adapter; other replies pick
 * one of two failure toasts, and a network error shows error_occurred.
 */
package com.rs.xmc.explore.explorehomepage;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

/**
 * The card at position is taken when the delete is requested and removed by identity when this
 * returns.
 */
class DeleteCardCallback implements ResponseCallback<CommonManyResult> {
    final FisCardActivity activity;
    final Object item;

    DeleteCardCallback(FisCardActivity activity, int position) {
        this.activity = activity;
        // Holding the object keeps the removal correct if cards shift while the request is
        // pending; position must be a valid index here or get throws.
        this.item = activity.cards.get(position);
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.error_occurred));
    }

    @Override
    public void onSuccess(CommonManyResult result) {
        if (result.status != null && result.status.equalsIgnoreCase("ok")) {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.card_delete_success));
            activity.cards.remove(item);
            activity.cardAdapter.notifyDataSetChanged();
        } else if (result.errorCode != 0 && result.errorCode == FisCardActivity.RESULT_CARD_ADDED) {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.card_not_delete));
        } else {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.delete_failed));
        }
    }
}
