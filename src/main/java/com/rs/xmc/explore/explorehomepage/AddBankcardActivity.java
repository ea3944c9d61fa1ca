/*
 * Runs the screen that binds a bank card for the user from Session.getUserId(). onCreate requests
 * the holder name and the bank list and wires the views. A submit tap validates the card number
 * (length and Luhn check digit), the phone, the bank choice and the card type before
 * queryBankCardInfo asks the server about the card. handleCardAuthResult, sendSmsCode and
 * bindBankCard are package-private and final, within reach of the callback classes in this
 * package, and each sends one further request. Every request is built with this activity's page
 * name.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.explore.explorehomepage.adapter.BankNameAdapter;
import com.rs.xmc.gsonbean.BindBankCardParams;
import com.rs.xmc.gsonbean.GetBankCardCheckToBackstageParams;
import com.rs.xmc.gsonbean.GetBankCardInformationParams;
import com.rs.xmc.gsonbean.GetBankNameParams;
import com.rs.xmc.gsonbean.GetBankNameResult;
import com.rs.xmc.gsonbean.GetUserCardNameParams;
import com.rs.xmc.gsonbean.ResultAuthenBankCard;
import com.rs.xmc.login.AgreementActivity;
import com.rs.xmc.api.request.BankCardRequest;
import com.rs.xmc.explore2.ExploreRequest;
import com.rs.xmc.util.KeyboardUtil;
import com.rs.xmc.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddBankcardActivity extends BaseActivity implements View.OnClickListener {
    public static int REQUEST_CODE_CARD = 0x00000805;
    public static int REQUEST_CODE_BANK = 0x00004EC8;
    Context context;
    TextView cardHolderView;

    private LinearLayout bankSelectLayout;
    private EditText cardNumberInput;
    private EditText phoneInput;
    private Spinner bankSpinner;
    private TextView agreementLink;
    private Button submitButton;

    /**
     * Holds the agreement dialog from showAgreementDialog; each call replaces it with a new one.
     */
    AlertDialog dialog;
    BankNameAdapter bankAdapter;
    private LinearLayout protocolLayout;
    private ImageView checkIcon;

    /**
     * Sent as the card name by bindBankCard. It stays null until assigned, and nothing in this
     * class assigns it.
     */
    String cardName;

    /**
     * Position 0 holds the placeholder that loadBankNames adds. submitBankCard spots an unchosen
     * bank by comparing the selected name with that same string.
     */
    List<GetBankNameResult.NameInfo> bankNames = new ArrayList<>();

    /**
     * The protocol toggle in onClick changes checkState and cardType together: it pairs cardType 4
     * with CHECK_STATE_ON and 3 with CHECK_STATE_OFF. submitBankCard refuses the card while
     * cardType equals AppConstants.CARD_TYPE_RESTRICTED.
     */
    private int checkState = 1;
    private int cardType = 4;

    /**
     * Shows the loading dialog, then checks the reply code. For any of the three accepted codes,
     * it copies the reply's card details, the typed card number and the holder name into a
     * backstage check request, and hands the code and the params to BankCardCheckCallback. Any
     * other code shows bind_card_error and dismisses the dialog; on the accepted path the dialog
     * stays up while that request runs.
     */
    final void handleCardAuthResult(ResultAuthenBankCard response, final String cardNum, final String userCertName) {
        showDefaultLoadingDialog();
        int code = response.getCode();
        if (response.getCode() == AppConstants.CARD_CODE_FIRST || response.getCode() == AppConstants.CARD_CODE_SECOND
                || response.getCode() == AppConstants.CARD_CODE_THIRD) {
            final GetBankCardCheckToBackstageParams params = new GetBankCardCheckToBackstageParams();
            ResultAuthenBankCard.DataEntity data = response.getData();
            List<String> areainfo = data.getAreainfo();
            // Only the first area entry is sent; a null or empty list sends an empty string.
            if (areainfo != null && areainfo.size() > 0) {
                params.areainfo = areainfo.get(0);
            } else {
                params.areainfo = "";
            }
            params.bankname = data.getBankname();
            params.bankurl = data.getBankurl();
            params.cardname = data.getCardname();
            params.cardNum = cardNum;
            params.cardprefixnum = data.getCardprefixnum();
            params.cardtype = data.getCardtype();
            params.code = code;
            params.msg = response.getMsg();
            params.servicephone = data.getServicephone();
            params.userCertName = userCertName;
            params.userId = Session.getUserId();
            ExploreRequest request = new ExploreRequest(getPageName());
            request.requestBankCardCheckToBackstage(params, new BankCardCheckCallback(this, code, params));
        } else {
            ToastUtils.showToast(context, context.getResources().getString(R.string.bind_card_error));
            dismissLoadingDialog();
        }
    }

    /**
     * Shows the loading dialog and asks the server for the card's details. cardNum and
     * userCardName are also given to BankcardInfoCallback, so the reply handler still has them.
     */
    private void queryBankCardInfo(String cardNum, String userCardName) {
        showDefaultLoadingDialog();
        GetBankCardInformationParams params = new GetBankCardInformationParams();
        params.cardNum = cardNum;
        params.userCardName = userCardName;
        params.userId = Session.getUserId();
        ExploreRequest request = new ExploreRequest(getPageName());
        request.requestBankCardInformation(params, new BankcardInfoCallback(this, cardNum, userCardName));
    }

    /**
     * matches tests the whole string, so the phone must be exactly 11 characters: a 1, then 3, 5
     * or 8, then nine digits. For example 13812345678 passes, while 12812345678 and 1381234567
     * fail. Null or empty returns false before the regex runs.
     */
    public static boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone))
            return false;
        return phone.matches("[1][358]\\d{9}");
    }

    /**
     * Sends the card number and holder name to BankCardRequest.verifyBankCard, with its two other
     * arguments empty, and routes the reply to BankCardAuthCallback.
     */
    final void sendSmsCode(String cardNumber, String userName) {
        BankCardRequest bankCardRequest = new BankCardRequest(getPageName());
        bankCardRequest.verifyBankCard(cardNumber, userName, "", "", new BankCardAuthCallback(this, cardNumber, userName));
    }

    /**
     * Requests the holder name for the current user and routes the reply to UserCardNameCallback.
     */
    private void loadUserCardName() {
        GetUserCardNameParams params = new GetUserCardNameParams();
        params.userId = Session.getUserId();
        ExploreRequest request = new ExploreRequest(getPageName());
        request.requestUserCardName(params, new UserCardNameCallback(this));
    }

    /**
     * Sends the bind request with cardCode as the bank name, the phone and card number as they are
     * typed at this moment, and the cardName field. The reply goes to BindBankCardCallback.
     */
    final void bindBankCard(String cardCode) {
        showDefaultLoadingDialog();
        BindBankCardParams params = new BindBankCardParams();
        params.bankName = cardCode;
        params.phonenumber = phoneInput.getText().toString();
        params.cardName = cardName;
        params.userId = Session.getUserId();
        params.cardNumber = cardNumberInput.getText().toString();
        ExploreRequest request = new ExploreRequest(getPageName());
        request.requestBindBankCard(params, new BindBankCardCallback(this));
    }

    /**
     * Adds the placeholder prompt to bankNames before requesting the real names, so the prompt is
     * at position 0 before any reply arrives.
     */
    private void loadBankNames() {
        // NameInfo is an inner class, so creating one needs an enclosing GetBankNameResult
        // instance.
        GetBankNameResult.NameInfo nameInfo = new GetBankNameResult().new NameInfo();
        nameInfo.bankName = getResources().getString(R.string.please_select_the_bank_of_deposit);
        bankNames.add(nameInfo);
        GetBankNameParams params = new GetBankNameParams();
        params.userId = Session.getUserId();
        ExploreRequest request = new ExploreRequest(getPageName());
        request.requestBankName(params, new BankNameCallback(this));
    }

    /**
     * Checks in this order and stops at the first failure, each with its own toast: card number
     * empty, shorter than 16 characters, wrong Luhn check digit, phone empty, phone pattern wrong,
     * bank still the placeholder, card type restricted. Only when every check passes does
     * queryBankCardInfo run, with the typed card number and the name shown in cardHolderView.
     */
    private void submitBankCard() {
        if (!"".equals(cardNumberInput.getText().toString())) {
            if (cardNumberInput.getText().toString().length() < 16) {
                ToastUtils.showToast(context, context.getResources().getString(R.string.card_num_error));
            } else {
                // The length check above ensures at least 16 characters, so the prefix passed on
                // to computeLuhnCheckDigit is never empty here.
                if (!isValidCardNumber(cardNumberInput.getText().toString())) {
                    ToastUtils.showToast(context, context.getResources().getString(R.string.card_num_error));
                } else {
                    if (!"".equals(phoneInput.getText().toString())) {
                        if (!isValidPhone(phoneInput.getText().toString())) {
                            ToastUtils.showToast(context, context.getResources().getString(R.string.phone_error));
                        } else {
                            if (((GetBankNameResult.NameInfo) bankSpinner.getSelectedItem()).bankName.equals(getResources().getString(R.string.please_select_the_bank_of_deposit))) {
                                ToastUtils.showToast(context, context.getResources().getString(R.string.please_select_the_bank_of_deposit));
                            } else {
                                if (cardType == AppConstants.CARD_TYPE_RESTRICTED) {
                                    ToastUtils.showToast(context, context.getResources().getString(R.string.card_type_error));
                                } else {
                                    queryBankCardInfo(cardNumberInput.getText().toString(), cardHolderView.getText().toString());
                                }
                            }
                        }
                    } else {
                        ToastUtils.showToast(context, context.getResources().getString(R.string.phone_num_null));
                    }
                }
            }
        } else {
            ToastUtils.showToast(context, context.getResources().getString(R.string.card_num_hint));
        }
    }

    private void showAgreementDialog() {
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        // show() comes first because an AlertDialog builds its own layout when first shown, which
        // would replace a content view set earlier.
        dialog.getWindow().setContentView(R.layout.layout_bankcard_agreement);
        TextView dismissTextView = (TextView) dialog.getWindow().findViewById(R.id.bankcard_agreement_dismiss_text);
        // The listener gets this activity, which gives it access to the dialog field.
        dismissTextView.setOnClickListener(new DismissDialogClickListener2(this));
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    /**
     * Must run before setupBankSpinner and bindListeners, which use the fields set here.
     */
    public void initViews() {
        setupToolbar();
        cardHolderView = (TextView) findViewById(R.id.bind_bank_card_real_name_text);
        bankSelectLayout = (LinearLayout) findViewById(R.id.bank_select_layout2);
        cardNumberInput = (EditText) findViewById(R.id.card_num_input);
        phoneInput = (EditText) findViewById(R.id.bind_bank_card_phone_input2);
        bankSpinner = (Spinner) findViewById(R.id.bind_bank_card_bank_name_spinner);
        agreementLink = (TextView) findViewById(R.id.bank_card_agreement_text);
        protocolLayout = (LinearLayout) findViewById(R.id.agree_bank_protocol);
        checkIcon = (ImageView) findViewById(R.id.agree_bank_protocol_img);
        submitButton = (Button) findViewById(R.id.bind_bank_card_submit_button2);
    }

    /**
     * Treats the last character as the check digit and compares it with the digit computed over
     * all the others. For example 125: the prefix 12 yields '5', which matches, so the result is
     * true; 124 gives false.
     */
    public boolean isValidCardNumber(String value) {
        char _m = computeLuhnCheckDigit(value.substring(0, value.length() - 1));
        if (value.charAt(value.length() - 1) == _m) {
            return true;
        } else {
            return false;
        }
    }

    public void setupBankSpinner() {

        bankAdapter = new BankNameAdapter(context, bankNames);
        bankSpinner.setAdapter(bankAdapter);
    }

    public void bindListeners() {
        submitButton.setOnClickListener(this);
        bankSelectLayout.setOnClickListener(this);
        protocolLayout.setOnClickListener(this);
        agreementLink.setOnClickListener(this);
    }

    /**
     * Computes the Luhn check digit for a digit string. Starting from the rightmost digit, every
     * other digit is doubled, beginning with that one; the result is the digit that brings the
     * total up to a multiple of 10.
     */
    public char computeLuhnCheckDigit(String value) {

        // A null, blank or non-digit value throws IllegalArgumentException, and so does an empty
        // prefix coming from isValidCardNumber.
        if (value == null || value.trim().length() == 0 || !value.matches("\\d+")) {
            throw new IllegalArgumentException("Bank card code must be number!");
        }

        char[] value_arr = value.trim().toCharArray();

        int total = 0;
        for (int counter = (value_arr.length - 1), flag = 0; counter >= 0; --counter, ++flag) {
            int value_x = value_arr[counter] - '0';
            if ((flag % 2) == 0) {
                value_x *= 2;
                // Adds the two decimal digits of the doubled value: 8 doubled is 16, which gives 1
                // + 6 = 7.
                value_x = (value_x / 10) + (value_x % 10);
            }
            total += value_x;
        }
        // For 12: the 2 doubles to 4 and the 1 stays 1, for a total of 5, so the result is (10 -
        // 5) + 48, the character '5'. A total ending in 0 gives '0'.
        return ((total % 10) == 0) ? '0' : (char) ((10 - total % 10) + 48);
    }

    public void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(true);
            ab.setTitle(getString(R.string.bind_bank_card_hint));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bank_select_layout2:
                // Tapping the bank-select row opens the bank card agreement dialog.
                showAgreementDialog();
                break;
            case R.id.agree_bank_protocol:
                // The toggle hides the keyboard from the phone field, then flips checkState, the
                // check icon and cardType together.
                KeyboardUtil.hideKeyboard(context, phoneInput);
                if (checkState == AppConstants.CHECK_STATE_ON) {
                    checkIcon.setImageResource(R.mipmap.sel2);
                    checkState = AppConstants.CHECK_STATE_OFF;
                    cardType = 3;
                } else if (checkState == AppConstants.CHECK_STATE_OFF) {
                    checkState = AppConstants.CHECK_STATE_ON;
                    checkIcon.setImageResource(R.mipmap.sel1);
                    cardType = 4;
                }
                break;
            case R.id.bank_card_agreement_text:
                Intent intent = new Intent(context, AgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.bind_bank_card_submit_button2:
                submitBankCard();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bankcard);
        // context is set first, because later steps that show toasts or build the adapter read it.
        context = this;
        loadUserCardName();
        initViews();
        loadBankNames();
        // loadBankNames runs before this so the adapter starts with the placeholder, and initViews
        // runs before it so bankSpinner is already found.
        setupBankSpinner();
        bindListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the menu exists but has no items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up button finishes the activity through onBackClicked; super still runs afterward.
        if (id == android.R.id.home) {
            onBackClicked();
        }

        return super.onOptionsItemSelected(item);
    }

}
