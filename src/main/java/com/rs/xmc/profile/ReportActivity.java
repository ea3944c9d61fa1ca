/*
 * Collects a report about either a user or a post; the is_report_user extra decides which. The
 * user picks one of five reasons, each a radio button inside a clickable row, and may add free
 * text; the reason sent is the label text beside the checked button. Submitting from the toolbar
 * menu checks the reason, then sends the report through ReportRequest for users or through
 * PostReporter for posts. onCreate reads the extras before initData wires the views, and initViews
 * must run before any submit because it fills the buttons map.
 */
package com.rs.xmc.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rs.xmc.App;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.callback.JsonCallback;
import com.rs.xmc.callback.PlainCallback;
import com.rs.xmc.report.ReportRequest;
import com.rs.xmc.api.request.PostReporter;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.gsonbean.ParamsReportFriendOrInformation;
import com.rs.xmc.util.ToastUtils;
import com.rs.xmc.util.system.SystemInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class ReportActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static final String TAG = ReportActivity.class.getSimpleName();
    /**
     * Keys 1 to 5 map to the five reason buttons; submitReport and onCheckedChanged look the
     * buttons up by these numbers.
     */
    private Map<Integer, RadioButton> optionButtons = new HashMap<Integer, RadioButton>();
    private RelativeLayout optionLayout1;
    private RelativeLayout optionLayout2;
    private RelativeLayout optionLayout3;
    private RelativeLayout optionLayout4;
    private RelativeLayout optionLayout5;
    private TextView optionText1;
    private TextView optionText2;
    private TextView optionText3;
    private TextView optionText4;
    private TextView optionText5;
    private EditText reasonEdit;
    /**
     * Null until a submit finds a checked button; once set, it keeps its value across later
     * submits.
     */
    private String selectedReason = null;
    private PlainCallback plainCallback = null;
    private JsonCallback reportCallback = null;
    /**
     * Target post id, -1 when the extra is missing in post mode.
     */
    private int postId;
    private boolean isReportUser;
    /**
     * Reported user's id; 0 when the extra is missing, and then submitUserReport is never called.
     */
    private long reportedUserId;
    Context context;
    private boolean isReportingVideo = true;
    private String reportComment = null;

    /**
     * Submit User Report
     */
    private void submitUserReport(long beReportUserId, String reportReason, String info) {
        ParamsReportFriendOrInformation params = new ParamsReportFriendOrInformation();
        params.action = "reportFriendOrInformation";
        params.user_id = Session.getInstance().getUser().getId();
        // Type 1 is sent for user reports, while submitPostReport passes 2.
        params.report_type = 1;
        params.friend_id = beReportUserId;
        params.report_reason = reportReason;
        params.report_comment = info;
        params.appver = SystemInfo.getVersionName(App.getInstance());
        params.osver = SystemInfo.getOsVersion();
        ReportRequest req = new ReportRequest(getPageName());
        req.report(params, new ReportResultCallback(this));
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowTitleEnabled(true);
            actionbar.setTitle(getString(2131166048));
        }
    }

    private void initViews() {
        optionButtons.put(1, (RadioButton) this.findViewById(R.id.report_1));
        optionButtons.put(2, (RadioButton) this.findViewById(R.id.report_2));
        optionButtons.put(3, (RadioButton) this.findViewById(R.id.report_3));
        optionButtons.put(4, (RadioButton) this.findViewById(R.id.report_4));
        optionButtons.put(5, (RadioButton) this.findViewById(R.id.report_5));
        // Every button starts unchecked and reports to onCheckedChanged, which keeps the choice
        // exclusive.
        for (int id : optionButtons.keySet()) {
            optionButtons.get(id).setChecked(false);
            optionButtons.get(id).setOnCheckedChangeListener(this);
        }
        optionLayout1 = (RelativeLayout) this.findViewById(R.id.choice_1);
        optionLayout2 = (RelativeLayout) this.findViewById(R.id.choice_2);
        optionLayout3 = (RelativeLayout) this.findViewById(R.id.choice_3);
        optionLayout4 = (RelativeLayout) this.findViewById(R.id.choice_4);
        optionLayout5 = (RelativeLayout) this.findViewById(R.id.choice_5);
        reasonEdit = (EditText) this.findViewById(R.id.reason_edit);
        // Tapping anywhere on a row checks its button through onClick.
        optionLayout1.setOnClickListener(this);
        optionLayout2.setOnClickListener(this);
        optionLayout3.setOnClickListener(this);
        optionLayout4.setOnClickListener(this);
        optionLayout5.setOnClickListener(this);

        optionText1 = (TextView) this.findViewById(R.id.report_text_1);
        optionText2 = (TextView) this.findViewById(R.id.report_text_2);
        optionText3 = (TextView) this.findViewById(R.id.report_text_3);
        optionText4 = (TextView) this.findViewById(R.id.report_text_4);
        optionText5 = (TextView) this.findViewById(R.id.report_text_5);

        // Created once here and reused for every post report.
        reportCallback = new ReportCallback(this);
    }

    private void initData() {
        initToolbar();
        initViews();
    }

    private void submitReport() {
        // Buttons are tested in order 1 to 5 and the first checked one decides; with none checked,
        // selectedReason keeps its earlier value.
        if (optionButtons.get(1).isChecked()) {
            selectedReason = optionText1.getText().toString();
        } else if (optionButtons.get(2).isChecked()) {
            selectedReason = optionText2.getText().toString();
        } else if (optionButtons.get(3).isChecked()) {
            selectedReason = optionText3.getText().toString();
        } else if (optionButtons.get(4).isChecked()) {
            selectedReason = optionText4.getText().toString();
        } else if (optionButtons.get(5).isChecked()) {
            selectedReason = optionText5.getText().toString();
        }

        if (reasonEdit.getText().toString() != null || !reasonEdit.getText().toString().isEmpty()) {
            this.reportComment = reasonEdit.getText().toString();
        }

        try {
            if (this.isReportUser) {
                // A user report needs a non-empty reason and a positive user id; with id 0 nothing
                // is sent and no message is shown.
                if (!TextUtils.isEmpty(selectedReason)) {
                    String info = reasonEdit.getText().toString();
                    if (reportedUserId > 0) {
                        submitUserReport(reportedUserId, selectedReason, info);
                    }
                } else {
                    ToastUtils.showToast(this.context, getResources().getString(2131166046));
                }
            } else {
                submitPostReport();
            }
        } catch (JSONException e) {
            Log.e(TAG, "send request fails", e);
        }
    }

    private void submitPostReport() throws JSONException {
        // Only a null reason is rejected here; report type 2 is sent with the post id and the
        // comment.
        if (selectedReason != null) {
            int userId = Session.getInstance().getUser().getId();
            PostReporter.getInstance().reportPost(userId, this.postId, 2, selectedReason, reportComment, reportCallback);
        } else {
            ToastUtils.showToast(context, getResources().getString(2131166046));
        }
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a check event acts. Every other button is unchecked, and each of those unchecks
        // calls back here with isChecked false, which does nothing. The fifth label stays enabled
        // only while option 5 is checked.
        if (isChecked) {
            for (int id : optionButtons.keySet()) {
                if (!optionButtons.get(id).equals(buttonView))
                    optionButtons.get(id).setChecked(false);
            }
            if (optionButtons.get(5).isChecked())
                optionText5.setEnabled(true);
            else
                optionText5.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Each row click checks its button, which in turn fires onCheckedChanged; clicks from
        // other views are ignored.
        switch (v.getId()) {
            case R.id.choice_1:
                optionButtons.get(1).setChecked(true);
                break;
            case R.id.choice_2:
                optionButtons.get(2).setChecked(true);
                break;
            case R.id.choice_3:
                optionButtons.get(3).setChecked(true);
                break;
            case R.id.choice_4:
                optionButtons.get(4).setChecked(true);
                break;
            case R.id.choice_5:
                optionButtons.get(5).setChecked(true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968656);
        this.context = this;
        Intent intent = getIntent();
        // isReportingVideo keeps the extra's value when the extra is present and becomes false
        // when it is absent.
        if (getIntent() != null && getIntent().hasExtra("is_reporting_video")) {
            isReportingVideo = getIntent().getBooleanExtra("is_reporting_video", true);
        } else {
            this.isReportingVideo = false;
        }

        // Whether is_report_user is present, not its value, picks the branch. When present, the
        // user id comes from beReportUser and postId stays 0; when absent, post mode reads
        // report_post_id with a default of -1.
        if(getIntent() != null && getIntent().hasExtra("is_report_user")) {
            isReportUser = getIntent().getBooleanExtra("is_report_user", false);
            reportedUserId = getIntent().getLongExtra("beReportUser", 0);
        } else {
            isReportUser = false;
            postId = intent.getIntExtra("report_post_id", -1);
        }

        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(2131689493, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home sets the result to cancelled before finishing.
        if (id == android.R.id.home) {
            setResult(Activity.RESULT_CANCELED);
            onBackClicked();
        }

        // The report item only submits; this method does not finish the activity.
        if (id == R.id.action_report) {
            submitReport();
        }

        return super.onOptionsItemSelected(item);
    }
}
