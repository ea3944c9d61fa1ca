/*
 * Searches productions by title as the user types and shows the matches in a two-column grid. Each
 * tile can open ProductionDetailsActivity or send a request for that one entry. Every text change
 * sends a search, applyResult replaces the grid contents, and handleStatus reruns the search after
 * an ok reply to the single-entry request. The loading dialog appears only until the first dismiss
 * through this class's override; after that, searches run without it. Back sets result 889, which
 * ProductionListActivity uses to refresh its lists.
 */
package com.valdenia.littleceo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageButton;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.grid.BasicGridLayoutManager;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.util.GridSpaceItemDecoration;
import com.rs.xmc.util.ToastUtils;
import com.valdenia.littleceo.api.ApiClient;
import com.valdenia.littleceo.request.AddUserVoteRequest;
import com.valdenia.littleceo.request.TitleRequest;
import com.valdenia.littleceo.model.ProductionResult;
import com.valdenia.littleceo.model.Region;

import java.util.ArrayList;

public class ProductionSearchActivity extends BaseActivity implements TextWatcher,StatusCallback,DataEntityCallback {

    private static final String logTag = ProductionSearchActivity.class.getSimpleName();

    private Activity activity;
    EditText searchInput;
    private ImageButton clearButton;
    private ProductionAdapter adapter;
    private UltimateRecyclerView recyclerView;
    /**
     * The list handed to the adapter and to the details screen. applyResult and clearResults
     * change it in place and then notify the adapter.
     */
    private ArrayList<ProductionResult.DataEntity> results;
    /**
     * Starts true and is cleared by the first call to the overridden dismissLoadingDialog.
     */
    private boolean progressEnabled;

    public ProductionSearchActivity() {
        super();
        this.results = new ArrayList<ProductionResult.DataEntity>();
        this.progressEnabled = true;
    }

    /**
     * An ok status replaces all results with the returned data, so an empty page empties the grid.
     * An error, or any other non-empty status, also clears the grid. A null result or an empty
     * status is only logged and leaves the grid unchanged.
     */
    void applyResult(final ProductionResult workResult) {
        this.dismissLoadingDialog();
        if (workResult == null) {
            AppConstants.log(ProductionSearchActivity.logTag, "response is null");
        }
        else {
            final String status = workResult.getStatus();
            if (TextUtils.isEmpty(status)) {
                AppConstants.log(ProductionSearchActivity.logTag, "status is null");
            }
            else if (status.equalsIgnoreCase("ok")) {
                final int size = workResult.getData().size();
                this.results.clear();
                if (size > 0) {
                    this.results.addAll(workResult.getData());
                }
                this.adapter.notifyDataSetChanged();
            }
            else if (status.equalsIgnoreCase("error")) {
                this.clearResults();
            }
            else {
                this.clearResults();
            }
        }
    }

    /**
     * The region's name is read as the status. ok reruns the current search so the grid reflects
     * the change, error shows a toast, and anything else is ignored. This method calls
     * super.dismissLoadingDialog, which bypasses the override and leaves progressEnabled
     * unchanged.
     */
    void handleStatus(Region region) {
        super.dismissLoadingDialog();
        if (region == null) {
            AppConstants.log(ProductionSearchActivity.logTag, "response is null");
        }else {
            final String status = region.getName();
            if (TextUtils.isEmpty(status)) {
                AppConstants.log(ProductionSearchActivity.logTag, "status is null");
            }else if (status.equalsIgnoreCase("ok")) {
                this.search();
            }else if (status.equalsIgnoreCase("error")) {
                ToastUtils.showToast(this.activity, this.getString(R.string.console_resend_failed));
            }
        }
    }

    /**
     * Fills the request with the logged-in user's id as worksId, the entry's id as activityId, and
     * a fixed userId of 1.
     */
    private AddUserVoteRequest buildDetailRequest(final ProductionResult.DataEntity dataEntity) {
        final AddUserVoteRequest addUserVoteRequest = new AddUserVoteRequest(ProductionSearchActivity.logTag);
        addUserVoteRequest.worksId = Session.getUserId();
        addUserVoteRequest.activityId = dataEntity.getId();
        addUserVoteRequest.userId = 1;
        return addUserVoteRequest;
    }

    private void submitItem(final ProductionResult.DataEntity dataEntity) {
        ApiClient.getInstance().getProductionDetail(this.buildDetailRequest(dataEntity), new ProductionInfoCallback(this));
    }


    private void setupToolbar() {
        this.setSupportActionBar((Toolbar)this.findViewById(R.id.toolbar));
        final ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private void clearResults() {
        this.results.clear();
        this.adapter.notifyDataSetChanged();
    }

    private TitleRequest buildSearchRequest() {
        final TitleRequest titleRequest = new TitleRequest(ProductionSearchActivity.logTag);
        titleRequest.contestantId = Session.getUserId();
        titleRequest.title = getKeyword();
        return titleRequest;
    }

    /**
     * Trims the input, so a keyword made only of spaces is sent as an empty title.
     */
    private String getKeyword() {
        return ProductionSearchActivity.this.searchInput.getText().toString().trim();
    }

    private void search() {
        showDefaultLoadingDialog();
        ApiClient.getInstance().getProductions(this.buildSearchRequest(), new ProductionResultCallback(this));
    }

    /**
     * Unlike showNetworkErrorDirect, this goes through the override, so it disables the loading
     * dialog for later searches.
     */
    final void showNetworkError() {
        this.dismissLoadingDialog();
        ToastUtils.showToast(this.activity, this.getString(R.string.service_network_error_hint));
    }

    final void showNetworkErrorDirect() {
        super.dismissLoadingDialog();
        ToastUtils.showToast(this.activity, this.getString(R.string.service_network_error_hint));
    }

    @Override
    public void onBackClicked() {
        // The watcher is removed first so that no search fires while the activity finishes.
        this.searchInput.removeTextChangedListener(this);
        setResult(889);
        finish();
    }

    /**
     * Passes the whole result list along with the tapped position. The search_key marker makes the
     * details screen skip paging and return 779 when an entry changed, which onActivityResult
     * turns into a fresh search.
     */
    @Override
    public void onStatusCode(final int position) {
        final Intent intent = new Intent(this.activity, ProductionDetailsActivity.class);
        intent.putParcelableArrayListExtra("child_key", this.results);
        intent.putExtra("position_key", position);
        intent.putExtra("search_key", "ProductionSearchActivity");
        this.activity.startActivityForResult(intent, 776);
    }

    @Override
    public void onData(ProductionResult.DataEntity data) {
        this.submitItem(data);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public void bindViews() {
        this.searchInput = (EditText) this.findViewById(R.id.search_input);
        this.clearButton = (ImageButton) this.findViewById(R.id.search_clear);
        this.recyclerView = (UltimateRecyclerView) this.findViewById(R.id.recyclerView);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void setupAdapter() {
        this.adapter = new ProductionAdapter(this.activity, this.results, true);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.addItemDecoration(new GridSpaceItemDecoration(activity, 3, 2));
        // The grid has two columns, and GridSpaceItemDecoration supplies the spacing.
        this.recyclerView.setLayoutManager(new BasicGridLayoutManager(this.activity, 2, this.adapter));
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setProductionListener(this);
        this.adapter.setVoteListener(this);
    }

    public void registerListeners() {
        this.searchInput.addTextChangedListener(this);
        this.clearButton.setOnClickListener(new ClearSearchListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 776 && resultCode == 779) {
            this.search();
        }
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_search);
        this.activity = this;
        this.setupToolbar();
        this.bindViews();
        this.setupAdapter();
        this.registerListeners();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        boolean onOptionsItemSelected;
        if (menuItem.getItemId() == 16908332) {
            this.onBackClicked();
            onOptionsItemSelected = true;
        }
        else {
            onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
        }
        return onOptionsItemSelected;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text, including whitespace only, sends a new search on every keystroke.
        // Clearing the field empties the grid without sending a request.
        if (TextUtils.isEmpty(s)) {
            this.clearResults();
        }
        else {
            this.search();
        }
    }

    // Only the first load shows the loading dialog
    @Override
    public void showDefaultLoadingDialog() {
        if (this.progressEnabled) {
            super.showDefaultLoadingDialog();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // The flag is cleared only after the real dismiss, so the first request's dialog still
        // closes normally.
        super.dismissLoadingDialog();
        this.progressEnabled = false;
    }
}
