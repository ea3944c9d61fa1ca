/*
 * Shows the wallet balance and opens the wallet's sub-screens. onResume shows the loading dialog
 * and asks for the balance each time the screen comes to the front, passing this activity to
 * WalletBalanceCallback. onClick sends recharge, bills and tickets straight to openActivity, while
 * withdrawal and bank cards first go through checkCertification, whose TeacherCertCallback
 * receives the target class.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.explore2.ExploreRequest;
import com.rs.xmc.gsonbean.AuthenticationStateParams;
import com.rs.xmc.gsonbean.BalanceParams;

/**
 * The wallet: its balance and the ways into recharge, bills, tickets, and, for certified
 * teachers only, withdrawal and bank cards.
 */
public class MyWalletActivity extends BaseActivity implements View.OnClickListener {
    Context context;
    float balance;
    /**
     * Looked up in onCreate, which always runs before the first onResume sends a balance request.
     */
    TextView balanceView;

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        context = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getString(R.string.title_my_wallet));
        }
        balanceView = (TextView) findViewById(R.id.wallet_balance);
        findViewById(R.id.wallet_recharge).setOnClickListener(this);
        findViewById(R.id.wallet_withdraw).setOnClickListener(this);
        findViewById(R.id.wallet_bills).setOnClickListener(this);
        findViewById(R.id.wallet_cards).setOnClickListener(this);
        findViewById(R.id.wallet_tickets).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shown on every resume because the balance is fetched again each time, for example when a
        // recharge or withdrawal screen returns here.
        showDefaultLoadingDialog();
        BalanceParams params = new BalanceParams();
        params.userId = Session.getUserId();
        new ExploreRequest(getPageName()).requestBalance(params, new WalletBalanceCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wallet_recharge:
                openActivity(RechargeActivity.class);
                break;
            case R.id.wallet_bills:
                openActivity(BillActivity.class);
                break;
            case R.id.wallet_tickets:
                openActivity(LotteryActivity.class);
                break;
            case R.id.wallet_withdraw:
                checkCertification(WithdrawalsActivity.class);
                break;
            case R.id.wallet_cards:
                checkCertification(FisCardActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Opens target only when the server says the user's teacher certification has passed.
     */
    private void checkCertification(Class target) {
        AuthenticationStateParams params = new AuthenticationStateParams();
        params.userId = Session.getUserId();
        // No screen opens at this point. target travels with the request to TeacherCertCallback,
        // so the tap shows nothing until the certification answer arrives.
        new ExploreRequest(getPageName()).requestAuthenticationState(params, new TeacherCertCallback(this, target));
    }

    /**
     * It is package-private, which lets classes in this package call it. It starts target with a
     * plain Intent and no extras.
     */
    final void openActivity(Class target) {
        startActivity(new Intent(context, target));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate is treated as back, and the call still falls through to
        // super.
        if (item.getItemId() == android.R.id.home) {
            onBackClicked();
        }
        return super.onOptionsItemSelected(item);
    }
}
