/*
 * Collects a withdrawal amount and channel, checks the amount against the wallet balance, then
 * asks for the payment password and submits through ExploreRequest. onCreate wires the channel
 * spinner, three click targets and a balance request answered by BalanceCallback, and onClick
 * routes card selection, card binding and submission. addBankcard picks the account and shows the
 * password dialog, whose confirm button goes to WithdrawalConfirmListener. submitWithdrawalFor
 * builds the request from the amount field, and WithdrawalResultCallback gets the reply. The
 * helper callbacks and listeners reach back into this activity's package-visible fields.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.explore.SelectCardActivity;
import com.rs.xmc.explore2.ExploreRequest;
import com.rs.xmc.gsonbean.AuthenticationStateParams;
import com.rs.xmc.gsonbean.BalanceParams;
import com.rs.xmc.gsonbean.GetWithdrawalsParams;
import com.rs.xmc.util.ToastUtils;
import com.rs.xmc.util.WechatShareHelper;

/**
 * Withdraws from the wallet to WeChat (channel 0, the account is the WeChat open id, fetched
 * once through WeChat) or to the default bank card (channel 1), after the payment password.
 */
public class WithdrawalsActivity extends BaseActivity implements View.OnClickListener {
    Context context;
    /**
     * Starts at 0, so until something sets it every positive amount is refused as insufficient;
     * for example, balance 0 and input 10 shows insufficient_balance.
     */
    float balance;
    EditText amountInput;
    /**
     * Set by addBankcard to the account of the chosen channel.
     */
    String selectedAccount;
    /**
     * Spinner position, used as the cash channel: 0 is WeChat, and any other value goes to the
     * bank card account. It stays 0 until the spinner reports a selection.
     */
    int channelType;
    WithdrawalsHandler handler;

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
        context = this;
        handler = new WithdrawalsHandler(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getString(R.string.title_withdrawals));
        }
        amountInput = (EditText) findViewById(R.id.withdraw_amount_input);
        Spinner channelSpinner = (Spinner) findViewById(R.id.withdraw_channel_spinner);
        ArrayAdapter<String> channels = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.withdraw_channels));
        channels.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        channelSpinner.setAdapter(channels);
        channelSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
        findViewById(R.id.withdraw_submit).setOnClickListener(this);
        findViewById(R.id.withdraw_cards).setOnClickListener(this);
        findViewById(R.id.select_card).setOnClickListener(this);

        BalanceParams params = new BalanceParams();
        params.userId = Session.getUserId();
        new ExploreRequest(getPageName()).requestBalance(params, new BalanceCallback(this));
    }

    final void spinnerItemSelected(int position) {
        // The position is stored as is, so the order of R.array.withdraw_channels decides which
        // entry means WeChat.
        channelType = position;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.select_card) {
            // Request code 0; onActivityResult checks only the result code.
            startActivityForResult(new Intent(context, SelectCardActivity.class), 0);
            return;
        }
        if (v.getId() == R.id.withdraw_cards) {
            // Binding a card needs a passed certification: the card list opens, then the form.
            AuthenticationStateParams params = new AuthenticationStateParams();
            params.userId = Session.getUserId();
            new ExploreRequest(getPageName()).requestAuthenticationState(params,
                    new CertStatusCallback(this, AddBankcardActivity.class));
            return;
        }
        // Text that is empty or not a number counts as 0 and falls into the hint branch below;
        // "abc" and "0" both show withdraw_amount_hint.
        double amount;
        try {
            amount = Double.parseDouble(amountInput.getText().toString());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            ToastUtils.showToast(context, getString(R.string.withdraw_amount_hint));
        } else if (amount > balance) {
            ToastUtils.showToast(context, getString(R.string.insufficient_balance));
        } else if (channelType == 0 && TextUtils.isEmpty(AppConstants.openId)) {
            // ShareAuthListener keeps the open id and comes back through the handler.
            WechatShareHelper.getInstance().share(new ShareAuthListener(this));
        } else {
            // Reached only with a valid amount and, on channel 0, a known open id.
            addBankcard(channelType);
        }
    }

    /**
     * Takes the account of the channel and asks for the payment password before submitting.
     */
    final void addBankcard(int type) {
        // Type 0 takes the WeChat open id; any other type takes the default channel account.
        selectedAccount = type == 0 ? AppConstants.openId : AppConstants.DEFAULT_CHANNEL_ACCOUNT;
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_password, null);
        dialog.setView(view);
        // The confirm listener is given the password field, the dialog and the channel type.
        dialog.show();
        EditText input = (EditText) view.findViewById(R.id.dialog_password_input);
        view.findViewById(R.id.dialog_confirm).setOnClickListener(new WithdrawalConfirmListener(this, input, dialog, type));
        view.findViewById(R.id.dialog_cancel).setOnClickListener(new CancelDialogListener2(this, dialog));
    }

    static void submitWithdrawalFor(WithdrawalsActivity activity, int channel, String password, String account, int msgRes) {
        GetWithdrawalsParams params = new GetWithdrawalsParams();
        params.setUser_id(Session.getUserId());
        params.setPassword(password);
        params.setCash_channel(channel);
        // The amount is parsed again from the field's text at submit time, rather than taken from
        // the value that onClick checked.
        params.setCash_amount(Double.parseDouble(activity.amountInput.getText().toString()));
        params.setAccount_info(account);
        // msgRes is only carried through to WithdrawalResultCallback.
        new ExploreRequest(activity.getPageName()).requestWithdrawals(params, new WithdrawalResultCallback(activity, msgRes));
    }

    /**
     * Shows the card chosen in the card list; a bank card withdrawal goes to the default card.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any screen returning RESULT_SELECT_CARD updates the
        // label, and the returned bank name replaces the select_card text.
        if (resultCode == SelectCardActivity.RESULT_SELECT_CARD) {
            ((TextView) findViewById(R.id.select_card)).setText(data.getStringExtra(SelectCardActivity.EXTRA_BANK_NAME));
        }
    }

    static void openActivityFor(WithdrawalsActivity activity, Class target) {
        // Static helper that starts target from this activity's context.
        activity.startActivity(new Intent(activity.context, target));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackClicked();
        }
        return super.onOptionsItemSelected(item);
    }
}
