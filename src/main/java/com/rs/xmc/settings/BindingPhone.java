/*
 * Lets the session user bind a phone number. It shows the bound number masked, requests a code for
 * the typed number, verifies the typed code, and submits the new number with the user's id. The
 * first two steps reuse the email-binding request and params classes with type "mobile" and
 * vcode_type "change_mobile"; the last step uses BindPhoneLastRequest. Responses go to callbacks
 * built with this activity. submitNewPhone is package-visible and is not called from this class.
 */
package com.rs.xmc.settings;

import android.app.Activity;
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
import com.rs.xmc.gsonbean.BindPhoneLastRequestParams;
import com.rs.xmc.model.User;
import com.rs.xmc.request.account.BindEmailFirstRequest;
import com.rs.xmc.request.account.BindEmailSecondRequest;
import com.rs.xmc.request.account.BindPhoneLastRequest;
import com.rs.xmc.util.CountdownHelper;
import com.rs.xmc.util.PhoneValidator;
import com.rs.xmc.util.ToastUtils;

public class BindingPhone extends BaseActivity implements View.OnClickListener {
    private EditText phoneInput;
    EditText codeInput;
    TextView getCodeView;
    private TextView maskedPhoneView;
    private TextView titleView4;
    private TextView hintView;
    private Button submitButton;

    /**
     * Set to this in onCreate and not read elsewhere in this class.
     */
    Activity activity;

    CountdownHelper textHelper = new CountdownHelper();

    final void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // A layout without a toolbar is tolerated here. The action bar is still configured if one
        // exists.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(getString(R.string.bind_phone));
        }
    }

    private String getPhoneInput() {
        // The field is re-read on each call, so every step sends the number typed at that moment.
        return CountdownHelper.getTrimmedText(phoneInput);
    }

    private String getCodeInput() {
        return CountdownHelper.getTrimmedText(codeInput);
    }

    private void showMaskedPhone() {
        User user = Session.getInstance().getUser();
        if (user != null) {
            String phoneNumber = user.getPhoneNumber();
            // The number must be non-empty and pass PhoneValidator before it is masked.
            boolean isValid = !TextUtils.isEmpty(phoneNumber) && PhoneValidator.getInstance().isValid(phoneNumber);
            if (isValid) {
                // It keeps the first three digits and everything from index 7, so "13812345678"
                // becomes "138****5678".
                String maskedPhone = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, phoneNumber.length());
                maskedPhoneView.setText(maskedPhone);
                titleView4.setText(R.string.masked_account);
                hintView.setText(R.string.userbinding_phone);
            } else {
                // A missing or invalid number shows the no-binding texts and leaves
                // maskedPhoneView unset.
                titleView4.setText(R.string.no_binding);
                hintView.setText(R.string.unbounded_phone);
            }
        }
    }


    private boolean validatePhone() {
        boolean isValidPhone = false;
        if (TextUtils.isEmpty(getPhoneInput())) {
            showToast(getString(R.string.enter_your_phone_number));
        } else if (getPhoneInput().length() > 11 || getPhoneInput().length() < 11) {
            showToast(getString(R.string.invalid_phone_number));
        } else {
            isValidPhone = true;
        }
        return isValidPhone;
    }

    private BindEmailFirstRequestParams buildSendCodeParams() {
        BindEmailFirstRequestParams queryParams = new BindEmailFirstRequestParams();
        queryParams.setAction("sendUserVCode");
        queryParams.setAppver(com.rs.xmc.data.AppConstants.appVersion);
        queryParams.setOsver(com.rs.xmc.data.AppConstants.osVersion);
        // The phone number goes in the login field, and type "mobile" tells the server which kind
        // of login it is.
        queryParams.setLogin(getPhoneInput());
        queryParams.setType("mobile");
        queryParams.setVcode_type("change_mobile");
        return queryParams;
    }


    private void sendVerificationCode() {
        if (validatePhone()) {
            BindEmailFirstRequest request = new BindEmailFirstRequest(getPageName());
            request.send(buildSendCodeParams(), new BindingPhoneCodeCallback(this));
        }
    }

    private BindEmailSecondRequestParams buildVerifyParams() {
        BindEmailSecondRequestParams queryParams = new BindEmailSecondRequestParams();
        queryParams.setAction("verifyUserVCode");
        queryParams.setType("mobile");
        // The typed code is sent with step one's login, type and vcode_type.
        queryParams.setVcode(this.getCodeInput());
        queryParams.setVcode_type("change_mobile");
        queryParams.setLogin(getPhoneInput());
        queryParams.setAppver(com.rs.xmc.data.AppConstants.appVersion);
        queryParams.setOsver(com.rs.xmc.data.AppConstants.osVersion);
        return queryParams;
    }

    private void verifyCode() {
        if (validatePhone()) {
            // The number is checked first, so an empty code with a bad number only shows the
            // number toast.
            if (TextUtils.isEmpty(this.getCodeInput())) {
                showToast(this.getString(R.string.hint_enter_verification_code));
            } else {
                BindEmailSecondRequest request = new BindEmailSecondRequest(getPageName());
                request.send(buildVerifyParams(), new BindingPhoneResetCallback(this));
            }
        }
    }

    private BindPhoneLastRequestParams buildEditPhoneParams() {
        BindPhoneLastRequestParams queryParams = new BindPhoneLastRequestParams();
        queryParams.setAppver(com.rs.xmc.data.AppConstants.appVersion);
        queryParams.setOsver(com.rs.xmc.data.AppConstants.osVersion);
        queryParams.setAction("editPhoneNumber");
        // The session user is read without a null check, so this step needs a logged-in user.
        queryParams.setUser_id(Session.getInstance().getUser().getId());
        queryParams.setNew_phone_number(getPhoneInput());
        return queryParams;
    }

    final void submitNewPhone() {
        BindPhoneLastRequest request = new BindPhoneLastRequest(getPageName());
        request.send(buildEditPhoneParams(), new BindingPhoneFinishCallback(this));
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    public void findViews() {
        phoneInput = (EditText) findViewById(R.id.binding_phone_input);
        codeInput = (EditText) findViewById(R.id.input_phone_authcode);
        getCodeView = (TextView) findViewById(R.id.get_phone_authcode);
        titleView4 = (TextView) findViewById(R.id.tv_hint_bound_phone);
        maskedPhoneView = (TextView) findViewById(R.id.tv_bound_phone);
        hintView = (TextView) findViewById(R.id.tv_hint_bounding_phone);
        submitButton = (Button) findViewById(R.id.bt_submit_bound_phone);
    }

    public void loadUserPhone() {
        showMaskedPhone();
    }

    public void setListeners() {
        getCodeView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // iv_back is matched, but setListeners registers this listener only on the get-code view
        // and the submit button.
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.get_phone_authcode) {
            sendVerificationCode();
        } else if (id == R.id.bt_submit_bound_phone) {
            verifyCode();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        // The layout must be set before findViews, and the views must be found before listeners
        // are attached and the masked number is shown.
        setContentView(R.layout.activity_bind_phone);
        setupToolbar();
        findViews();
        setListeners();
        loadUserPhone();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes the activity; the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackClicked();
        }
        return super.onOptionsItemSelected(item);
    }
}
