/*
 * Handles a tap on a row's status control by showing a centred dialog from dialog_status_list. Its
 * repush button gets a ResendDialogClickListener, which reads the position and message stored
 * here.
 */
package com.easemob.chatuidemo.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.easemob.chat.EMMessage;
import com.rs.xmc.R;

class ResendClickListener implements View.OnClickListener {
    final MessageAdapter2 adapter;
    final int position;
    final EMMessage message;

    ResendClickListener(MessageAdapter2 messageAdapter, int i, EMMessage eMMessage) {
        this.adapter = messageAdapter;
        this.position = i;
        this.message = eMMessage;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is built on every tap, so repeated taps stack separate dialogs.
        Dialog dialog = new Dialog(this.adapter.context, R.style.no_bg_dialog);
        View inflate = LayoutInflater.from(this.adapter.context).inflate(R.layout.dialog_status_list, null);
        dialog.setContentView(inflate);
        // Touching outside does not dismiss it; the dialog closes only through code or the back
        // key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        // Padding is cleared after show, once the window exists, so the layout fills the dialog
        // window edge to edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 17 is the Gravity.CENTER value, which places the dialog in the middle of the screen.
        attributes.gravity = 17;
        window.setAttributes(attributes);
        Button button = (Button) inflate.findViewById(R.id.repush_btn);
        button.setOnClickListener(new ResendDialogClickListener(this, dialog, button));
    }
}
