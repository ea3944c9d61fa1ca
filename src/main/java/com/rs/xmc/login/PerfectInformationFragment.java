/*
 * Collects the username, password, confirmation and gender for the last registration step, then
 * sends a registration request. The request combines these values with the phone number or email
 * held by the hosting activity and with the interest ids selected in InterestAdapter. onCreateView
 * inflates the layout and wires click listeners. onClick either toggles the gender icons or runs
 * submitRegistration, which validates the input, checks the network, shows a loading dialog and
 * sends PerfectInfoRequest with a PerfectInformationCallback. registerUser stores the username and
 * the hashed password in PreferenceStore before logging in through Session.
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
import android.widget.ImageView;

import com.rs.xmc.App;
import com.rs.xmc.R;
import com.rs.xmc.adapter.InterestAdapter;
import com.rs.xmc.api.request.PerfectInfoRequest;
import com.rs.xmc.base.BaseFragment;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.PerfectInformationParams;
import com.rs.xmc.gsonbean.RegisterParams;
import com.rs.xmc.Session;
import com.rs.xmc.util.CountdownHelper;
import com.rs.xmc.util.DigestUtils;
import com.rs.xmc.util.NetworkUtil;
import com.rs.xmc.util.PreferenceStore;
import com.rs.xmc.util.ToastUtils;

import java.util.List;

import org.json.JSONArray;

public class PerfectInformationFragment extends BaseFragment implements View.OnClickListener {
   /**
    * Host reference set in onAttach; it is cast to AppCompatActivity for the toolbar and to
    * XMCRegisterActivity when building the request, so the fragment only works inside an
    * XMCRegisterActivity.
    */
   Activity activity;
    private EditText usernameInput;
    /**
     * Filled as a side effect of readInput during validation; buildRegisterParams and registerUser
     * read this cached value rather than the EditText.
     */
    private String username;
    private EditText passwordInput;
    private String password;
    private EditText confirmInput;
    private ImageView maleIcon;
    private ImageView femaleIcon;
    /**
     * Used as sent when the user never taps a gender icon; onClick replaces it with "F" or "M".
     */
    private String gender = "F";
    private Button submitButton;

    /**
     * Trims the text and, by comparing the EditText by identity, also caches the username or
     * password field so later steps use the validated value.
     */
    private String readInput(EditText editText) {
        String content = editText.getText().toString().trim();
        if (editText == usernameInput) {
            username = content;
        }
        if (editText == passwordInput) {
            this.password = content;
        }
        return content;
    }

    private void selectIcon(ImageView icon) {
        icon.setBackgroundResource(R.drawable.person_collect_cb_click);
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

    private void deselectIcon(ImageView icon) {
        icon.setBackgroundResource(R.drawable.person_collect_cb);
    }

    private void setGender(String selected) {
        gender = selected;
    }

    /**
     * Returns "succeed" or the message to show, checking in this order: name empty, password
     * empty, password rule, confirmation empty, mismatch. For example, name "bob", password
     * "abc123" that passes the rule and confirmation "abc124" returns the re_password text. The
     * password rule is checked before the confirmation, so a weak password is reported even when
     * the confirmation is blank.
     */
    private String validateInput() {
        if (TextUtils.isEmpty(readInput(usernameInput))) {
            return getResources().getString(R.string.input_r_name);
        } else if (TextUtils.isEmpty(readInput(passwordInput))) {
            return getResources().getString(R.string.input_r_password);
        } else if (!CountdownHelper.validatePassword(password, activity).equals("OK")) {
            return CountdownHelper.validatePassword(password, activity);
        } else if (TextUtils.isEmpty(readInput(confirmInput))) {
            return getString(R.string.input_r_confirm);
        } else if (!readInput(passwordInput).equals(readInput(confirmInput))) {
            return getString(R.string.re_password);
        } else {
            return "succeed";
        }
    }

    private void submitRegistration() {
        // A failed validation is evaluated again in the else branch only to fetch the message for
        // the toast.
        if (validateInput().equals("succeed")) {
            if (!NetworkUtil.isNetworkAvailable(App.getContext())) {
                ToastUtils.showToast(App.getContext(), App.getContext().getString(R.string.network_error));
            } else {
                // The loading dialog opens before the request; closing it is left to the callback.
                showLoadingDialog(getString(R.string.loading));
                PerfectInfoRequest registerRequest = new PerfectInfoRequest(getPageName());
                registerRequest.send(buildRegisterParams(), new PerfectInformationCallback(this));
            }
        } else {
            ToastUtils.showToast(activity, validateInput());
        }
    }

    private PerfectInformationParams buildRegisterParams() {
        PerfectInformationParams params = new PerfectInformationParams();
        params.setOsver(AppConstants.osVersion);
        params.setAppver(AppConstants.appVersion);
        params.setAction("registerUser");
        PerfectInformationParams.DataEntity dataEntity = new PerfectInformationParams.DataEntity();
        dataEntity.setUsername(username);
        // The password is sent only as a SHA-256 digest, the same digest registerUser later
        // stores, so both sides see the same value.
        dataEntity.setPassword(DigestUtils.sha256(password));
        dataEntity.setGender(gender);
        // isRegisterWay picks the contact field: true sends only the phone number, false sends
        // only the email.
        RegisterParams bundle = ((XMCRegisterActivity) activity).getRegisterParams();
        if (bundle.isRegisterWay()) {
            dataEntity.setPhone_number(bundle.getMobilePhone());
        } else {
            dataEntity.setEmail(bundle.getMailBox());
        }
        // The selected ids become a JSON array string, for example ids 3 and 7 give "[3,7]"; a
        // null list still yields "[]".
        List<Integer> skillList = InterestAdapter.getSelectedIds();
        JSONArray skillArray = new JSONArray();
        if (skillList != null) {
            for (int i = 0; i < skillList.size(); i++) {
                skillArray.put(skillList.get(i));
            }
        }
        dataEntity.setSkills(skillArray.toString());
        params.setData(dataEntity);
        return params;
    }

    /**
     * Relies on username and password cached by earlier readInput calls; the credentials are saved
     * before login2 is started with a callback bound to this fragment.
     */
    final void registerUser() {
        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        preferenceStore.saveUserName(username);
        preferenceStore.saveUserPassword(DigestUtils.sha256(password));
        showLoadingDialog(getString(R.string.loading));
        Session.getInstance().login2(new PerfectInformationLoginCallback(this));
    }

    public void bindViews(View rootView) {
        setupToolbar(rootView);
        usernameInput = (EditText) rootView.findViewById(R.id.et_per_name);
        passwordInput = (EditText) rootView.findViewById(R.id.et_per_password);
        confirmInput = (EditText) rootView.findViewById(R.id.et_per_confirm);
        maleIcon = (ImageView) rootView.findViewById(R.id.iv_per_man);
        femaleIcon = (ImageView) rootView.findViewById(R.id.iv_per_woman);
        submitButton = (Button) rootView.findViewById(R.id.btn_register);
    }

    public void bindListeners() {
        submitButton.setOnClickListener(this);
        maleIcon.setOnClickListener(this);
        femaleIcon.setOnClickListener(this);
    }

    /**
     * Keeps getActivity() as the host reference used by the toolbar and parameter casts.
     */
    @Override
    public void onAttach(Activity activity) {
        this.activity = getActivity();
        super.onAttach(activity);
    }

    /**
     * Tapping a gender icon highlights it, clears the other one and records the matching code; the
     * register button starts submission.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_per_woman:
                selectIcon(femaleIcon);
                deselectIcon(maleIcon);
                setGender("F");
                break;
            case R.id.iv_per_man:
                selectIcon(maleIcon);
                deselectIcon(femaleIcon);
                setGender("M");
                break;
            case R.id.btn_register:
                submitRegistration();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the toolbar's home button reaches onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_perfect_information, container, false);
        bindViews(rootView);
        bindListeners();
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation delegates to the activity's back handling rather than finishing it.
        if (item.getItemId() == android.R.id.home) {
            activity.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
