/*
 * Fetches the chat message held by the listener on a background thread, then redraws the
 * listener's adapter on the main thread once that call returns.
 */
package com.easemob.chatuidemo.voice;

import android.os.AsyncTask;

import com.easemob.chat.EMChatManager;

// 下载语音文件
class SeekFetchMessageTask extends AsyncTask<Void, Void, Void> {
    final SeekVoicePlayListener owner;

    SeekFetchMessageTask(SeekVoicePlayListener listener) {
        owner = listener;
    }

    @Override
    protected Void doInBackground(Void... params) {
        EMChatManager.getInstance().asyncFetchMessage(owner.message);
        return null;
    }

    @Override
    protected void onPostExecute(Void v) {
        // onPostExecute runs on the main thread, where adapter changes are allowed.
        owner.adapter.notifyDataSetChanged();
    }
}
