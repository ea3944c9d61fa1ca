/*
 * Runs the user search screen. It switches between a hint panel with search history and topic
 * tags, and a results panel listing matching users. A search starts from the keyboard, a history
 * row or a topic tag. doSearch trims the text, records it in KeywordHistory, saves it to
 * preferences and sends a request. KeywordSearchCallback fills the shared users list and posts
 * message 1001 to SearchHandler, which refreshes the list through showSearchResults. onCreate must
 * run findViews, loadData, setListeners and refreshHistory in that order because each step uses
 * what the one before it set up.
 */
package com.rs.xmc.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.history.KeywordHistory;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ParamsKeyWordSearch;
import com.rs.xmc.model.User;
import com.rs.xmc.request.search.KeywordSearchRequest;
import com.rs.xmc.util.DialogHelper;
import com.rs.xmc.util.KeyboardUtil;
import com.rs.xmc.util.PrefsObjectStore;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are package-private so the listener, callback and handler classes in this
     * package can read and change them directly.
     */
    EditText searchInput;
    View noResultView;
    Context context;
    /**
     * This one list object is given to UserAdapter and filled by KeywordSearchCallback, so changes
     * show after the adapter is notified.
     */
    ArrayList<User> users = new ArrayList<>();
    /**
     * refreshHistory replaces this reference with a new copy each time and passes it to
     * KeywordAdapter, keeping the two in step.
     */
    ArrayList<String> keywords = new ArrayList<>();
    /**
     * The handler is created while the activity is being constructed, so it posts to that thread's
     * looper.
     */
    Handler handler = new SearchHandler(this);
    private ImageView clearButton;
    private View hintLayout;
    private View resultLayout;
    private View historyLayout;
    private TextView clearHistoryButton;
    private ListView keywordList;
    private ListView userList;
    private TextView tagStudy;
    private TextView tagTravel;
    private TextView tagArt;
    private TextView tagFinance;
    private User currentUser;
    private PrefsObjectStore prefs;
    private KeywordHistory keywordHistory;
    private String keyword;
    private UserAdapter userAdapter;
    private KeywordAdapter keywordAdapter;
    private TextWatcher textWatcher = new SearchTextWatcher(this);

    /**
     * true only swaps panels. false also clears the results and refreshes the adapter before going
     * back to the hint panel, so no old rows remain.
     */
    final void showResults(boolean showResults) {
        if (showResults) {
            hintLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            return;
        }
        users.clear();
        updateUserList();
        resultLayout.setVisibility(View.GONE);
        hintLayout.setVisibility(View.VISIBLE);
    }

    private void initToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Copies the history into a new list. The first call creates and attaches the adapter, and
     * later calls hand it the new list. The history panel is hidden when there are no keywords.
     */
    private void refreshHistory() {
        keywords = new ArrayList<>(keywordHistory.getKeywords());
        if (keywordAdapter == null) {
            keywordAdapter = new KeywordAdapter(this, context, keywords);
            keywordList.setAdapter(keywordAdapter);
        } else {
            keywordAdapter.setKeywords(keywords);
        }
        if (keywords == null || keywords.size() <= 0) {
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The input is trimmed first, so "  abc " searches for "abc" and spaces alone count as empty.
     * Empty input shows a toast and stores nothing. Otherwise the keyword is added to history and
     * saved under "key_word" before the request is sent.
     */
    final void doSearch() {
        keyword = searchInput.getText().toString().trim();
        if (keyword.length() < 1) {
            DialogHelper.showToast(context, R.string.keyword_empty);
            return;
        }
        Log.i("SearchActivity", "----->doSearch");
        hideKeyboard();
        keywordHistory.add(keyword);
        prefs.putList("key_word", keywordHistory.getStoredList());
        refreshHistory();
        sendSearchRequest();
    }

    /**
     * Each search asks for the first 30 matches from offset 0. The id is the session user's, or 0
     * when loadData had to use a placeholder user.
     */
    private void sendSearchRequest() {
        ParamsKeyWordSearch params = new ParamsKeyWordSearch();
        params.setUser_id(currentUser.getId());
        params.setOffset(0);
        params.setLimit(30);
        params.setKeyword(keyword);
        params.setAppver(AppConstants.APP_VERSION);
        params.setOsver(AppConstants.OS_VERSION);
        new KeywordSearchRequest(getPageName()).send(params, new KeywordSearchCallback(this));
    }

    /**
     * Called through SearchHandler after KeywordSearchCallback has filled users.
     */
    final void showSearchResults() {
        updateUserList();
        showResults(true);
    }

    /**
     * The first call creates and attaches the adapter with users. Later calls pass the same list
     * again, which only triggers notifyDataSetChanged.
     */
    private void updateUserList() {
        if (userAdapter == null) {
            userAdapter = new UserAdapter(context, users);
            userList.setAdapter(userAdapter);
            return;
        }
        userAdapter.setUsers(users);
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    /**
     * context is set here, and loadData uses it to open preferences, so this must run first.
     */
    public void findViews() {
        initToolbar();
        context = this;
        searchInput = (EditText) findViewById(R.id.TvSearch_input);
        clearButton = (ImageView) findViewById(R.id.iv_clear_input);
        hintLayout = findViewById(R.id.search_hint_layout);
        historyLayout = findViewById(R.id.frm_search_history_layout);
        resultLayout = findViewById(R.id.frm_search_result_layout);
        noResultView = findViewById(R.id.no_result_view);
        // The no-result view starts hidden and its text is set to the no-matching-user message.
        noResultView.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_empty)).setText(R.string.no_matching_user);
        keywordList = (ListView) findViewById(R.id.lv_history_keyword_list);
        userList = (ListView) findViewById(R.id.lv_result_search_user);
        clearHistoryButton = (TextView) findViewById(R.id.tv_clear_history);
        tagStudy = (TextView) findViewById(R.id.search_tag_study);
        tagTravel = (TextView) findViewById(R.id.search_tag_travel);
        tagArt = (TextView) findViewById(R.id.search_tag_art);
        tagFinance = (TextView) findViewById(R.id.search_tag_finance);
    }

    /**
     * With no session user, a User with id 0 is used so sendSearchRequest can still read an id.
     * The history is built from the list saved under "key_word" in the "xmc_sp" preferences.
     */
    public void loadData() {
        currentUser = Session.getInstance().getUser();
        if (currentUser == null) {
            Log.e("SearchActivity", "----->mUser null");
            currentUser = new User(0);
        }
        prefs = new PrefsObjectStore(context, "xmc_sp");
        List keywordsTemp = prefs.getList("key_word");
        this.keywordHistory = new KeywordHistory(4, keywordsTemp);
    }

    /**
     * Every listener is attached to views found in findViews, so those views must already be set.
     */
    public void setListeners() {
        clearButton.setOnClickListener(this);
        clearHistoryButton.setOnClickListener(this);
        tagStudy.setOnClickListener(this);
        tagTravel.setOnClickListener(this);
        tagArt.setOnClickListener(this);
        tagFinance.setOnClickListener(this);
        userList.setAdapter(userAdapter);
        searchInput.setOnFocusChangeListener(new SearchFocusListener(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        userList.setOnItemClickListener(new SearchUserClickListener(this));
        keywordList.setOnItemClickListener(new KeywordClickListener(this));
        searchInput.addTextChangedListener(textWatcher);
    }

    /**
     * Uses the input method service to hide the keyboard for both the focused view and the search
     * box. Flag 2 is HIDE_NOT_ALWAYS.
     */
    protected void hideKeyboard() {
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService("input_method");
        if (mInputMethodManager != null) {
            View view = getCurrentFocus();
            if (view != null) {
                mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 2);
            }
            if (searchInput != null) {
                mInputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 2);
            }
        }
    }

    /**
     * Each topic tag puts a fixed keyword into the box and searches, which also adds it to
     * history. The clear button empties the box and goes back to the hint panel. Clear history
     * empties the history, stores null under "key_word" and refreshes the panel.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_tag_study:
                searchInput.setText("小学");
                doSearch();
                return;
            case R.id.search_tag_travel:
                searchInput.setText("旅游");
                doSearch();
                return;
            case R.id.search_tag_art:
                searchInput.setText("艺术");
                doSearch();
                return;
            case R.id.search_tag_finance:
                searchInput.setText("理财");
                doSearch();
                return;
            case R.id.iv_clear_input:
                searchInput.getText().clear();
                showResults(false);
                return;
            case R.id.tv_clear_history:
                keywordHistory.clear();
                prefs.putList("key_word", (List) null);
                refreshHistory();
                return;
            default:
                return;
        }
    }

    /**
     * The calls run in this order because each step relies on the one before: findViews sets views
     * and context, loadData uses context, setListeners uses views, and refreshHistory needs both
     * keywordHistory and keywordList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        findViews();
        loadData();
        setListeners();
        refreshHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The home button hides the keyboard and finishes, but still returns the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            KeyboardUtil.hideSoftInput(context, searchInput);
            onBackClicked();
        }
        return super.onOptionsItemSelected(item);
    }
}
