/*
 * Settings screen that shows the user's phone and email binding state, two on/off switches drawn
 * as images, and entries that open other screens, check for updates and log out. Notification
 * state is kept in three places: the preference store, the chat SDK options and the chat model;
 * toggleNotification writes all of them. The searchable switch flips a local flag and sends it to
 * the server as "1" or "0". onCreate runs toolbar, view lookup, data and listener setup in that
 * order, since initData and setListeners read the views that findViews looks up.
 */
package com.rs.xmc.settings;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.easemob.chatuidemo.DemoHXSDKModel;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ParamsUserDetail;
import com.rs.xmc.model.User;
import com.rs.xmc.appupdate.UpdateChecker;
import com.rs.xmc.api.request.UserDetailRequest;
import com.rs.xmc.api.request.UserProfileRequest;
import com.rs.xmc.update.DownLoadReceive;
import com.rs.xmc.update.UpdateCallback;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.DialogHelper;
import com.rs.xmc.util.FileUtils;
import com.rs.xmc.util.NetworkUtil;
import com.rs.xmc.util.PhoneValidator;
import com.rs.xmc.util.PreferenceStore;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings screen with account binding status, notification and searchable switches, update check
 * and logout. A download-complete receiver is registered in onCreate and unregistered in
 * onBackClicked or, failing that, in onDestroy.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    final static String TAG = SettingActivity.class.getSimpleName();
    private TextView cacheSizeText;
    private LinearLayout clearCacheLayout;
    private Button logoutButton;
    private TextView phoneStatusText;
    private TextView emailStatusText;
    private ImageView notificationSwitch;
    private ImageView searchableSwitch;
    private DownLoadReceive downloadReceiver;
    private UpdateCallback updateListener;
    private EMChatOptions chatOptions;

    User user;
    Activity activity;
    DemoHXSDKModel hxModel;
    /**
     * Set true in onCreate; onResume loads the user detail only while it is true, and no code in
     * this class sets it to false, so the load runs on each resume.
     */
    private boolean firstResume;

    /**
     * Local copy of the user's searchable flag, seeded in initData and flipped by toggleSearchable
     * before the request is sent.
     */
    boolean searchable;
    private PreferenceStore preferenceStore;

    /**
     * When offline, a toast is shown and no check starts; when online, the result goes to
     * updateListener, which initDownloadReceiver creates at the end of onCreate.
     */
    private void checkUpdate(Context context) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            UpdateChecker.getInstance().checkUpdate(updateListener);
        } else {
            DialogHelper.getInstance().showToast(context, getResources().getString(R.string.message_dialog_cannot_connect), true);
        }
    }


    private void setSwitchOn(ImageView imageView) {
        imageView.setImageResource(R.mipmap.switch_on);
    }

    private void setSwitchOff(ImageView imageView) {
        imageView.setImageResource(R.mipmap.switch_off);

    }


    @Override
    public void onBackClicked() {
        releaseDownloadReceiver();
        finish();
    }

    /**
     * Setting the field to null after unregistering turns a second call into a no-op, so
     * onBackClicked and onDestroy can both run without unregistering twice.
     */
    private void releaseDownloadReceiver() {
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle( getString(R.string.title_setting));
        }

    }


    /**
     * Listens for the system download-complete broadcast and also creates the update callback that
     * checkUpdate uses.
     */
    private void initDownloadReceiver() {
        downloadReceiver = new DownLoadReceive();
        IntentFilter intent = new IntentFilter(
                "android.intent.action.DOWNLOAD_COMPLETE");
        registerReceiver(downloadReceiver, intent);
        initUpdateCallback();
    }

    private void initUpdateCallback() {
        this.updateListener = new SettingUpdateCallback(this);
    }


    private void showCacheSize() {
        cacheSizeText.setText( String.format(getString(R.string.format_orange_text_value),  FileUtils.getVersionName(this)));
    }

    //展示手机和邮箱绑定状态
    final void showAccountStatus() {
        User user = Session.getInstance().getUser();
        if (user != null) {
            String tel = user.getPhoneNumber();

            if (!TextUtils.isEmpty(tel)) {
                boolean isTelValid = PhoneValidator.getInstance().isValid(tel);
                if (isTelValid) {
                    phoneStatusText.setText(R.string.prompt_bind_status);
                }
            } else {
                phoneStatusText.setText(R.string.prompt_unbind_status);
            }

            String email = user.getEmail();
            if (!TextUtils.isEmpty(email)) {
                boolean isEmailValid = false;
                if (email.contains("@") && email.contains(".")) {
                    isEmailValid = true;
                }
                if (isEmailValid) {
                    emailStatusText.setText(R.string.prompt_bind_status);
                }
            } else {
                emailStatusText.setText(R.string.prompt_unbind_status);
            }
        }

    }


    /**
     * 加载用户信息
     */
    private void loadUserDetail() {

        // The list of users to fetch holds only the current user's id, which is also sent as the
        // requesting user.
        List<Integer> toUserIds = new ArrayList<Integer>();
        toUserIds.add(Session.getUserId());

        SettingUserInfoCallback callback = new SettingUserInfoCallback(this);
        ParamsUserDetail params = new ParamsUserDetail();
        params.setAppver(AppConstants.APP_VERSION);
        params.setOsver(AppConstants.OS_VERSION);
        params.setUser_id(Session.getUserId());
        params.setGet_user_ids(toUserIds);
        new UserDetailRequest(getPageName()).load(params, callback);
    }

    private void toggleNotification() {
        // Branches on hxModel.isMsgNotificationEnabled(). Each branch writes the opposite state to the preference store,
        // the switch image, the chat options and the call at the end, all with the same value.
        if(hxModel.isMsgNotificationEnabled()){
            preferenceStore.saveNotificationEnabled(false);
            setSwitchOff(notificationSwitch);
            chatOptions.setNotificationEnable(false);
            // send the message by SDK
            EMChatManager.getInstance().setChatOptions(chatOptions);
            com.easemob.applib.core.AppContext.getInstance().getModel().setMsgNotificationEnabled(false);
        }else{
            preferenceStore.saveNotificationEnabled(true);
            setSwitchOn(notificationSwitch);
            chatOptions.setNotificationEnable(true);
            // send the message by SDK
            EMChatManager.getInstance().setChatOptions(chatOptions);
            com.easemob.applib.core.AppContext.getInstance().getModel().setMsgNotificationEnabled(true);
        }

    }

    /**
     * Does nothing without a user. Otherwise it flips the flag and the switch image first and then
     * sends the new value; for example, searchable true becomes false and "0" is sent, with the
     * result going to SettingSearchableCallback.
     */
    private void toggleSearchable() {
        if (user != null) {
            if (searchable) {
                searchable = false;
                setSwitchOff(searchableSwitch);
            } else {
                searchable = true;
                setSwitchOn(searchableSwitch);
            }
            String value = searchable ? "1" : "0";
            UserProfileRequest.getInstance().editUser(user.getId(), "searchable", value, new SettingSearchableCallback(this));
        }
    }

    /**
     * Confirm and cancel are handled by SettingLogoutListener and SettingCancelListener, both
     * built with this activity.
     */
    private void confirmLogout() {
        DialogHelper.getInstance().showConfirmDialog(this, getString(R.string.msg_logout),
                R.string.confirm, R.string.cancel, 0, new SettingLogoutListener(this), new SettingCancelListener(this));
    }


    public void findViews() {
        cacheSizeText = (TextView) this.findViewById(R.id.cache_sizeTextView);
        clearCacheLayout = (LinearLayout) this.findViewById(R.id.clearCacheLayout);
        logoutButton = (Button) this.findViewById(R.id.logout_button);
        emailStatusText = (TextView) findViewById(R.id.emailStatusTextView);
        phoneStatusText = (TextView) findViewById(R.id.phoneStatusTextView);
        notificationSwitch = (ImageView) findViewById(R.id.pushNotificationSwitch);
        searchableSwitch= (ImageView) findViewById(R.id.yinSiSwitch);
    }

    public void initData() {

        showCacheSize();
        showAccountStatus();

        // These three must be set before any switch click, since toggleNotification uses all of
        // them.
        chatOptions = EMChatManager.getInstance().getChatOptions();
        hxModel = (DemoHXSDKModel) com.easemob.applib.core.AppContext.getInstance().getModel();
        preferenceStore = PreferenceStore.getInstance();

        // The initial image follows the same hxModel.isMsgNotificationEnabled() value that toggleNotification reads, so
        // the switch starts in step with it.
        if (hxModel.isMsgNotificationEnabled()) {
            setSwitchOn(notificationSwitch);
        } else {
            setSwitchOff(notificationSwitch);
        }

        // The user field is set here and read by toggleSearchable; without a session user, the
        // searchable switch keeps its layout image.
        user = Session.getInstance().getUser();
        if(user!=null){
            searchable=user.isSearchable();
            if(searchable){
                setSwitchOn(searchableSwitch);
            }else{
                setSwitchOff(searchableSwitch);
            }
        }

    }

    public void setListeners() {
        ((LinearLayout) this.findViewById(R.id.bindPhoneLayout)).setOnClickListener(SettingActivity.this);
        ((LinearLayout) this.findViewById(R.id.bindEmailLayout)).setOnClickListener(this);
        ((LinearLayout) this.findViewById(R.id.encryptionLayout)).setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        notificationSwitch.setOnClickListener(this);
        searchableSwitch.setOnClickListener(this);


    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then onBackClicked, which releases the receiver
        // and calls finish.
        super.onBackPressed();
        onBackClicked();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.clearCacheLayout:
                ActivityNavigator.getInstance().openEditPassword(activity);
                break;
            //绑定手机
            case R.id.bindPhoneLayout:
                ActivityNavigator.getInstance().openBindPhone(activity);
                break;
            case R.id.bindEmailLayout:
                ActivityNavigator.getInstance().openBindEmail(activity);
                break;
            //消息通知
            case R.id.pushNotificationSwitch:
                toggleNotification();
                break;
            case R.id.yinSiSwitch:
                toggleSearchable();
                break;
            case R.id.encryptionLayout:
                checkUpdate(this);
                break;
            case R.id.logout_button:
                confirmLogout();
                break;
            case R.id.back_imageView:
                onBackClicked();

                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        activity = this;
        firstResume=true;
        initToolbar();
        findViews();
        initData();
        setListeners();
        // Registered last in onCreate; released in onBackClicked or onDestroy.
        initDownloadReceiver();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackClicked();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SettingActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {

        // The callback for this load is built with this activity.
        if(firstResume){
            loadUserDetail();
        }
        super.onResume();
        MobclickAgent.onPageStart("SettingActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Covers exits that do not go through onBackClicked; if the receiver was already released,
        // this does nothing.
        releaseDownloadReceiver();
        super.onDestroy();
    }
}
