/*
 * Hosts two tabs of production fragments under a toolbar. Tapping the title opens an area selector
 * popup, and the search button opens ProductionSearchActivity. On creation it builds the tabs and
 * a popup holding a single all-areas option, then requests area data; processAreaData turns the
 * response's subcategories into Candidate options. Picking an area stores its id in selectedId and
 * tells both fragments to refresh. onActivityResult routes results from the details and search
 * screens to the matching fragment.
 */
package com.valdenia.littleceo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rs.xmc.Session;
import com.rs.xmc.adapter.MainFragmentPagerAdapter;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.util.DisplayHelper;
import com.valdenia.littleceo.api.ApiClient;
import com.valdenia.littleceo.request.ActivityAreaRequest;
import com.valdenia.littleceo.model.Candidate;
import com.valdenia.littleceo.model.Category;
import com.valdenia.littleceo.model.Subcategory;
import com.valdenia.littleceo.ui.OnSelectListener;
import com.valdenia.littleceo.ui.SelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ProductionListActivity extends BaseActivity implements View.OnClickListener,OnSelectListener {

    Context context;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private View titleContainer;
    private TextView titleView;
    private ImageView arrowView;
    private ImageView searchButton;
    private SelectPopupWindow popupWindow;
    /**
     * Options shown in the selector popup. setupPages seeds the list with one entry, and
     * processAreaData rebuilds it from the server response.
     */
    private ArrayList<Candidate> options = new ArrayList<>();


    private ChildGroupFragment childGroupFragment;
    private ChilderGroupFragment childerGroupFragment;

    public ProductionListActivity() {
        super();
    }

    /**
     * Replaces all options with one Candidate per subcategory, copying its fields and using the
     * list index as the id, so the first area gets id 0. A null subcategory list leaves options
     * empty.
     */
    void processAreaData(Category category) {
        options.clear();

        final List<Subcategory> area = category.getSubcategories();

        if (area != null) {
            for (int i = 0; i < area.size(); i++) {
                final Candidate candidate = new Candidate();
                candidate.id = i;
                final Subcategory region = area.get(i);
                candidate.areaId = region.getAreaId();
                candidate.votes = region.getVotes();
                candidate.imageUrl = region.getImageUrl();
                candidate.description = region.getDescription();
                candidate.contact = region.getContact();
                candidate.name = region.getName();
                options.add(candidate);
            }
        }
    }

    private void initToolbar() {
        final Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        this.titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        this.titleContainer = findViewById(R.id.title_container);
        this.arrowView = (ImageView) toolbar.findViewById(R.id.select_arrow);
        this.searchButton = (ImageView) toolbar.findViewById(R.id.search_button);
        titleContainer.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        final ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * The popup is 30 percent of the screen width, for example 324 pixels on a 1080 pixel screen,
     * and it receives the arrow view and the options list. this.context must already be set.
     */
    final void createPopup() {
        popupWindow = new SelectPopupWindow(LayoutInflater.from(this.context).inflate(R.layout.vc_selector, null), (int) (DisplayHelper.getInstance().getScreenWidth() * 0.3), -2, true, this.options, this.arrowView);
        popupWindow.setOnSelectListener(this);
    }

    /**
     * Apart from the user id, the request parameters are fixed values. AreaDataCallback is handed
     * this activity.
     */
    private void requestGroups() {
        this.showDefaultLoadingDialog();
        final ActivityAreaRequest request = new ActivityAreaRequest(this.getPageName());
        request.areaId = Session.getUserId();
        request.schoolId = 2;
        request.pageNum = 3;
        request.pageSize = 4;
        request.keyword = "1";
        ApiClient.getInstance().getAreaData(request, new AreaDataCallback(this));
    }

    @Override
    public void onBackClicked() {
        this.finish();
    }

    /**
     * selectedId is kept so that a later return from search can refresh both fragments for the
     * same area.
     */
    @Override
    public void onSelect(final Candidate candidate) {
        this.titleView.setText(candidate.name);
        this.selectedId = candidate.areaId;
        this.childGroupFragment.refreshFromArea(candidate.areaId);
        this.childerGroupFragment.refreshFromArea2(candidate.areaId);
    }

    public void bindViews() {
        this.viewPager = (ViewPager) this.findViewById(R.id.viewpager);
        this.tabLayout = (TabLayout) this.findViewById(R.id.tabLayout);
    }

    /**
     * Tab titles and fragments are added in the same order, so tab 0 is childGroupFragment and tab
     * 1 is childerGroupFragment.
     */
    public void setupPages() {
        titles.add(getString(R.string.console_production_group));
        titles.add(getString(R.string.console_production_child_group));
        childGroupFragment = new ChildGroupFragment();
        childerGroupFragment = new ChilderGroupFragment();
        fragments.add(childGroupFragment);
        fragments.add(childerGroupFragment);
        final MainFragmentPagerAdapter adapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        final Candidate candidate = new Candidate();
        candidate.name = this.getString(R.string.console_production_all);
        this.options.clear();
        this.options.add(candidate);
        this.createPopup();
    }

    public void setupListeners() {
    }

    @Override
    protected void onActivityResult(final int reqCode, final int resCode, final Intent intent) {
        // Request 556 with result 557, and request 665 with result 667, are forwarded to the
        // matching fragment. Request 886 with result 889, which ProductionSearchActivity sets on
        // back, refreshes both fragments with selectedId. Any other combination is ignored.
        if (reqCode == 556 && resCode == 557) {
            this.childGroupFragment.onActivityResult(reqCode, resCode, intent);
        }else if (reqCode == 665 && resCode == 667) {
            this.childerGroupFragment.onActivityResult(reqCode, resCode, intent);
        }else if (reqCode == 886 && resCode == 889) {
            this.childGroupFragment.refreshOnResult(selectedId);
            this.childerGroupFragment.refreshOnResult(selectedId);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_container:
                // The x offset centres the popup under the title: a 300 pixel title and a 200
                // pixel popup give (300 - 200) / 2 = 50, and the popup is placed 40 pixels lower.
                popupWindow.showAsDropDown(view, (view.getWidth() - popupWindow.getWidth()) / 2, 40);
                break;
            case R.id.search_button:
                Intent intent = new Intent(context, ProductionSearchActivity.class);
                // Started with request code 886 so that onActivityResult recognises the search
                // screen's back result.
                startActivityForResult(intent, 886);
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_production);
        // context must be set before setupPages, because createPopup inflates with it. initToolbar
        // must run first to set arrowView for the popup.
        this.context = this;
        this.initToolbar();
        this.bindViews();
        this.setupPages();
        this.setupListeners();
        this.requestGroups();
    }

    private int selectedId;

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // The back item finishes the activity through onBackClicked and is still passed on to the
        // superclass.
        if (menuItem.getItemId() == 16908332) {
            this.onBackClicked();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
