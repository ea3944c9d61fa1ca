/*
 * Screen for sending user feedback with an optional phone number. onCreate sets the layout and
 * then wires the views, the submit listener and the data, in that order. A click calls
 * submitFeedback, which checks the network and both inputs, shows a loading dialog and sends a
 * UserFeedBackRequest whose reply UserFeedbackCallback handles. The toolbar can also go back or
 * open the dialer.
 */
package com.rs.xmc.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.UserFeedBackParams;
import com.rs.xmc.request.account.UserFeedBackRequest;
import com.rs.xmc.util.KeyboardUtil;
import com.rs.xmc.util.NetworkUtil;
import com.rs.xmc.util.PhoneValidator;
import com.rs.xmc.util.ToastUtils;

public class UserFeedback extends BaseActivity {
    private EditText contentEdit;
    private EditText phoneEdit;
    private Button submitButton;

    /**
     * Stops at the first failing check; each getter has already shown its own toast, so returning
     * here needs no further message.
     */
    final void submitFeedback() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, getString(R.string.network_unavailable));
        } else {
            // null means the content box was empty.
            if (getFeedbackContent() == null) {
                return;
            }
            // null means a number was typed but failed validation; an empty box passes as "".
            if (getPhoneNumber() == null) {
                return;
            }
            // UserFeedbackCallback dismisses this dialog on either outcome.
            showDefaultLoadingDialog();
            new UserFeedBackRequest(getPageName()).send(buildFeedbackParams(), new UserFeedbackCallback(this));
        }

    }
    /**
     * Returns the content text, or null after a toast when the box is empty.
     */
    private String getFeedbackContent() {
        String fbContent;
        if (TextUtils.isEmpty(contentEdit.getText().toString())) {
            fbContent = null;
            ToastUtils.showToast(UserFeedback.this, getString(R.string.input_introduce_content_null));
        } else {
            fbContent = contentEdit.getText().toString();
        }
        return fbContent;
    }
    /**
     * Returns "" for an empty box, the number when it is valid, or null after a toast.
     */
    private String getPhoneNumber() {
        if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            return "";
        } else {
            String phone = phoneEdit.getText().toString();
            // Exactly 11 characters are required and PhoneValidator must accept them, e.g. a
            // 10-digit entry is rejected here.
            if (phone.length() < 11 || phone.length() > 11 || !PhoneValidator.getInstance().isPhoneNumber(phone)) {
                ToastUtils.showToast(UserFeedback.this,getString(R.string.input_phone_error));
                return null;
            } else if (String.valueOf(phone.charAt(0)).equals("0")) {
                ToastUtils.showToast(UserFeedback.this,getString(R.string.input_phone_error));
                return null;
            } else {
                return phone;
            }
        }
    }
    @Override
    public void onBackClicked() {
        // Hides the soft keyboard tied to the content box before the screen closes.
        KeyboardUtil.hideKeyboard(this, contentEdit);
        finish();
    }
    /**
     * Reads both inputs again; submitFeedback has already checked them, so these calls yield the
     * content and phone that passed validation.
     */
    private UserFeedBackParams buildFeedbackParams() {
        UserFeedBackParams params = new UserFeedBackParams();
        params.setAction("addfeedback");
        params.setUser_id(Session.getUserId());
        params.setAppver(AppConstants.appVersion);
        params.setOsver(AppConstants.osVersion);
        params.setFb_content(getFeedbackContent());
        params.setPhone_number(getPhoneNumber());
        return params;
    }
    public void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(getString(R.string.userfeedback));
        }
        contentEdit = (EditText) findViewById(R.id.userfeedback_content);
        phoneEdit = (EditText) findViewById(R.id.phone_num_fb);
        submitButton = (Button) findViewById(R.id.userfeedback_submit);
    }
    public void initData() {
    }
    public void setListeners() {
        submitButton.setOnClickListener(new UserFeedbackClickListener(this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userfeedback);
        // initViews must run before setListeners, which uses submitButton.
        initViews();
        setListeners();
        initData();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_about_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackClicked();
        } else if (id == R.id.action_phone) {
            // ACTION_DIAL opens the dialer prefilled with the phone_number string; no call is
            // placed automatically.
            Uri uri = Uri.parse("tel:" + getString(R.string.phone_number));
            Intent intent =new Intent();
            intent.setAction("android.intent.action.DIAL");
            intent.setData(uri);
            startActivity(intent);
        }
        // The superclass still receives every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }
}
