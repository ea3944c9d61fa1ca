/*
 * Screen listing a post's comments in a pull-to-refresh list, with a reply box. postId, position,
 * flag and userId arrive as intent extras. onCreate builds the views, which already starts the
 * first load, and then attaches the item-click and refresh listeners. Comments are requested a
 * page at a time by offset and limit, and replies are sent through UserCheckRequest. Each callback
 * receives this activity and so can reach its package-visible fields.
 */
package com.rs.xmc.profile.post.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.App;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.api.request.UserCheckRequest;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.gsonbean.ParamsReply;
import com.rs.xmc.gsonbean.ParamssendReply;
import com.rs.xmc.gsonbean.ResultReply;
import com.rs.xmc.profile.adapter.CommentListAdapter;
import com.rs.xmc.util.KeyboardUtil;
import com.rs.xmc.util.NetworkUtil;
import com.rs.xmc.util.ToastUtils;

import java.util.ArrayList;

public class CommentActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView>
{

    private int postId;
    private Button sendButton;

    int flag;

    Context context;
    PullToRefreshListView refreshList;
    CommentListAdapter commentAdapter;
    ArrayList<ResultReply.Comment> comments = new ArrayList<ResultReply.Comment>();
    View emptyView;

    LocalBroadcastManager broadcastManager;

    EditText commentInput;

    int position;

    /**
     * Starts at -1, before any row has been tapped.
     */
    int selectedIndex = -1;
    int userId;

    boolean hasReplyTarget = false;
    private String draftText = "";
    String replyToName = "";

    /**
     * Paging window sent by loadComments and fetchComments; a pull-down resets offset to 0.
     */
    int offset = 0;
    int limit = 10;
    boolean hasMore;

    private AdapterView.OnItemClickListener itemClickListener;

    public CommentActivity()
    {
        // Created before onCreate and attached in setItemClickListener, once initViews has created
        // refreshList.
        itemClickListener = new CommentItemClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        context = this;
        setContentView(R.layout.activity_comment);

        Intent intent = getIntent();
        // Missing extras default to 0.
        postId = intent.getIntExtra("postId", 0);
        position = intent.getIntExtra("position", 0);
        flag = intent.getIntExtra("flag", 0);
        userId = intent.getIntExtra("userId", 0);

        broadcastManager = LocalBroadcastManager.getInstance(context);

        // initViews must run first: it creates refreshList, which both listener setters
        // dereference, and it already issues the first comment request.
        initViews();
        setItemClickListener();
        setRefreshListener();
    }

    private void sendReply()
    {
        ParamssendReply params = new ParamssendReply();
        if (!"".equals(replyToName))//回复其他人的评论时，在内容前拼接对方的名字
        {
            // For example, replyToName "abc" and input "ok" send "abc", then the R.string.pos
            // text, then "ok".
            params.content = replyToName+this.getResources().getString(R.string.pos) + commentInput.getText().toString();
        }
        else
        {
            params.content = commentInput.getText().toString();
        }
        params.postId = postId;
        // The sender is always the session user, not the userId extra.
        params.userId = Session.getInstance().getUser().getId();
        UserCheckRequest request = new UserCheckRequest(getPageName());
        request.sendReply(params, new SendReplyCallback(this));
    }

    @Override
    public void onBackClicked()
    {
        // Hides the keyboard before finishing so it does not stay over the previous screen.
        KeyboardUtil.hideKeyboard(context, commentInput);
        finish();
    }

    public void initViews()
    {
        TextView tvtoptitle = (TextView) findViewById(R.id.tv_top_title);
        tvtoptitle.setText(R.string.often_check);
        Toolbar toolbar = (Toolbar) findViewById(R.id.comment_toolbar);
        if (toolbar != null)
        {
            setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(getString(R.string.comment));
        }
        commentInput = (EditText) findViewById(R.id.comment_input);
        emptyView = findViewById(R.id.empty_view);
        emptyView.setVisibility(View.GONE);
        sendButton = (Button) findViewById(R.id.send_button);
        sendButton.setOnClickListener(this);
        refreshList = (PullToRefreshListView) findViewById(R.id.refresh_list);
        commentAdapter = new CommentListAdapter(context, comments);
        refreshList.getRefreshableView().setAdapter(commentAdapter);
        loadComments();
    }

    public void setItemClickListener()
    {
        refreshList.getRefreshableView().setOnItemClickListener(itemClickListener);
    }

    public void setRefreshListener()
    {
        refreshList.setOnRefreshListener(this);
    }

    public void loadComments()
    {
        // Without a network no request is sent. Instead the refresh indicator is stopped, the
        // empty view is shown and a toast is raised, so a pull gesture does not stay spinning.
        if (NetworkUtil.isNetworkAvailable(App.getContext()))
        {
            ParamsReply requestParams = new ParamsReply();
            requestParams.limit = limit;
            requestParams.offset = offset;
            requestParams.postId = postId;
            requestParams.userId = Session.getInstance().getUser().getId();
            UserCheckRequest request = new UserCheckRequest(getPageName());
            request.postReply(requestParams, new CommentListCallback(this));
        }
        else
        {
            refreshList.onRefreshComplete();
            emptyView.setVisibility(View.VISIBLE);
            ToastUtils.showToast(App.getContext(), App.getContext().getString(R.string.network_unavailable));
        }
    }

    /**
     * Sends the same request as loadComments, but without the network check and with
     * CommentReplyCallback.
     */
    public void fetchComments()
    {
        ParamsReply requestParams = new ParamsReply();
        requestParams.limit = limit;
        requestParams.offset = offset;
        requestParams.postId = postId;
        requestParams.userId = Session.getInstance().getUser().getId();
        UserCheckRequest request = new UserCheckRequest(getPageName());
        request.postReply(requestParams, new CommentReplyCallback(this));
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_top_back:
                onBackPressed();
                break;
            case R.id.send_button:
                // Only an exact empty string is rejected; input made only of spaces is still sent.
                if (!commentInput.getText().toString().equals(""))
                {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    sendReply();
                } else
                {
                    ToastUtils.showToast(context, getResources().getString(R.string.zhushi));
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returns true without inflating anything, so the options menu is empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        switch (id)
        {
            case android.R.id.home:
                onBackClicked();
                break;
            default:
                break;
        }
        // super is still called after the home case is handled.
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        comments.clear();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // A pull-down restarts paging from the first page.
        offset = 0;
        hasMore = false;
        loadComments();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // Reuses whatever offset is current; this method does not change it.
        loadComments();
    }
}
