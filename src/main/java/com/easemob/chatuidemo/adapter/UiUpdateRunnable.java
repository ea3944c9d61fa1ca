package com.easemob.chatuidemo.adapter;

import android.view.View;

import com.easemob.chat.EMMessage;
import com.rs.xmc.R;
import com.rs.xmc.util.ToastUtils;

/**
 * On the UI thread after a send ends: the row's progress hides, a failure shows the failed mark
 * and a toast, and the list redraws.
 */
class UiUpdateRunnable implements Runnable {
    final MessageAdapter2 adapter;
    final EMMessage message;
    final ChatRowViewHolder holder;

    UiUpdateRunnable(MessageAdapter2 adapter, EMMessage message, ChatRowViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.progressBar != null) {
            holder.progressBar.setVisibility(View.GONE);
        }
        if (message.status == EMMessage.Status.FAIL) {
            holder.statusIcon.setVisibility(View.VISIBLE);
            ToastUtils.showToast(adapter.activity, R.string.send_fail);
        } else {
            holder.statusIcon.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
