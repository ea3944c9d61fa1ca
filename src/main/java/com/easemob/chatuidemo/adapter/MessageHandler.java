/*
 * Runs adapter requests on the handler's Looper. what 0 calls notifyDataSetChanged, what 1 selects
 * the last message, and what 2 selects the position in arg1. Both selections happen only when the
 * adapter's activity is a ChatHistorysActivity. MessageAdapter queues 0 before 1 or 2, so the list
 * is refreshed before it scrolls.
 */
package com.easemob.chatuidemo.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.easemob.chatuidemo.activity.ChatHistorysActivity;

class MessageHandler extends Handler {
    final MessageAdapter adapter;

    MessageHandler(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    private void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                notifyDataChanged();
                break;
            case 1:
                if (adapter.activity instanceof ChatHistorysActivity) {
                    ListView listView = ((ChatHistorysActivity) adapter.activity).getListView();
                    if (adapter.messages.size() > 0) {
                        listView.setSelection(adapter.messages.size() - 1);
                    }
                }

                break;
            case 2:
                int section = msg.arg1;
                if (adapter.activity instanceof ChatHistorysActivity)
                    ((ChatHistorysActivity) adapter.activity).getListView().setSelection(section);
                break;

        }
    }
}
