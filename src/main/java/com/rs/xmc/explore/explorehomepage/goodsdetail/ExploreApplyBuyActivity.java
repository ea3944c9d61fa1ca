/*
 * Builds a deal resource request for one product from a picked day, a picked time, an address and
 * a content text, and sends it through AddDealResourceRequest. onCreate reads the product, sets
 * year, and wires the two pickers, the submit button and two text watchers. DateSetListener and
 * TimeSetListener receive the pickers' choices and are given this activity. submit joins year, the
 * date text and the time text into one timestamp, copies product fields into
 * AddDealResourceProductInfo, and hands the reply to ApplyBuyCallback together with that product
 * info.
 */
package com.rs.xmc.explore.explorehomepage.goodsdetail;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.explore2.AddDealResourceRequest;
import com.rs.xmc.gsonbean.GetSPDetailByProductIdResult.GetSPDetailByProductIdBean;
import com.rs.xmc.gsonbean.ParamsAddDealResource;
import com.rs.xmc.gsonbean.ParamsAddDealResource.AddDealResourceProductInfo;
import com.rs.xmc.gsonbean.ParamsAddDealResource.AddDealResourceRequestInfo;
import com.rs.xmc.util.TimeUtils;
import com.rs.xmc.util.ToastUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Asks the seller of an on-site service (extra "mSPDetailBean") for a visit: the day (within five
 * days), the time, the address and what the service should cover. On success the seller is told
 * and the result is RESULT_OK.
 */
public class ExploreApplyBuyActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = ExploreApplyBuyActivity.class.getSimpleName();

    Context context;
    EditText addressInput;
    EditText contentInput;
    TextView dateView;
    TextView timeView;
    /** A day was accepted, so picked times are checked against now. */
    boolean pending;
    /** Year of the accepted day, which dateView does not show. */
    int year;
    private GetSPDetailByProductIdBean product;

    /**
     * Stops early with a toast when the joined text does not parse, so no request goes out and no
     * loading dialog shows.
     */
    private void submit() {
        String date = dateView.getText().toString();
        String time = timeView.getText().toString();
        // The pattern needs dateView to hold month-day and timeView hour:minute, with year put
        // first because dateView lacks it. Placeholder text or any other shape makes the parse
        // give null.
        Date serverTime = TimeUtils.parseDate(year + "-" + date + " " + time, "yyyy-MM-dd HH:mm");
        if (serverTime == null) {
            ToastUtils.showToast(context, getString(R.string.time_select_invalid_toast));
            return;
        }
        AddDealResourceProductInfo productInfo = new AddDealResourceProductInfo();
        productInfo.productId = product.productId;
        productInfo.productTitle = product.productTitle;
        productInfo.minImage = product.minImage;
        productInfo.sellerId = product.sellerId;
        productInfo.nowPrice = product.nowPrice;
        productInfo.pruductStars = product.pruductStars;
        productInfo.flag = product.flag;
        AddDealResourceRequestInfo requestInfo = new AddDealResourceRequestInfo();
        requestInfo.requestContent = contentInput.getText().toString();
        requestInfo.requestAdderss = addressInput.getText().toString();
        // The server time is sent as epoch milliseconds from Date.getTime.
        requestInfo.requestServerTime = serverTime.getTime();

        ParamsAddDealResource params = new ParamsAddDealResource();
        params.action = "addDealResource";
        params.appver = AppConstants.appVersion;
        params.osver = AppConstants.osVersion;
        params.user_id = Session.getUserId();
        params.productInfo = productInfo;
        params.requestInfo = requestInfo;
        // Nothing in this class hides the loading dialog.
        showDefaultLoadingDialog();
        // productInfo also goes to the callback, which receives this activity as well.
        new AddDealResourceRequest(getPageName()).requestAddDealResource(params, new ApplyBuyCallback(this, productInfo));
    }

    @Override
    public void onClick(View v) {
        // Both pickers open at the current moment, and the time picker uses the 24-hour format.
        Calendar now = Calendar.getInstance();
        switch (v.getId()) {
            case R.id.date_text:
                // DatePickerDialog takes a zero-based month, which matches Calendar.MONTH.
                new DatePickerDialog(context, new DateSetListener(this), now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.time_text:
                new TimePickerDialog(context, new TimeSetListener(this), now.get(Calendar.HOUR_OF_DAY),
                        now.get(Calendar.MINUTE), true).show();
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackClicked();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_buy);
        context = this;
        // The extra must hold the product bean: onCreate reads productTitle from it right away,
        // and submit copies its fields.
        product = (GetSPDetailByProductIdBean) getIntent().getSerializableExtra("mSPDetailBean");
        // Starts as the current year, which submit places in front of the date text until
        // something else sets it.
        year = Calendar.getInstance().get(Calendar.YEAR);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(product.productTitle);

        dateView = (TextView) findViewById(R.id.date_text);
        timeView = (TextView) findViewById(R.id.time_text);
        addressInput = (EditText) findViewById(R.id.address);
        contentInput = (EditText) findViewById(R.id.content_input);
        dateView.setOnClickListener(this);
        timeView.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        // Each watcher is given this activity.
        addressInput.addTextChangedListener(new AddressTextWatcher(this));
        contentInput.addTextChangedListener(new ServiceContentTextWatcher(this));
    }
}
