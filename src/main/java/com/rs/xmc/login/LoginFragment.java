/*
 * Login screen hosted in an activity: it reads the account and password, checks them, and signs in
 * through Session with a SHA-256 hash of the password rather than the typed text. The register
 * link opens InterestActivity, and the forgot link asks the host StartActivity to show the
 * lost-password page. The Enter key on the password field goes through LoginKeyListener. initView
 * must run first, since it sets context and binds the views the handlers use.
 */
package com.rs.xmc.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.rs.xmc.App;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseFragment;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.DigestUtils;
import com.rs.xmc.util.NetworkUtil;
import com.rs.xmc.util.ToastUtils;

public class LoginFragment extends BaseFragment implements View.OnClickListener{
    private final String TAG = "LoginFragment";
    private EditText accountInput;
    private Button loginButton;
    private TextView registerView;
    private TextView forgotView;
    private String account;
    private String password;
    Context context;
    EditText passwordInput;
    private final String SUCCESS = "success";

    private void bindViews(View view) {
        accountInput = (EditText) view.findViewById(R.id.et_account);
        passwordInput = (EditText) view.findViewById(R.id.et_password);
        registerView = (TextView) view.findViewById(R.id.tv_reg);
        loginButton = (Button) view.findViewById(R.id.btn_login);
        forgotView = (TextView) view.findViewById(R.id.tv_forget);
    }

    private void setListeners() {
        registerView.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        forgotView.setOnClickListener(this);
        passwordInput.setOnKeyListener(enterKeyListener);
    }

    private void openRegister() {
        ActivityNavigator.getInstance().openActivity(context, InterestActivity.class);
    }

    /**
     * Requires the host activity to be a StartActivity; any other host makes this cast throw
     * ClassCastException.
     */
    private void openLostPassword() {
        ((StartActivity) getActivity()).showLostPasswordPage();
    }

    final void attemptLogin() {
        // Both fields are trimmed, so input made only of spaces counts as empty and shows the
        // matching toast instead of logging in.
        account = accountInput.getText().toString().trim();
        password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast(context, context.getResources().getString(2131165755));
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(context, context.getResources().getString(2131165757));
        } else {
            doLogin();
        }
    }

    private void doLogin() {
        // With no network only a toast is shown, and no loading dialog is opened.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, getString(2131165821));
        } else {
            showLoadingDialog(getString(2131165722));
            String encryptedPassword = DigestUtils.sha256(password);
            Session.getInstance().login3(account, encryptedPassword, new LoginSuccessCallback(this));
        }
    }

    private void restoreSavedAccount() {
        // The last saved account name, defaulting to empty. When present, it is filled in and
        // focus moves to the password field.
        String lastedAccount = App.getPreferences().getString("save_user_name", "");
        if (!(TextUtils.isEmpty(lastedAccount))) {
            passwordInput.requestFocus();
            accountInput.setText(lastedAccount);
        }
    }

    public void initView(final View view) {
        context = getActivity();
        bindViews(view);
        setListeners();
        restoreSavedAccount();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(2130968738, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reg:
                openRegister();
                break;
            case R.id.btn_login:
                attemptLogin();
                break;
            case R.id.tv_forget:
                openLostPassword();
                break;
        }
    }

    /**
     * Built during construction, before onCreateView runs setListeners, so it is ready when
     * attached to the password field.
     */
    public View.OnKeyListener enterKeyListener = new LoginKeyListener(this);
}
