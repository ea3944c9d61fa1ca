/*
 * Fills the card holder of AddBankcardActivity from the user's certified name, storing it in
 * cardName as well as showing it in the text view.
 */
package com.rs.xmc.explore.explorehomepage;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.GetUserCardNameResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

/**
 * Shows the certified real name as the card holder; it is also sent with the card.
 */
class UserCardNameCallback implements ResponseCallback<GetUserCardNameResult> {
    final AddBankcardActivity activity;

    UserCardNameCallback(AddBankcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        // The error code is ignored; every failure shows the same network-error toast.
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.net_error_with_exlaim));
    }

    @Override
    public void onSuccess(GetUserCardNameResult result) {
        // Status is compared ignoring case, so "OK" also passes; any other status or a null name
        // leaves both cardName and the view unchanged.
        if (result.status != null && result.status.equalsIgnoreCase("ok") && result.userCertName != null) {
            activity.cardName = result.userCertName;
            activity.cardHolderView.setText(result.userCertName);
        }
    }
}
