/*
 * Shows two paged appointment lists in tabs, each with its own recycler view, refresh layout,
 * adapter, offset, cursor and flags. Both use the getMyAppointmentList action, with query_content
 * 1 for the first list and 2 for the second, 20 items per request. The reset methods zero the
 * paging state and load from the start, or mark a pending load when offline. Tab clicks,
 * pull-to-refresh and onResume choose which list to reset from the two refresh layouts'
 * visibility. Tapping an item fetches that appointment by id for a callback.
 */
package com.rs.xmc.appointment.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.rs.xmc.App;
import com.rs.xmc.Session;
import com.rs.xmc.appointment.adapter.OnReceiveItemClickListener;
import com.rs.xmc.appointment.adapter.OnSendItemClickListener;
import com.rs.xmc.appointment.adapter.ReceiveAdapter;
import com.rs.xmc.appointment.adapter.SendAdapter;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.gsonbean.ParamsAppointment;
import com.rs.xmc.gsonbean.ParamsGetAppointmentById;
import com.rs.xmc.model.AppointmentItemReceiveBean;
import com.rs.xmc.model.AppointmentItemSendBean;
import com.rs.xmc.appointment.AppointmentReceiveRequest;
import com.rs.xmc.appointment.AppointmentSendRequest;
import com.rs.xmc.util.NetworkUtil;
import com.rs.xmc.util.RefreshHelper;
import com.rs.xmc.util.ToastUtils;
import com.rs.xmc.util.system.SystemInfo;
import com.rs.xmc.widget.LoadMoreScrollListener;
import com.rs.xmc.widget.SpacingItemDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class MyAppointmentActivity extends BaseActivity implements View.OnClickListener, PtrHandler
{
  /**
   * Log tag, assigned in the static block at the end of the class.
   */
  static final String TAG;
  boolean firstListFinished;
  boolean secondListFinished;
  View emptyView;
  private RecyclerView firstRecyclerView;
  private LoadMoreScrollListener firstScrollListener;
  private RecyclerView secondRecyclerView;
  private LoadMoreScrollListener secondScrollListener;
  private View contentView;
  private Toolbar toolbar;
  private TextView firstTab;
  private TextView secondTab;
  PtrFrameLayout firstRefreshLayout;
  PtrFrameLayout secondRefreshLayout;
  Context appContext;
  /**
   * Offset and cursor sent with each first-list request; resetFirstList sets both back to 0.
   */
  int firstOffset;
  int secondOffset;
  int firstCursorId = 0;
  int secondCursorId = 0;
  /**
   * Pending means a load was wanted while offline; the refresh methods skip work while it is set,
   * and loading or resetting clears it.
   */
  boolean firstLoadPending;
  boolean secondLoadPending;
  boolean firstRefreshPending;
  boolean secondRefreshPending;
  /**
   * Blocked flags stop refreshFirstList and refreshSecondList from loading; within this class only
   * the reset methods clear them.
   */
  boolean firstLoadBlocked;
  boolean secondLoadBlocked;
  /**
   * Set when a request is sent, so later load calls do nothing while the flag stays true.
   */
  boolean firstRequesting;
  boolean secondRequesting;
  private ProgressBar firstProgressBar = null;
  private ProgressBar secondProgressBar = null;
  ReceiveAdapter firstAdapter;
  SendAdapter secondAdapter;
  List<AppointmentItemReceiveBean> receivedAppointments;
  List<AppointmentItemSendBean> sentAppointments;
  private OnReceiveItemClickListener firstItemClickListener = new ReceivedItemClickListener(this);
  private OnSendItemClickListener secondItemClickListener = new SentItemClickListener(this);

  public MyAppointmentActivity()
  {

    this.firstLoadPending = false;
    this.secondLoadPending = false;
    this.firstRefreshPending = false;
    this.secondRefreshPending = false;
    this.firstLoadBlocked = false;
    this.secondLoadBlocked = false;
    this.firstRequesting = false;
    this.secondRequesting = false;
  }

  /**
   * Both scroll listeners receive the same int, and onCreate passes 0; the first recycler view
   * gets the SendRefreshClickListener and the second the ReceiveRefreshClickListener.
   */
  private void initScrollListeners(int paramInt)
  {
    this.firstScrollListener = new SendRefreshClickListener(this, paramInt);
    this.secondScrollListener = new ReceiveRefreshClickListener(this, paramInt);
  }

  final void refreshFirstList()
  {
    // A pending or blocked list is left alone, so repeated calls while offline mark it pending
    // once and then return immediately.
    if ((!this.firstLoadPending) && (!this.firstLoadBlocked))
    {
      if (NetworkUtil.isNetworkAvailable(this))
        loadFirstPage();
      else
        markFirstLoadPending();
    }
  }

  final void refreshSecondList()
  {
    if ((!this.secondLoadPending) && (!this.secondLoadBlocked))
    {
      if (NetworkUtil.isNetworkAvailable(this))
        loadSecondPage();
      else
        markSecondLoadPending();
    }
  }

  /**
   * Clears every first-list flag except firstRequesting and rewinds offset and cursor to 0, so the
   * next request starts from the top. If a request is still in flight, loadFirstPage then does
   * nothing. Offline, it shows a toast and marks the load pending instead.
   */
  private void resetFirstList()
  {
    this.firstRefreshPending = false;
    this.firstLoadPending = false;
    this.firstLoadBlocked = false;
    this.firstOffset = 0;
    this.firstCursorId = 0;
    if (NetworkUtil.isNetworkAvailable(this))
    {
      loadFirstPage();
    }
    else
    {
      ToastUtils.showToast(App.getContext(), App.getContext().getString(2131165821));
      markFirstLoadPending();
    }
  }

  /**
   * Same reset as resetFirstList, applied to the second list's state.
   */
  private void resetSecondList()
  {
    this.secondRefreshPending = false;
    this.secondLoadPending = false;
    this.secondLoadBlocked = false;
    this.secondOffset = 0;
    this.secondCursorId = 0;
    if (NetworkUtil.isNetworkAvailable(this))
    {
      loadSecondPage();
    }
    else
    {
      ToastUtils.showToast(App.getContext(), App.getContext().getString(2131165821));
      markSecondLoadPending();
    }
  }

  /**
   * Builds a centred progress bar (gravity 17 is Gravity.CENTER) sized and offset from dimension
   * resources; this method does not attach it to any layout.
   */
  private void createSecondProgressBar()
  {
    this.secondProgressBar = new ProgressBar(this);
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(2131230859), getResources().getDimensionPixelSize(2131230857));
    localLayoutParams.gravity = 17;
    localLayoutParams.topMargin = getResources().getDimensionPixelSize(2131230858);
    this.secondProgressBar.setLayoutParams(localLayoutParams);
  }

  private void createFirstProgressBar()
  {
    this.firstProgressBar = new ProgressBar(this);
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(2131230859), getResources().getDimensionPixelSize(2131230857));
    localLayoutParams.gravity = 17;
    localLayoutParams.topMargin = getResources().getDimensionPixelSize(2131230858);
    this.firstProgressBar.setLayoutParams(localLayoutParams);
  }

  /**
   * While set, refreshSecondList returns without loading until a load or reset clears it.
   */
  final void markSecondLoadPending()
  {
    this.secondLoadPending = true;
  }

  final void markFirstLoadPending()
  {
    this.firstLoadPending = true;
  }

  @Override
  public void onBackClicked()
  {
    finish();
  }

  /**
   * Looks up one appointment by id for the current user and hands the direction, chat type and
   * launching user id through to AppointmentByIdCallback. It does not check the network, so both
   * item listeners check before calling it.
   */
  public void openAppointmentChat(int appointmentId, EMMessage.Direct direct, EMMessage.ChatType chatType, Long launchUserId)
  {
    ParamsGetAppointmentById params = new ParamsGetAppointmentById();
    params.action = "getAppointmentById";
    params.appver = SystemInfo.getVersionName(App.getContext());
    params.osver = SystemInfo.getOsVersion();
    params.user_id = Session.getInstance().getUser().getId();
    params.appointment_id = appointmentId;
    AppointmentReceiveRequest request = new AppointmentReceiveRequest(getPageName());
    request.requestAppointmentById(params, new AppointmentByIdCallback(this, direct, appointmentId, chatType, launchUserId));
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout ptrFrameLayout)
  {
    // The first refresh layout being shown means the second list is on screen
    if ((this.firstRefreshLayout.getVisibility() == View.VISIBLE) && (this.secondRefreshLayout.getVisibility() == View.GONE))
      resetSecondList();
    else
      resetFirstList();
  }

  /**
   * Pull-down is judged against whichever refresh layout is shown, using the same visibility test
   * as onRefreshBegin: first visible and second gone checks the first, otherwise the second.
   */
  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View contentView, View headerView)
  {
    if ((this.firstRefreshLayout.getVisibility() == View.VISIBLE) && (this.secondRefreshLayout.getVisibility() == View.GONE))
      return PtrDefaultHandler.checkContentCanBePulledDown(this.firstRefreshLayout, contentView, headerView);
    return PtrDefaultHandler.checkContentCanBePulledDown(this.secondRefreshLayout, contentView, headerView);
  }

  public void initToolbar()
  {
    this.toolbar = ((Toolbar)findViewById(2131624327));
    setSupportActionBar(this.toolbar);
    ActionBar localActionBar = getSupportActionBar();
    if (localActionBar != null)
    {
      localActionBar.setDisplayHomeAsUpEnabled(true);
      localActionBar.setDisplayShowTitleEnabled(true);
    }
  }

  public void initTabs()
  {
    this.emptyView = findViewById(2131624845);
    this.emptyView.setVisibility(View.GONE);
    ((TextView)findViewById(2131624846)).setText(2131165838);
    this.firstTab = ((TextView)findViewById(2131624337));
    this.firstTab.setOnClickListener(this);
    this.firstTab.setSelected(true);
    this.firstTab.setText(getResources().getString(2131165812));
    this.secondTab = ((TextView)findViewById(2131624338));
    this.secondTab.setOnClickListener(this);
    this.secondTab.setSelected(false);
    this.secondTab.setText(getResources().getString(2131165811));
  }

  /**
   * The backing lists are created here, before setupAdapters wraps them, so onCreate must call
   * this first; both refresh layouts send their pull events to this activity.
   */
  public void initRecyclerViews()
  {
    this.receivedAppointments = new ArrayList<>();
    this.firstRecyclerView = ((RecyclerView)findViewById(2131624344));
    this.firstRefreshLayout = RefreshHelper.getInstance().findPtrFrameLayout(2131624343, this.contentView);
    RefreshHelper.getInstance().configureRefresh(this.firstRefreshLayout);
    this.firstRefreshLayout.setPtrHandler(this);
    createFirstProgressBar();
    this.sentAppointments = new ArrayList<>();
    this.secondRecyclerView = ((RecyclerView)findViewById(2131624342));
    this.secondRefreshLayout = RefreshHelper.getInstance().findPtrFrameLayout(2131624341, this.contentView);
    RefreshHelper.getInstance().configureRefresh(this.secondRefreshLayout);
    this.secondRefreshLayout.setPtrHandler(this);
    createSecondProgressBar();
  }

  public void setupAdapters()
  {
    // Each recycler view gets its own layout manager, because a LayoutManager cannot be attached
    // to two RecyclerViews.
    LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(this);
    this.firstRecyclerView.setLayoutManager(localLinearLayoutManager);
    // Item spacing is 1 dp in pixels; the cast truncates, so density 3.0 gives 3 px and density
    // 1.5 gives 1 px.
    this.firstRecyclerView.addItemDecoration(new SpacingItemDecoration((int)(1.0F * getResources().getDisplayMetrics().density)));
    this.firstAdapter = new ReceiveAdapter(this, this.receivedAppointments);
    this.firstAdapter.setItemClickListener(this.firstItemClickListener);
    this.firstRecyclerView.setAdapter(this.firstAdapter);
    LinearLayoutManager localLinearLayoutManager1 = new LinearLayoutManager(this);
    this.secondRecyclerView.setLayoutManager(localLinearLayoutManager1);
    this.secondRecyclerView.addItemDecoration(new SpacingItemDecoration((int)(1.0F * getResources().getDisplayMetrics().density)));
    this.secondAdapter = new SendAdapter(this, this.sentAppointments);
    this.secondAdapter.setItemClickListener(this.secondItemClickListener);
    this.secondRecyclerView.setAdapter(this.secondAdapter);
  }

  /**
   * Synchronized together with firstRequesting so that two calls cannot both send; pending and
   * refresh flags are cleared first because this call satisfies them.
   */
  public synchronized void loadFirstPage()
  {
    if (!this.firstRequesting)
    {
      this.firstLoadPending = false;
      this.firstRefreshPending = false;
      this.firstRequesting = true;
      ParamsAppointment params = new ParamsAppointment();
      params.action = "getMyAppointmentList";
      params.appver = SystemInfo.getVersionName(this.appContext);
      params.osver = SystemInfo.getOsVersion();
      // query_content is 1 here and 2 in loadSecondPage; apart from that, the request class and
      // the callback, the two requests are built alike.
      params.query_content = 1;
      params.user_id = Session.getInstance().getUser().getId();
      params.offset = this.firstOffset;
      // Fixed page size of 20, with offset and cursor_id taken from fields that resetFirstList
      // zeroes.
      params.limit = 20;
      params.cursor_id = this.firstCursorId;
      new AppointmentSendRequest(getPageName()).requestAppointmentSend(params, new AppointmentListSendCallback(this));
    }
  }

  /**
   * Mirror of loadFirstPage for the second list, sent through AppointmentReceiveRequest with
   * AppointmentListReceiveCallback.
   */
  public synchronized void loadSecondPage()
  {
    if (!this.secondRequesting)
    {
      this.secondLoadPending = false;
      this.secondRefreshPending = false;
      this.secondRequesting = true;
      ParamsAppointment params = new ParamsAppointment();
      params.action = "getMyAppointmentList";
      params.appver = SystemInfo.getVersionName(this.appContext);
      params.osver = SystemInfo.getOsVersion();
      params.query_content = 2;
      params.user_id = Session.getInstance().getUser().getId();
      params.offset = this.secondOffset;
      params.limit = 20;
      params.cursor_id = this.secondCursorId;
      new AppointmentReceiveRequest(getPageName()).requestAppointmentList(params, new AppointmentListReceiveCallback(this));
    }
  }

  @Override
  public void onClick(View view)
  {
    // The secondTab id shows the first recycler view and refresh layout and reloads the second
    // list, and the firstTab id does the reverse. Each tab therefore displays the other list's
    // views while resetting its own, the same pairing onRefreshBegin and onResume rely on.
    switch (view.getId())
    {
      default:
        break;
      case 2131624338:
        this.firstTab.setSelected(false);
        this.secondTab.setSelected(true);
        this.firstRecyclerView.setVisibility(View.VISIBLE);
        this.firstRefreshLayout.setVisibility(View.VISIBLE);
        this.secondRefreshLayout.setVisibility(View.GONE);
        this.secondRecyclerView.setVisibility(View.GONE);
        resetSecondList();
        break;
      case 2131624337:
        this.firstTab.setSelected(true);
        this.secondTab.setSelected(false);
        this.firstRecyclerView.setVisibility(View.GONE);
        this.firstRefreshLayout.setVisibility(View.GONE);
        this.secondRefreshLayout.setVisibility(View.VISIBLE);
        this.secondRecyclerView.setVisibility(View.VISIBLE);
        resetFirstList();
        break;
    // The remaining handled id closes the activity through onBackClicked.
    case 2131624335:
        onBackClicked();
    }
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // contentView is kept because initRecyclerViews looks up both refresh layouts inside it.
    this.contentView = LayoutInflater.from(this).inflate(2130968638, null);
    setContentView(this.contentView);
    this.appContext = this;
    // Order matters: views and lists must exist before adapters, and recycler views before their
    // scroll listeners are added.
    initToolbar();
    initTabs();
    initRecyclerViews();
    setupAdapters();
    initScrollListeners(0);
    this.firstRecyclerView.addOnScrollListener(this.firstScrollListener);
    this.secondRecyclerView.addOnScrollListener(this.secondScrollListener);
    // Only the first list is loaded here; onResume, which follows, resets one list again.
    if (NetworkUtil.isNetworkAvailable(this))
      loadFirstPage();
    else
      markFirstLoadPending();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
    // Home finishes the activity and then still reaches the superclass handler.
    case android.R.id.home:
      onBackClicked();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // Reloads a list each time the activity resumes, chosen by visibility: second layout shown and
    // first hidden resets the first list, anything else resets the second.
    if ((this.secondRefreshLayout.getVisibility() == View.VISIBLE) && (this.firstRefreshLayout.getVisibility() == View.GONE))
      resetFirstList();
    else
      resetSecondList();
  }

  static
  {
    TAG = MyAppointmentActivity.class.getSimpleName();
  }
}
