/*
 * Runs the refund-application screen for one deal. onCreate reads the deal id and the list
 * position from the launching Intent, finds the views, attaches a MaxLengthTextWatcher to the
 * content box and gives the submit button a DrawbackSubmitClickListener. submitRefund sends the
 * typed text with the deal id and the user id, and hands the reply to DrawbackSubmitCallback.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.gsonbean.ApplicationForDrawbackParams;
import com.rs.xmc.explore2.ExploreRequest;
import com.rs.xmc.util.KeyboardUtil;
import com.rs.xmc.util.ToastUtils;

public class ApplicationDrawbackActivity extends BaseActivity {
    public static String EXTRA_DEAL_RESOURCE_ID = "dealResourceId";
    public static String EXTRA_POSITION = "position";
    public static int REQUEST_CODE = 0x00000462;
    Context context;
    /**
     * counterView and refundContentInput are package-private, within reach of the helper classes
     * in this package.
     */
    TextView counterView;
   EditText refundContentInput;
    private Button submitButton;
    private int dealResourceId;
    int position;
    /**
     * Created when the activity object is built, before onCreate, and attached to the input only
     * after initViews has found it.
     */
    private TextWatcher textWatcher = new MaxLengthTextWatcher(this);

    final void submitRefund() {
        // Only an exactly empty string is rejected; text made only of spaces is sent as it is.
        if ("".equals(refundContentInput.getText().toString())) {
            ToastUtils.showToast(context, context.getResources().getString(R.string.refund_edit_hint));
        } else {
            ApplicationForDrawbackParams params = new ApplicationForDrawbackParams();
            params.dealResourceId = dealResourceId;
            params.refundContent = refundContentInput.getText().toString();
            params.userId = Session.getUserId();
            ExploreRequest request = new ExploreRequest(getPageName());
            // The request carries this activity's page name and the user id from
            // Session.getUserId().
            request.requestApplicationForDrawback(params, new DrawbackSubmitCallback(this));
        }
    }
    @Override
    public void onBackClicked() {
        finish();
    }
    public void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(true);
            ab.setTitle(getString(R.string.refund_title));
        }
        refundContentInput = (EditText) findViewById(R.id.refund_content_input);
        counterView = (TextView) findViewById(R.id.refund_edit_counter);
        submitButton = (Button) findViewById(R.id.refund_submit_button);
        // The watcher is added after the input is found; adding it earlier would fail on a null
        // view.
        refundContentInput.addTextChangedListener(textWatcher);
    }
    public void initData() {
    }
    public void bindListeners() {
        submitButton.setOnClickListener(new DrawbackSubmitClickListener(this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_for_drawback);
        context = this;
        Intent intent = getIntent();
        // A missing extra leaves dealResourceId at 0, and the same holds for position below.
        dealResourceId = intent.getIntExtra(EXTRA_DEAL_RESOURCE_ID, 0);
        position = intent.getIntExtra(EXTRA_POSITION, 0);
        // initViews must precede bindListeners, which sets a listener on submitButton found there.
        initViews();
        initData();
        bindListeners();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up hides the keyboard first, then goes back through onBackPressed rather than finish,
        // and super still runs afterward.
        if (id == android.R.id.home) {
            KeyboardUtil.hideKeyboard(context, refundContentInput);
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
