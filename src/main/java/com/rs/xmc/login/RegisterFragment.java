/*
 * First registration step: the user enters a phone number or an email, requests a verification
 * code, then submits the code for verification. The isPhoneMode flag decides which validator runs
 * and which type ("mobile" or "email") and login value go into both the send-code and verify-code
 * requests. The validators cache the trimmed account in phoneNumber or email, and the request
 * builders read those fields, so validation always runs before a request is built. onCreateView
 * binds the views and listeners, then tries to prefill the phone number from the SIM. The host
 * must implement RegisterParamsListener, and the CountdownHelper is cancelled when the fragment
 * detaches.
 */
package com.rs.xmc.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.api.request.RegisterFirstRequest;
import com.rs.xmc.api.request.RegisterSecondRequest;
import com.rs.xmc.base.BaseFragment;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.RegisterFirstParams;
import com.rs.xmc.gsonbean.RegisterSecondParams;
import com.rs.xmc.util.CountdownHelper;
import com.rs.xmc.util.PhoneValidator;
import com.rs.xmc.util.ToastUtils;

/**
 * Listens for clicks on the send-code text, the mode-switch text and the next button.
 */
public class RegisterFragment extends BaseFragment implements View.OnClickListener{
    //------------------------控件定义---------------------------------------------------------------

    TextView modeToggleText;
    private EditText accountInput;
    EditText codeInput;
    private TextView switchModeText;
    private Button nextButton;
    private ImageView modeIcon;

    /**
     * Set by casting the host in onAttach, so a host that does not implement
     * RegisterParamsListener fails there with ClassCastException.
     */
    RegisterParamsListener activityCallback;
    /**
     * true means phone registration and false means email; switchMode flips it and the validators
     * and builders read it.
     */
    boolean isPhoneMode=true;
    Activity activity;
    /**
     * Cancelled in onDetach so no countdown outlives the fragment.
     */
    CountdownHelper inputCleaner = new CountdownHelper();
    RegisterCountdownHandler editorWatcher=new RegisterCountdownHandler(this);
    /**
     * Filled by validateEmail and read by both request builders in email mode.
     */
    String email;
    /**
     * Filled by validatePhone and read by both request builders in phone mode.
     */
    String phoneNumber;
    TextView.OnEditorActionListener editorListener=new RegisterEditorActionListener(this);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_register, container,false);
        bindViews(rootView);
        bindListeners();
        loadPhoneNumber();
        return rootView;
    }

    /**
     * Dispatches on the mode passed in, so callers pass isPhoneMode to validate whichever account
     * type is on screen.
     */
    private boolean validateAccount(boolean mode) {
        return mode ? validatePhone() : validateEmail();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        inputCleaner.cancel();
    }

    private void setupToolbar(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setBackground(getResources().getDrawable(R.color.colorPrimary));
        ((AppCompatActivity) activity).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Takes the current mode and switches to the other one. true turns the screen into email entry
     * and leaves isPhoneMode false; false turns it back to phone entry and leaves it true. For
     * example, switchMode(true) shows the mail hint and returns false. The assignment at the top
     * is always overwritten by one of the branches, and both branches clear the account and code
     * fields.
     */
    private boolean switchMode(boolean mode) {
        isPhoneMode = mode;
        if (mode) {
            accountInput.setHint(getString(R.string.mail_box));
            switchModeText.setText(R.string.mail_login);
            accountInput.setText("");
            modeIcon.setImageResource(R.drawable.mp_number);
            codeInput.setText("");
            isPhoneMode = false;
        } else {
            accountInput.setHint(getString(R.string.phone_number));
            switchModeText.setText(R.string.phone_login);
            modeIcon.setImageResource(R.drawable.mp_mail);
            codeInput.setText("");
            accountInput.setText("");
            isPhoneMode = true;
        }
        return isPhoneMode;
    }


    /**
     * Focus moves to the code field before the request, and nothing is sent while the account
     * fails validation.
     */
    private void checkAndSendCode() {
        if (validateAccount(isPhoneMode)) {
            codeInput.requestFocus();
            requestVerificationCode();
        }
    }

    /**
     * Triggered by the mode-switch text but gated on whether the send-code text is enabled, so
     * switching is refused with a toast while that view is disabled.
     */
    private void toggleMode() {
        if (modeToggleText.isEnabled()){
            switchMode(isPhoneMode);
        } else {
            ToastUtils.showToast(activity, "请稍后切换注册方式");
        }
    }

    /**
     * Validating the account again refreshes the cached phone number or email, so the verify
     * request carries what is on screen now; an empty code shows a toast instead.
     */
    final void submitCode() {
        if (validateAccount(isPhoneMode)) {
            if (!TextUtils.isEmpty(getVerifyCode())) {
                verifyCode();
            } else {
                ToastUtils.showToast(activity, getString(R.string.input_auth_code));
            }
        }
    }

    /**
     * Uses the line number reported by TelephonyManager. An empty value leaves phone mode
     * untouched. An 11-character number that passes PhoneValidator fills the field. Any other
     * non-empty value calls switchMode with the current mode, which moves the screen to email
     * entry.
     */
    private void autoFillPhone() {
        TelephonyManager systemService = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String phoneNum = systemService.getLine1Number();
        if (!TextUtils.isEmpty(phoneNum)) {
            if (phoneNum.length() == 11 && PhoneValidator.getInstance().isValidPhone(phoneNum)) {
                accountInput.setText(phoneNum);
            } else {
                switchMode(isPhoneMode);
            }
        }
    }

    /**
     * Accepts only an 11-character number that passes PhoneValidator and does not start with "0";
     * anything shorter, longer or invalid shows input_wrong_phone. For example, "13800138000"
     * passes, while "1380013800" fails on length.
     */
    private boolean validatePhone() {
        phoneNumber = CountdownHelper.getTrimmedText(accountInput);
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast(activity, getString(R.string.phone_number));
        } else if (phoneNumber.length() >= 11) {
            if (phoneNumber.length() > 11 || !PhoneValidator.getInstance().isValidPhone(phoneNumber)) {
                ToastUtils.showToast(activity, getString(R.string.input_wrong_phone));
                return false;
            } else if (String.valueOf(phoneNumber.charAt(0)).equals("0")) {
                ToastUtils.showToast(activity, getString(R.string.input_wrong_phone));
                return false;
            } else {
                return true;
            }
        } else {
            ToastUtils.showToast(activity, getString(R.string.input_wrong_phone));
            return false;
        }
        // Reached only when the field is empty, after the hint toast.
        return false;
    }

    private boolean validateEmail() {
        email = CountdownHelper.getTrimmedText(accountInput);
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showToast(activity, getString(R.string.mail_box));
        } else if (email.contains("@") && email.contains(".")) {
            return true;
        } else {
            ToastUtils.showToast(activity, getString(R.string.input_right_mail));
        }
        return false;
    }

    final String getVerifyCode() {
        return CountdownHelper.getTrimmedText(codeInput);
    }

    /**
     * Builds the send-code request ("sendUserVCode") with the type and login value chosen by
     * isPhoneMode.
     */
    private RegisterFirstParams buildSendParams() {
        RegisterFirstParams params = new RegisterFirstParams();
        params.setAction("sendUserVCode");
        params.setAppver(AppConstants.appVersion);
        params.setOsver(AppConstants.osVersion);
        if (isPhoneMode) {
            params.setType("mobile");
            params.setLogin(phoneNumber);
        } else {
            params.setType("email");
            params.setLogin(email);
        }
        return params;
    }

    /**
     * Builds the same fields as buildSendParams under "verifyUserVCode" and adds the trimmed code.
     */
    private RegisterSecondParams buildVerifyParams() {
        RegisterSecondParams params = new RegisterSecondParams();
        params.setAction("verifyUserVCode");
        params.setAppver(AppConstants.appVersion);
        params.setOsver(AppConstants.osVersion);
        if (isPhoneMode) {
            params.setType("mobile");
            params.setLogin(phoneNumber);
        } else {
            params.setType("email");
            params.setLogin(email);
        }
        params.setVcode(getVerifyCode());
        return params;
    }

    private void verifyCode() {
        RegisterSecondRequest register = new RegisterSecondRequest(getPageName());
        register.send(buildVerifyParams(), new RegisterSubmitCallback(this));
    }


    public void bindViews(View rootView) {
        setupToolbar(rootView);
        modeToggleText = (TextView) rootView.findViewById(R.id.tv_send_code);
        accountInput = (EditText) rootView.findViewById(R.id.et_phone_number);
        codeInput = (EditText) rootView.findViewById(R.id.et_code);
        switchModeText = (TextView) rootView.findViewById(R.id.tv_next_step);
        nextButton = (Button) rootView.findViewById(R.id.btn_next_step);
        modeIcon = (ImageView) rootView.findViewById(R.id.iv_user_phone_number);
    }

    /**
     * onClick handles only three ids, so clicks registered on the account field and the icon fall
     * through its switch.
     */
    public void bindListeners() {
        modeToggleText.setOnClickListener(this);
        accountInput.setOnClickListener(this);
        switchModeText.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        modeIcon.setOnClickListener(this);
        // The code field's keyboard action is handled by RegisterEditorActionListener, which
        // receives this fragment.
        codeInput.setOnEditorActionListener(editorListener);
    }

    public void loadPhoneNumber() {
        autoFillPhone();
    }

    public void requestVerificationCode() {
        RegisterFirstRequest register = new RegisterFirstRequest(getPageName());
        RegisterFirstParams params = buildSendParams();
        register.send(params, new RegisterSendCodeCallback(this));
    }

    @Override
    public void onAttach(Activity activity) {
        // The activity must be stored before the cast, because the cast reads this field.
        this.activity = activity;
        activityCallback = (RegisterParamsListener) this.activity;
        super.onAttach(activity);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                checkAndSendCode();
                break;
            case R.id.tv_next_step:
                toggleMode();
                break;
            case R.id.btn_next_step:
                submitCode();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Unlike the later registration step, the home button finishes the whole activity.
            activity.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
