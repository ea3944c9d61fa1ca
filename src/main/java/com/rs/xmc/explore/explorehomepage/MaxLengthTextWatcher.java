/*
 * Watches the refund description field. Each change writes the current length followed by a slash
 * into the counter view. Once the text reaches 80 characters or more, every further change shows
 * an upper-limit toast.
 */
package com.rs.xmc.explore.explorehomepage;

import android.text.Editable;
import android.text.TextWatcher;

import com.rs.xmc.R;
import com.rs.xmc.util.ToastUtils;

class MaxLengthTextWatcher implements TextWatcher {
    final ApplicationDrawbackActivity activity;

    MaxLengthTextWatcher(ApplicationDrawbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.counterView.setText(s.toString().length() + "/");
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() >= 80) {
            ToastUtils.showToast(activity.context, activity.getResources().getString(R.string.may_describe_input_to_the_upper_limit));
        }
    }
}
