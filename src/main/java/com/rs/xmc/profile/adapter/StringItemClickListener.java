/*
 * Click handler shared by the left, right and more buttons of a StringListAdapter row. It switches
 * on the clicked view's id and shows a toast with the row position for the left and right icons.
 * Any other id, including the more button, does nothing.
 */
package com.rs.xmc.profile.adapter;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.util.ToastUtils;

class StringItemClickListener implements View.OnClickListener {
    final StringListAdapter adapter;
    /**
     * 列表索引
     */
    private int position;

    public StringItemClickListener(StringListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position shown in the toast is the 0-based adapter position, so the first row shows
        // 0.
        switch (view.getId()) {
            case R.id.item_list_left_icon:
                ToastUtils.showToast(adapter.context, "第" + position + "条目");
                break;
            case R.id.item_list_right_icon:
                ToastUtils.showToast(adapter.context, "第" + position + "条目");
                break;
        }
    }
}
