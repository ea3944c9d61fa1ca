/*
 * Confirms the text typed into FisCardActivity's dialog before a card is deleted. Empty input
 * shows key_empty_error and leaves the dialog open; otherwise the dialog is dismissed and
 * deleteCard receives the category, the typed text, the dialog, the title and the position.
 */
package com.rs.xmc.explore.explorehomepage;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.rs.xmc.R;
import com.rs.xmc.util.ToastUtils;

class ConfirmInputClickListener implements View.OnClickListener {
    final FisCardActivity activity;
    final EditText editText;
    final AlertDialog dialog;
    final String category;
    final String title;
    final int position;

    ConfirmInputClickListener(FisCardActivity activity, EditText editText, AlertDialog dialog, String category, String title, int position) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
        this.category = category;
        this.title = title;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only an exactly empty string is refused; input made of spaces passes on to deleteCard.
        if ("".equals(editText.getText().toString())) {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.key_empty_error));
        } else {
            dialog.dismiss();
            activity.deleteCard(category, editText.getText().toString(), dialog, title, position);
        }
    }
}
