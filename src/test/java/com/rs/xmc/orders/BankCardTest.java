/*
 * Robolectric test of a certified user's bank cards. From the wallet it opens the card list, walks
 * the bind form through its checks in order until a card is bound, and sees that card listed. It
 * then sees a second bind of the same card refused, chooses the card on the withdrawal screen and
 * deletes it with the payment password. submit types the card number and phone and waits for a
 * toast. deleteWith long-presses the first card and answers the password dialog.
 */
package com.rs.xmc.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.explore.SelectCardActivity;
import com.rs.xmc.explore.explorehomepage.AddBankcardActivity;
import com.rs.xmc.explore.explorehomepage.FisCardActivity;
import com.rs.xmc.explore.explorehomepage.MyWalletActivity;
import com.rs.xmc.explore.explorehomepage.WithdrawalsActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowInstrumentation;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BankCardTest {

    static final String CARD = "6222020000000015";

    /** Fills the card form and submits it, expecting that toast. */
    static void submit(AddBankcardActivity form, String card, String phone, String toast) {
        AppDriver.type(form, R.id.card_num_input, card);
        AppDriver.type(form, R.id.bind_bank_card_phone_input2, phone);
        AppDriver.click(form, R.id.bind_bank_card_submit_button2);
        // A null toast marks the successful submit, where the caller waits for the form to finish
        // instead.
        if (toast != null) {
            AppDriver.awaitToast(toast);
        }
    }

    static void deleteWith(RecyclerView cards, String password, String toast) {
        // Row 0 is the bound card, because the add row comes after it.
        cards.getChildAt(0).performLongClick();
        AppDriver.idle();
        Orders.password(password);
        AppDriver.awaitToast(toast);
    }

    @Test
    public void cardsAreBoundInStepsListedChosenAndDeleted() throws Exception {
        MainActivity main = Orders.certified("i10cards", "13900100601");
        AppDriver.click(main, R.id.my_wallets);
        MyWalletActivity wallet = AppDriver.next(MyWalletActivity.class);
        AppDriver.click(wallet, R.id.wallet_cards);
        FisCardActivity list = AppDriver.next(FisCardActivity.class);
        RecyclerView cards = list.findViewById(R.id.fis_card_list);
        // Before any card is bound, the list holds only the add row.
        AppDriver.await("the add row", () -> cards.getChildCount() == 1);

        cards.getChildAt(0).findViewById(R.id.btn_add_card).performClick();
        AddBankcardActivity form = AppDriver.next(AddBankcardActivity.class);
        Spinner banks = form.findViewById(R.id.bind_bank_card_bank_name_spinner);
        // The form can be filled only once its five bank entries and the user's registered name
        // have loaded.
        AppDriver.await("the real name and the banks", () -> banks.getCount() == 5
                && AppDriver.texts(form.getWindow().getDecorView()).contains("i10cards"));
        submit(form, "", "", "请输入银行卡号");
        submit(form, "62220200", "", "银行卡号不正确");
        submit(form, "6222020000000016", "", "银行卡号不正确");
        submit(form, CARD, "", "请输入预留手机号");
        submit(form, CARD, "12900100601", "手机号码格式不正确");
        // The spinner still sits at position 0, so the bank check fails.
        submit(form, CARD, "13900100601", "请选择开户银行");
        // Position 1 is listed afterwards as 中国工商银行.
        banks.setSelection(1);
        AppDriver.click(form, R.id.agree_bank_protocol);
        submit(form, CARD, "13900100601", "请先同意银行卡服务协议");
        AppDriver.click(form, R.id.agree_bank_protocol);
        AppDriver.screenshot(form, "i10-bind-card");
        submit(form, CARD, "13900100601", null);
        AppDriver.await("the card bound", form::isFinishing);

        // The list screen stayed open under the form, so resuming it makes it reload and show the
        // new card.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(list);
        AppDriver.await("the card listed", () -> cards.getChildCount() == 2);
        AppDriver.screenshot(list, "i10-bank-cards");
        assertTrue(AppDriver.texts(cards.getChildAt(0)).containsAll(Arrays.asList("中国工商银行", "i10cards")));

        // the same card again: the back office knows it, the bind is refused
        cards.getChildAt(1).findViewById(R.id.btn_add_card).performClick();
        AddBankcardActivity again = AppDriver.next(AddBankcardActivity.class);
        Spinner banksAgain = again.findViewById(R.id.bind_bank_card_bank_name_spinner);
        AppDriver.await("the banks", () -> banksAgain.getCount() == 5);
        banksAgain.setSelection(1);
        submit(again, CARD, "13900100601", "该银行卡已绑定");
        // A refused bind leaves the form open, so it is closed by hand.
        again.finish();

        // chosen on the withdrawal screen
        AppDriver.click(wallet, R.id.wallet_withdraw);
        WithdrawalsActivity withdraw = AppDriver.next(WithdrawalsActivity.class);
        AppDriver.click(withdraw, R.id.select_card);
        SelectCardActivity select = AppDriver.next(SelectCardActivity.class);
        RecyclerView choices = select.findViewById(R.id.card_list);
        AppDriver.await("the cards to choose from", () -> choices.getChildCount() == 2);
        choices.getChildAt(0).findViewById(R.id.con_item_bank_card).performClick();
        // The select screen's result goes back to the withdrawal screen, which then labels the
        // chosen card.
        Orders.returnResult(withdraw, select);
        // The label is the bank name plus the last four digits of CARD, 0015.
        assertEquals("中国工商银行 尾号 0015", AppDriver.texts(withdraw.findViewById(R.id.select_card)).get(0));

        // deleted with the payment password (the account's)
        deleteWith(cards, "", "密码不能为空");
        deleteWith(cards, "wrong1", "删除失败");
        deleteWith(cards, Orders.PASSWORD, "银行卡已删除");
        AppDriver.await("the add row alone", () -> cards.getChildCount() == 1);
    }
}
