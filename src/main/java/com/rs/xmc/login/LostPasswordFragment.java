/*
 * First step of password recovery: the user enters a phone number or email, asks for a
 * verification code, then submits that code for checking. validateAccount classifies the account
 * and sets isMobile, which both request builders read, so it has to run before either builder.
 * Responses go to LostPasswordRequestCallback and LostPasswordSubmitCallback, each given this
 * fragment. notifyCallback passes the account and its type to the host activity, which must
 * implement LostPasswordParamsListener. Package-visible fields let those callbacks reach the
 * activity, the code views and passwordHelper.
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
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.api.request.LostPasswordRequest;
import com.rs.xmc.api.request.LostPasswordVerifyRequest;
import com.rs.xmc.base.BaseFragment;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.LostPasswordParams;
import com.rs.xmc.gsonbean.LostPasswordRequestParams;
import com.rs.xmc.gsonbean.LostPasswordVerifyParams;
import com.rs.xmc.util.CountdownHelper;
import com.rs.xmc.util.PhoneValidator;
import com.rs.xmc.util.ToastUtils;

public class LostPasswordFragment extends BaseFragment implements View.OnClickListener {
    Activity activity;
    private EditText accountInput;
    EditText codeInput;
    TextView sendCodeView;
    private Button nextButton;
    private String account;
    private boolean isMobile;
    private String verifyCode;
    /**
     * The host activity, cast in onAttach; notifyCallback reports the checked account through it.
     */
    private LostPasswordParamsListener callback;
    CountdownHelper passwordHelper = new CountdownHelper();

    /**
     * Needs the host to be an AppCompatActivity. The fragment's toolbar replaces the host's action
     * bar and shows an up arrow with no title.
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
        // Without this the fragment would not receive onOptionsItemSelected for the up arrow.
        setHasOptionsMenu(true);
    }

    private void setListeners() {
        nextButton.setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
    }

    private void verifyAccount() {
        // Both fields are checked for emptiness here, before validateAccount re-reads the account
        // and checks its format.
        verifyCode = CountdownHelper.getTrimmedText(codeInput);
        account = accountInput.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast(activity, getString(2131165578));
        } else if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showToast(activity, getString(2131166375));
        } else {
            if (validateAccount()) {
                checkVerifyCode();
            }
        }
    }

    /**
     * Only meaningful after validateAccount has run, since isMobile starts false and is set there.
     */
    private boolean isMobileAccount() {
        return isMobile;
    }

    private boolean validateAccount() {
        boolean valid = false;
        account = CountdownHelper.getTrimmedText(accountInput);
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast(activity, getString(2131165578));
        } else if (PhoneValidator.getInstance().isMobileNumber(account)) {
            isMobile = true;
            if (account.length() >= 11 && account.length() <= 11) {
                valid = true;
            } else {
                ToastUtils.showToast(activity, getString(2131165655));
                accountInput.setText("");
            }
        } else {
            isMobile = false;
            if (!account.contains(".") || !account.contains("@")) {
                ToastUtils.showToast(activity, getString(2131165655));
                accountInput.setText("");
            } else {
                valid = true;
            }
        }
        return valid;
    }

    private void requestVerifyCode() {
        if (validateAccount()) {
            sendVerifyCode();
        }
    }

    private LostPasswordRequestParams buildSendCodeParams() {
        LostPasswordRequestParams params = new LostPasswordRequestParams();
        // The send and verify requests share the type, login, vcode_type "forgot_pwd" and version
        // fields; they differ in action, and verification adds the vcode.
        params.setAction("sendUserVCode");
        if (isMobileAccount()) {
            params.setType("mobile");
        } else {
            params.setType("email");
        }
        params.setLogin(account);
        params.setVcode_type("forgot_pwd");
        params.setAppver(AppConstants.appVersion);
        params.setOsver(AppConstants.osVersion);
        return params;
    }

    private void sendVerifyCode() {
        // A fresh request object, built with getPageName(), is created on every send, and the
        // reply is handled by LostPasswordRequestCallback.
        new LostPasswordRequest(getPageName()).requestLostPassword(buildSendCodeParams(), new LostPasswordRequestCallback(this));
    }

    private LostPasswordVerifyParams buildVerifyParams() {
        LostPasswordVerifyParams params = new LostPasswordVerifyParams();
        params.setAction("verifyUserVCode");
        if (isMobileAccount()) {
            params.setType("mobile");
        } else {
            params.setType("email");
        }
        params.setLogin(account);
        params.setVcode(verifyCode);
        params.setVcode_type("forgot_pwd");
        params.setAppver(AppConstants.appVersion);
        params.setOsver(AppConstants.osVersion);
        return params;
    }

    private void checkVerifyCode() {
        new LostPasswordVerifyRequest(getPageName()).verify(buildVerifyParams(), new LostPasswordSubmitCallback(this));
    }

    /**
     * Hands the account and its mobile flag to the host. callback is only set in onAttach, so this
     * must run while attached.
     */
    final void notifyCallback() {
        LostPasswordParams data = new LostPasswordParams();
        data.setUser_info(account);
        data.setType(isMobileAccount());
        callback.onLostPasswordParams(data);
    }

    public void initView(final View view) {
        initToolbar(view);
        accountInput = (EditText) view.findViewById(R.id.et_account_info);
        codeInput = (EditText) view.findViewById(R.id.et_verify_code);
        sendCodeView = (TextView) view.findViewById(R.id.tv_send_verify_code);
        nextButton = (Button) view.findViewById(R.id.btn_next);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(2130968945, container, false);
        initView(view);
        setListeners();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        this.activity = activity;
        // Throws ClassCastException if the host does not implement LostPasswordParamsListener.
        callback = (LostPasswordParamsListener) this.activity;
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // passwordHelper is cancelled at detach, the last point at which this fragment is tied to
        // its activity.
        passwordHelper.cancel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_verify_code:
                requestVerifyCode();
                break;

            case R.id.btn_next:
                verifyAccount();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Always returns true, so every item counts as handled here; only the up arrow acts, by
        // backing out through the host.
        if (item.getItemId() == android.R.id.home) {
            activity.onBackPressed();
        }
        return true;
    }
}
