/*
 * Shows one product's detail screen: a header view with seller, title, price and rating above
 * either a video cover or an image banner, and a pull-to-refresh list of comments below it.
 * onResume calls loadDetail every time, and bindDetail fills the views from a detail bean.
 * bindDetail also sets the flag, status, isSeller, price and dealResourceId fields that the buy
 * button, payment rows and options menu read later. Unless the item is the seller's own and in
 * edit status, bindDetail also starts loadComments. loadingShown is shared by the detail, comment
 * and kind-update requests.
 */
package com.rs.xmc.explore.explorehomepage.goodsdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.App;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.convenientbanner.ConvenientBanner;
import com.rs.xmc.convenientbanner.PageIndicatorAlign;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.explore.explorehomepage.PaymentManager;
import com.rs.xmc.explore.explorehomepage.adapter.CommentAdapter;
import com.rs.xmc.gsonbean.GetSPCommentServiceListResult.GetSPCommentServiceListBean;
import com.rs.xmc.gsonbean.GetSPDetailByProductIdResult.GetSPDetailByProductIdBean;
import com.rs.xmc.gsonbean.ParamsGetSPCommentServiceList;
import com.rs.xmc.gsonbean.ParamsGetSPDetailByProductId;
import com.rs.xmc.gsonbean.ParamsUpdateSPInfoByKind;
import com.rs.xmc.explore2.SpCommentServiceListRequest;
import com.rs.xmc.explore2.SpDetailByProductIdRequest;
import com.rs.xmc.explore2.UpdateSpInfoByKindRequest;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.DialogHelper;
import com.rs.xmc.util.DisplayHelper;
import com.rs.xmc.util.FileUtils;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.util.NetworkUtil;
import com.rs.xmc.util.PaymentHelper;
import com.rs.xmc.util.ToastUtils;
import com.rs.xmc.util.system.SystemInfo;
import com.rs.xmc.view.CircleImageView;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("deprecation")
public class ExploreGoodsDetailsActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener, OnRefreshListener2<ListView> {

	private String imageList;
	private String payType;
	private String dealResourceId;
	private double price;
	private int productId;
	/**
	 * Is -1 until bindMedia runs; 1 is video and 2 is images, and the banner start and stop in
	 * onResume and onPause act only on 2.
	 */
	private int productType = -1;
	private boolean isSeller;
	/**
	 * Holds the product status from the detail bean, -1 before binding; the existing comments give
	 * 0 as editing, 1 as published and 2 as taken down. It selects both the buy button state and
	 * the publish menu action.
	 */
	private int status = -1;
	private Menu menu;
	Context context;
	private App app;
	static final String TAG = ExploreGoodsDetailsActivity.class.getSimpleName();

	/**
	 * Whichever of loadDetail, loadComments or updateProductKind runs first sets this, so
	 * overlapping requests open the loading dialog only once. It is also passed to
	 * PaymentManager.createPayment.
	 */
	private boolean loadingShown;

	private View headerView;
	PullToRefreshListView listView;
	private CommentAdapter commentAdapter;
	/**
	 * The CommentAdapter is built on this exact list object in onCreate.
	 */
	List<GetSPCommentServiceListBean> comments = new ArrayList<GetSPCommentServiceListBean>();
	/**
	 * Staging list that refreshCommentList copies into comments.
	 */
	List<GetSPCommentServiceListBean> pendingComments = new ArrayList<GetSPCommentServiceListBean>();

	/**
	 * The buy, contact and publish actions read this, and each skips its action while it is null.
	 */
	GetSPDetailByProductIdBean productDetail;

	/**
	 * Sent as param.offset: reloadComments resets it to 0, while pull-up sends it unchanged.
	 */
	int commentOffset;
	boolean isPullRefresh;

	private CircleImageView avatar;
	private TextView teacherName;
	private TextView timeText;
	private TextView titleText;
	private TextView introText;
	private TextView skillText;
	private TextView priceText;
	private TextView contactText;
	private Button buyButton;
	private ImageView statusIcon;

	private TextView commentCountText;
	private TextView goodRateText;
	private RatingBar ratingBar;

	private TextView serviceAreaText;
	private TextView serviceTimeText;
	private LinearLayout serviceAreaLayout;
	private LinearLayout serviceTimeLayout;
	private RelativeLayout bannerContainer;
	private RelativeLayout headerActionLayout;
	private FrameLayout bottomBar;

	private ConvenientBanner banner;
	private ArrayList<String> imageUrls = new ArrayList<String>();

	/**
	 * Service kind copied from the detail by updateServiceInfo. It stays -1 before any detail
	 * arrives, so a buy tap then matches neither branch of onClick.
	 */
	private int flag = -1;

	private RelativeLayout wxPayLayout;
	private RelativeLayout alipayLayout;
	private TextView cancelPayText;

	int updateKind;
	/**
	 * Stays -1 unless the intent carries myresource_position; only a different value creates
	 * broadcastManager.
	 */
	int resourcePosition = -1;
	LocalBroadcastManager broadcastManager;

	@SuppressLint("HandlerLeak")
	Handler handler = new ResourceStatusHandler(this);

	/**
	 * Status 0 hides the certification icon, and 1 and 3 show their drawables. Any other value,
	 * such as 2, leaves the icon as a previous bind set it.
	 */
	private void updateStatusIcon(int status) {
		switch (status) {
		case 0:// 没有认证
			statusIcon.setVisibility(View.GONE);
			break;
		case 1:// 快速认证
			statusIcon.setVisibility(View.VISIBLE);
			statusIcon.setImageResource(R.drawable.ic_yonghu_shz);
			break;
		case 3:// 已认证
			statusIcon.setVisibility(View.VISIBLE);
			statusIcon.setImageResource(R.drawable.ic_yonghu_yrz);
			break;
		default:
			break;
		}
	}

	/**
	 * Stores the service kind in the flag field before branching; bindDetail and onClick read it
	 * afterwards. Only kind 0 shows the area and the daily time range in HH:mm form, e.g.
	 * "09:00-18:00". Kinds 1 and 2 hide both rows, and other values leave them unchanged.
	 */
	private void updateServiceInfo(int flag, GetSPDetailByProductIdBean mInfo) {
		this.flag = flag;
		switch (flag) {
		case 0:// 上门服务
			serviceAreaLayout.setVisibility(View.VISIBLE);
			serviceTimeLayout.setVisibility(View.VISIBLE);
			serviceAreaText.setText(mInfo.serviceArea);
			DateFormat dataformat = new SimpleDateFormat("HH:mm");
			String begString = dataformat.format(mInfo.serviceBeginTime);
			String endString = dataformat.format(mInfo.serviceEndTime);
			serviceTimeText.setText(begString + "-" + endString);
			break;
		case 1:// 虚拟商品
			serviceAreaLayout.setVisibility(View.GONE);
			serviceTimeLayout.setVisibility(View.GONE);
			break;
		case 2:// 到店服务
			serviceAreaLayout.setVisibility(View.GONE);
			serviceTimeLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * Fills the header from one detail bean and derives the screen's mode from it; it can run
	 * again on each resume because onResume reloads the detail. Order matters here.
	 * updateServiceInfo must set flag before the buy-button branch reads it. status, isSeller and
	 * price must be set before the two menu updates read them.
	 */
	void bindDetail(GetSPDetailByProductIdBean mInfo) {
		ImageLoader.getInstance().displayImage(mInfo.imageUrl, avatar,
				ImageOptions.getDefaultImageOptions());
		avatar.setOnClickListener(new SellerProfileClickListener(
				ExploreGoodsDetailsActivity.this, mInfo));
		skillText.setText(mInfo.skillName);
		teacherName.setText(mInfo.displayName);

		DateFormat dataformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String timeString = dataformat.format(mInfo.createtime);
		timeText.setText(timeString);
		updateStatusIcon(mInfo.teacherCertStatus);
		titleText.setText(mInfo.productTitle);
		introText.setText(mInfo.productIntro);
		updateServiceInfo(mInfo.flag, mInfo);
		String priceUnit = context.getResources().getString(
				R.string.price_unit_str);
		priceText.setText(String.format(priceUnit, String.valueOf(mInfo.nowPrice)));

		String comment_format = context.getResources().getString(
				R.string.comment_count);
		commentCountText.setText(String.format(comment_format,
				mInfo.commentCount));

		String good_rate = context.getResources().getString(R.string.good_rate);
		// Locale.US forces a "." separator so Double.valueOf can parse the result. With 2.5 stars:
		// 2.5 / 5 = 0.5, formatted as ".50" and parsed back to 0.5. Times 100 that gives 50, shown
		// as "50%"; the int cast drops any fraction.
		DecimalFormat format2 = new DecimalFormat(".00", new DecimalFormatSymbols(Locale.US));
		Double point = Double.valueOf(format2.format(mInfo.pruductStars / 5));
		int goodrate = (int) (point.floatValue() * 100.0F);
		goodRateText.setText(String.format(good_rate, goodrate) + "%");
		ratingBar.setRating(mInfo.pruductStars);

		bindMedia(mInfo);
		status = mInfo.status;
		isSeller = mInfo.userSeller;
		// The seller's own item in status 0 hides the header action row and never requests
		// comments. Every other case shows the row and loads the first comment page.
		if (isSeller == true && status == 0) {
			headerActionLayout.setVisibility(View.GONE);
			bottomBar.setVisibility(View.VISIBLE);
		} else {
			headerActionLayout.setVisibility(View.VISIBLE);
			bottomBar.setVisibility(View.VISIBLE);
			// 添加评论数据
			loadComments();
		}
		// 添加已经付款成功项目，去完成该项目所需信息
		if (mInfo.userServiceStatus == 3 || mInfo.userServiceStatus == 5) {
			dealResourceId = mInfo.dealResourceId;
		}
		price = mInfo.nowPrice;
		updateMenuVisibility();
		updateMenuTitles();
		// Here flag is the field updateServiceInfo just set. For a buyer, flag 1 shows a toast,
		// finishes the activity and returns before the status checks.
		if (!isSeller) {
			if (flag == 1) {
				buyButton.setText(context.getString(R.string.apply_buy));
				ToastUtils.showToast(this,
						getString(R.string.goods_not_seller_info));
				onBackClicked();
				return;
			}
			if (flag == 0) {
				buyButton.setText(context.getString(R.string.buy_immediately));
			}
			// 不是作者情况下，如果product状态为正常，则显示 立即购买 按钮
			if (status == 1) {
				buyButton.setVisibility(View.VISIBLE);
			} else if (status == 2) {
				// Status 2 keeps the button visible but disabled, grey and labelled as deleted.
				// Any status other than 1 or 2 hides it and anchors the bottom bar to the parent's
				// bottom.
				buyButton.setVisibility(View.VISIBLE);
				buyButton.setEnabled(false);
				buyButton.setBackgroundColor(getResources().getColor(
						R.color.app_primary_text_color_dark));
				buyButton.setText(getString(R.string.service_deleted));
			} else {
				// 否则隐藏 立即购买 按钮
				buyButton.setVisibility(View.GONE);
				((RelativeLayout.LayoutParams) bottomBar.getLayoutParams())
						.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			}
		} else {
			// 是作者
			if (status == 2) {
				// A seller never gets a working buy button: status 2 shows the disabled deleted
				// label, and every other status hides the button.
				buyButton.setVisibility(View.VISIBLE);
				buyButton.setEnabled(false);
				buyButton.setBackgroundColor(getResources().getColor(
						R.color.app_primary_text_color_dark));
				buyButton.setText(getString(R.string.service_deleted));
			} else {
				// 否则隐藏 立即购买 按钮
				buyButton.setVisibility(View.GONE);
				((RelativeLayout.LayoutParams) bottomBar.getLayoutParams())
						.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			}
		}
		Log.e(TAG, "userServiceStatus---->" + status);
		Log.e(TAG, "userSeller---->" + isSeller);
	}

	// 从HTTP接口获取到的imageList数据中提取Json出图片的完整路径
	private void loadImageUrls(String urlList) {
		Log.e(TAG, "----->src urlList:" + urlList);

		// Parses the JSON array string and strips the thumbnail suffix from each entry, so the
		// banner loads full-size images. imageUrls is cleared first so repeated binds do not
		// append duplicates.
		ArrayList<String> urls = FileUtils.parseJsonArray(urlList);
		imageUrls.clear();
		for (int i = 0; i < urls.size(); i++) {
			String url = urls.get(i);
			imageUrls.add(FileUtils.removeThumbSuffix(url));
		}
	}

	/**
	 * Sends updateSPInfoByKind for productId with the given kind; when offline it only shows a
	 * toast. UpdateKindCallback receives the kind, and onOptionsItemSelected passes 1 when
	 * republishing a status-2 item.
	 */
	void updateProductKind(int kind) {
		if (!NetworkUtil.isNetworkAvailable(context)) {
			ToastUtils.showToast(context, getString(R.string.no_network_toast));
			return;
		}

		if (!loadingShown) {
			showLoadingDialog(getString(R.string.receive_data));
			loadingShown = true;
		}
		ParamsUpdateSPInfoByKind param = new ParamsUpdateSPInfoByKind();
		param.action = "updateSPInfoByKind";
		param.appver = SystemInfo.getVersionName(App.getAppContext());
		param.osver = SystemInfo.getOsVersion();
		param.userId = Session.getUserId();
		param.productId = productId;
		param.kind = kind;
		UpdateSpInfoByKindRequest result = new UpdateSpInfoByKindRequest(
				getPageName());
		result.updateSpInfoByKind(param, new UpdateKindCallback(
				ExploreGoodsDetailsActivity.this, kind));
	}

	/**
	 * Type 1 clears imageList and draws a video cover. Type 2 with a non-empty imageList builds a
	 * new banner. Type 2 with an empty list, or any other type, leaves the container as it was.
	 */
	private void bindMedia(GetSPDetailByProductIdBean mInfo) {
		productType = mInfo.type;
		if (productType == 1) {// video, 显示图像及播放按钮
			imageList = "";
			showVideo(mInfo);

		} else if (productType == 2) {// image, 一张或多张图片, 如果是单张图片则不需要轮播
			// Build banner data source list
			if (!TextUtils.isEmpty(mInfo.imageList)) {
				imageList = mInfo.imageList;

				// These three steps must run in this order: setupBanner creates the banner,
				// loadImageUrls fills the list, and configureBannerPages hands that list to the
				// banner.
				setupBanner();
				loadImageUrls(mInfo.imageList);
				configureBannerPages();

				// Auto-cycling every 5000 ms starts only with more than one image, matching the
				// manual paging rule in configureBannerPages.
				if (productType == 2 && imageUrls != null
						&& imageUrls.size() > 1) {
					// Start autocycle
					if (banner != null) {
						banner.startTurning(5000L);
					}
				}
			}
		}
	}

	private void showVideo(GetSPDetailByProductIdBean mInfo) {
		// Clearing first keeps repeated binds from stacking cover and play views.
		bannerContainer.removeAllViews();

		String coverUrl = mInfo.minImage;
		String videoUrl = mInfo.videoUrl;

		// 显示视频缩略图
		ImageView coverImgV = new ImageView(this);
		coverImgV.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The cover spans the full width at 285 dp, the banner's height, and shows the full-size
		// image once the thumbnail suffix is removed.
		RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				DisplayHelper.getInstance().dipToPixels(285.0F));
		coverImgV.setLayoutParams(videoParams);
		bannerContainer.addView(coverImgV);
		String videocoverUrl = FileUtils.removeThumbSuffix(coverUrl);
		ImageLoader.getInstance().displayImage(videocoverUrl, coverImgV,
				ImageOptions.getCover1Options());

		// BEGIN 播放按钮
		ImageView videoBtn = new ImageView(this);
		videoBtn.setImageResource(R.drawable.common_img_play);
		RelativeLayout.LayoutParams playBtnParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The play button sits at the bottom-left with 10 dp margins, and its click hands the
		// video URL to VideoClickListener.
		playBtnParams.leftMargin = DisplayHelper.getInstance().dipToPixels(10.0F);
		playBtnParams.rightMargin = DisplayHelper.getInstance().dipToPixels(10.0F);
		playBtnParams.bottomMargin = DisplayHelper.getInstance().dipToPixels(
				10.0F);
		playBtnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		playBtnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		videoBtn.setId(0x00000002);
		videoBtn.setLayoutParams(playBtnParams);
		bannerContainer.addView(videoBtn, playBtnParams);
		videoBtn.setOnClickListener(new VideoClickListener(
				ExploreGoodsDetailsActivity.this, videoUrl));
		// END 播放按钮
	}

	private void setupBanner() {
		// Replaces the container's contents with a new banner 285 dp high, so after each bind the
		// banner field refers to the one on screen.
		bannerContainer.removeAllViews();

		banner = new ConvenientBanner<String>(context, true);
		AbsListView.LayoutParams bannerParams = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT,
				DisplayHelper.getInstance().dipToPixels(285.0F));
		banner.setLayoutParams(bannerParams);
		bannerContainer.addView(banner, bannerParams);
	}

	private void configureBannerPages() {
		// Binds imageUrls through BannerHolderFactory with right-aligned unselected and selected
		// indicator drawables. Manual swiping is enabled only for more than one image, so a single
		// picture stays fixed.
		banner.setPages(new BannerHolderFactory(this), imageUrls)
				.setPageIndicator(new int[] { R.drawable.video_page_unselected,
						R.drawable.video_page_selected })
				.setPageIndicatorAlign(PageIndicatorAlign.ALIGN_PARENT_RIGHT)
				.setOnPageChangeListener(this);

		// 有多张图片时才可手动翻页
		if (productType == 2 && imageUrls != null && imageUrls.size() > 1) {
			banner.setManualPageable(true);
		} else {
			banner.setManualPageable(false);
		}
	}

	/**
	 * Reads context, so onCreate must assign context before calling initViews; the up arrow is
	 * handled in onOptionsItemSelected.
	 */
	private void setupToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		if (toolbar != null) {
			setSupportActionBar(toolbar);
		}
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setTitle(context.getResources().getString(
					R.string.detail_action_title));
		}
	}

	private void loadDetail() {
		// When offline this only shows a toast, and the previously bound detail stays on screen.
		if (!NetworkUtil.isNetworkAvailable(context)) {
			ToastUtils.showToast(context, getString(R.string.no_network_toast));
			return;
		}

		if (!loadingShown) {
			showLoadingDialog(getString(R.string.receive_data));
			loadingShown = true;
		}
		ParamsGetSPDetailByProductId param = new ParamsGetSPDetailByProductId();
		param.action = "getSPDetailByProductId";
		param.appver = SystemInfo.getVersionName(App.getAppContext());
		param.osver = SystemInfo.getOsVersion();
		param.user_id = Session.getUserId();
		param.product_id = productId;
		SpDetailByProductIdRequest result = new SpDetailByProductIdRequest(
				getPageName());
		result.getSpDetailByProductId(param, new GoodsDetailCallback(
				ExploreGoodsDetailsActivity.this));
	}

	// 请求评论列表的HTTP接口
	private void loadComments() {
		// Requests up to 50 comments from commentOffset. Pull-down reaches it through
		// reloadComments with offset 0, pull-up calls it with the current offset, and bindDetail
		// calls it for the first page.
		if (!NetworkUtil.isNetworkAvailable(context)) {
			ToastUtils.showToast(context, getString(R.string.no_network_toast));
			return;
		}

		if (!loadingShown) {
			showLoadingDialog(getString(R.string.receive_data));
			loadingShown = true;
		}
		ParamsGetSPCommentServiceList param = new ParamsGetSPCommentServiceList();
		param.action = "getSPCommentServiceList";
		param.appver = SystemInfo.getVersionName(App.getAppContext());
		param.osver = SystemInfo.getOsVersion();
		param.userId = Session.getUserId();
		param.limit = 50;
		param.offset = commentOffset;
		param.productId = productId;
		SpCommentServiceListRequest result = new SpCommentServiceListRequest(
				getPageName());
		result.getSpCommentServiceList(param, new CommentListCallback(
				ExploreGoodsDetailsActivity.this));
	}

	final void refreshCommentList() {
		// Show comments
		comments.clear();
		comments.addAll(pendingComments);
		commentAdapter.notifyDataSetChanged();
	}

	@Override
	public void onBackClicked() {
		finish();
	}

	public void initViews() {
		// Header widgets come from the inflated header, while buyButton, listView and bottomBar
		// come from the activity layout, so setContentView must have run first.
		setupToolbar();
		headerView = LayoutInflater.from(context).inflate(
				R.layout.explore_goods_details_header, null);

		avatar = (CircleImageView) headerView.findViewById(R.id.image_head);
		teacherName = (TextView) headerView
				.findViewById(R.id.textview_teacher_name);
		titleText = (TextView) headerView
				.findViewById(R.id.textview_course_title);
		introText = (TextView) headerView
				.findViewById(R.id.textview_course_content);
		skillText = (TextView) headerView.findViewById(R.id.textview_course);
		priceText = (TextView) headerView.findViewById(R.id.textview_price);
		contactText = (TextView) headerView
				.findViewById(R.id.textview_btn_contact);
		timeText = (TextView) headerView.findViewById(R.id.textview_time);
		buyButton = (Button) findViewById(R.id.button_buy);
		statusIcon = (ImageView) headerView.findViewById(R.id.iv_certification);
		commentCountText = (TextView) headerView
				.findViewById(R.id.textview_num_of_pj);
		goodRateText = (TextView) headerView
				.findViewById(R.id.textview_good_rate);
		ratingBar = (RatingBar) headerView.findViewById(R.id.ratingbar);

		serviceAreaText = (TextView) headerView
				.findViewById(R.id.textview_service_area);
		serviceTimeText = (TextView) headerView
				.findViewById(R.id.textview_service_time);
		serviceAreaLayout = (LinearLayout) headerView
				.findViewById(R.id.linearlayout_service_area_title);
		serviceTimeLayout = (LinearLayout) headerView
				.findViewById(R.id.linearlayout_service_time_title);

		bannerContainer = (RelativeLayout) headerView
				.findViewById(R.id.linearlayout_ordered_pic);

		listView = (PullToRefreshListView) findViewById(R.id.listview);
		headerActionLayout = (RelativeLayout) headerView
				.findViewById(R.id.relativelayout_title_second);

		bottomBar = (FrameLayout) findViewById(R.id.bottom_bar);

	}

	public void initData() {

	}

	public void setClickListeners() {
		// Only the buy and contact buttons are wired here; the payment rows exist only once the
		// dialog is shown and are wired in initPortraitView.
		buyButton.setOnClickListener(this);
		contactText.setOnClickListener(this);
	}

	public void updateMenuVisibility() {
		// Reads menu items by position: a seller in status 0, 1 or 2 gets item 0 hidden, and a
		// buyer gets item 1 hidden. Combined with updateMenuTitles, a buyer ends with both items
		// hidden. Both methods do nothing while menu is null.
		if (menu != null) {
			if (isSeller) {
				// 只有 编辑 菜单可以设置
				if (status == 0) {// 编辑状态
					menu.getItem(0).setEnabled(false);
					menu.getItem(0).setVisible(false);
				} else if (status == 1) {// 正常发布状态
					menu.getItem(0).setEnabled(false);
					menu.getItem(0).setVisible(false);
				} else if (status == 2) {// 下架状态
					menu.getItem(0).setEnabled(false);
					menu.getItem(0).setVisible(false);
				}
			} else {
				// 只有 设置成主打 菜单可以设置
				menu.getItem(1).setEnabled(false);
				menu.getItem(1).setVisible(false);
			}
		}
	}

	public void updateMenuTitles() {
		// For a seller, item 1 is shown with a title chosen by status: publish for 0, unpublish
		// for 1 and delete for 2. Other statuses leave it untouched.
		if (menu != null) {
			if (isSeller) {
				// 只有 编辑 菜单可以设置
				if (status == 0) {// 编辑状态
					menu.getItem(1).setEnabled(true);
					menu.getItem(1).setVisible(true);
					menu.getItem(1).setTitle(context.getString(R.string.kind_publish));
				} else if (status == 1) {// 正常发布状态
					menu.getItem(1).setEnabled(true);
					menu.getItem(1).setVisible(true);
					menu.getItem(1).setTitle(
							context.getString(R.string.kind_un_publish));
				} else if (status == 2) {// 下架状态
					menu.getItem(1).setEnabled(true);
					menu.getItem(1).setVisible(true);
					menu.getItem(1).setTitle(
							context.getString(R.string.delete_resource));
				}
			} else {
				// 只有 设置成主打 菜单可以设置
				menu.getItem(0).setEnabled(false);
				menu.getItem(0).setVisible(false);
			}
		}
	}

	public void reloadComments() {
		// Marks the load as a pull refresh and restarts paging at offset 0.
		isPullRefresh = true;
		commentOffset = 0;
		loadComments();
	}

	public void initPortraitView(View buybox) {
		wxPayLayout = (RelativeLayout) buybox.findViewById(R.id.linear_wxpay);
		alipayLayout = (RelativeLayout) buybox.findViewById(R.id.linear_zhifubao);
		cancelPayText = (TextView) buybox.findViewById(R.id.text_canclepay);
		TextView wxInstallHint = (TextView) buybox.findViewById(R.id.weixin_hint);
		
		// Without WeChat installed, the hint is shown and the WeChat row gets no listener, so only
		// the Alipay and cancel rows respond.
		if (PaymentHelper.getInstance().isWeChatInstalled(context)) {		    
			wxInstallHint.setVisibility(View.GONE);
			wxPayLayout.setOnClickListener(this);
		} else {
		    wxInstallHint.setVisibility(View.VISIBLE);
		    wxPayLayout.setOnClickListener(null);
		}
		alipayLayout.setOnClickListener(this);
		cancelPayText.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// -1 equals Activity.RESULT_OK, and any other result code is ignored, for payment requests
		// too. 1001 is the code onClick uses for ExploreApplyBuyActivity, and a success there
		// closes this screen; other request codes go to PaymentManager.
		final int RESULT_OK = -1;
		if (resultCode == RESULT_OK) {// 支付成功
			if (requestCode == 1001) { // 智能申请支付成功
				ToastUtils.showToast(context, R.string.purchase_success);
				onBackClicked();
			} else {
				PaymentManager.getInstance().onActivityResult(requestCode,
						resultCode, data);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_buy:
			// getDialogView on the second instance returns the view the first one just inflated,
			// because the dialog keeps it in a static field; showBottomDialog must therefore run
			// first. Flag 0 instead opens the apply screen with the detail bean under request
			// 1001.
			if (flag == 1) {
				new GoodsThirdPaymentDialog(app, context).showBottomDialog();
				initPortraitView(new GoodsThirdPaymentDialog(app, context)
						.getDialogView());
			} else if (flag == 0 && productDetail != null) {
				Intent mIntent = new Intent(context,
						ExploreApplyBuyActivity.class);
				mIntent.putExtra("mSPDetailBean", productDetail);
				startActivityForResult(mIntent, 1001);
			}
			break;
		case R.id.textview_btn_contact:// 联系作者
			// When offline the contact tap only shows a toast; otherwise it opens a chat with the
			// seller id.
			if (!NetworkUtil.isNetworkAvailable(context)) {
				ToastUtils.showToast(context,
						getString(R.string.no_network_toast));
				return;
			}
			if (productDetail != null) {
				ActivityNavigator.getInstance().openChat(this, String.valueOf(productDetail.sellerId));
			}
			break;
		case R.id.linear_wxpay:// 支付－微信支付
			// Dismissing through a new instance closes the shared static dialog. Both payment rows
			// then create a payment with the price and dealResourceId set by bindDetail.
			new GoodsThirdPaymentDialog(app, this).dismissDialog();
			payType = "wx";
			PaymentManager.getInstance().createPayment(context, loadingShown,
					payType, price, dealResourceId, -1, -1);
			break;
		case R.id.linear_zhifubao:// 支付－支付宝支付
			new GoodsThirdPaymentDialog(app, this).dismissDialog();
			payType = "alipay";
			PaymentManager.getInstance().createPayment(context, loadingShown,
					payType, price, dealResourceId, -1, -1);
			break;
		case R.id.text_canclepay:// 支付－取消
			new GoodsThirdPaymentDialog(app, this).dismissDialog();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout and context must both be set before initViews, which looks up views and reads
		// context for the toolbar title.
		setContentView(R.layout.activity_explore_goodsdetails);
		context = this;
		app = App.getInstance();

		initViews();
		initData();
		setClickListeners();
		Intent intent = getIntent();
		if (intent != null) {
			// Without this extra, productId stays 0, and loadDetail in onResume still sends that
			// value.
			if (intent.hasExtra(AppConstants.EXTRA_PRODUCT_ID)) {
				productId = intent.getIntExtra(AppConstants.EXTRA_PRODUCT_ID, -1);
			}
			if (intent.hasExtra("myresource_position")) {
				resourcePosition = intent.getIntExtra("myresource_position", -1);
				if (resourcePosition != -1) {
					broadcastManager = LocalBroadcastManager.getInstance(this);
				}
			}
		}

		// The header is added before setAdapter, since older ListView versions reject
		// addHeaderView once an adapter is set.
		listView.getRefreshableView().addHeaderView(headerView);
		commentAdapter = new CommentAdapter(context, 1, comments);
		listView.setAdapter(commentAdapter);
		listView.setScrollingWhileRefreshingEnabled(true);
		// Set a listener to be invoked when the list should be refreshed.
		listView.setOnRefreshListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		this.menu = menu;
		// The stored menu lets bindDetail update it later; if the detail has already bound, these
		// two calls apply its state now.
		getMenuInflater().inflate(R.menu.menu_goods_detail, menu);
		updateMenuVisibility();
		updateMenuTitles();
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Home finishes the activity but still falls through to the publish check and to super.
		if (id == android.R.id.home) {
			onBackClicked();
		}

		// The publish action follows status. 0 reopens the publish screen with the product's flag
		// and id. 1 asks for confirmation before unpublishing. 2 republishes at once with kind 1,
		// stored in updateKind.
		if (id == R.id.action_publish) {
			// 如果是编辑状态
			if (status == 0) {
				// 重新发布--进入发布资源界面，带入作者信息和服务信息
				if (productDetail != null) {
					ActivityNavigator.getInstance().openPublishResource(
							context, productDetail.flag,
							productDetail.productId, true);
				}
			} else if (status == 1) {
				// 将资源下架
				DialogHelper
						.getInstance()
						.showTwoButtonDialog(
								ExploreGoodsDetailsActivity.this,
								getString(R.string.confirm_un_publish_resource),
								R.string.ok, R.string.cancel,
								new ResourceKindConfirmListener(
										ExploreGoodsDetailsActivity.this),
								new NoOpDialogListener(
										ExploreGoodsDetailsActivity.this));
			} else if (status == 2) {
				// 重新发布
				updateKind = 1;
				updateProductKind(updateKind);
			}
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ExploreGoodsDetailsActivity");
		MobclickAgent.onPause(context);
		// Stops auto-cycling only for image products that have a banner, pairing with the start in
		// onResume.
		if (productType == 2 && !TextUtils.isEmpty(imageList)
				&& banner != null) {
			banner.stopTurning();
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		reloadComments();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadComments();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ExploreGoodsDetailsActivity");
		MobclickAgent.onResume(context);
		// Reloading on every resume refreshes the detail after the apply, publish or payment
		// screens return.
		loadDetail();

		// Start autocycle
		if (productType == 2 && imageUrls != null && imageUrls.size() > 1
				&& banner != null) {
			banner.startTurning(5000L);
		}
	}

}
