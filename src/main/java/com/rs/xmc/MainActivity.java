/*
 * Main screen that hosts three fragment tabs in a view pager and a side ResideMenu, and listens
 * for chat and contact events. onCreate first reads the session user; without one it opens the
 * start screen and finishes, otherwise it builds the views, pager, menu and DAOs, registers the
 * contact and group listeners, checks for updates, starts the location service and may prompt for
 * a profile photo. onResume registers for message events and refreshes the menu header and the
 * unread count. onStart posts message 1002 to MainHandler, which calls checkXmcActivity after a
 * delay. Helper listener classes in this package keep a reference to the activity and read or
 * write its package-private fields, such as context, bottomBar, the header views and
 * dynamicDialog.
 */
package com.rs.xmc;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactListener;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.db.InviteMessgeDao;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.ChatUser;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.adapter.MainFragmentPagerAdapter;
import com.rs.xmc.location.LocationManager;
import com.rs.xmc.service.MyLocationUpdateService;
import com.rs.xmc.appupdate.UpdateChecker;
import com.rs.xmc.api.request.UserDetailRequest;
import com.rs.xmc.xmcactivity.XmcActivityRequest;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.broadcast.NetworkBroadcastReceiver;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.dynamicactivity.DynamicDialogFragment;
import com.rs.xmc.explore.ExploreFragment;
import com.rs.xmc.gsonbean.ParamsUserDetail;
import com.rs.xmc.gsonbean.other.ParamsXmcActivity;
import com.rs.xmc.meet.MeetFragment;
import com.rs.xmc.meet.residemenu.MenuListener;
import com.rs.xmc.meet.residemenu.MenuViewListener;
import com.rs.xmc.meet.residemenu.ResideMenu;
import com.rs.xmc.model.LocationCity;
import com.rs.xmc.model.User;
import com.rs.xmc.share.MyViewPager;
import com.rs.xmc.share.ShareFragment;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.FileUtils;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.util.Logger;
import com.rs.xmc.view.CircleImageView;
import com.rs.xmc.view.MyFrameLayout;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as both the chat event listener, feeding onEvent, and the contact listener, feeding the
 * onContact* callbacks; both are removed in onDestroy.
 */
public class MainActivity extends BaseActivity implements EMEventListener, EMContactListener {

    /**
     * Package-private so the helper classes, such as XmcActivityCallback, log under the same tag.
     */
    static final String tag = MainActivity.class.getSimpleName();
    private ResideMenu resideMenu;
    private MeetFragment meetFragment;
    private ShareFragment shareFragment;
    private ExploreFragment exploreFragment;
    private MyViewPager viewPager;
    InviteMessgeDao inviteDao;
    UserDao userDao;
    /**
     * Set to this in onCreate; helper listeners read it to open screens and hide the keyboard.
     */
    Context context;
    private User user;
    LocalBroadcastManager broadcastManager;
    RelativeLayout menuGuideLayout;
    /**
     * This view and the three fields below stay null until MenuViewInflater.onMenuViewCreated
     * assigns them from the menu layout; updateUserUI dereferences avatarView, nameText and
     * cityText.
     */
    CircleImageView avatarView;
    TextView nameText;
    TextView cityText;
    ImageView badgeView;
    /**
     * Assigned in initViews; showBottom and hideBottom toggle it, and the frame layout uses it as
     * its touch view.
     */
    View bottomBar;
    ImageView firstTabIcon;
    ImageView secondTabIcon;
    ImageView thirdTabIcon;
    /**
     * Index into fragments: 0 is meet, 1 explore, 2 share. The initial value of 1 makes
     * setupViewPager open on the explore page.
     */
    int currentTab = 1;
    /**
     * Order sets the adapter positions, so it has to match the tab indices used by onTabClicked.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private long lastTimestamp = 0L;
    private NetworkBroadcastReceiver networkReceiver;
    /**
     * Created when the activity object is constructed; messages 1001 and 1002 are dispatched by
     * MainHandler.
     */
    public Handler handler = new MainHandler(this);
    /**
     * Written by XmcActivityCallback when it shows a dialog; checkXmcActivity reads it to skip a
     * new request while that dialog is visible.
     */
    DynamicDialogFragment dynamicDialog;
    private MyFrameLayout touchLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.info(tag, "----->onCreate");
        // The group event handler gets this activity here, again in onResume, and is cleared in
        // onStop.
        com.easemob.chatuidemo.listener.GroupEventHandler.getInstance().setActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.context = this;
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Adds FLAG_DIM_BEHIND while keeping the existing window flags.
        attributes.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getWindow().setAttributes(attributes);
        MobclickAgent.setDebugMode(false);
        cn.sharesdk.framework.ShareSDK.initSDK(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetworkBroadcastReceiver();
        // Unregistered in onDestroy.
        registerReceiver(networkReceiver, filter);
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.enableEncrypt(true);
        user = Session.getInstance().getUser();
        // With no session user the start screen opens on tab 0 and this activity finishes. None of
        // the views, DAOs or listeners in the else branch are set up, so fields such as
        // resideMenu, inviteDao and broadcastManager stay null.
        if (user == null) {
            Log.e(tag, "----->mUser null");
            ActivityNavigator.getInstance().openStartWithTab(this, 0);
            onBackClicked();
        } else {
            initViews();
            setupViewPager();
            setupResideMenu();
            inviteDao = new InviteMessgeDao(this);
            userDao = new UserDao(this);
            broadcastManager = LocalBroadcastManager.getInstance(this);
            // Clears any existing contact listener before installing this one; onResume repeats
            // the same pair of calls.
            EMContactManager.getInstance().removeContactListener();
            EMContactManager.getInstance().setContactListener(this);
            EMGroupManager.getInstance().addGroupChangeListener(com.easemob.chatuidemo.listener.GroupEventHandler.getInstance());
            EMChat.getInstance().setAppInited();
            // The result arrives in UpdateCheckCallback, which shows the update dialog.
            checkUpdate();
            startService(new Intent(this, MyLocationUpdateService.class));
            // Needs user to be non-null, which this branch guarantees.
            showEditProfileDialog();
        }
    }

    @Override
    public void onBackClicked() {
        // Also called by the no-user path in onCreate to close the screen.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.info(tag, "----->onPause");
        MobclickAgent.onPause(context);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.info(tag, "----->onResume");
        MobclickAgent.onResume(context);
        ((com.easemob.chatuidemo.ActivityTracker) com.easemob.chatuidemo.ActivityTracker.getInstance()).pushActivity(this);
        try {
            com.easemob.chatuidemo.listener.GroupEventHandler.getInstance().setActivity(this);
        } catch (Exception e) {
            Log.e(tag, "event listener set chat activity failed", e);
        }
        // Only these three event types are registered, and onEvent answers each of them by
        // refreshing the unread count. The registration is undone in onDestroy, not in onPause.
        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage,
                        EMNotifierEvent.Event.EventOfflineMessage,
                        EMNotifierEvent.Event.EventConversationListChanged});
        // If the session user has gone by the time the activity resumes, this sends the user to
        // login instead of filling the header.
        updateUserUI();
        updateUnreadLabel();
        EMContactManager.getInstance().removeContactListener();
        EMContactManager.getInstance().setContactListener(this);
        EMGroupManager.getInstance().addGroupChangeListener(com.easemob.chatuidemo.listener.GroupEventHandler.getInstance());
        EMChat.getInstance().setAppInited();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.info(tag, "----->onStart");
        // Removing first leaves at most one pending 1002 message, so starting the activity twice
        // within 3 seconds still triggers a single checkXmcActivity call, 3000 ms after the last
        // onStart.
        handler.removeMessages(1002);
        handler.sendEmptyMessageDelayed(1002, 3000L);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.info(tag, "----->onStop");
        // Pairs with the setActivity(this) and pushActivity(this) calls made in onResume.
        com.easemob.chatuidemo.listener.GroupEventHandler.getInstance().setActivity(null);
        ((com.easemob.chatuidemo.ActivityTracker) com.easemob.chatuidemo.ActivityTracker.getInstance()).popActivity(this);
    }

    /**
     * Binds each menu item to the click listener; the header around the avatar opens the profile.
     */
    void initMenuViews(View menuView) {
        menuGuideLayout = (RelativeLayout) menuView.findViewById(R.id.layout_menu_guide);
        // The guide overlay gets its own touch and close handlers, separate from the menu items
        // below.
        menuGuideLayout.setOnTouchListener(new TouchConsumer(this));
        menuView.findViewById(R.id.btn_close_menu_guide).setOnClickListener(new HideViewClickListener(this));

        // Decides the overlay's visibility on the first show, then records that the guide was
        // seen.
        updateMenuGuide();
        // Every item below shares the one MenuClickListener instance held in clickListener.
        menuView.findViewById(R.id.layout_website).setOnClickListener(clickListener);
        menuView.findViewById(R.id.layout_about).setOnClickListener(clickListener);
        menuView.findViewById(R.id.authentication).setOnClickListener(clickListener);
        menuView.findViewById(R.id.userImageView).setOnClickListener(clickListener);
        menuView.findViewById(R.id.qr_code).setOnClickListener(clickListener);

        menuView.findViewById(R.id.chats).setOnClickListener(clickListener);
        menuView.findViewById(R.id.appointment).setOnClickListener(clickListener);
        menuView.findViewById(R.id.purchased_resources).setOnClickListener(clickListener);
        menuView.findViewById(R.id.my_resources).setOnClickListener(clickListener);
        menuView.findViewById(R.id.my_orders).setOnClickListener(clickListener);
        menuView.findViewById(R.id.my_wallets).setOnClickListener(clickListener);
        menuView.findViewById(R.id.setting_place).setOnClickListener(clickListener);
        menuView.findViewById(R.id.feedback).setOnClickListener(clickListener);
        menuView.findViewById(R.id.setting).setOnClickListener(clickListener);


        // The website row also reacts to a long press, in addition to the shared click listener.
        menuView.findViewById(R.id.layout_website).setOnLongClickListener(new WebsiteLongClickListener(this));
        ((TextView) menuView.findViewById(R.id.tv_about)).setText(getString(R.string.about_version, FileUtils.getVersionName(this)));
    }

    /**
     * Goes through inviteDao, which exists only when onCreate found a session user.
     */
    private void saveInviteMessage(com.easemob.chatuidemo.domain.InviteMessage message) {
        inviteDao.saveMessage(message);
    }

    private void setupResideMenu() {
        // menuViewListener receives the inflated menu view; this is how the header fields and item
        // listeners get bound.
        resideMenu = new ResideMenu(this, menuViewListener);
        resideMenu.setUse3D(false);
        resideMenu.setBackground(R.drawable.menu_background);
        resideMenu.attachToActivity(this);
        resideMenu.setMenuListener(menuListener);
        // Scale value 0.8f is passed to the menu; with 3D off, only this scale and the zero
        // translation shape how the content moves.
        resideMenu.setScaleValue(0.8f);
        resideMenu.setMenuTranslation(0, 0);
    }

    /**
     * Field initializers like this one run during construction, before onCreate, so both listeners
     * already exist when setupResideMenu passes them to the menu.
     */
    private MenuListener menuListener = new ResideMenuCallbackAdapter(this);

    private MenuViewListener menuViewListener = new MenuViewInflater(this);

    private void setupViewPager() {
        // Clearing first keeps the list at exactly three fragments if this method runs again.
        fragments.clear();
        viewPager = (MyViewPager) findViewById(R.id.viewpager);
        meetFragment = new MeetFragment();
        exploreFragment = new ExploreFragment();
        shareFragment = new ShareFragment();
        fragments.add(meetFragment);
        fragments.add(exploreFragment);
        fragments.add(shareFragment);
        // A limit of 1 keeps one page on each side of the current one. With three pages and the
        // pager on position 1, all three fragments stay alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(currentTab);
        viewPager.setOnPageChangeListener(new SharePageChangeListener(this));
    }

    private void updateUserUI() {
        Log.i(tag, "----->updateUserUI");
        // Re-reads the session user each time, so profile changes made elsewhere show up on
        // resume.
        user = Session.getInstance().getUser();
        if (user == null) {
            ActivityNavigator.getInstance().restartForLogin(this);
        } else {
            ImageLoader.getInstance().displayImage(user.getImageUrl(), avatarView, ImageOptions.getDefaultImageOptions());
            nameText.setText(user.getDisplayName());
            String locationCityName = "";
            int cityId = user.getLocationCityId();
            // A city id of 0 means no city is set. An unknown id makes findCityById return null,
            // and both cases fall through to the unknown_location text.
            if (cityId != 0) {
                LocationCity city = LocationManager.getInstance().findCityById(cityId);
                if (city != null) {
                    locationCityName = city.getName();
                    Log.i(tag, "----->cityName: " + locationCityName);
                }
            }
            if (TextUtils.isEmpty(locationCityName)) {
                locationCityName = getString(R.string.unknown_location);
            }
            cityText.setText(locationCityName);
            // Comparing against the literal tolerates a null gender. "M" or "m" gives the male
            // border colour; any other value, including null, gives the female colour.
            if ("M".equalsIgnoreCase(user.getGender())) {
                avatarView.setBorderColor(getResources().getColor(R.color.color_avatar_male));
            } else {
                avatarView.setBorderColor(getResources().getColor(R.color.color_avatar_female));
            }
        }
    }

    private void updateMenuGuide() {
        // The flag is false on the first run, so the overlay is shown once and the flag is stored
        // as true; every later call hides it. If menuGuideLayout is null, nothing is shown and the
        // flag is not stored.
        boolean hasGuide = App.getPreferences().getBoolean("meet_menu_key", false);
        if (menuGuideLayout != null) {
            if (hasGuide) {
                menuGuideLayout.setVisibility(View.GONE);
            } else {
                menuGuideLayout.setVisibility(View.VISIBLE);
                App.getPreferences().edit().putBoolean("meet_menu_key", true).apply();
            }
        }
    }

    final void resetTabIcons() {
        // Sets all three tab icons back to their normal images.
        firstTabIcon.setImageResource(R.mipmap.btn_tab_meet_normal);
        secondTabIcon.setImageResource(R.mipmap.btn_tab_explore_normal);
        thirdTabIcon.setImageResource(R.mipmap.btn_tab_share_normal);
    }

    private void checkUpdate() {
        UpdateChecker.getInstance().checkUpdate(new UpdateCheckCallback(this));
    }

    private void showEditProfileDialog() {
        // The prompt appears only for a logged-in user without an avatar URL. Touching outside
        // does not dismiss it, so it closes through the edit or skip button.
        if (Session.getInstance().isLoggedIn() && TextUtils.isEmpty(user.getImageUrl())) {
            Dialog dialog = new Dialog(context, R.style.DialogTheme);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_profile, null);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            ((Button) view.findViewById(R.id.btn_edit)).setOnClickListener(new EditProfileClickListener(this, dialog));
            ((TextView) view.findViewById(R.id.tv_skip)).setOnClickListener(new DismissClickListener(this, dialog));
        }
    }

    /**
     * Like the menu listeners, this is created during construction, before initMenuViews binds it.
     */
    View.OnClickListener clickListener = new MenuClickListener(this);

    final void checkXmcActivity() {
        // Skips the request while a previous dialog is visible, so repeated 1002 messages do not
        // stack dialogs. The response reaches XmcActivityCallback, which may create a new dialog.
        if (dynamicDialog == null || !dynamicDialog.isVisible()) {
            ParamsXmcActivity xmcActivity = new ParamsXmcActivity();
            xmcActivity.setUser_id(Session.getUserId());
            new XmcActivityRequest(getPageName()).fetch(xmcActivity, new XmcActivityCallback(this));
        }
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        // Logs the event's ordinal along with its data.
        Logger.error(tag, "----->onEvent: " + event.getEvent().ordinal() + ", " + event.getData());
        switch (event.getEvent()) {
            case EventNewMessage:
                Logger.error(tag, "----->EventNewMessage");
                updateUnreadLabel();
                break;
            case EventOfflineMessage:
                Logger.error(tag, "----->EventOfflineMessage");
                updateUnreadLabel();
                break;
            case EventConversationListChanged:
                Logger.error(tag, "----->EventConversationListChanged");
                updateUnreadLabel();
                break;
            default:
                break;
        }
    }

    /**
     * Pushes the chat manager's total unread count to the meet tab. It does nothing before
     * setupViewPager has created meetFragment, and it also runs for handler message 1001.
     */
    public void updateUnreadLabel() {
        Log.e(tag, "----->updateUnreadLabel");
        int count = getUnreadCount();
        Log.e(tag, "count----->" + count);
        if (meetFragment != null) {
            meetFragment.setMsgCount(count);
        }
    }

    public int getUnreadCount() {
        return EMChatManager.getInstance().getUnreadMsgsCount();
    }

    @Override
    public void onContactAdded(List<String> uernames) {
        // 保存增加的联系人
        Logger.info(tag, "----->onContactAdded: " + uernames.toString());
        try {
            List<String> projection = Arrays.asList("user_id", "display_name", "image_url");
            List<Integer> ids = new ArrayList<>();
            if (uernames != null) {
                // A non-numeric name makes parseInt throw, and the inner catch stops the loop
                // there. For example, ["12", "ab", "30"] yields ids [12], and the request is still
                // sent.
                try {
                    if (uernames.size() > 0) {
                        Log.i(tag, "onContactAdded--->保存增加的联系人--->" + uernames.toString());
                        for (String email : uernames) {
                            ids.add(Integer.parseInt(email));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ContactListLoadCallback callback = new ContactListLoadCallback(this);
            ParamsUserDetail userDetail = new ParamsUserDetail();
            userDetail.setAppver(AppConstants.appVersion);
            userDetail.setOsver(AppConstants.osVersion);
            userDetail.setUser_id(Session.getUserId());
            userDetail.setProjection(projection);
            userDetail.setGet_user_ids(ids);
            // The outer try catches failures from building or sending the request, so the callback
            // returns normally.
            UserDetailRequest request = new UserDetailRequest(RequestTags.DEFAULT);
            request.load(userDetail, callback);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(tag, "fail to reload the contact list", e);
        }
    }

    @Override
    public void onContactDeleted(final List<String> userNames) {
        Logger.info(tag, "----->onContactDeleted: " + userNames.toString());
        UserDao userDao = new UserDao(App.getAppContext());
        Map<String, ChatUser> users = userDao.getContactList();
        Log.e(tag, "localUsers---->" + users.toString());
        Set<String> keySet = users.keySet();
        // This loop only logs the local contacts.
        for (String key : keySet) {
            ChatUser u = users.get(key);
            Log.e(tag, "----->user id: " + u.getUsername() + ", name: " + u.getNick());
        }
        for (String username : userNames) {
            if (users.get(username) != null) {
                Log.e(tag, "beDeletedUser----" + "-->" + username);
                // 删除db和内存中此好友的数据
                inviteDao.deleteMessage(username);
                users.remove(username);
                this.userDao.deleteContact(username);
                NotificationManager notificationManager = (NotificationManager) App.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
                // The name is parsed as a long and narrowed to int to form the notification id.
                notificationManager.cancel(Long.valueOf(username).intValue());
            }
        }
        // 如果正在跟被删除的好友聊天, 则退出聊天页面
        Intent intent = new Intent(AppConstants.friendStatusAction);
        // Sent once per callback, whether or not any name was found locally.
        intent.putExtra("isFriendStatus", 0);
        broadcastManager.sendBroadcast(intent);
        Logger.info(tag, "----->sendBroadcast onContactDeleted");
        // runOnUiThread makes the chat screen finish on the UI thread, whichever thread delivered
        // this callback.
        FinishChatRunnable runnable = new FinishChatRunnable(this, userNames);
        ((Activity) context).runOnUiThread(runnable);
    }

    // 收到邀请
    @Override
    public void onContactInvited(String username, String reason) {
        // An invite from someone already in the contact list is only logged.
        Logger.error(tag, "----->onContactInvited: " + username + "请求加你为好友, " + reason);
        List<ChatUser> contactList = userDao.findUsers(username);
        if (contactList != null && contactList.size() > 0) {
            Logger.error(tag, "----->" + username + ", " + contactList.get(0).getNick() + " already exist in your friend list!");
        } else {
            // Refreshes the inviter's user info, passing the invite reason.
            com.easemob.chatuidemo.utils.AvatarLoader.getInstance().refreshUserInfo(username, reason, this);
            // 删除db中此人已有的邀请
            List<com.easemob.chatuidemo.domain.InviteMessage> invitationsList = inviteDao.getMessagesList();
            for (com.easemob.chatuidemo.domain.InviteMessage inviteMessage : invitationsList) {
                // Only removes this user's entries whose group id is null.
                if (inviteMessage.getGroupId() == null && inviteMessage.getFrom().equals(username)) {
                    inviteDao.deleteMessage(username);
                }
            }
            // save invitation info to db
            com.easemob.chatuidemo.domain.InviteMessage msg = new com.easemob.chatuidemo.domain.InviteMessage();
            msg.setFrom(username);
            msg.setTime(System.currentTimeMillis());
            msg.setReason(reason);
            msg.setStatus(com.easemob.chatuidemo.domain.InviteStatus.BEINVITEED);
            // Stored with status BEINVITEED, the current time and the given reason.
            saveInviteMessage(msg);
        }
    }

    // 对方同意了好友请求
    @Override
    public void onContactAgreed(String username) {
        // Updates the first invite row from this user to BEAGREED and returns. When there is no
        // such row, a new BEAGREED row is saved below.
        List<com.easemob.chatuidemo.domain.InviteMessage> invitationList = inviteDao.getMessagesList();
        Log.e(tag, username + "同意了你的好友请求");
        for (com.easemob.chatuidemo.domain.InviteMessage inviteMessage : invitationList) {
            if (inviteMessage.getFrom().equals(username)) {
                ContentValues values = new ContentValues();
                // The status is stored as an enum ordinal, so reordering the InviteStatus constants changes
                // what stored rows mean.
                values.put("status", com.easemob.chatuidemo.domain.InviteStatus.BEAGREED.ordinal());
                values.put("time", System.currentTimeMillis());
                // The update is keyed by the sender's name, not by the row id.
                inviteDao.updateMessage(inviteMessage.getFrom(), values);
                return;
            }
        }
        Log.e(tag, "onContactAgreed----->save 我发送的好友请求，被同意");
        com.easemob.chatuidemo.domain.InviteMessage msg = new com.easemob.chatuidemo.domain.InviteMessage();
        msg.setFrom(username);
        msg.setTime(System.currentTimeMillis());
        msg.setStatus(com.easemob.chatuidemo.domain.InviteStatus.BEAGREED);
        saveInviteMessage(msg);
    }

    // 对方拒绝了好友请求
    @Override
    public void onContactRefused(String username) {
        // Like onContactAgreed, but it sets BEREFUSED; when no row from this user exists, nothing
        // is stored.
        List<com.easemob.chatuidemo.domain.InviteMessage> invitationList = inviteDao.getMessagesList();
        Log.e(tag, username + "拒绝了你的好友请求");
        for (com.easemob.chatuidemo.domain.InviteMessage inviteMessage : invitationList) {
            if (inviteMessage.getFrom().equals(username)) {
                Log.e(tag, "inviteMessage.getFrom()-->" + inviteMessage.getFrom()
                        + " :username-->" + username + " :id--->" + inviteMessage.getId());
                ContentValues values = new ContentValues();

                values.put("status", com.easemob.chatuidemo.domain.InviteStatus.BEREFUSED.ordinal());
                values.put("time", System.currentTimeMillis());
                Log.e(tag, "被拒绝getId--->" + inviteMessage.getId());
                inviteDao.updateMessage(inviteMessage.getFrom(), values);
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.info(tag, "----->onDestroy");
        // All steps share one try block, so an exception from any of them skips the steps after
        // it.
        try {
            EMContactManager.getInstance().removeContactListener();
            EMChatManager.getInstance().unregisterEventListener(this);
            EMGroupManager.getInstance().removeGroupChangeListener(com.easemob.chatuidemo.listener.GroupEventHandler.getInstance());
            unregisterReceiver(networkReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initViews() {
        // The frame layout reports touches relative to the bottom bar, and its callback hides the
        // keyboard.
        bottomBar = findViewById(R.id.layout_tab_center);
        firstTabIcon = (ImageView) findViewById(R.id.icon_tab_first);
        thirdTabIcon = (ImageView) findViewById(R.id.icon_tab_third);
        secondTabIcon = (ImageView) findViewById(R.id.icon_tab_second);
        touchLayout = (MyFrameLayout) findViewById(R.id.frame_layout);
        touchLayout.setTouchView(bottomBar);
        touchLayout.setTouchListener(new FrameTouchCallback(this));
    }

    public void closeMenu() {
        // Relies on resideMenu, which is null when onCreate took the no-user path.
        resideMenu.closeMenu();
    }

    public ResideMenu getResideMenu() {
        return resideMenu;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void onTabClicked(View view) {
        // Maps the three tab layouts to pages 0, 1 and 2. An unknown id keeps currentTab as it is,
        // but the pager is still set to it.
        switch (view.getId()) {
            case R.id.ly_first_tab:
                currentTab = 0;
                break;
            case R.id.ly_second_tab:
                currentTab = 1;
                break;
            case R.id.ly_third_tab:
                currentTab = 2;
                break;
            default:
                break;
        }
        viewPager.setCurrentItem(currentTab);
    }

    public void showBottom() {
        Log.e(tag, "----->showBottom");
        // Visibility and clickability change together, so a hidden bar does not take clicks.
        bottomBar.setVisibility(View.VISIBLE);
        bottomBar.setClickable(true);
    }

    public void hideBottom() {
        Log.e(tag, "----->hideBottom");
        bottomBar.setVisibility(View.GONE);
        bottomBar.setClickable(false);
    }

    public View getBottomBar() {
        return bottomBar;
    }

    // go to the home screen instead of closing this page
    @Override
    public void onBackPressed() {
        // Starts the launcher's home activity, so this activity is not finished.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

}
