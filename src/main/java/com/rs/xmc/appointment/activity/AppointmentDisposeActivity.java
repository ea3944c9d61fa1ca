/*
 * Shows the detail page for one appointment invitation and lets the current user accept, reject or
 * cancel it, depending on whether they sent or received it and on its status. onCreate wires the
 * views and shared state (context, current user, local user DAO, grid column count), then
 * loadIntent reads the appointment and the list of receivers from the intent extras. It chooses
 * which status, action and cancel views are visible and fills the participant grid through
 * fillReceiverGrid or fillReceiverGridRemote. Button clicks go through onClick to respond, which
 * sends the new status code (2 cancel, 3 agree, 4 reject) to RespondAppointmentRequest with a
 * BookingResponseSender callback.
 */
package com.rs.xmc.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.ChatUser;
import com.rs.xmc.R;
import com.rs.xmc.RequestUserDetail;
import com.rs.xmc.Session;
import com.rs.xmc.appointment.RespondAppointmentRequest;
import com.rs.xmc.api.request.UserDetailRequest;
import com.rs.xmc.appointment.adapter.AppointmentGridAdapter;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ParamsUserDetail;
import com.rs.xmc.model.AppointmentItemByIdBean;
import com.rs.xmc.model.AppointmentItemGridBean;
import com.rs.xmc.model.User;
import com.rs.xmc.util.DisplayHelper;
import com.rs.xmc.util.ToastUtils;
import com.rs.xmc.view.ExpandGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

public class AppointmentDisposeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag, used when sending a status change fails with a JSONException.
     */
    static final String TAG = AppointmentDisposeActivity.class.getSimpleName();

    /**
     * 话题标题
     */
    private TextView titleView2;
    /**
     * 话题内容
     */
    private TextView contentView;
    /**
     * 日期
     */
    private TextView dateView;
    /**
     * 时间点
     */
    private TextView timeView;
    /**
     * 不同意按钮
     */
    private Button rejectButton;
    /**
     * 同意按钮
     */
    private Button agreeButton;
    /**
     * Filled from the appointment_id extra only on the non-history path; it stays 0 otherwise and
     * is the id that respond sends to the server.
     */
    int appointmentId;
    long dispatcherId;
    /**
     * 接收者列表数据源
     */
    private ArrayList<AppointmentItemByIdBean> appointmentList = new ArrayList<AppointmentItemByIdBean>();
    /**
     * The appointment being shown; loadIntent reads its fields directly, so the
     * AppointmentItemByIdBean extra must be present.
     */
    AppointmentItemByIdBean appointment;

    /**
     * Both formatters take appointment_date as epoch milliseconds and render it in the device's
     * default time zone, e.g. one value yields "2015-06-01" and "18:30".
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Compared against EMMessage.Direct ordinals to tell a sent appointment from a received one;
     * if the direct extra is absent it keeps its default of 0.
     */
    private int direct;
    /**
     * 取消按钮
     */
    private Button cancelButton;
    /**
     * 状态
     */
    private LinearLayout statusLayout;
    /**
     * 状态文本
     */
    private TextView statusView;
    /**
     * 同意或拒绝
     */
    private LinearLayout actionLayout;
    /**
     * 底部区域
     */
    private RelativeLayout footerLayout;
    /**
     * 提醒按钮
     */
    private Button remindButton;
    /**
     * 地址
     */
    private TextView addressView;
    /**
     * 提示
     */
    private TextView hintView;

    /**
     * 是否来自历史记录
     */
    private boolean isFromHistory;
    /**
     * Taken from the chatType extra when present, otherwise -1.
     */
    int chatType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The current user, UserDao and context must be set before loadIntent runs, because the
        // grid-filling methods read currentUser and userDao.
        setContentView(R.layout.activity_appointent_dispose);
        context = this;
        currentUser = Session.getInstance().getUser();
        userDao = new UserDao(context);
        Intent intent = getIntent();
        if (intent.hasExtra("chatType")) {
            chatType = intent.getIntExtra("chatType", -1);
        }

        int screenWidth = DisplayHelper.getInstance().getScreenWidth();
        int spaceWidth = DisplayHelper.getInstance().dipToPixels(10.0F);
        int cellWidth = DisplayHelper.getInstance().dipToPixels(55.0F);
        // Integer division gives how many 55dp cells fit after a 10dp margin; e.g. if dipToPixels
        // returns 30 and 165 on a 1080px screen, (1080 - 30) / 165 = 6 columns.
        gridColumns = (screenWidth - spaceWidth) / cellWidth;
        initViews();
        initExtras();
        bindListeners();

        // Runs last so every view is already found and bound before visibility and text are set
        // from the extras.
        loadIntent(intent);
    }

    /**
     * Does nothing when there is no support action bar; otherwise enables the up arrow, which
     * onOptionsItemSelected handles as back.
     */
    private void setActionBarTitle(int resId) {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setDisplayShowTitleEnabled(true);
            bar.setTitle(resId);
        }
    }

    /**
     * 处理传入数据并按状态设置界面
     * @param intent 启动本页面的intent
     */
    private void loadIntent(Intent intent) {
        // A missing AppointmentItemByIdBeanList extra leaves appointmentList null; the fill
        // methods then hide the grid instead of failing.
        Bundle extras = intent.getExtras();
        appointmentList = extras.getParcelableArrayList("AppointmentItemByIdBeanList");
        appointment = extras.getParcelable("AppointmentItemByIdBean");

        if (intent.hasExtra("direct")) {
            direct = extras.getInt("direct", -1);
        }
        if (intent.hasExtra("isFromHistory")) {
            isFromHistory = extras.getBoolean("isFromHistory", false);
        }

        titleView2.setText(appointment.title);
        contentView.setText(appointment.content);
        dateView.setText(dateFormat.format(appointment.appointment_date));
        timeView.setText(timeFormat.format(appointment.appointment_date));
        addressView.setText(appointment.appointment_addr);
        // History entries always end with a disabled cancel button labelled as already cancelled,
        // and the grid is built with fillReceiverGridRemote, whatever the status.
        if (isFromHistory) {
            if (direct == EMMessage.Direct.SEND.ordinal()) {
                setActionBarTitle(R.string.action_appointment_detail_from);
                // For a sent appointment only status 2 (cancelled) counts as stopped; for a
                // received one status 4 (rejected) counts too.
                if (appointment.appointment_status == 2) {
                    fillReceiverGridRemote(true);
                } else fillReceiverGridRemote(false);

            } else if (direct == EMMessage.Direct.RECEIVE.ordinal()) {
                setActionBarTitle(R.string.action_appointment_detail_to);
                if (appointment.appointment_status == 2 || appointment.appointment_status == 4)
                {
                    fillReceiverGridRemote(true);
                } else fillReceiverGridRemote(false);
            }
            statusView.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
            actionLayout.setVisibility(View.GONE);
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(context.getString(R.string.title_had_cancelled));
            cancelButton.setEnabled(false);
        } else {
            // Live entries choose views per direction and status: 1 pending, 2 cancelled, 3
            // agreed, 4 rejected. A status outside this set leaves the layout defaults and does
            // not fill the grid.
            if (direct == EMMessage.Direct.SEND.ordinal()) {
                setActionBarTitle(R.string.action_appointment_detail_from);
                if (appointment.appointment_status == 1) {
                    statusView.setVisibility(View.VISIBLE);
                    statusLayout.setVisibility(View.GONE);
                    hintView.setVisibility(View.GONE);
                    actionLayout.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.VISIBLE);
                    fillReceiverGrid(false);
                    // 按钮 - 取消, 在未过期的时候启用
                    if (appointment.appointment_date >= System.currentTimeMillis()) {
                        cancelButton.setEnabled(true);
                    } else {
                        cancelButton.setText(context.getResources().getString(R.string.title_expired));
                        cancelButton.setBackgroundResource(R.drawable.button_label_background);
                        cancelButton.setEnabled(false);
                    }
                } else if (appointment.appointment_status == 2) {
                    fillReceiverGrid(true);
                    statusLayout.setVisibility(View.VISIBLE);
                    statusView.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.GONE);
                    hintView.setVisibility(View.GONE);
                    actionLayout.setVisibility(View.GONE);
                } else if (appointment.appointment_status == 3) { // 同意了
                    fillReceiverGrid(false);// 发送者不显示提醒按钮
                    statusLayout.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.VISIBLE);
                    hintView.setVisibility(View.GONE);
                    actionLayout.setVisibility(View.GONE);
                    if (appointment.appointment_date >= System.currentTimeMillis()) {
                        cancelButton.setEnabled(true);
                    } else {
                        cancelButton.setText(context.getResources().getString(R.string.title_expired));
                        cancelButton.setBackgroundResource(R.drawable.button_label_background);
                        cancelButton.setEnabled(false);
                    }
                }
            } else if (direct == EMMessage.Direct.RECEIVE.ordinal()) {
                setActionBarTitle(R.string.action_appointment_detail_to);
                if (appointment.appointment_status == 1) { // 待处理
                    fillReceiverGrid(false);
                    statusLayout.setVisibility(View.GONE);
                    statusView.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    hintView.setVisibility(View.GONE);
                    // A pending invitation shows the agree and reject buttons only while it has
                    // not expired; after that the receiver sees only a disabled expired label.
                    if (appointment.appointment_date >= System.currentTimeMillis()) {
                        actionLayout.setVisibility(View.VISIBLE);
                    } else {
                        actionLayout.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.VISIBLE);
                        cancelButton.setText(context.getResources().getString(R.string.title_expired));
                        cancelButton.setBackgroundResource(R.drawable.button_label_background);
                        cancelButton.setEnabled(false);
                    }
                } else if (appointment.appointment_status == 2) { // 取消了
                    fillReceiverGrid(true);
                    statusLayout.setVisibility(View.VISIBLE);
                    statusView.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.GONE);
                    hintView.setVisibility(View.GONE);
                    actionLayout.setVisibility(View.GONE);
                } else if (appointment.appointment_status == 3) { // 同意了
                    fillReceiverGrid(false);
                    statusLayout.setVisibility(View.VISIBLE);
                    statusView.setVisibility(View.VISIBLE);
                    hintView.setVisibility(View.GONE);
                    actionLayout.setVisibility(View.GONE);
                    // An agreed, upcoming appointment shows the remind button to the receiver;
                    // once past, the remind button is hidden and the expired label replaces it.
                    if (appointment.appointment_date >= System.currentTimeMillis()) {
                        remindButton.setVisibility(View.VISIBLE);
                        remindButton.setText(getResources().getString(R.string.button_remind));
                        cancelButton.setVisibility(View.GONE);
                    } else {
                        cancelButton.setVisibility(View.VISIBLE);
                        remindButton.setVisibility(View.GONE);
                        cancelButton.setText(context.getResources().getString(R.string.title_expired));
                        cancelButton.setBackgroundResource(R.drawable.button_label_background);
                        cancelButton.setEnabled(false);
                    }
                } else if (appointment.appointment_status == 4) { // 拒绝了
                    fillReceiverGrid(true);
                    statusLayout.setVisibility(View.VISIBLE);
                    statusView.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.GONE);
                    hintView.setVisibility(View.GONE);
                    actionLayout.setVisibility(View.GONE);
                }
            }
            // The appointment and dispatcher ids are read only here, so a history page never sets
            // appointmentId.
            if (intent.hasExtra("appointment_id")) {
                appointmentId = extras.getInt("appointment_id", -1);
            }
            if (intent.hasExtra("dispatcher_id")) {
                dispatcherId = extras.getLong("dispatcher_id", 0L);
            }
        }
    }

    /**
     * 设置适配器绑定数据
     * @param adapterDatas 传入用户列表
     */
    void showGridItems(final List<AppointmentItemGridBean> adapterDatas)
    {
        // The list is handed to GridRefreshRunnable on the UI thread, because the remote contact
        // callbacks may call this off the main thread.
        runOnUiThread(new GridRefreshRunnable(this, adapterDatas));
    }

    /**
     * Builds the participant grid for live pages. isStopped lists only accepted receivers;
     * otherwise the list is ordered by role, with the current sender or the launcher put first.
     */
    private void fillReceiverGrid(boolean isStopped) {
        if (appointmentList == null || appointmentList.size() <= 0) {
            gridLayout.setVisibility(View.GONE);
            return;
        }
        // 从appointmentList复制AppointmentItemGridBean
        List<AppointmentItemGridBean> adapterDatas = new ArrayList<AppointmentItemGridBean>();
        if (isStopped) {// 已取消或已拒绝时, 显示同意了的接收者
            for (AppointmentItemByIdBean item : appointmentList)
            {
                // Keeps every item with status 3, except the current user's own row when the
                // current user is the launcher. E.g. launcher 7 with rows {7:3, 8:3, 9:1} gives
                // only 8; a receiver viewing the same list gets 7 and 8.
                if ((item.receive_user_id != currentUser.getId() && item.appointment_status == 3)
                        || (currentUser.getId() != appointment.launch_user_id && item.appointment_status == 3))
                {
                    AppointmentItemGridBean adapterData = new AppointmentItemGridBean();
                    adapterData.receive_user_id = item.receive_user_id;
                    adapterData.display_name = item.display_name;
                    adapterData.image_url = item.image_url;
                    adapterDatas.add(adapterData);
                }
            }
            showGridItems(adapterDatas);
        } else if (appointment.launch_user_id == currentUser.getId()) { // 当前用户是发起者
            // sender's
            for (AppointmentItemByIdBean item : appointmentList)
            {
                if (item.receive_user_id != currentUser.getId() && item.appointment_status == 3)
                {
                    AppointmentItemGridBean adapterData = new AppointmentItemGridBean();
                    adapterData.receive_user_id = item.receive_user_id;
                    adapterData.display_name = item.display_name;
                    adapterData.image_url = item.image_url;
                    adapterDatas.add(adapterData);
                }
            }
            // The sender is put at index 0 while the invitation is pending and upcoming, or once
            // it is agreed; a pending but expired invitation leaves the sender out.
            if (appointment.appointment_status == 1 && appointment.appointment_date >= System.currentTimeMillis())
            {// 待处理, 且未过期
                AppointmentItemGridBean adapterData = new AppointmentItemGridBean();
                adapterData.receive_user_id = currentUser.getId();
                adapterData.display_name = currentUser.getDisplayNameOrName("");
                adapterData.image_url = currentUser.getImageUrl();
                adapterDatas.add(0, adapterData);
            } else if (appointment.appointment_status == 3)
            {// 已同意
                AppointmentItemGridBean adapterData = new AppointmentItemGridBean();
                adapterData.receive_user_id = currentUser.getId();
                adapterData.display_name = currentUser.getDisplayNameOrName("");
                adapterData.image_url = currentUser.getImageUrl();
                adapterDatas.add(0, adapterData);
            }
            showGridItems(adapterDatas);
        } else { // 当前用户是接收者, 发起者排在首位
            // receiver's: only accepted receivers
            for (AppointmentItemByIdBean item : appointmentList)
            {
                // A receiver sees the other accepted receivers, skipping any row for the launcher,
                // because the launcher is added separately at index 0.
                if (item.appointment_status != 3 || item.receive_user_id == appointment.launch_user_id)
                {
                    continue;
                } else
                {
                    AppointmentItemGridBean adapterData = new AppointmentItemGridBean();
                    adapterData.receive_user_id = item.receive_user_id;
                    adapterData.display_name = item.display_name;
                    adapterData.image_url = item.image_url;
                    adapterDatas.add(adapterData);
                }
            }
            // 发起者的信息先从本地查询, 查不到再请求服务器
            AppointmentItemGridBean adapterData = new AppointmentItemGridBean();
            adapterData.receive_user_id = appointment.launch_user_id;
            List<ChatUser> contacts = userDao.findUsers(String
                    .valueOf(appointment.launch_user_id));
            // The local contact store is checked first; a non-null result is read at index 0 for
            // the nick and avatar, and the grid is shown at once.
            if (contacts != null) { // 本地已有
                adapterData.display_name = contacts.get(0).getNick();
                adapterData.image_url = contacts.get(0).getAvatar();
                adapterDatas.add(0, adapterData);
                showGridItems(adapterDatas);
            } else { // 本地没有
                // With no local contact, only user_id, display_name and image_url of the launcher
                // are requested. The prepared entry and the list go to ContactReloadCallback, and
                // the grid is shown from that callback.
                String[] projects = new String[]{
                        "user_id",
                        "display_name",
                        "image_url"
                };
                List<Integer> results = new ArrayList<>();
                results.add(appointment.launch_user_id);
                ContactReloadCallback callback = new ContactReloadCallback(this, adapterData, adapterDatas);
                ParamsUserDetail param = new ParamsUserDetail();
                param.setAppver(AppConstants.appVersion);
                param.setOsver(AppConstants.osVersion);
                param.setUser_id(Session.getUserId());
                param.setProjection(Arrays.asList(projects));
                param.setGet_user_ids(results);
                new UserDetailRequest(RequestUserDetail.TAG).load(param, callback);
            }
        }
    }

    /**
     * The status codes are 2 cancel, 3 agree and 4 reject, sent together with the session user's
     * id and appointmentId. A JSONException while building the request is only logged and gives no
     * on-screen feedback.
     */
    private void respond(int status) { // status: 2, 3, 4
        try {
            RespondAppointmentRequest.getInstance().changeAppointmentStatus(Session.getInstance().getUser().getId(), appointmentId,
                    status, new BookingResponseSender(this, status));
        } catch (JSONException e) {
            Log.e(TAG, "response appointment request failed.", e);
        }
    }

    /**
     * Same filtering as fillReceiverGrid, used for history pages. It differs in two ways: the
     * sender is prepended only when the status is 3, and a missing launcher is fetched with
     * ContactReloadSimpleCallback under this page's name as the request tag.
     */
    private void fillReceiverGridRemote(boolean isStopped) {
        if (appointmentList == null || appointmentList.size() <= 0) {
            gridLayout.setVisibility(View.GONE);
            return;
        }
        // 从appointmentList复制AppointmentItemGridBean
        List<AppointmentItemGridBean> adapterDatas = new ArrayList<AppointmentItemGridBean>();
        if (isStopped) {// 已取消或已拒绝时, 显示同意了的接收者
            for (AppointmentItemByIdBean item : appointmentList)
            {
                if ((item.receive_user_id != currentUser.getId() && item.appointment_status == 3)
                        || (currentUser.getId() != appointment.launch_user_id && item.appointment_status == 3))
                {
                    AppointmentItemGridBean adapterData = new AppointmentItemGridBean();
                    adapterData.receive_user_id = item.receive_user_id;
                    adapterData.display_name = item.display_name;
                    adapterData.image_url = item.image_url;
                    adapterDatas.add(adapterData);
                }
            }
            showGridItems(adapterDatas);
        } else if (appointment.launch_user_id == currentUser.getId()) { // 当前用户是发起者
            // sender's
            for (AppointmentItemByIdBean item : appointmentList)
            {
                if (item.receive_user_id != currentUser.getId() && item.appointment_status == 3)
                {
                    AppointmentItemGridBean adapterData = new AppointmentItemGridBean();
                    adapterData.receive_user_id = item.receive_user_id;
                    adapterData.display_name = item.display_name;
                    adapterData.image_url = item.image_url;
                    adapterDatas.add(adapterData);
                }
            }
            // Unlike the live version, a pending status never adds the sender here, since a
            // history entry is no longer actionable.
            if (appointment.appointment_status == 3)
            {// 已同意
                AppointmentItemGridBean adapterData = new AppointmentItemGridBean();
                adapterData.receive_user_id = currentUser.getId();
                adapterData.display_name = currentUser.getDisplayNameOrName("");
                adapterData.image_url = currentUser.getImageUrl();
                adapterDatas.add(0, adapterData);
            }
            showGridItems(adapterDatas);
        } else { // 当前用户是接收者, 发起者排在首位
            // receiver's: only accepted receivers
            for (AppointmentItemByIdBean item : appointmentList)
            {
                if (item.appointment_status != 3 || item.receive_user_id == appointment.launch_user_id)
                {
                    continue;
                } else
                {
                    AppointmentItemGridBean adapterData = new AppointmentItemGridBean();
                    adapterData.receive_user_id = item.receive_user_id;
                    adapterData.display_name = item.display_name;
                    adapterData.image_url = item.image_url;
                    adapterDatas.add(adapterData);
                }
            }
            // 发起者的信息先从本地查询, 查不到再请求服务器
            AppointmentItemGridBean adapterData = new AppointmentItemGridBean();
            adapterData.receive_user_id = appointment.launch_user_id;
            List<ChatUser> contacts = userDao.findUsers(String
                    .valueOf(appointment.launch_user_id));
            if (contacts != null) { // 本地已有
                adapterData.display_name = contacts.get(0).getNick();
                adapterData.image_url = contacts.get(0).getAvatar();
                adapterDatas.add(0, adapterData);
                showGridItems(adapterDatas);
            } else { // 本地没有
                String[] projects = new String[]{
                        "user_id",
                        "display_name",
                        "image_url"
                };
                List<Integer> results = new ArrayList<>();
                results.add(appointment.launch_user_id);
                ContactReloadSimpleCallback callback = new ContactReloadSimpleCallback(this, adapterData, adapterDatas);
                ParamsUserDetail param = new ParamsUserDetail();
                param.setAppver(AppConstants.appVersion);
                param.setOsver(AppConstants.osVersion);
                param.setUser_id(Session.getUserId());
                param.setProjection(Arrays.asList(projects));
                param.setGet_user_ids(results);
                new UserDetailRequest(getPageName()).load(param, callback);
            }
        }
    }

    /**
     * 获得状态码对应的状态文本
     * @param status 状态码: 2取消了, 3同意了, 4拒绝了
     * @return 状态文本, 其他状态码返回空串
     */
    String getStatusText(int status) {
        // Maps status codes to their display text; code 1 (pending) and any unknown code give an
        // empty string.
        switch (status) {
            case 2:
                return "取消了";
            case 3:
                return "同意了";
            case 4:
                return "拒绝了";
            default:
                return "";
        }
    }

    /*
    *重写基类方法
    */
    @Override
    public void onBackClicked() {
        finish();
    }

    /**
     * 初始化控件
     */
    public void initViews() {
        // The toolbar must be set as the support action bar before setActionBarTitle can find it;
        // it starts with the "from" title until loadIntent chooses one by direction.
        initToolbar();

        titleView2 = (TextView) findViewById(R.id.compatibility_title1);
        contentView = (TextView) findViewById(R.id.compatibility_title2);
        dateView = (TextView) findViewById(R.id.compatibility_dateview1);
        timeView = (TextView) findViewById(R.id.activity_likeandgive_detailtime);
        rejectButton = (Button) findViewById(R.id.appointment_reject);
        agreeButton = (Button) findViewById(R.id.appointment_agree);
        actionLayout = (LinearLayout) findViewById(R.id.appointment_action_buttons);
        footerLayout = (RelativeLayout) findViewById(R.id.compatibility_view_four);
        remindButton = (Button) findViewById(R.id.appointment_remind);
        addressView = (TextView) findViewById(R.id.compatibility_addrs);
        gridLayout = (LinearLayout) findViewById(R.id.appointment_receiver_grid_layout);

        gridView = (ExpandGridView) findViewById(R.id.appointment_receiver_list);

        countView = (TextView) findViewById(R.id.appointment_receiver_count);
        String result = getString(R.string.text_user_count);
        // The count label starts formatted with 0, so text_user_count needs one integer
        // placeholder.
        result = String.format(result, 0);
        countView.setText(result);

        hintView = (TextView) findViewById(R.id.appointment_board_hint);
        statusLayout = (LinearLayout) findViewById(R.id.appointment_status_layout);
        cancelButton = (Button) findViewById(R.id.appointment_cancel);
        statusView = (TextView) findViewById(R.id.appointment_status);
    }

    /**
     * 初始化标题栏
     */
    public void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setActionBarTitle(R.string.action_appointment_detail_from);
    }

    /**
     * Has no body; it runs in onCreate between initViews and bindListeners.
     */
    public void initExtras() {
    }

    /**
     * All four buttons share this activity as listener, so onClick tells them apart by view id.
     */
    public void bindListeners() {
        rejectButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        remindButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 拒绝
            case R.id.appointment_reject:
                respond(4);
                break;
            // 同意
            case R.id.appointment_agree:
                respond(3);
                break;
            // 取消
            case R.id.appointment_cancel:
                if (appointment != null) {
                    // 距离约会不足一天时不能取消
                    if (appointment.appointment_date - System.currentTimeMillis() <= 86400000L) {
                        ToastUtils.showToast(context, context.getResources().getString(R.string.title_cancel_less_limit));
                    } else {
                        respond(2);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the options menu be shown, although nothing is inflated into it.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow reports android.R.id.home; it closes the page through
        // onBackClicked, and the base handling still runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackClicked();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Column count computed once in onCreate from the screen width.
     */
    int gridColumns;
    AppointmentGridAdapter adapter;
    Context context;
    /**
     * Container of the receiver grid, hidden by the fill methods when appointmentList is null or
     * empty.
     */
    LinearLayout gridLayout;
    ExpandGridView gridView;
    TextView countView;
    private UserDao userDao;
    private User currentUser;

}
