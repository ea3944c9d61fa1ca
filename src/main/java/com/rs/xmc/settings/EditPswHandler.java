/*
 * Runs EditPswActivity.submit on the handler's thread when a message with what 1001 arrives; any
 * other message is ignored.
 */
package com.rs.xmc.settings;

import android.os.Handler;
import android.os.Message;

class EditPswHandler extends Handler {
    final EditPswActivity editPswActivity;
    EditPswHandler(EditPswActivity editPswActivity){
        this.editPswActivity = editPswActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001: {
                editPswActivity.submit();
                break;
            }
        }
    }
}
