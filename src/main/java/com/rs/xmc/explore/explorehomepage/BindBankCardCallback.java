/*
 * Handles the server reply to binding a bank card in AddBankcardActivity. Every outcome first
 * dismisses the loading dialog. On "ok" the activity's result is set to REQUEST_CODE_BANK and
 * onBackClicked is called; on "error" a toast is chosen from the error code. A null status or any
 * other value only closes the dialog, with no toast.
 */
package com.rs.xmc.explore.explorehomepage;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.BindBankCardResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class BindBankCardCallback implements ResponseCallback<BindBankCardResult> {
    final AddBankcardActivity addBankcardActivity;

    BindBankCardCallback(AddBankcardActivity addBankcardActivity) {
        this.addBankcardActivity = addBankcardActivity;
    }

    @Override
    public void onError(int errorCode) {
        addBankcardActivity.dismissLoadingDialog();
        ToastUtils.showToast(addBankcardActivity.context, addBankcardActivity.context.getResources().getString(R.string.error_occurred));
    }

    @Override
    public void onSuccess(BindBankCardResult bindBankCardResult) {
        addBankcardActivity.dismissLoadingDialog();
        if (bindBankCardResult.status != null && bindBankCardResult.status.equalsIgnoreCase("ok")) {
            // The result code is set before onBackClicked, so it is already in place when the back
            // handling runs.
            addBankcardActivity.setResult(AddBankcardActivity.REQUEST_CODE_BANK);
            addBankcardActivity.onBackClicked();
        } else if (bindBankCardResult.status != null && bindBankCardResult.status.equalsIgnoreCase("error")) {
            // An errorCode equal to REQUEST_CODE_CARD is reported as a duplicate card; any other
            // code gets the general card_error toast.
            if (bindBankCardResult.errorCode == AddBankcardActivity.REQUEST_CODE_CARD) {
                ToastUtils.showToast(addBankcardActivity.context, addBankcardActivity.context.getResources().getString(R.string.duplicate_bank_card));
            } else {
                ToastUtils.showToast(addBankcardActivity.context, addBankcardActivity.context.getResources().getString(R.string.card_error));
            }
        }
    }
}
