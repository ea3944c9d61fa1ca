/*
 * Opens a bottom payment dialog to top up the wallet and confirms a finished recharge with a
 * dialog. onCreate hands this activity to the shared PaymentManager as its RechargeFinishListener,
 * which is how onRechargeFinished can be reached. onActivityResult closes the loading dialog and
 * passes every result on to PaymentManager. The Alipay, WeChat and cancel listeners each receive
 * this activity.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.rs.xmc.App;
import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.explore.explorehomepage.goodsdetail.GoodsThirdPaymentDialog;
import com.rs.xmc.util.PaymentHelper;

/**
 * Tops up the wallet by WeChat or Alipay through Ping++; a paid recharge shows a dialog that
 * leaves the page.
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener, RechargeFinishListener {
    Context context;
    EditText amountInput;

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        context = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getString(R.string.title_recharge));
        }
        amountInput = (EditText) findViewById(R.id.recharge_amount_input);
        findViewById(R.id.recharge_button).setOnClickListener(this);
        // The listener is set in onCreate, before any payment can start from onClick.
        PaymentManager.getInstance().setRechargeListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the recharge button has this listener, so any click here opens the payment dialog,
        // with no check on the view id.
        new GoodsThirdPaymentDialog(App.getInstance(), context).showBottomDialog();
        View dialogView = new GoodsThirdPaymentDialog(App.getInstance(), context).getDialogView();
        dialogView.findViewById(R.id.linear_zhifubao).setOnClickListener(new AlipayRechargeClickListener(this));
        dialogView.findViewById(R.id.text_canclepay).setOnClickListener(new ThirdPaymentClickListener(this));
        // Same check as on the order screen: without WeChat the WeChat row gets no listener and
        // only the hint shows.
        if (PaymentHelper.getInstance().isWeChatInstalled(context)) {
            dialogView.findViewById(R.id.weixin_hint).setVisibility(View.GONE);
            dialogView.findViewById(R.id.linear_wxpay).setOnClickListener(new WechatRechargeClickListener(this));
        } else {
            dialogView.findViewById(R.id.weixin_hint).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRechargeFinished() {
        // The OK button's DialogConfirmListener receives this activity, and the dialog is built on
        // the activity context.
        new AlertDialog.Builder(context).setMessage(R.string.recharge_success)
                .setPositiveButton(android.R.string.ok, new DialogConfirmListener(this)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The loading dialog is dismissed on every result, whether the payment succeeded, failed
        // or was cancelled, before the result is passed on.
        dismissLoadingDialog();
        PaymentManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackClicked();
        }
        return super.onOptionsItemSelected(item);
    }
}
