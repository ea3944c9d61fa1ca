/*
 * Handles the reply to a password-change request from EditPswActivity. On "ok" it toasts, replaces
 * the stored password with the SHA-256 digest of the activity's newPassword and closes the screen.
 * On "error" it picks a message from the error code and clears all three password fields. A null
 * result, or a status other than these two, does nothing.
 */
package com.rs.xmc.settings;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultEditPsw;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.DialogHelper;
import com.rs.xmc.util.DigestUtils;
import com.rs.xmc.util.PreferenceStore;
import com.rs.xmc.util.ToastUtils;

class EditPswCallback implements ResponseCallback<ResultEditPsw> {
    final EditPswActivity editPswActivity;
    EditPswCallback(EditPswActivity editPswActivity){
        this.editPswActivity = editPswActivity;
    }
    @Override
    public void onSuccess(ResultEditPsw result) {
        if (result != null) {
            String status = result.getStatus();
            if ("ok".equalsIgnoreCase(status)) {
                DialogHelper.showToast(editPswActivity.context,R.string.pwd_changed);
                // The old stored value is cleared before the new digest is saved.
                PreferenceStore.getInstance().clearUserPassword();
                // What is stored here is the digest, not the typed password.
                PreferenceStore.getInstance().saveUserPassword(DigestUtils.sha256(editPswActivity.newPassword));
                editPswActivity.finish();
            } else if ("error".equalsIgnoreCase(status)) {
                // Code 1003 selects the wrong-original-password message; every other code gets the
                // general failure text.
                if (result.getError_code() == 1003) {
                    ToastUtils.showToast(editPswActivity.context, R.string.wrong_original_password);
                } else {
                    ToastUtils.showToast(editPswActivity.context,R.string.failed_to_change_password);
                }

                // All three fields are blanked so the user re-enters them from scratch.
                editPswActivity.oldPasswordInput.setText("");
                editPswActivity.newPasswordInput.setText("");
                editPswActivity.confirmPasswordInput.setText("");
            }
        }
    }

    @Override
    public void onError(int errCode) {
        // A network failure gets its own message and the same field reset.
        ToastUtils.showToast(editPswActivity.context,R.string.change_password_request_failed);
        editPswActivity.oldPasswordInput.setText("");
        editPswActivity.newPasswordInput.setText("");
        editPswActivity.confirmPasswordInput.setText("");
    }
}
