/*
 * Second step of password recovery: the user types a new password twice, and it is sent to the
 * server for the account found in the first step. loadParams takes that account and its mobile
 * flag from the host StartActivity, so the host must already hold them when the view is created.
 * validatePasswords returns either an error message or "succeed", and only "succeed" leads to
 * submitPassword. submitPassword shows a loading dialog and hands the reply to
 * NewPasswordCallback. Both password copies are sent as SHA-256 hashes, the same hashing the login
 * screen applies.
 */
package com.rs.xmc.login;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.rs.xmc.R;
import com.rs.xmc.api.request.LostPasswordCommitRequest;
import com.rs.xmc.base.BaseFragment;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.LostPasswordCommitParams;
import com.rs.xmc.gsonbean.LostPasswordParams;
import com.rs.xmc.util.CountdownHelper;
import com.rs.xmc.util.DigestUtils;
import com.rs.xmc.util.ToastUtils;

public class NewPasswordFragment extends BaseFragment implements View.OnClickListener {
    Activity activity;
    private EditText passwordInput;
    EditText confirmInput;
    private Button submitButton;
    private String password;
    String confirmPassword;
    String account;
    private boolean isMobile;

    /**
     * Needs an AppCompatActivity host. The toolbar replaces the host's action bar and shows an up
     * arrow with no title.
     */
    private void initToolbar(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setBackground(getResources().getDrawable(2131558607));
        ((AppCompatActivity) activity).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for the fragment to get onOptionsItemSelected calls for the up arrow.
        setHasOptionsMenu(true);
    }

    private void loadParams() {
        // Requires the host to be a StartActivity that already holds non-null recovery params.
        LostPasswordParams data = ((StartActivity) activity).getLostPasswordParams();
        account = data.getUser_info();
        isMobile = data.isType();
    }

    /**
     * Checks run in this order: empty password, then the CountdownHelper rule (any result other
     * than "OK" is returned as the message), then empty confirmation, then equality. For "abc123"
     * and "abc124", with the rule passing, the mismatch message is returned.
     */
    private String validatePasswords() {
        password = CountdownHelper.getTrimmedText(passwordInput);
        confirmPassword = CountdownHelper.getTrimmedText(confirmInput);
        if (TextUtils.isEmpty(password)) {
            return getResources().getString(2131166021);
        } else if (!CountdownHelper.validatePassword(password, activity).equals("OK")) {
            return CountdownHelper.validatePassword(password, activity);
        } else if (TextUtils.isEmpty(confirmPassword)) {
            return getString(2131166015);
        } else if (!password.equals(confirmPassword)) {
            return getString(2131166014);
        } else {
            return "succeed";
        }
    }

    final void onSubmitClick() {
        if (validatePasswords().equals("succeed")) {
            submitPassword();
        } else {
            // Validation runs again here to obtain the message to show, since the first result was
            // only compared.
            ToastUtils.showToast(activity, validatePasswords());
        }
    }

    private LostPasswordCommitParams buildParams() {
        LostPasswordCommitParams params = new LostPasswordCommitParams();
        params.setAction("forgotPassword");
        if (isMobile) {
            params.setType("mobile");
        } else {
            params.setType("email");
        }
        params.setLogin(account);
		// Each copy is hashed separately, so the server receives two hashes; validation has
		// already required the typed texts to match.
		params.setNew_password(DigestUtils.sha256(password));
		params.setNew_password_confirm(DigestUtils.sha256(confirmPassword));
        params.setAppver(AppConstants.appVersion);
        params.setOsver(AppConstants.osVersion);
        return params;
    }

    private void submitPassword() {
        showDefaultLoadingDialog();
        new LostPasswordCommitRequest(getPageName()).commitLostPassword(buildParams(), new NewPasswordCallback(this));
    }

    public void initView(final View view) {
        initToolbar(view);
        passwordInput = (EditText) view.findViewById(R.id.et_password);
        confirmInput = (EditText) view.findViewById(R.id.et_confirm_password);
        submitButton = (Button) view.findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
        // The Enter key on the confirmation field goes through NewPasswordKeyListener, which is
        // built when the fragment is constructed.
        confirmInput.setOnKeyListener(keyListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(2130968946, container, false);
        initView(view);
        loadParams();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        this.activity = activity;
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                onSubmitClick();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow backs out through the host; in every case the item then goes to the
            // superclass.
            activity.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public View.OnKeyListener keyListener = new NewPasswordKeyListener(this);
}
