/*
 * Password-change screen: reads three text fields, checks them in submit, and when every check
 * passes sends the old, new and confirmation passwords, each passed through DigestUtils.sha256, to
 * the server through EditPswRequest along with the session user's id. The submit button does not
 * call submit directly; onClick hides the keyboard and posts message 1001 to handler, which is
 * built with this activity. onCreate must run initToolbar, findViews and setListeners in that
 * order, since setListeners reads the button that findViews looks up. The session user is captured
 * once in onCreate and read later by editPassword.
 */
package com.rs.xmc.settings;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.rs.xmc.App;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ParamsEditPsw;
import com.rs.xmc.model.User;
import com.rs.xmc.api.request.EditPswRequest;
import com.rs.xmc.util.DialogHelper;
import com.rs.xmc.util.DigestUtils;
import com.rs.xmc.util.NetworkUtil;
import com.rs.xmc.util.ToastUtils;

public class EditPswActivity extends BaseActivity implements View.OnClickListener {

    private final static String TAG = EditPswActivity.class.getSimpleName();

    private Button submitButton;
    EditText oldPasswordInput;
    EditText newPasswordInput;
    EditText confirmPasswordInput;
    private String oldPassword;
    String newPassword;
    private String confirmPassword;
    private User user;
    Context context;


    /**
     * Built with this activity; onClick posts delayed message 1001 to it after dropping any one
     * still waiting.
     */
    public Handler handler = new EditPswHandler(this);

    @Override
    public void onBackClicked() {
        finish();
    }

    /**
     * Checks in a fixed order and stops at the first failure with a toast: the old password is
     * present, the new password is present and 6 to 20 characters after trimming, the confirmation
     * is present, the confirmation equals the new password, and the new password differs from the
     * old one. For example, a new password "abc12" has length 5, so it fails the range check
     * before the confirmation is read. On a mismatch or a reuse of the old password, both
     * new-password fields are cleared and the old one is kept.
     */
    final void submit() {
        // Trimmed values are kept in fields because editPassword reads them afterwards, not the
        // inputs.
        oldPassword = oldPasswordInput.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {

            DialogHelper.showToast(context, R.string.prompt_message_input_old_psw);
        } else {
            newPassword = newPasswordInput.getText().toString().trim();
            if (TextUtils.isEmpty(newPassword)) {
                DialogHelper.showToast(context, R.string.prompt_message_input_new_psw);
            } else if (newPassword.length() < 6 || newPassword.length() > 20) {

               ToastUtils.showToast(this,R.string.prompt_password);
            } else {
                confirmPassword = confirmPasswordInput.getText().toString().trim();
                if (TextUtils.isEmpty(confirmPassword)) {
                    DialogHelper.showToast(context, R.string.prompt_message_repeat_password);
                } else if (confirmPassword.equals(newPassword)) {
                    if (oldPassword.equals(newPassword)) {
                        DialogHelper.showToast(context, R.string.prompt_message_password_cannot_same);
                        newPasswordInput.setText("");
                        confirmPasswordInput.setText("");
                    } else {
                        editPassword();
                    }
                } else {

                    DialogHelper.showToast(context, R.string.prompt_message_passoword_inconsistency);
                    newPasswordInput.setText("");
                    confirmPasswordInput.setText("");
                }
            }
        }
    }

    /**
     * The confirmation is hashed too, and at this point it equals newPassword because submit
     * checked it. The network check comes after the params are built, so when offline nothing is
     * sent and the user only sees a toast. The reply goes to EditPswCallback, which holds this
     * activity. user comes from onCreate and must be non-null here, because its id is read without
     * a check.
     */
    private void editPassword() {
        ParamsEditPsw params = new ParamsEditPsw();
        params.setUser_id(user.getId());
        params.setAppver(AppConstants.APP_VERSION);
        params.setOsver(AppConstants.OS_VERSION);
        params.setOld_password(DigestUtils.sha256(oldPassword));
        params.setNew_password(DigestUtils.sha256(newPassword));
        params.setNew_password_confirm(DigestUtils.sha256(confirmPassword));
        if (!NetworkUtil.isNetworkAvailable(App.getContext())) {
           ToastUtils.showToast(App.getContext(),App.getContext().getString(R.string.message_dialog_cannot_connect));
            return;
        }

        new EditPswRequest(getPageName()).editPassword(params, new EditPswCallback(this));

    }


    /**
     * Either the input service or the focused view may be missing; in both cases it returns
     * without hiding anything.
     */
    protected void hideSoftInput() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager == null)
            return;
        final View currentFocus = getCurrentFocus();
        if (currentFocus == null)
            return;
        inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(getString(R.string.title_edit_psw));
        }

    }


    /**
     * Must run before setListeners and before any click, since setListeners and submit read these
     * fields.
     */
    public void findViews() {
        submitButton= (Button) findViewById(R.id.submitButton);
        oldPasswordInput = (EditText) this.findViewById(R.id.input_old_password);
        newPasswordInput = (EditText) this.findViewById(R.id.input_new_password);
        confirmPasswordInput = (EditText) this.findViewById(R.id.input_confirm_password);
    }

    public void setListeners() {
        submitButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.submitButton:
                hideSoftInput();
                // submit after a short delay, dropping a pending submit
                handler.removeMessages(1001);
                handler.sendEmptyMessageDelayed(1001, 300);
                break;
            case R.id.back_imageView:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_psw);
        // submit's toasts use context, so it must be set before any click can reach submit.
        context = this;
        this.user = Session.getInstance().getUser();
        initToolbar();
        findViews();
        setListeners();
        Log.e("TAG", Session.getInstance().getUser().getId() + "");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackClicked();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
