/*
 * Fetches one bill by the id passed in EXTRA_BILL_ID and fills the detail fields when
 * BillDetailCallback hands back the result through handleDetailResult. Codes in the reply are
 * turned into strings here: the operation type into a kind label and the status into one of three
 * state labels.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.BillDetailParams;
import com.rs.xmc.gsonbean.BillDetailResult;
import com.rs.xmc.gsonbean.wallet.ResultBillList;
import com.rs.xmc.request.wallet.BillDetailRequest;
import com.rs.xmc.util.TimeFormatUtils;
import com.rs.xmc.util.ToastUtils;

/**
 * One bill: amount, kind, state, time, description and the other party.
 */
public class BillDetailActivity extends BaseActivity {
    public static final String EXTRA_BILL_ID = "bill_id";
    Context self;

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        self = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getString(R.string.title_bill_detail));
        }
        showDefaultLoadingDialog();
        BillDetailParams params = new BillDetailParams();
        params.userId = Session.getUserId();
        // A missing extra gives id 0, which is still sent.
        params.id = getIntent().getIntExtra(EXTRA_BILL_ID, 0);
        new BillDetailRequest(getPageName()).fetch(params, new BillDetailCallback(this));
    }

    /**
     * Runs once per reply and always dismisses the loading dialog shown in onCreate first.
     */
    final void handleDetailResult(BillDetailResult result) {
        dismissLoadingDialog();
        // The status match ignores case, so "OK" also passes; a reply without data is treated as a
        // failure.
        if (result == null || !"ok".equalsIgnoreCase(result.status) || result.data == null) {
            ToastUtils.showToast(self, getString(R.string.com_request_statusCode_5xx));
            return;
        }
        ResultBillList.DataEntity bill = result.data;
        ((TextView) findViewById(R.id.bill_detail_amount)).setText(getString(R.string.bill_money, bill.getOp_amount()));
        // The bill's own good description is the fallback label; op types 1, 2 and 3 replace it
        // with fixed strings.
        String kind = bill.getGood_description();
        if (bill.getOp_type() == AppConstants.OP_TYPE_PRIMARY) {
            kind = getString(R.string.a_request);
        } else if (bill.getOp_type() == AppConstants.OP_TYPE_SECONDARY) {
            kind = getString(R.string.b_request);
        } else if (bill.getOp_type() == AppConstants.OP_TYPE_TERTIARY) {
            kind = getString(R.string.c_request);
        }
        ((TextView) findViewById(R.id.bill_detail_type)).setText(kind);
        // Status is an index: 0 freeze, 1 not freeze, 2 pass; any other value leaves the status
        // view as the layout set it.
        int[] states = {R.string.freeze, R.string.not_freeze, R.string.pass};
        if (bill.getOp_status() >= 0 && bill.getOp_status() < states.length) {
            ((TextView) findViewById(R.id.bill_detail_status)).setText(states[bill.getOp_status()]);
        }
        ((TextView) findViewById(R.id.bill_detail_time)).setText(TimeFormatUtils.formatTime("yyyy-MM-dd HH:mm", bill.getOp_datetime()));
        ((TextView) findViewById(R.id.bill_detail_description)).setText(bill.getOp_description());
        ((TextView) findViewById(R.id.bill_detail_other)).setText(bill.getOther_display_name());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen and the event still goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackClicked();
        }
        return super.onOptionsItemSelected(item);
    }
}
