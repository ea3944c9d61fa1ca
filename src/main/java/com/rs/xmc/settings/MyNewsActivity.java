/*
 * Two-tab message screen that switches between a comments list and a likes list inside one frame.
 * showFragment hides every known fragment and then shows the chosen one, or adds it first under
 * the tag "comments" or "like", so this code creates each fragment at most once and later switches
 * only change visibility. initTabs picks the starting tab from the "isPraisePage" intent extra and
 * sets the activity field, which onBackClicked and the analytics calls in onPause and onResume
 * use. onCreate has to call initToolbar before setListeners, because the tab views are looked up
 * there.
 */
package com.rs.xmc.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 消息
 */
public class MyNewsActivity extends BaseActivity implements View.OnClickListener {

    private TextView likeTab;
    private TextView commentsTab;
    private LikeFragment likeFragment;
    private CommentsFragment commentsFragment;
    private Activity activity;

    /**
     * Index 0 is comments and 1 is likes; any other value only hides both. The tag lookups first
     * recover fragments the fragment manager already holds, for example after the activity is
     * recreated, so those are shown instead of being added again.
     */
    private void showFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (commentsFragment == null) {
            commentsFragment = (CommentsFragment) getSupportFragmentManager().findFragmentByTag("comments");
        }
        if (likeFragment == null) {
            likeFragment = (LikeFragment) getSupportFragmentManager().findFragmentByTag("like");
        }
        // Hiding runs before the show or add so that only the chosen fragment is visible when the
        // transaction commits.
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (commentsFragment == null) {
                    commentsFragment = new CommentsFragment();
                    transaction.add(R.id.frameLayout, commentsFragment, "comments");
                } else {
                    transaction.show(commentsFragment);
                }
                break;
            case 1:
                if (likeFragment == null) {
                    likeFragment = new LikeFragment();
                    transaction.add(R.id.frameLayout, likeFragment, "like");
                } else {
                    transaction.show(likeFragment);
                }
                break;
            default:
                break;
        }

        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (commentsFragment != null) {
            transaction.hide(commentsFragment);
        }

        if (likeFragment != null) {
            transaction.hide(likeFragment);
        }


    }

    /**
     * The tabs live inside the toolbar layout, so they are found through the toolbar view, and the
     * action bar's own title is turned off.
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        likeTab = (TextView) toolbar.findViewById(R.id.tab_like);
        commentsTab = (TextView) toolbar.findViewById(R.id.tab_comments);

        likeTab.setText(getString(R.string.tab_like));
        commentsTab.setText(getString(R.string.tab_comment));


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

    }

    private void selectCommentsTab() {
        commentsTab.setSelected(true);
        likeTab.setSelected(false);
    }

    private void selectLikeTab() {
        commentsTab.setSelected(false);
        likeTab.setSelected(true);
    }

    @Override
    public void onBackClicked() {
        activity.finish();
    }


    public void initData() {


    }

    public void setListeners() {
        likeTab.setOnClickListener(this);
        commentsTab.setOnClickListener(this);
    }


    /**
     * Sets activity only after showing the first tab, so activity is null until this has run;
     * onCreate calls this method last.
     */
    public void initTabs() {
        boolean isPraisePage = getIntent().getBooleanExtra("isPraisePage", false);
        if (isPraisePage) {
            showFragment(1);
            selectLikeTab();
        } else {
            showFragment(0);
            selectCommentsTab();

        }
        activity = this;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are passed on only to the comments fragment, not to the likes fragment.
        commentsFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            //点击评论标签
            case R.id.tab_comments:
                showFragment(0);
                selectCommentsTab();
                break;
            //点击赞
            case R.id.tab_like:
                showFragment(1);
                selectLikeTab();
                break;
            default:

                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_news);
        initToolbar();
        initData();
        setListeners();
        initTabs();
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
        MobclickAgent.onPause(activity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(activity);
    }
}
