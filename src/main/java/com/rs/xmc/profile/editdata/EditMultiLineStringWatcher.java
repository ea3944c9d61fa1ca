/*
 * Tracks edits in the multi-line field of EditMultiLineStringActivity. Before and after each
 * change it writes the current character count followed by "/" into the activity's countView. It
 * shows the length-exceeded toast once the text reaches 25 characters.
 */
package com.rs.xmc.profile.editdata;

import android.text.Editable;
import android.text.TextWatcher;

import com.rs.xmc.R;
import com.rs.xmc.util.ToastUtils;

class EditMultiLineStringWatcher implements TextWatcher {

    final EditMultiLineStringActivity activity;

    EditMultiLineStringWatcher(EditMultiLineStringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int len = s.length();
        // This runs on every edit while the length is 25 or more, so the toast repeats for each
        // extra change; the text is not trimmed.
        if (len >= 25) {
            ToastUtils.showToast(activity.context, activity.getResources().getString(R.string.edit_name_exceed));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        System.out.println("beforeTextChanged");
        System.out.println("s = " + s + ",start = " + start + ",before = " + ",count = " + count);

        //显示输入的字数
        activity.countView.setText(s.length() + "/");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.countView.setText(s.toString().length() + "/");
    }
}
