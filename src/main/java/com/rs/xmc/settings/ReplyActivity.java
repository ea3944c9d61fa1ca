/*
 * Screen for writing a reply to one post. The post id and an optional prefix text come in the
 * launching intent, and the text box shows that prefix as its hint. The reply menu button sends
 * the prefix joined with the typed text through ReplyRequest. onCreate reads the extras before
 * inflating the layout, and ReplyCallback, which holds this activity, handles the result of the
 * send.
 */
package com.rs.xmc.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.gsonbean.MyNewsReplyParams;
import com.rs.xmc.request.account.ReplyRequest;
import com.rs.xmc.util.NetworkUtil;
import com.rs.xmc.util.ToastUtils;
import com.rs.xmc.util.system.SystemInfo;

public class ReplyActivity extends BaseActivity {


    private EditText contentInput;
    private int postId;
    private String replyHint;


    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(getString(R.string.title_reply));
        }

    }

    /**
     * The prefix serves as both the hint and the start of the sent content; with no prefix it
     * becomes ":". For example, with replyHint null and typed text "ok", the content is ":ok". The
     * ":" is also written back into replyHint, so it stays for later calls.
     */
    private MyNewsReplyParams buildReplyParams() {
        if (TextUtils.isEmpty(replyHint)) {
            replyHint = ":";
        }
        MyNewsReplyParams params = new MyNewsReplyParams();
        params.setPost_id(postId);
        params.setContent(replyHint + contentInput.getText().toString());
        params.setUser_id(Session.getUserId());
        params.setAction("replyPost");
        params.setAppver(SystemInfo.getVersionName(this));
        params.setOsver(SystemInfo.getModel());

        return params;
    }


    private void submitReply() {
        // The text is checked without trimming, so input made only of spaces passes this check and
        // is sent.
        if (TextUtils.isEmpty(contentInput.getText().toString())) {
            ToastUtils.showToast(ReplyActivity.this, getString(R.string.message_tip_content));
        } else {
            if (!NetworkUtil.isNetworkAvailable(this)) {
                ToastUtils.showToast(this, getString(R.string.message_dialog_cannot_connect));
            } else {
                // The loading dialog opens only when a request is actually sent; the empty and
                // offline branches show a toast instead.
                showDefaultLoadingDialog();
                new ReplyRequest(getPageName()).send(buildReplyParams(), new ReplyCallback(this));
            }
        }
    }


    @Override
    public void onBackClicked() {
        finish();
    }

    public void findViews() {
        contentInput = (EditText) findViewById(R.id.contentInput);
    }

    public void setupHint() {
        contentInput.setHint(replyHint);
    }


    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra reads as 0, and any value not above 0 ends creation with an
            // exception before the layout is set.
            int postId = intent.getIntExtra("post_id", 0);
            if (postId > 0) {
                this.postId = postId;
            } else {
                throw new NullPointerException("reply post_id is null");
            }
            this.replyHint = intent.getStringExtra("replyInfo");
        }

        setContentView(R.layout.activity_reply);
        initToolbar();
        findViews();
        initData();
        setupHint();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_reply, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackClicked();
                break;
            case R.id.replyButton:
                submitReply();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
