/*
 * Shows the stored message history of one single or group chat in a pull-to-refresh list and
 * fetches it from the server in pages of ten records. onCreate fixes the order: the views are
 * bound first, then the intent decides the chat type and id, then the adapter is built from those
 * values, and only then is the first page requested. The request hands its reply to a
 * HistoryRecordCallback built with this activity. Package-visible fields such as offset, records,
 * refreshing and firstLoad hold the paging and refresh state. updateEmptyState switches between
 * the list and the empty placeholder, and the static instance points at the live screen between
 * onCreate and onDestroy.
 */
package com.easemob.chatuidemo.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.adapter.MessageAdapter;
import com.rs.xmc.App;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.gsonbean.GetChatRecordResult;
import com.rs.xmc.gsonbean.ParamsGetChatGroupRecordBean;
import com.rs.xmc.gsonbean.ParamsGetChatRecordBean;
import com.rs.xmc.gsonbean.ParamsGetChatSingleRecordBean;
import com.rs.xmc.chatrecord.ChatRecordRequest;
import com.rs.xmc.util.system.SystemInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatHistorysActivity extends BaseActivity {

    static final String TAG = ChatHistorysActivity.class.getSimpleName();

    /**
     * 1 means single chat and any other value is handled as a group; 2 also registers a group
     * change listener. It is read from the intent, with 1 as the default.
     */
    private int chatType;
    public String keyword;
    /** Id of the voice record playing, or null. */
    public String chatName;
    /**
     * Friend id for a single chat or group id otherwise, as a decimal string that loadChatRecords
     * parses with Long.parseLong.
     */
    String chatId;
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no history screen is alive.
     */
    public static ChatHistorysActivity instance = null;
    private InputMethodManager inputManager;
    ListView listView;
    EditText searchInput;
    private Dialog searchDialog;
    private ImageButton searchButton;
    private RelativeLayout contentLayout;
    private ProgressBar loadingBar;
    private View emptyView;

    /**
     * Shown at the start of onCreate, before the first request is sent.
     */
    ProgressDialog progressDialog;
    /**
     * Paging offset sent with each request; it starts at 0, which asks for the first ten records.
     */
    int offset = 0;
    private Context context;

    MessageAdapter messageAdapter;
    /**
     * Starts empty in setupList and is the list handed to the adapter.
     */
    List<GetChatRecordResult.GetChatRecordBean> records;
    SwipeRefreshLayout refreshLayout;
    boolean refreshing;
    boolean firstLoad = true;

    /**
     * Builds a request for one page: ten records from offset, cursor 0, stamped with the current
     * time, the user id and the app and OS versions. For example, with offset 0 the first ten
     * records are requested. The parameters and chatType go to ChatRecordRequest, and
     * HistoryRecordCallback receives the reply.
     */
    final void loadChatRecords() {

        ParamsGetChatRecordBean params = null;

        // Only type 1 uses the single-chat parameters; every other type uses the group form with
        // the same id.
        if (chatType == 1) {
            // chatId must be a decimal number: Long.parseLong throws NumberFormatException for
            // null or non-numeric text, here and in the group branch.
            params = new ParamsGetChatSingleRecordBean();
            ((ParamsGetChatSingleRecordBean)params).user_friendId = Long.parseLong(chatId);
        } else {
            params = new ParamsGetChatGroupRecordBean();
            ((ParamsGetChatGroupRecordBean)params).user_groupId = Long.parseLong(chatId);
        }
        params.action = "getChatRecord";
        params.appver = SystemInfo.getVersionName(App.getContext());
        params.osver = SystemInfo.getOsVersion();
        params.cursor_id = 0;
        params.user_id = Session.getUserId();
        params.createdtime = System.currentTimeMillis();
        params.limit = 10;
        params.offset = offset;

        Log.e(TAG, "params----->" + params);

        new ChatRecordRequest(getPageName()).requestChatRecord(params, chatType, new HistoryRecordCallback(this));
    }

    @Override
    public void onBackClicked(){
        finish();
    }

    /**
     * The empty view starts hidden, so only the progress dialog shows until updateEmptyState
     * decides what to display.
     */
    protected void bindViews() {

        contentLayout = (RelativeLayout) findViewById(R.id.layout_frame);
        emptyView = findViewById(R.id.include_empty_view);
        emptyView.setVisibility(View.GONE);
        // progress bar
        loadingBar = (ProgressBar) findViewById(R.id.msg_progress_bar);
        // messages list
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.chat_history_refreshLayout);
        listView = (ListView) findViewById(R.id.list);

        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        refreshLayout.setOnRefreshListener(new HistoryRefreshListener(this));

    }


    /**
     * The listener is kept in groupListener so onDestroy can unregister it; only type 2 chats
     * reach this method.
     */
    protected void initGroupListener() {
        groupListener = new HistoryGroupListener(this);

        // Register the group listener
        EMGroupManager.getInstance().addGroupChangeListener(groupListener);
    }

    public void setupViews() {
        bindViews();
    }



    public void readIntent() {
        initChatType();
    }

    /**
     * Hides the soft keyboard on entry, then reads chatType and picks the matching id extra:
     * userId for type 1 and groupId for all other types. Only type 2 gets a group listener. The
     * method ends by building the search dialog, so the dialog exists for every chat type.
     */
    private void initChatType() {
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        chatType = getIntent().getIntExtra("chatType", 1);

        if (chatType == 1) {// single chat
            chatId = getIntent().getStringExtra("userId");
        } else {
            chatId = getIntent().getStringExtra("groupId");
            if (chatType == 2) {
                initGroupListener();
            }
        }
        initSearchDialog();

    }

    /**
     * Builds the dialog without showing it: full width, wrapped height and pinned to the top of
     * the screen. Clearing the decor view padding lets MATCH_PARENT reach the screen edges, and a
     * touch outside does not dismiss it. Typing goes to HistorySearchWatcher and the button goes
     * to HistorySearchClickListener.
     */
    private void initSearchDialog() {
        searchDialog = new Dialog(this, R.style.DialogStyle);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_search, null);
        searchDialog.setContentView(view);

        searchDialog.setCanceledOnTouchOutside(false);

        Window window;
        window = searchDialog.getWindow();

        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.TOP;
        window.setAttributes(layoutParams);

        searchInput = (EditText) view.findViewById(R.id.main_edittext_search);
        searchInput.addTextChangedListener(new HistorySearchWatcher(this));

        searchButton = (ImageButton) view.findViewById(R.id.main_imagebutton_search);
        searchButton.setOnClickListener(new HistorySearchClickListener(this));

    }

    /**
     * Must run after bindViews and readIntent, because it needs listView, chatId and chatType.
     * Scrolling is handled by HistoryScrollListener.
     */
    public void setupList() {
        records = new ArrayList<>();
        Log.e(TAG, "chatType----->" + chatType);
        Log.e(TAG, "toChatUsername----->" + chatId);
        messageAdapter = new MessageAdapter(this, 1, chatId, chatType, records);
        listView.setAdapter(messageAdapter);
        listView.setOnScrollListener(new HistoryScrollListener(this));
        messageAdapter.refreshToBottom();
    }

    public ListView getListView() {
        return listView;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_history);
        instance = this;
        // context is assigned before initProgressDialog because the dialog and its message are
        // built from it.
        context = this;
        initProgressDialog();
        progressDialog.show();

        initToolbar();
        setupViews();
        readIntent();
        setupList();

        // The first page request goes out only after the adapter exists.
        loadChatRecords();
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getResources().getString(R.string.progress_dialog_loading));
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private HistoryGroupListener groupListener;

    /**
     * Clears instance and unregisters the group listener, which is non-null only for type 2 chats.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        if (groupListener != null) {
            EMGroupManager.getInstance().removeGroupChangeListener(groupListener);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After finishing on the Up arrow, the item is still passed to the superclass, and its
        // answer is returned.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(getString(R.string.action_chat));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the adapter each time the screen returns to the foreground; the null check skips
        // this if setupList has not built the adapter.
        if (messageAdapter != null) {
            messageAdapter.refresh();
        }
    }

    /**
     * Shows the empty view when the result holds no records, the content otherwise.
     */
    final void updateEmptyState(GetChatRecordResult result) {
        // For example, data holding three records shows the list, while an empty list or null data
        // shows the placeholder.
        if (result.data != null && (result.data == null || result.data.size() >= 1)) {
            contentLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);

        }
    }
}
