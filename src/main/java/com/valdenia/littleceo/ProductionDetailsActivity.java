/*
 * Shows a swipeable pager of production entries handed over by the caller's intent, keeps the
 * toolbar title in step with the selected page, and appends more entries from the server when the
 * user reaches the last one. onCreate reads the starting list and paging state from the intent,
 * then calls setupToolbar, bindViews, registerListeners and setupAdapter in that order to wire the
 * views. onPageSelected records the current position, which currentItem, updateItem and the three
 * share methods read. On finish, if setChanged(true) was called, a result code tells the opening
 * screen which list to refresh.
 */
package com.valdenia.littleceo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.profile.post.PostViewFactory;
import com.rs.xmc.util.SinaWeiboShareHelper;
import com.rs.xmc.util.ToastUtils;
import com.rs.xmc.view.BottomDialog;
import com.rs.xmc.view.ContentListener;
import com.rs.xmc.view.HackyViewPager;
import com.valdenia.littleceo.api.ApiClient;
import com.valdenia.littleceo.request.WorksByGroupRequest;
import com.valdenia.littleceo.model.ProductionResult;
import com.valdenia.littleceo.model.ProductionResult.DataEntity;

import java.util.ArrayList;

public class ProductionDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    Activity activity;
    static final String logTag = ProductionDetailsActivity.class.getSimpleName();
    private ProductionDetailsPagerAdapter adapter;
    /**
     * Backing list for the pager adapter. It starts as the intent's list and grows only when
     * processProductions appends a page, so indexes the pager has already reported stay valid.
     */
    ArrayList<DataEntity> items;
    private int pageSize = 20;
    /**
     * Paging cursor sent as pageNum. It starts from the intent's offset and advances by pageSize
     * after each non-empty page, for example 0, then 20, then 40.
     */
    private int offset;
    private int initialPosition;
    private int position;
    private int areaId;
    private int group;
    private boolean changed;
    private String searchKey;
    /**
     * Once this is true, onPageSelected stops requesting further pages.
     */
    private boolean endReached;
    private HackyViewPager viewPager;
    private ActionBar actionBar;
    boolean shareToWechat;
    BottomDialog shareDialog;
    boolean shareToMoments;
    boolean shareToOther;
    Handler handler;
    private ContentListener dialogListener;

    public ProductionDetailsActivity() {
        super();
        this.items = new ArrayList<>();
        this.handler = new ProductionDetailsHandler(this);
        this.dialogListener = new FooterClickBinder(this);
    }

    /**
     * Receives the result of the paging request sent by loadMore. An ok response with data
     * advances offset, appends the page and notifies the adapter, so the new entries can be
     * reached by swiping. An ok response with no data only shows a toast and leaves endReached
     * false, so reaching the last entry again sends another request. An error status, or any other
     * non-empty status, sets endReached. A null result or an empty status is only logged.
     */
    void processProductions(ProductionResult result) {
        super.dismissLoadingDialog();
        if (result == null) {
            AppConstants.log(ProductionDetailsActivity.logTag, "response is null");
        }else {
            final String status = result.getStatus();
            if (TextUtils.isEmpty(status)) {
                AppConstants.log(ProductionDetailsActivity.logTag, "status is null");
            }else {
                if (status.equalsIgnoreCase("ok")) {
                    if (result.getData().size() > 0) {
                        this.offset += this.pageSize;
                        this.items.addAll(result.getData());
                        this.adapter.notifyDataSetChanged();
                        return;
                    }
                    ToastUtils.showToast(this.activity, getString(R.string.console_no_result));
                } else if (status.equalsIgnoreCase("error")) {
                    this.endReached = true;
                } else {
                    this.endReached = true;
                }
            }
        }
    }

    private void setupToolbar() {
        this.setSupportActionBar((Toolbar)this.findViewById(R.id.toolbar));
        this.actionBar = this.getSupportActionBar();
        if (this.actionBar != null) {
            this.actionBar.setDisplayShowTitleEnabled(true);
            this.actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The bottom dialog is built on first use and reused afterwards; dialogListener handles taps
     * on its entries.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new BottomDialog(this.activity, R.layout.vc_share_layout, dialogListener);
        }
        this.shareDialog.show();
    }

    /**
     * Reads the entry at position, which is the index last reported to onPageSelected.
     */
    private DataEntity currentItem() {
        return this.items.get(this.position);
    }

    /**
     * The request carries the logged-in user's id, the area and group from the intent, and offset
     * as the page number.
     */
    private WorksByGroupRequest buildRequest() {
        final WorksByGroupRequest workRequest = new WorksByGroupRequest(logTag);
        workRequest.activityId = Session.getUserId();
        workRequest.areaId = this.areaId;
        workRequest.pageSize = this.pageSize;
        workRequest.pageNum = this.offset;
        workRequest.groupId = this.group;
        return workRequest;
    }

    /**
     * processProductions and showError both dismiss the loading dialog shown here.
     */
    private void loadMore() {
        super.showDefaultLoadingDialog();
        ApiClient.getInstance().getProductions(buildRequest(), new ProductionResultCallback2(this));
    }

    final void showError() {
        super.dismissLoadingDialog();
        ToastUtils.showToast(this.activity, this.getString(R.string.service_network_error_hint));
    }

    private boolean isChanged() {
        return this.changed;
    }

    /**
     * Parses the current entry's tags into a list and joins them with a separator character
     * between entries and none after the last one. For tags a and b the result is a, then the
     * separator, then b. An empty tag list gives an empty builder.
     */
    private StringBuilder buildShareText() {
        final StringBuilder sb = new StringBuilder();
        final ArrayList<String> stringList = PostViewFactory.getInstance().parseJsonStringList(currentItem().getTags());
        if (stringList.size() > 0) {
            for (int i = 0; i < stringList.size(); ++i) {
                if (i < stringList.size() - 1) {
                    sb.append(stringList.get(i) + "、");
                }else {
                    sb.append(stringList.get(i));
                }
            }
        }
        return sb;
    }

    /**
     * Each share method sets exactly one of the three share flags to true before starting, to
     * record which target is in progress. This one shares the current entry's title, its joined
     * tags as text, and its image as a web page to the Wechat platform.
     */
    final void shareWechat() {
        this.shareToWechat = true;
        this.shareToMoments = false;
        this.shareToOther = false;
        final SinaWeiboShareHelper sharedInstance = SinaWeiboShareHelper.getInstance();
        sharedInstance.shareWebPage(sharedInstance.createShareParams(), this.currentItem().getTitle(), this.buildShareText().toString(), null, this.currentItem().getImageUrl(), null, "http://share.example/production", Wechat.NAME, new ShareCallback(this));
    }

    /**
     * Works like shareWechat but targets WechatMoments, and it sends a fixed text string instead
     * of the tags.
     */
    final void shareMoments() {
        this.shareToMoments = true;
        this.shareToWechat = false;
        this.shareToOther = false;
        final SinaWeiboShareHelper sharedInstance = SinaWeiboShareHelper.getInstance();
        sharedInstance.shareWebPage(sharedInstance.createShareParams(), this.currentItem().getTitle(), "这个是内容", null, this.currentItem().getImageUrl(), null, "http://share.example/production", WechatMoments.NAME, new ShareCallback(this));
    }

    /**
     * Shares as plain text. The call is skipped entirely when both the title and the image URL are
     * empty.
     */
    final void shareOther() {
        this.shareToOther = true;
        this.shareToMoments = false;
        this.shareToWechat = false;
        final SinaWeiboShareHelper sharedInstance = SinaWeiboShareHelper.getInstance();
        final String title = this.currentItem().getTitle();
        final String imageUrl = this.currentItem().getImageUrl();
        if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(imageUrl)) {
            sharedInstance.shareText(sharedInstance.createShareParams(), title, null, imageUrl, new ShareCallback(this));
        }
    }

    @Override
    public void onBackClicked() {
        this.finish();
    }

    /**
     * Writes the new vote status and count onto the entry at the current position. It then refills
     * items with the same entries and notifies the adapter, so the visible page shows the new
     * values.
     */
    public void updateItem(final int status, final int count) {
        final ArrayList<DataEntity> collection = new ArrayList<DataEntity>();
        this.items.get(this.position).setVoteStatus(status);
        this.items.get(this.position).setVoteCount(count);
        collection.addAll(this.items);
        this.items.clear();
        this.items.addAll(collection);
        this.adapter.notifyDataSetChanged();
    }

    public void setChanged(final boolean changed) {
        this.changed = changed;
    }

    public void bindViews() {
        this.viewPager = (HackyViewPager ) this.findViewById(R.id.view_pager);
    }

    public void setupAdapter() {
        this.adapter = new ProductionDetailsPagerAdapter(this,this.getSupportFragmentManager());
        this.viewPager.setAdapter(this.adapter);
        // Jumps to initialPosition without animation. initialPosition must be a valid index into
        // items, otherwise the title lookup below throws.
        this.viewPager.setCurrentItem(this.initialPosition, false);
        this.actionBar.setTitle(this.items.get(this.initialPosition).getTitle());
    }

    public void registerListeners() {
        this.viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void finish() {
        // Tell the opening screen which list has to be refreshed
        if (this.isChanged()) {
            // Group 0 maps to 557 and group 1 to 667, which are the result codes
            // ProductionListActivity routes to its two fragments. Any other group sets no code.
            if (this.group == 0) {
                this.setResult(557);
            }
            else if (this.group == 1) {
                this.setResult(667);
            }
            // When this screen was opened from search, 779 overrides the group code, and
            // ProductionSearchActivity reruns its search on that code.
            if (!TextUtils.isEmpty(this.searchKey) && this.searchKey.equalsIgnoreCase("ProductionSearchActivity")) {
                this.setResult(779);
            }
        }
        super.finish();
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_details);
        final Intent intent = this.getIntent();
        // The intent is required. child_key must also be present, because addAll on a null list
        // throws NullPointerException.
        if (intent == null) {
            throw new NullPointerException(ProductionDetailsActivity.logTag + "intent is null");
        }
        // A non-empty search_key marks the list as search results. That disables paging in
        // onPageSelected and makes finish return 779.
        this.searchKey = intent.getStringExtra("search_key");
        this.offset = intent.getIntExtra("offset_key", 0);
        this.group = intent.getIntExtra("group", 0);
        this.initialPosition = intent.getIntExtra("position_key", 0);
        this.areaId = intent.getIntExtra("area_id_key", 0);
        final ArrayList<DataEntity> childList = intent.getParcelableArrayListExtra("child_key");
        this.items.addAll(childList);
        this.activity = this;
        // Order matters: setupToolbar must set actionBar and bindViews must set viewPager before
        // setupAdapter uses both.
        this.setupToolbar();
        this.bindViews();
        this.registerListeners();
        this.setupAdapter();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_details, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the pager so that page events stop after destruction.
        this.viewPager.removeOnPageChangeListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // The fixed item id checked here acts as the back action and the share item opens the
        // share dialog. True is returned for every item.
        if (menuItem.getItemId() == 16908332) {
            this.onBackClicked();
        }
        else if (menuItem.getItemId() == R.id.action_share) {
            this.showShareDialog();
        }
        return true;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {
        this.position = position;
        this.actionBar.setTitle(this.items.get(position).getTitle());
        // Load the next page when the last item is reached (not for search results)
        if (this.items.size() - 1 == position && TextUtils.isEmpty(this.searchKey) && !this.endReached) {
            // For example, with 20 entries loaded, selecting index 19 calls loadMore. Once the
            // next page arrives, index 39 triggers the page after it.
            this.loadMore();
        }
    }
}
