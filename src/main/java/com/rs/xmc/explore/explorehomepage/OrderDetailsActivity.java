/*
 * Shows one order's goods name and amount, fetches the wallet balance, and pays the order. The
 * extras named by the static keys supply the order id, amount, list position and seller id. The
 * pay button opens a bottom payment dialog: its balance row, Alipay row, cancel text and, when
 * WeChat is installed, WeChat row each get their own listener. For the balance, showPasswordDialog
 * asks for the password and payWithBalance sends orderId, payAmount and the password to
 * OrderResultCallback. The ticket screen can lower payAmount through onActivityResult before
 * payment, and any other result is handed to PaymentManager.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rs.xmc.App;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.explore.explorehomepage.goodsdetail.GoodsThirdPaymentDialog;
import com.rs.xmc.explore2.ExploreRequest;
import com.rs.xmc.gsonbean.BalanceParams;
import com.rs.xmc.gsonbean.BalancePay;
import com.rs.xmc.resources.PriceFormatter;
import com.rs.xmc.util.PaymentHelper;

/**
 * Pays one order of the "awaiting payment" tab: by WeChat or Alipay through Ping++, or from the
 * wallet balance with the payment password. A lottery ticket may lower the amount first.
 */
public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys read in onCreate. positionExtra and positionParamName hold the same text,
     * "position".
     */
    public static String orderIdExtra = "orderId";
    public static String goodsNameExtra = "goodsName";
    public static String goodsPriceExtra = "goodsPrice";
    public static String positionExtra = "position";
    public static String sellerIdExtra = "sellerId";
    public static String positionParamName = "position";
    /**
     * Result code of a balance payment; the list removes the row at positionParamName.
     */
    public static int lotteryRequestCode = 35568;

    Context context;
    String orderId;
    /**
     * Amount to pay, read from goodsPriceExtra, with 0 when the extra is missing. It is replaced
     * by the amount returned from the ticket screen and sent as is by payWithBalance.
     */
    float payAmount;
    float balanceAmount;
    /**
     * Row of this order in the calling list, 0 when the extra is missing; it is handed to the
     * Alipay and WeChat listeners.
     */
    int position;
    int sellerId;
    private TextView priceText;
    private TextView lotteryText;

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        context = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getString(R.string.title_order_details));
        }
        Intent intent = getIntent();
        orderId = intent.getStringExtra(orderIdExtra);
        // getFloatExtra only reads a float. A price put under this key as a double or a string
        // yields the default 0 instead.
        payAmount = intent.getFloatExtra(goodsPriceExtra, 0);
        position = intent.getIntExtra(positionExtra, 0);
        sellerId = intent.getIntExtra(sellerIdExtra, 0);
        ((TextView) findViewById(R.id.order_goods_name)).setText(intent.getStringExtra(goodsNameExtra));
        priceText = (TextView) findViewById(R.id.order_pay_amount);
        priceText.setText(PriceFormatter.format(payAmount));
        lotteryText = (TextView) findViewById(R.id.order_lottery);
        lotteryText.setOnClickListener(this);
        findViewById(R.id.order_pay_button).setOnClickListener(this);

        BalanceParams params = new BalanceParams();
        params.userId = Session.getUserId();
        // The balance is requested as soon as the page opens, before any payment method is chosen;
        // OrderBalanceCallback receives this activity.
        new ExploreRequest(getPageName()).requestBalance(params, new OrderBalanceCallback(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.order_lottery) {
            Intent intent = new Intent(context, UseOfLotteryActivity.class);
            intent.putExtra(UseOfLotteryActivity.EXTRA_ORDER_ID, orderId);
            // Started for a result so that the chosen ticket's amount and name come back through
            // onActivityResult; the order id goes with the request.
            startActivityForResult(intent, UseOfLotteryActivity.REQUEST_CODE_USE_LOTTERY);
        } else if (v.getId() == R.id.order_pay_button) {
            new GoodsThirdPaymentDialog(App.getInstance(), context).showBottomDialog();
            View dialogView = new GoodsThirdPaymentDialog(App.getInstance(), context).getDialogView();
            View balanceRow = dialogView.findViewById(R.id.linear_balance);
            // The balance row is made visible here, so this payment dialog offers the wallet next
            // to Alipay and WeChat. RechargeActivity leaves that row as the layout defines it.
            balanceRow.setVisibility(View.VISIBLE);
            balanceRow.setOnClickListener(new OrderPayClickListener(this));
            dialogView.findViewById(R.id.linear_zhifubao).setOnClickListener(new AlipayClickListener(this, position));
            dialogView.findViewById(R.id.text_canclepay).setOnClickListener(new ThirdPaymentDialogClickListener(this));
            // The WeChat row is clickable only when WeChat is installed; otherwise the hint shows.
            if (PaymentHelper.getInstance().isWeChatInstalled(context)) {
                dialogView.findViewById(R.id.weixin_hint).setVisibility(View.GONE);
                dialogView.findViewById(R.id.linear_wxpay).setOnClickListener(new WechatPayClickListener(this, position));
            } else {
                dialogView.findViewById(R.id.weixin_hint).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses the same password dialog layout as the card delete on the bank card screen. Confirm
     * gets the input field and the dialog, and cancel goes through DialogDismissListener.
     */
    final void showPasswordDialog() {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_password, null);
        dialog.setView(view);
        dialog.show();
        EditText input = (EditText) view.findViewById(R.id.dialog_password_input);
        view.findViewById(R.id.dialog_confirm).setOnClickListener(new InputConfirmListener(this, input, dialog));
        view.findViewById(R.id.dialog_cancel).setOnClickListener(new DialogDismissListener(this, dialog));
    }

    final void payWithBalance(String password) {
        BalancePay params = new BalancePay();
        params.userId = Session.getUserId();
        params.orderId = orderId;
        // The amount is read when the call is made, so a ticket applied earlier is already in it.
        params.payAmount = payAmount;
        params.password = password;
        new ExploreRequest(getPageName()).requestBalancePay(params, new OrderResultCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The ticket branch needs both a result code equal to REQUEST_CODE_USE_LOTTERY and
        // non-null data. With data null, the result goes to PaymentManager instead.
        if (resultCode == UseOfLotteryActivity.REQUEST_CODE_USE_LOTTERY && data != null) {
            // If the amount extra is absent, the current payAmount is kept, so the price text
            // stays as it was.
            payAmount = data.getFloatExtra(UseOfLotteryActivity.EXTRA_TRUE_PAY_AMOUNT, payAmount);
            priceText.setText(PriceFormatter.format(payAmount));
            lotteryText.setText(data.getStringExtra(UseOfLotteryActivity.EXTRA_LOTTERY_NAME));
        } else {
            // Every other result goes to the shared PaymentManager instance with its request code,
            // result code and data unchanged.
            PaymentManager.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackClicked();
        }
        return super.onOptionsItemSelected(item);
    }
}
