/*
 * Runs a two-tab screen: one tab shows chat conversations stored by the chat SDK, the other a
 * pull-to-refresh friend list paged from a server API. onCreate builds the views, loads
 * conversations and wires listeners, then registers the activity as the SDK's contact and group
 * listener. onResume subscribes to new-message, offline-message and conversation-list events and
 * reloads local contact data, and onStop and onDestroy undo those registrations. SDK callbacks
 * mostly refresh the UI through runOnUiThread, and only when the conversation tab is showing.
 * Friends and conversations are deleted from a long-press context menu, and the paging fields are
 * shared by the pull handlers and fetchFriendList.
 */
package com.easemob.chatuidemo.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.Pair;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMEventListener;
import com.easemob.EMGroupChangeListener;
import com.easemob.EMNotifierEvent;
import com.easemob.applib.core.AppContext;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactListener;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.ActivityTracker;
import com.easemob.chatuidemo.adapter.ContactAdapter;
import com.easemob.chatuidemo.adapter.ConversationAdapter;
import com.easemob.chatuidemo.db.InviteMessgeDao;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.ChatUser;
import com.easemob.chatuidemo.utils.AvatarLoader;
import com.easemob.chatuidemo.widget.Sidebar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.App;
import com.rs.xmc.AppConfig;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.data.SharedPreferencesUtil;
import com.rs.xmc.gsonbean.ParamsFriendList;
import com.rs.xmc.gsonbean.ParamsUnFriend;
import com.rs.xmc.gsonbean.ParamsUserDetail;
import com.rs.xmc.map.MapHintActivity;
import com.rs.xmc.friend.FriendListApi;
import com.rs.xmc.api.request.UnFriendRequest;
import com.rs.xmc.api.request.UserDetailRequest;
import com.rs.xmc.callback.EmptyCallback;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.KeyboardUtil;
import com.rs.xmc.util.Logger;
import com.rs.xmc.util.NetworkUtil;
import com.rs.xmc.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class MsgFriendsActivity extends BaseActivity implements View.OnClickListener, EMEventListener, EMGroupChangeListener,
        EMContactListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    final static String TAG = MsgFriendsActivity.class.getSimpleName();

    private TextView messageTab;
    private TextView friendsTab;

    /**
     * The visibility pair of conversationList and contactContainer is the test used throughout to
     * tell which tab is showing.
     */
    ListView conversationList;
    FrameLayout contactContainer;
    View hintView;
    View groupHintView;
    private View addFriendEntry;
    private View newFriendsEntry;
    private View groupsEntry;
    PullToRefreshListView contactList;
    List<String> blackListUsernames;
    /**
     * Assigned in initListeners, so it stays null until onCreate has run that step.
     */
    View progressOverlay;

    /**
     * Set to this in onCreate and used to build SharedPreferencesUtil for the group hint flag.
     */
    Context context;

    View emptyView;

    private Toolbar toolbar;
    private ActionBar actionBar;

    ConversationAdapter conversationAdapter;
    InputMethodManager inputMethodManager;
    ContactAdapter contactAdapter;
    private TextView dismissHintButton;
    /**
     * Each list is handed to its adapter by reference, so it must be changed in place rather than
     * reassigned; pendingContacts is a staging list that replaceContactList copies into contacts.
     */
    List<EMConversation> conversations = new ArrayList<>();
    List<ChatUser> contacts = new ArrayList<>();
    List<ChatUser> pendingContacts = new ArrayList<>();

    private EmptyCallback loadTask = null;
    /**
     * resetPaging sets this true and onPullUpToRefresh sets it false, just before each calls
     * fetchFriendList.
     */
    boolean reloadFromStart = true;
    boolean showingConversations = true;
    /**
     * cursorId and pageOffset are sent as the request's cursor_id and offset, and resetPaging sets
     * both back to 0.
     */
    long cursorId = 0;
    int pageOffset;
    EditText searchEditText;
    ImageButton clearSearchButton;
    private View tabBar;
    Sidebar sidebar;
    UserDao userDao;
    LocalBroadcastManager localBroadcastManager;
    /**
     * When true, the next switch to the friends tab decides once whether to show the group hint,
     * then clears this flag.
     */
    boolean showGroupHint;
    ChatEventListener eventListener;
    MessageListener messageListener;
    Handler handler = new Handler(new HandlerCallback(this));

    /**
     * Recorded when a context menu opens on the contacts tab.
     */
    private ChatUser selectedUser;
    private String selectedUsername;
    /**
     * Shows the progress overlay and sends an unfriend request for the contact at the given
     * adapter position, which the caller has already shifted past the header rows. The username is
     * parsed as the numeric target id. If parsing fails, the exception is printed, toUserId stays
     * 0 and the request is still sent. UnFriendCallback gets the username, position and user so it
     * can act on the response.
     */
    private void deleteFriend(int position) {
        progressOverlay.setVisibility(View.VISIBLE);
        final ChatUser chatUser = contactAdapter.getChatUser(position);
        final String username = chatUser.getUsername();
        int toUserId = 0;
        try{
            toUserId = Integer.parseInt(username);
        }catch (Exception e){e.printStackTrace();}
        ParamsUnFriend paramsUnFriend = new ParamsUnFriend();
        paramsUnFriend.setAppver(AppConstants.appVersion);
        paramsUnFriend.setOsver(AppConstants.osVersion);
        paramsUnFriend.setUser_id(Session.getUserId());
        paramsUnFriend.setTo_user_id(toUserId);
        UnFriendCallback unFriendCallback = new UnFriendCallback(this, username, position, chatUser);
        UnFriendRequest request = new UnFriendRequest(getPageName());
        request.unFriend(paramsUnFriend, unFriendCallback);

    }

    /**
     * Fills the three header rows, each holding an entry_icon and an entry_name, with their icon
     * and label and the same text colour and size. It assigns addFriendEntry, newFriendsEntry and
     * groupsEntry, so it must run before initListeners sets click listeners on them.
     */
    private void bindEntries(View header) {
        addFriendEntry = header.findViewById(R.id.activity_message_add_friend);
        newFriendsEntry = header.findViewById(R.id.activity_message_new_friend);
        groupsEntry = header.findViewById(R.id.activity_message_my_group);

        ImageView addFriendImage = (ImageView) addFriendEntry.findViewById(R.id.entry_icon);
        addFriendImage.setImageResource(R.mipmap.ups_friend_add_p);
        TextView addFriendText = (TextView) addFriendEntry.findViewById(R.id.entry_name);
        addFriendText.setText(R.string.add_new_friends);
        addFriendText.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        addFriendText.setTextSize(15);

        ImageView newFriendImage = (ImageView) newFriendsEntry.findViewById(R.id.entry_icon);
        newFriendImage.setImageResource(R.mipmap.xmc_friend_new_p);
        TextView newFriendText = (TextView) newFriendsEntry.findViewById(R.id.entry_name);
        newFriendText.setText(R.string.newfriends_title);
        newFriendText.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        newFriendText.setTextSize(15);

        ImageView groupsImage = (ImageView) groupsEntry.findViewById(R.id.entry_icon);
        groupsImage.setImageResource(R.mipmap.xmc_friend_groups_p);
        TextView groupsText = (TextView) groupsEntry.findViewById(R.id.entry_name);
        groupsText.setText(R.string.chatroom);
        groupsText.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        groupsText.setTextSize(15);
    }

    /**
     * The order comes from ConversationComparator, and the caller catches anything it throws.
     */
    private void sortConversations(List<Pair<Long, EMConversation>> dataList) {
        Collections.sort(dataList, new ConversationComparator(this));
    }

    /**
     * The toolbar becomes the action bar with an up arrow, and onOptionsItemSelected handles the
     * arrow as back.
     */
    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.app_toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }
    }

    /**
     * Pull-down entry point: it restarts paging from the first page before fetching.
     */
    private synchronized void resetPaging() {
        reloadFromStart = true;
        pageOffset = 0;
        cursorId = 0;

        fetchFriendList();
    }

    /**
     * Builds a sorted snapshot of the SDK's conversations. Empty conversations are dropped. A
     * one-to-one chat is kept only if its peer is found in the local UserDao, while group
     * conversations are kept as they are. Each kept conversation is paired with its last message
     * time for sorting. This needs userDao set, which initConversationList does before calling it.
     */
    final List<EMConversation> loadConversations() {
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // The Hashtable is shared with the SDK, and iterating its values view requires holding its
        // lock.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    if (EMConversationType.Chat == conversation.getType()) {
                        String conv_user_id = conversation.getUserName(); // 消息来源
                        Log.e(TAG, "----->conversation.getUserName(): " + conversation.getUserName());
                        Log.e(TAG, "----->conversation.getLastMessage().getUserName(): " + conversation.getLastMessage().getUserName());
                        List<ChatUser> search_users = userDao.findUsers(conv_user_id);
                        // Example: a chat with user "57" who is missing from the local contact
                        // table is skipped, even if it has messages.
                        if(search_users == null || search_users.size() < 1) continue;
                    }
                    // Example: a group conversation whose last message has time 1000 becomes the
                    // pair (1000, conversation) and reaches the comparator.
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // If sorting throws, sortList keeps its insertion order and the method still returns it.
        try {
            sortConversations(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    /**
     * With zero conversations (or a null contacts list) the empty view replaces the conversation
     * list. Otherwise the list is shown and the empty view hidden.
     */
    final void updateEmptyView() {
        if (contacts == null || conversations.size() < 1) {
            emptyView.setVisibility(View.VISIBLE);
            conversationList.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            conversationList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the search box first, then loads local data on a new background thread, so every call
     * starts another thread. It is called on each onResume and when fetchFriendList finds no
     * network.
     */
    final synchronized void refreshLocalData() {
        searchEditText.getText().clear();
        Thread loadContactsThread = new Thread(new LocalDataRunnable(this));
        loadContactsThread.start();
    }

    /**
     * With no network it shows a toast and falls back to local data. Otherwise it requests one
     * page of up to 50 friends at the current offset and cursor, and FriendListCallback handles
     * the reply.
     */
    final void fetchFriendList() {
        if (!NetworkUtil.isNetworkAvailable(App.getContext())) {
            ToastUtils.showToast(App.getContext(), getString(R.string.network_disable));
            refreshLocalData();
            return;
        }
        ParamsFriendList paramsFriendList = new ParamsFriendList();
        paramsFriendList.setAppver(AppConstants.appVersion);
        paramsFriendList.setOsver(AppConstants.osVersion);
        paramsFriendList.setUser_id(Session.getUserId());
        paramsFriendList.setLimit(50);
        paramsFriendList.setOffset(pageOffset);
        paramsFriendList.setCursor_id(cursorId);

        FriendListApi api = new FriendListApi(getPageName());
        api.getFriendList(paramsFriendList,
                new FriendListCallback(this));
    }

    /**
     * Creates the contacts adapter only on first use, then notifies it so it redraws from the
     * contacts list, and refreshes the UI.
     */
    final synchronized void refreshContactList() {
        if (contactAdapter == null) {
            contactAdapter = new ContactAdapter(this, 0x7f04011b, contacts);
            contactList.setAdapter(contactAdapter);
        }
        contactAdapter.notifyDataSetChanged();
        refreshUi();
    }

    /**
     * Replaces the contents of contacts with pendingContacts in place, clear first then addAll,
     * then attaches a fresh adapter over the same list.
     */
    final synchronized void replaceContactList() {
        contacts.clear();
        contacts.addAll(pendingContacts);
        contactAdapter = new ContactAdapter(this, 0x7f04011b, contacts);

        contactList.setAdapter(contactAdapter);
        refreshUi();
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    /**
     * Can be called from SDK callback threads, because the refresh work is posted to the main
     * thread.
     */
    public void refreshUi() {
        runOnUiThread(new UiRefreshRunnable(this));
    }

    /**
     * Looks up the views. The tab labels sit inside the toolbar view, and the message tab starts
     * selected. Both hint views start hidden. The contact list pulls in both directions with this
     * activity as the listener, which routes to onPullDownToRefresh and onPullUpToRefresh.
     */
    public void initViews() {
        emptyView = (View) findViewById(R.id.msgfriends_empty);
        tabBar = findViewById(R.id.app_toolbar);
        messageTab = (TextView) tabBar.findViewById(R.id.activity_message_page_news);
        messageTab.setSelected(true);
        friendsTab = (TextView) tabBar.findViewById(R.id.activity_message_page_friends);
        friendsTab.setSelected(false);
        conversationList = (ListView) findViewById(R.id.list_conversations);
        contactContainer = (FrameLayout) findViewById(R.id.container_contacts);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        contactList = (PullToRefreshListView) findViewById(R.id.list_contacts);
        sidebar = (Sidebar) findViewById(R.id.sidebar);
        // The sidebar needs the inner ListView, not the pull-to-refresh wrapper, to scroll it.
        sidebar.setListView(contactList.getRefreshableView());
        hintView = findViewById(R.id.msg_hint);
        hintView.setVisibility(View.GONE);
        groupHintView= findViewById(R.id.mircbook_scan_guide);
        dismissHintButton = (TextView) findViewById(R.id.text_btn);
        dismissHintButton.setOnClickListener(this);
        groupHintView.setVisibility(View.GONE);
        contactList.setScrollingWhileRefreshingEnabled(true);
        contactList.setMode(PullToRefreshBase.Mode.BOTH);
        contactList.setOnRefreshListener(this);
    }

    /**
     * Creates userDao before loadConversations, which depends on it. It fills the shared
     * conversations list, sets the empty view, and attaches the adapter, item click handler,
     * context menu and data observer.
     */
    public void initConversationList() {
        userDao = new UserDao(this);
        conversations.addAll(loadConversations());
        updateEmptyView();
        conversationAdapter = new ConversationAdapter(this, 1, conversations);
        conversationList.setAdapter(conversationAdapter);

        // 打开聊天界面
        String st4 = getResources().getString(R.string.Cant_chat_with_yourself);
        conversationList.setOnItemClickListener(new ConversationItemClickListener(this, st4));
        registerForContextMenu(conversationList);
        conversationAdapter.registerDataSetObserver(new ConversationObserver(this));

        // 获取所有的黑名单
        blackListUsernames = EMContactManager.getInstance().getBlackListUsernames();
    }

    /**
     * Needs initViews to have run first for tabBar and contactList. The header built here provides
     * addFriendEntry and the other entry rows before their click listeners are set further down.
     */
    public void initListeners() {
        tabBar.setOnClickListener(this);
        messageTab.setOnClickListener(this);
        friendsTab.setOnClickListener(this);
        searchEditText = (EditText) findViewById(R.id.text_search);
        clearSearchButton = (ImageButton) findViewById(R.id.button_clear_search);
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));

        clearSearchButton.setOnClickListener(new ClearClickListener(this));

        contactAdapter = new ContactAdapter(this, 0x7f04011b, contacts);
        View headerView = LayoutInflater.from(this).inflate(0x7f040031, null);
        bindEntries(headerView);
        // The header is added before setAdapter, as older ListView versions require, so context
        // menu positions on this list include the header rows.
        contactList.getRefreshableView().addHeaderView(headerView);
        contactList.setAdapter(contactAdapter);
        contactList.setOnItemClickListener(new ContactItemClickListener(this));

        contactList.setOnTouchListener(new ContactTouchListener(this));
        registerForContextMenu(contactList.getRefreshableView());

        progressOverlay = findViewById(R.id.progress_overlay);

        // Both AppContext listeners are kept in fields so onDestroy can remove the same instances.
        eventListener = new ChatEventListener(this);
        AppContext.getInstance().addEventListener(eventListener);

        messageListener = new MessageListener(this);
        AppContext.getInstance().addMessageListener(messageListener);

        addFriendEntry.setOnClickListener(this);
        newFriendsEntry.setOnClickListener(this);
        groupsEntry.setOnClickListener(this);
        contactList.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
    }

    /**
     * Does nothing when the window's soft input state is already hidden or when no view has focus,
     * since getCurrentFocus can return null.
     */
    void hideKeyboard() {
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * The group application callbacks are left empty and have no effect on this screen.
     */
    @Override
    public void onApplicationAccept(String arg0, String arg1, String arg2) {

    }

    @Override
    public void onApplicationDeclined(String arg0, String arg1, String arg2, String arg3) {

    }

    @Override
    public void onApplicationReceived(String arg0, String arg1, String arg2, String arg3) {

    }

    /**
     * Dispatches clicks by view id for the back control, the two tab labels, the three header
     * entries and the hint.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 0x7f0e018f:
                onBackClicked();
                break;
            // Switching to conversations sets the visibility pair that the SDK callbacks test,
            // then refreshes and hides the keyboard.
            case 0x7f0e0191:
                conversationList.setVisibility(View.VISIBLE);
                contactContainer.setVisibility(View.GONE);
                showingConversations = true;
                messageTab.setSelected(true);

                friendsTab.setSelected(false);
                refreshUi();
                updateEmptyView();
                if (searchEditText != null) {
                    KeyboardUtil.hideSoftInput(this, searchEditText);
                }

                break;
            // Switching to friends hides the conversation list and shows the contacts container.
            case 0x7f0e0192:
                showingConversations = false;
                messageTab.setSelected(false);

                friendsTab.setSelected(true);
                conversationList.setVisibility(View.GONE);
                contactContainer.setVisibility(View.VISIBLE);

                // The hint shows at most once per user. The preference is keyed by the current
                // user id, so for user 42 a true value under "42" shows the hint and writes false,
                // and later visits keep it hidden.
                if (showGroupHint) {
                    if (new SharedPreferencesUtil(context).getBoolean(String.valueOf(Session.getUserId()))) {
                        groupHintView.setVisibility(View.VISIBLE);
                        new SharedPreferencesUtil(context).putBoolean(String.valueOf(Session.getUserId()), false);
                    } else
                        groupHintView.setVisibility(View.GONE);

                    showGroupHint = false;
                }
                break;
            // The three header entries open the add-friend, new-friends and groups screens.
            case 0x7f0e0144:
                startActivity(new Intent(this, EMAddFriendActivity.class));
                break;
            case 0x7f0e0146:
                startActivity(new Intent(this, NewFriendsMsgActivity.class));
                break;
            case 0x7f0e0148:
                startActivity(new Intent(this, GroupsActivity.class));
                break;
            // Hides the group hint.
            case 0x7f0e0194:
                groupHintView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server for user_id, display_name and image_url of the newly added contacts. The ids
     * are parsed as ints inside one try, so a bad id stops parsing there and keeps the earlier
     * ones: ["12","x","15"] gives [12]. A null or empty list still sends a request with no ids.
     * Any Throwable is logged rather than rethrown.
     */
    @Override
    public void onContactAdded(List<String> arg0) {
        try {
            List<String> projection = Arrays.asList(new String[]{
                    "user_id",
                    "display_name",
                    "image_url"
            });
            List<Integer> get_user_ids = new ArrayList<>();
            if (arg0 != null && arg0.size() > 0) {
                try {
                    Log.i(TAG, "----->save: " + arg0.toString());
                    for (String user_id : arg0) {
                        get_user_ids.add(Integer.parseInt(user_id));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            UserDetailCallback userDetailCallback = new UserDetailCallback(this);
            ParamsUserDetail paramsUserDetail = new ParamsUserDetail();
            paramsUserDetail.setAppver(AppConstants.appVersion);
            paramsUserDetail.setOsver(AppConstants.osVersion);
            paramsUserDetail.setUser_id(Session.getUserId());
            paramsUserDetail.setProjection(projection);
            paramsUserDetail.setGet_user_ids(get_user_ids);


            new UserDetailRequest(AppConfig.requestTag).load(paramsUserDetail, userDetailCallback);

        } catch (Throwable t) {
            Log.e(TAG, "fatil to reload the contact list", t);
        }
    }

    @Override
    public void onContactAgreed(String username) {
        Log.e(TAG, "onContactAgreedusername----->" + username);
    }

    /**
     * Looks up deleted users in a fresh UserDao contact map and skips any that are not stored
     * locally. For the first one that is stored, it deletes the row, broadcasts friendStatusAction
     * with isFriendStatus 0, and cancels the notification whose id is the user id as an int. The
     * break stops after that user: for ["7","9"] with only "9" stored, only "9" is handled.
     * ContactDeletedRunnable still receives the whole list.
     */
    @Override
    public void onContactDeleted(List<String> arg0) {
        Log.e(TAG, arg0.toString() + "--被删除");
        Map<String, ChatUser> localUsers = new UserDao(App.getContext()).getContactList();
        Log.e(TAG, "localUsers---->" + localUsers.toString());
        for (String beDeletedUser : arg0) {
            if (localUsers.get(beDeletedUser) == null) {
                continue;
            }
            Log.e(TAG, "beDeletedUser---->" + beDeletedUser);
            userDao.deleteContact(beDeletedUser);

            Intent intent = new Intent(AppConstants.friendStatusAction);
            intent.putExtra("isFriendStatus", 0);
            localBroadcastManager.sendBroadcast(intent);
            //如果不在消息界面，则更新显示的数据
            if(conversationList.getVisibility() == View.GONE && contactContainer.getVisibility() == View.VISIBLE) {
                runOnUiThread(new ShowEmptyRunnable(this));
            }

            NotificationManager notificationManager = (NotificationManager) App.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // The user id goes through Long then intValue, so a non-numeric username throws
            // NumberFormatException here.
            notificationManager.cancel(Long.valueOf(beDeletedUser).intValue());
            runOnUiThread(new ReloadContactsRunnable(this));
            break;
        }
        runOnUiThread(new ContactDeletedRunnable(this, arg0));
    }

    /**
     * An inviter already in the local table is only logged. Otherwise AvatarLoader fetches the
     * inviter's info, passing the reason and this activity.
     */
    @Override
    public void onContactInvited(String username, String reason) {
        Logger.error(TAG, "----->onContactInvited: " + username + "请求加你为好友, " + reason);
        List<ChatUser> search_results = userDao.findUsers(username);
        if (search_results != null && search_results.size() > 0) {
            Logger.error(TAG, "----->" + username + ", " + search_results.get(0).getNick() + " already exist in your friend list!");
        } else {
            AvatarLoader.getInstance().refreshUserInfo(username, reason, this);
        }

    }

    @Override
    public void onContactRefused(String username) {
        Log.e(TAG, "onContactRefused----->" + username);
    }

    /**
     * Contact deletion returns early. The other path takes the conversation at the raw menu
     * position, since the conversation list has no header, and removes it from the SDK, from the
     * invite message table and from the adapter. It returns true for the delete-conversation item
     * and otherwise defers to super. Exceptions are printed, and the method still reaches the
     * return.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean deleteMessages = false;
        try {
            if (item.getItemId() == R.id.menu_context_delete_contacts) {
                // positions include the list's two header views
                int menuPosition = ((android.widget.AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position - 2;
                deleteFriend(menuPosition);
                return true;
            }
            deleteMessages = item.getItemId() == R.id.menu_context_delete_conversions;

            EMConversation tobeDeleteConversation = conversationAdapter.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
            // 删除此会话
            EMChatManager.getInstance().deleteConversation(tobeDeleteConversation.getUserName(), tobeDeleteConversation.isGroup(), false);
            InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(this);
            inviteMessgeDao.deleteMessage(tobeDeleteConversation.getUserName());
            conversationAdapter.remove(tobeDeleteConversation);
            conversationAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return deleteMessages || super.onContextItemSelected(item);
    }

    /**
     * The order matters: views come before the conversation list, which comes before listeners,
     * because each step uses fields the previous one set. The contact listener is removed before
     * this activity is set, and setAppInited is called last, after every listener is in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(0x7f04003b);
        context = this;
        initToolbar();
        initViews();
        initConversationList();
        initListeners();
        // Must be set before any onContactDeleted callback, which broadcasts through it.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        EMContactManager.getInstance().removeContactListener();
        EMContactManager.getInstance().setContactListener(this);
        EMGroupManager.getInstance().addGroupChangeListener(this);
        EMChat.getInstance().setAppInited();
    }

    /**
     * Picks the menu by which tab is visible. On the contacts tab it records the pressed user,
     * using the same header offset as onContextItemSelected. If an exception occurs it is printed,
     * and no menu items are added.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        try {
            if (conversationList.getVisibility() == View.GONE && contactContainer.getVisibility() == View.VISIBLE) {
                selectedUser = contactAdapter.getChatUser(((AdapterView.AdapterContextMenuInfo) menuInfo).position - 2);
                selectedUsername = selectedUser.getUsername();
                getMenuInflater().inflate(0x7f0f0002, menu);
            } else if (conversationList.getVisibility() == View.VISIBLE && contactContainer.getVisibility() == View.GONE) {
                getMenuInflater().inflate(0x7f0f0005, menu);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(0x7f0f000e, menu);
        return true;
    }

    /**
     * Undoes the registrations made in onCreate and initListeners.
     */
    @Override
    protected void onDestroy() {
        EMContactManager.getInstance().removeContactListener();
        EMGroupManager.getInstance().removeGroupChangeListener(this);
        if (eventListener != null) {
            AppContext.getInstance().removeEventListener(eventListener);
            eventListener = null;
        }
        if (messageListener != null) {
            AppContext.getInstance().removeMessageListener(messageListener);
        }
        super.onDestroy();
    }

    /**
     * Handles the three events registered in onResume. The event data is cast to EMMessage, and
     * the custom int attributes are logged with -1 as the default. The UI is refreshed only while
     * the conversation list or the empty view is visible and the contacts container is hidden.
     */
    @Override
    public void onEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
            case EventNewMessage:
            case EventOfflineMessage:
            case EventConversationListChanged:
                EMMessage message = (EMMessage) event.getData();
                if (message != null) {
                    Log.e(TAG, "receive the event : " + event.getEvent() + ",id : " + message.getMsgId() + " :::message--->" + message + " :::Attr1" + message.getIntAttribute("XMCBOOKINGID", -1) + " :::Attr1" + message.getIntAttribute("XMCBOOKINGRESPONSE", -1) + " :::Attr2" + message.getBody().toString());
                    if ((conversationList.getVisibility() == View.VISIBLE || emptyView.getVisibility() == View.VISIBLE) && contactContainer.getVisibility() == View.GONE) {
                        refreshUi();
                    }
                    List<ChatUser> search_users = userDao.findUsers(message.getFrom());
                    Log.e(TAG, "search_users--->" + search_users);
                    if (search_users != null && search_users.size() < 1) {

                    }
                }
                break;
            default:
                Log.e(TAG, "Unknown event: " + event.getEvent());
                break;
        }
    }

    /**
     * Acts only while the conversation tab is showing. It refreshes the list and cancels the
     * notification keyed by the group id truncated to an int, so "123" cancels id 123.
     */
    @Override
    public void onGroupDestroy(String groupId, String groupName) {
        if (conversationList.getVisibility() == View.VISIBLE && contactContainer.getVisibility() == View.GONE) {
            refreshUi();
            NotificationManager mNM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNM.cancel(Long.valueOf(groupId).intValue());
        }
    }

    @Override
    public void onInvitationAccpted(String groupId, String inviter, String reason) {

    }

    @Override
    public void onInvitationDeclined(String groupId, String invitee, String reason) {
    }

    /**
     * Refreshes when either the conversation list or the empty view is visible while the contacts
     * container is hidden.
     */
    @Override
    public void onInvitationReceived(String groupId, String groupName, String inviter, String reason) {
        Log.e(TAG, "onInvitationReceived----->" + groupId + " :::groupName---->" + groupName + " :::inviter---->" + inviter + " :::reason--->" + reason);
        if ((conversationList.getVisibility() == View.VISIBLE && contactContainer.getVisibility() == View.GONE) || (emptyView.getVisibility() == View.VISIBLE && contactContainer.getVisibility() == View.GONE)) {
            refreshUi();
        }
    }

    /**
     * Home hides the keyboard and finishes. The other handled item opens MapHintActivity, and both
     * paths still return super's result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            if (searchEditText != null) {
                KeyboardUtil.hideSoftInput(this, searchEditText);
            }
            onBackClicked();
        } else if (item.getItemId() == 0x7f0e017c) {
            ActivityNavigator.getInstance().openActivity(this, MapHintActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        resetPaging();
    }

    /**
     * Pull-up keeps the current offset and cursor and marks the fetch as not starting over.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        reloadFromStart = false;
        fetchFriendList();
    }

    /**
     * Each resume registers this activity with the tracker and the SDK event bus, and onStop
     * reverses both. It then reloads local contacts and refreshes the UI.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((ActivityTracker) ActivityTracker.getInstance()).pushActivity(this);
        EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage, EMNotifierEvent.Event.EventConversationListChanged});
        refreshLocalData();
        refreshUi();
    }

    @Override
    protected void onStop() {
        EMChatManager.getInstance().unregisterEventListener(this);
        ((ActivityTracker) ActivityTracker.getInstance()).popActivity(this);
        super.onStop();
    }

    /**
     * Follows the same path as onGroupDestroy: it acts only on the conversation tab, refreshes,
     * and cancels the group's notification by its id as an int.
     */
    @Override
    public void onUserRemoved(String groupId, String groupName) {
        if (conversationList.getVisibility() == View.VISIBLE && contactContainer.getVisibility() == View.GONE) {
            refreshUi();
            NotificationManager mNM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNM.cancel(Long.valueOf(groupId).intValue());
        }
    }

}
