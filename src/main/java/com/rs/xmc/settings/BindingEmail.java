/*
 * Lets the session user bind an email address. It shows the bound email masked, sends a
 * verification code to the typed address, verifies the typed code, and submits the new address
 * with the user's id. The first two steps start from taps on the get-code view and the submit
 * button. Each step validates the email before sending a request whose response goes to a callback
 * built with this activity. submitNewEmail is package-visible and is not called from this class.
 */
package com.rs.xmc.settings;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.BindEmailFirstRequestParams;
import com.rs.xmc.gsonbean.BindEmailSecondRequestParams;
import com.rs.xmc.gsonbean.BindEmailThirdRequestParams;
import com.rs.xmc.model.User;
import com.rs.xmc.request.account.BindEmailFirstRequest;
import com.rs.xmc.request.account.BindEmailSecondRequest;
import com.rs.xmc.request.account.BindEmailThirdRequest;
import com.rs.xmc.util.CountdownHelper;
import com.rs.xmc.util.ToastUtils;

public class BindingEmail extends BaseActivity implements View.OnClickListener {
    private EditText emailInput;
    EditText codeInput;
    TextView getCodeView;
    private TextView titleView;
    private TextView emailView;
    private TextView hintView;
    private Button submitButton;

    /**
     * This class only calls the static getTrimmedText; it does not use this instance.
     */
    CountdownHelper textHelper = new CountdownHelper();

    final void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(getString(R.string.bind_email));
        }
    }

    private String getEmailInput() {
        // The field is re-read on every call, so each request sends whatever is typed at that
        // moment.
        return CountdownHelper.getTrimmedText(emailInput);
    }

    private String getCodeInput() {
        return CountdownHelper.getTrimmedText(codeInput);
    }

    /**
     * Writes the masked email into emailView and sets the title and hint. With no session user or
     * an empty email, nothing changes.
     */
    private void showMaskedEmail() {
        User user = Session.getInstance().getUser();
        if (user != null) {
            String email = user.getEmail();
            if (!TextUtils.isEmpty(email)) {
                // An email counts as bound only if it contains both "@" and "." Otherwise the
                // no-binding texts are shown and emailView is left unset.
                boolean isValid = (email.contains("@") && email.contains("."));
                if (isValid) {
                    String maskedEmail;
                    int start = 0;
                    int end;
                    int emailLen = email.length();
                    int prefixLength = email.indexOf("@");
                    if (emailLen > 10) {
                        start = 0;
                        end = 3;
                        maskedEmail = email.substring(start, end) + "****" + email.substring(7, emailLen);
                        titleView.setText(R.string.masked_account);
                        emailView.setText(maskedEmail);
                        hintView.setText(R.string.userbinding);
                    } else {
                        end = prefixLength - 2;
                        StringBuilder sb = new StringBuilder();
                        for (int i = start; i < end; i++) {
                            sb.append("*");
                        }
                        maskedEmail = email.substring(0, 2) + sb + email.substring(prefixLength, emailLen);
                        titleView.setText(R.string.masked_account);
                        hintView.setText(R.string.userbinding);
                        emailView.setText(maskedEmail);
                    }
                } else {
                    titleView.setText(R.string.no_binding);
                    hintView.setText(R.string.unbounded_email);
                }
            }
        }
    }


    /**
     * Returns true only for non-empty trimmed input that contains "@" and "." Each failure shows
     * its own toast.
     */
    private boolean validateEmail() {
        boolean isEmail = false;
        if (TextUtils.isEmpty(getEmailInput())) {
            showToast(getResources().getString(R.string.enter_your_email));
        } else if (getEmailInput().contains("@") && getEmailInput().contains(".")) {
            isEmail = true;
        } else {
            showToast(getResources().getString(R.string.enter_valid_email));
        }
        return isEmail;
    }


    private BindEmailFirstRequestParams buildSendCodeParams() {
        BindEmailFirstRequestParams queryParams = new BindEmailFirstRequestParams();
        // Step one asks the server to send a "change_email" code to the typed address.
        queryParams.setAction("sendUserVCode");
        queryParams.setAppver(com.rs.xmc.data.AppConstants.appVersion);
        queryParams.setOsver(com.rs.xmc.data.AppConstants.osVersion);
        queryParams.setLogin(getEmailInput());
        queryParams.setType("email");
        queryParams.setVcode_type("change_email");
        return queryParams;
    }


    private void sendVerificationCode() {
        if (validateEmail()) {
            BindEmailFirstRequest request = new BindEmailFirstRequest(getPageName());
            request.send(buildSendCodeParams(), new BindingEmailCodeCallback(this));
        }
    }

    private BindEmailSecondRequestParams buildVerifyParams() {
        BindEmailSecondRequestParams queryParams = new BindEmailSecondRequestParams();
        // Step two repeats step one's login, type and vcode_type, adding the typed code.
        queryParams.setAction("verifyUserVCode");
        queryParams.setType("email");
        queryParams.setVcode(this.getCodeInput());
        queryParams.setVcode_type("change_email");
        queryParams.setLogin(getEmailInput());
        queryParams.setAppver(com.rs.xmc.data.AppConstants.appVersion);
        queryParams.setOsver(com.rs.xmc.data.AppConstants.osVersion);
        return queryParams;
    }

    private void verifyCode() {
        if (validateEmail()) {
            // The email is checked first, so an empty code with a bad email only shows the email
            // toast.
            if (TextUtils.isEmpty(this.getCodeInput())) {
                showToast(this.getString(R.string.hint_enter_verification_code));
            } else {
                BindEmailSecondRequest request = new BindEmailSecondRequest(getPageName());
                request.send(buildVerifyParams(), new BindingEmailResetCallback(this));
            }
        }
    }

    private BindEmailThirdRequestParams buildEditEmailParams() {
        BindEmailThirdRequestParams queryParams = new BindEmailThirdRequestParams();
        queryParams.setAppver(com.rs.xmc.data.AppConstants.appVersion);
        queryParams.setOsver(com.rs.xmc.data.AppConstants.osVersion);
        queryParams.setAction("editEmail");
        // The session user is read without a null check, so this step needs a logged-in user.
        queryParams.setUser_id(Session.getInstance().getUser().getId());
        queryParams.setNew_email(this.getEmailInput());
        return queryParams;
    }

    final void submitNewEmail() {
        BindEmailThirdRequest request = new BindEmailThirdRequest(getPageName());
        request.send(buildEditEmailParams(), new BindingEmailFinishCallback(this));
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    public void findViews() {
        emailInput = (EditText) findViewById(R.id.binding_email_input);
        codeInput = (EditText) findViewById(R.id.input_authcode);
        getCodeView = (TextView) findViewById(R.id.get_authcode);
        titleView = (TextView) findViewById(R.id.tv_hint_bound_email);
        emailView = (TextView) findViewById(R.id.tv_bound_email);
        hintView = (TextView) findViewById(R.id.tv_hint_bounding);
        submitButton = (Button) findViewById(R.id.bt_submit_bound_email);
    }

    public void loadUserEmail() {
        showMaskedEmail();
    }

    public void setListeners() {
        submitButton.setOnClickListener(this);
        getCodeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // iv_back is matched here, but setListeners attaches this listener only to the submit
        // button and the get-code view.
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.get_authcode) {
            sendVerificationCode();
        } else if (id == R.id.bt_submit_bound_email) {
            verifyCode();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViews, and findViews must run before setListeners and
        // loadUserEmail, which use the views it assigns.
        setContentView(R.layout.activity_bind_email);
        setupToolbar();
        findViews();
        setListeners();
        loadUserEmail();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes the activity, and the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackClicked();
        }
        return super.onOptionsItemSelected(item);
    }
}
