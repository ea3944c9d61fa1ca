/*
 * Watches the address field of ExploreApplyBuyActivity. On each text change it logs the text; for
 * non-empty input it warns once past 50 characters, then hands the field to EditTextLimiter with
 * that same limit. The other two callbacks do nothing.
 */
package com.rs.xmc.explore.explorehomepage.goodsdetail;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import com.rs.xmc.R;
import com.rs.xmc.util.EditTextLimiter;
import com.rs.xmc.util.ToastUtils;

class AddressTextWatcher implements TextWatcher {
    final ExploreApplyBuyActivity activity;

    AddressTextWatcher(ExploreApplyBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sb, int start, int before, int count) {
        Log.e(ExploreApplyBuyActivity.TAG, "address_etonTextChanged------>" + sb);
        // Empty text skips both the warning and the limiter call. A 51-character entry shows the
        // address_length toast before the limiter runs; a 50-character entry does not.
        if (!TextUtils.isEmpty(sb)) {
            if (sb.length() > 50) {
                ToastUtils.showToast(activity.context,activity.context.getString(R.string.address_length));
            }
            EditTextLimiter.limitLength(activity.addressInput, 50);
        }
    }
}
