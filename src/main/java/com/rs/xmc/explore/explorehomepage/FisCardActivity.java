/*
 * Lists the current user's bank cards in a RecyclerView and lets the user add or delete one.
 * onCreate builds BankCardAdapter once over the cards list and makes this activity its
 * AddCardListener, so the adapter's add row reaches onAddClick. onResume asks for the full card
 * list every time the screen comes to the front and hands this activity to BankCardListCallback. A
 * delete goes through two steps: showDeleteDialog asks for the payment password for one row, then
 * deleteCard sends the request, and DeleteCardCallback receives the row position with the answer.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.explore.explorehomepage.adapter.AddCardListener;
import com.rs.xmc.explore.explorehomepage.adapter.BankCardAdapter;
import com.rs.xmc.explore2.ExploreRequest;
import com.rs.xmc.gsonbean.DeleteBankCardParams;
import com.rs.xmc.gsonbean.GetAllBankCardParams;
import com.rs.xmc.gsonbean.GetAllBankCardResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's bound bank cards, reloaded on every return, with a trailing row that adds a card.
 */
public class FisCardActivity extends BaseActivity implements AddCardListener {
    /**
     * Error code of a delete refused because the card still has a withdrawal under way.
     */
    public static int RESULT_CARD_ADDED = 2054;

    Context context;
    /**
     * The list handed to BankCardAdapter in onCreate. It starts empty, and the only request that
     * loads it is the one sent in onResume.
     */
    List<GetAllBankCardResult.BankInfo> cards = new ArrayList<>();
    BankCardAdapter cardAdapter;

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fis_card);
        context = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getString(R.string.my_bank_cards));
        }
        RecyclerView cardList = (RecyclerView) findViewById(R.id.fis_card_list);
        cardList.setLayoutManager(new LinearLayoutManager(context));
        cardAdapter = new BankCardAdapter(context, cards);
        // The adapter gets this activity as its listener, so a tap on its add row calls
        // onAddClick.
        cardAdapter.setListener(this);
        cardList.setAdapter(cardAdapter);
        cardList.addOnScrollListener(new FisCardPlaceholder(this, 1));
    }

    @Override
    protected void onResume() {
        // onResume runs on the first show and again on each return, for example after
        // AddBankcardActivity closes, so the list is fetched on every visit.
        super.onResume();
        GetAllBankCardParams params = new GetAllBankCardParams();
        params.userId = Session.getUserId();
        new ExploreRequest(getPageName()).requestAllBankCards(params, new BankCardListCallback(this));
    }

    @Override
    public void onAddClick() {
        startActivity(new Intent(context, AddBankcardActivity.class));
    }

    /**
     * Asks for the payment password before the card at position (long-pressed) is deleted.
     */
    public void showDeleteDialog(int position) {
        // position indexes cards directly, so a position outside the list throws
        // IndexOutOfBoundsException before any dialog appears.
        GetAllBankCardResult.BankInfo card = cards.get(position);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_password, null);
        dialog.setView(view);
        dialog.show();
        EditText input = (EditText) view.findViewById(R.id.dialog_password_input);
        // The card number and holder name are read when the dialog opens and passed, with the row
        // position, to the confirm listener together with the input field and dialog.
        view.findViewById(R.id.dialog_confirm).setOnClickListener(
                new ConfirmInputClickListener(this, input, dialog, card.cardNumber, card.cardName, position));
        view.findViewById(R.id.dialog_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Deletes the card at position after the password typed in the dialog; cardNum is the card's
     * number and holderName its holder.
     */
    final void deleteCard(String cardNum, String password, AlertDialog dialog, String holderName, int position) {
        // The request carries the user id, card number, holder name and password; position is not
        // sent and only goes to DeleteCardCallback so the answer can be matched to its row.
        DeleteBankCardParams params = new DeleteBankCardParams();
        params.userId = Session.getUserId();
        params.cardNum = cardNum;
        params.userCardName = holderName;
        params.password = password;
        new ExploreRequest(getPageName()).requestDeleteBankCard(params, new DeleteCardCallback(this, position));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate is treated as back, and the call still falls through to
        // super.
        if (item.getItemId() == android.R.id.home) {
            onBackClicked();
        }
        return super.onOptionsItemSelected(item);
    }
}
