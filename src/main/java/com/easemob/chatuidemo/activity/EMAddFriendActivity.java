/*
 * Search screen for adding friends or finding groups. It sets up the toolbar and a search box, and
 * attaches tap listeners to the search field and to the friend and group rows. It then starts
 * AddFriendInitTask on a new background thread. A handler built from this activity is kept in a
 * field, and the static instance points at the most recently created screen.
 */
package com.easemob.chatuidemo.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;

public class  EMAddFriendActivity extends BaseActivity {

    public static EMAddFriendActivity instance;
    private InputMethodManager inputManager;
    EditText searchInput;
    ImageButton clearButton;
    ImageView avatarView;
    Bitmap avatar;
    /**
     * The current user's id from Session, as a decimal string.
     */
    String userId;
    Handler handler = new AddFriendHandler(this);
    @Override
    public void onBackClicked() {
        finish();
    }

    /**
     * This method and initSearchView both look up the same main_edittext_search view inside
     * search_content. Because onCreate calls initSearchView afterwards, the hint set here is
     * replaced by the later one.
     */
    public void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(getString(R.string.action_add_friend));
        }
        View includeActionbar = findViewById(R.id.search_content);
        EditText toolbarKey = (EditText) includeActionbar.findViewById(R.id.main_edittext_search);
        toolbarKey.setHint(getResources().getString(R.string.action_empty_hint));
        avatarView = (ImageView) findViewById(R.id.header_avatar_iv);
    }

    public void initInputManager() {
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void initSearchView() {
        View searchView = findViewById(R.id.search_content);
        searchInput = (EditText)searchView.findViewById(R.id.main_edittext_search);
        searchInput.setHint(R.string.action_enter_hint);
        clearButton = (ImageButton)searchView.findViewById(R.id.main_imagebutton_search);
        // The button is made non-clickable; only the text field gets a click listener.
        clearButton.setClickable(false);
        searchInput.setOnClickListener(new AddFriendSearchClickListener(this));

        RelativeLayout searchFriendLayout = (RelativeLayout) findViewById(R.id.search_search_layout);
        RelativeLayout searchGroupLayout = (RelativeLayout) findViewById(R.id.search_user_rl);


        searchFriendLayout.setOnClickListener(new SearchFriendClickListener(this));

        searchGroupLayout.setOnClickListener(new SearchGroupClickListener(this));
    }

    /**
     * Order matters: the layout must be set before any view lookup, and initToolbar must run
     * before initSearchView so that the later hint is the one that stays.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.em_search_activity);
        instance = this;
        userId = String.valueOf(Session.getUserId());
        initToolbar();
        initInputManager();
        initSearchView();
        // AddFriendInitTask runs off the main thread, on a plain new Thread started each time the
        // screen is created.
        new Thread(new AddFriendInitTask(this)).start();
    }

    /**
     * Returns true without inflating anything, so the options menu exists but has no items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) onBackClicked();
        return super.onOptionsItemSelected(item);
    }
}
