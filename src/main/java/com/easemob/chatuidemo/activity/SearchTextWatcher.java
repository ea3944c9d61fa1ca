/*
 * Serves two screens: the constructor that was used fixes which activity's adapter and clear
 * button each keystroke drives.
 */
package com.easemob.chatuidemo.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Filterable;
import android.widget.ImageButton;

/**
 * Filters the friends list (friends screen) or the request list (new friends screen) by the typed
 * text, and shows the clear button while there is text.
 */
class SearchTextWatcher implements TextWatcher {
    /**
     * Exactly one of the two is set, depending on the constructor.
     */
    final MsgFriendsActivity friendsActivity;
    final NewFriendsMsgActivity requestsActivity;

    SearchTextWatcher(MsgFriendsActivity activity) {
        this.friendsActivity = activity;
        this.requestsActivity = null;
    }

    SearchTextWatcher(NewFriendsMsgActivity activity) {
        this.friendsActivity = null;
        this.requestsActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filtering goes through the adapter's Filter, which works asynchronously and publishes
        // its result on the UI thread.
        Filterable adapter = friendsActivity != null ? friendsActivity.contactAdapter : requestsActivity.adapter;
        ImageButton clearButton = friendsActivity != null ? friendsActivity.clearSearchButton : requestsActivity.clearButton;
        // While the adapter does not exist yet, the text only toggles the clear button.
        if (adapter != null) {
            adapter.getFilter().filter(s);
        }
        // INVISIBLE keeps the button's space in the layout while it is hidden.
        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
