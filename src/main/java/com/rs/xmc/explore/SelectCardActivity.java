/*
 * Lets the user pick a bank card and returns it to the caller. initViews sets up the toolbar and a
 * list backed by BankCardAdapter2, registers this activity for add and select events, and fetches
 * the user's cards through ExploreRequest with SelectCardCallback. Choosing a card sets a result
 * carrying its name and id, then finishes; the add entry opens AddBankcardActivity. Cards are
 * fetched again on every onResume, so a card added on that screen shows on return. On first start
 * the request is therefore sent twice, once from initViews and once from onResume.
 */
package com.rs.xmc.explore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration.HorizontalDividerItemDecoration;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.explore.explorehomepage.AddBankcardActivity;
import com.rs.xmc.explore.explorehomepage.adapter.BankCardAdapter2;
import com.rs.xmc.explore.explorehomepage.adapter.OnAddBankCardListener;
import com.rs.xmc.explore.explorehomepage.adapter.OnBankCardSelectListener;
import com.rs.xmc.gsonbean.GetAllBankCardParams;
import com.rs.xmc.explore2.ExploreRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择银行卡页面
 */
public class SelectCardActivity extends BaseActivity implements OnAddBankCardListener, OnBankCardSelectListener {
    public static String EXTRA_BANK_NAME = "bankName";
    public static String EXTRA_BANK_ID = "user_bank_id";
    /**
     * Used as the result code instead of RESULT_OK, so the caller must compare against this value.
     */
    public static int RESULT_SELECT_CARD = 2417;

    Context context;
    BankCardAdapter2 cardAdapter;
    /**
     * Handed to the adapter in initViews; the list starts empty.
     */
    List bankCards = new ArrayList<>();
    private RecyclerView cardList;

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onAddClicked() {
        // open add card activity
        Intent intent = new Intent(this.context, AddBankcardActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCardSelected(String name, String id) {
        Intent result = new Intent();
        result.putExtra(EXTRA_BANK_NAME, name);
        result.putExtra(EXTRA_BANK_ID, id);
        // The result is set before onBackClicked finishes the activity, which is what lets the
        // caller receive the name and id.
        setResult(RESULT_SELECT_CARD, result);

        onBackClicked();
    }

    public void initViews() {
        initToolbar();
        cardList = (RecyclerView) findViewById(R.id.card_list);
        cardList.setLayoutManager(new LinearLayoutManager(this.context));
        cardList.setHasFixedSize(false);

        // The adapter is created before the listeners are attached and before the first load.
        cardAdapter = new BankCardAdapter2(this.context, bankCards);
        cardList.setAdapter(cardAdapter);

        //分割线
        cardList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this.context)
                .color(getResources().getColor(R.color.color_divider))
                .size(getResources().getDimensionPixelSize(R.dimen.onepx)).build());

        cardAdapter.setAddListener((OnAddBankCardListener) this);
        cardAdapter.setCardSelectListener((OnBankCardSelectListener) this);

        loadBankCards();
    }

    private void loadBankCards() {
        GetAllBankCardParams params = new GetAllBankCardParams();
        params.userId = Session.getUserId();

        ExploreRequest request = new ExploreRequest(getPageName());
        request.requestAllBankCards(params, new SelectCardCallback(this));
    }

    public void initListeners() {
        // do nothing
    }

    public void initData() {
    }

    public void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(getString(R.string.text_select_bank_card));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_card);
        this.context = this;

        initViews();
        initListeners();
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the toolbar shows no menu entries.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity and still falls through to the superclass result.
        if (item.getItemId() == android.R.id.home) {
            onBackClicked();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBankCards();
    }
}
