/*
 * Tops up a certified user's wallet, withdraws part of it to a bound card and reads the resulting
 * bills. The recharge screen's amount check and an unpaid Ping++ answer come before a paid one.
 * Likewise, the withdrawal screen's amount and password checks come before the withdrawal that
 * succeeds. The balance is checked on screen or in the backend after each step that moves money.
 */
package com.rs.xmc.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.backend.OrderActions;
import com.rs.xmc.explore.explorehomepage.BillActivity;
import com.rs.xmc.explore.explorehomepage.BillDetailActivity;
import com.rs.xmc.explore.explorehomepage.MyWalletActivity;
import com.rs.xmc.explore.explorehomepage.RechargeActivity;
import com.rs.xmc.explore.explorehomepage.WithdrawalsActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletTest {

    /** Asks to withdraw that amount, giving the payment password if the screen asks for it. */
    static void withdraw(WithdrawalsActivity withdraw, String amount, String password, String toast) {
        // A null password skips the password step, for checks that are refused before the screen
        // asks for one; the toast passed in is then awaited.
        AppDriver.type(withdraw, R.id.withdraw_amount_input, amount);
        AppDriver.click(withdraw, R.id.withdraw_submit);
        if (password != null) {
            Orders.password(password);
        }
        AppDriver.awaitToast(toast);
    }

    @Test
    public void walletIsRechargedThroughPingppListedAndWithdrawnToTheDefaultCard() throws Exception {
        MainActivity main = Orders.certified("i10wallet", "13900100701");
        int user = Session.getUserId();
        AppDriver.click(main, R.id.my_wallets);
        MyWalletActivity wallet = AppDriver.next(MyWalletActivity.class);
        TextView balance = wallet.findViewById(R.id.wallet_balance);
        AppDriver.await("the balance", () -> "0.00".equals(balance.getText().toString()));

        // recharge: the amount's checks; Ping++ answers unpaid; then (told by the test) paid
        AppDriver.click(wallet, R.id.wallet_recharge);
        RechargeActivity recharge = AppDriver.next(RechargeActivity.class);
        // An amount of 0 is refused with a toast before any payment is made, so null is passed as
        // the payment answer.
        Orders.recharge(recharge, "0", null);
        assertEquals("充值金额至少 1 元", AppDriver.toast());
        Orders.recharge(recharge, "100", false);
        AppDriver.await("the failure dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("支付失败"));
        assertEquals(0, OrderActions.balance(user), 0.001);
        Orders.confirm();
        Orders.recharge(recharge, "100", true);
        AppDriver.await("the recharge done", () -> AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("充值成功"));
        assertEquals(100, OrderActions.balance(user), 0.001);
        recharge.finish();
        // Finishing the recharge screen does not resume the wallet under Robolectric, so the test
        // resumes it by hand for it to show the new balance.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(wallet);
        AppDriver.await("the new balance", () -> "100.00".equals(balance.getText().toString()));

        // withdrawal to the default card: the amount's and the password's checks
        Orders.bindCard(wallet, "6228480000000023", "13900100701");
        AppDriver.click(wallet, R.id.wallet_withdraw);
        WithdrawalsActivity withdraw = AppDriver.next(WithdrawalsActivity.class);
        // The amount field's hint shows the balance of 100 once the screen has loaded it.
        AppDriver.await("the balance hint", () -> ((EditText) withdraw.findViewById(R.id.withdraw_amount_input)).getHint().toString().contains("100"));
        ((Spinner) withdraw.findViewById(R.id.withdraw_channel_spinner)).setSelection(1);
        AppDriver.idle();
        // Each refused withdrawal is checked in turn: no amount, 500 against a balance of 100, an
        // empty password and a wrong one. The dialog left open by the empty password is dismissed
        // before the next try.
        withdraw(withdraw, "", null, "请输入提现金额");
        withdraw(withdraw, "500", null, "余额不足");
        withdraw(withdraw, "30", "", "请输入支付密码");
        ShadowDialog.getLatestDialog().dismiss();
        withdraw(withdraw, "30", "wrong1", "提现验证失败");
        // The successful withdrawal ends in a dialog rather than a toast, so the helper is not
        // used; its positive button closes the withdrawal screen.
        AppDriver.type(withdraw, R.id.withdraw_amount_input, "30");
        AppDriver.click(withdraw, R.id.withdraw_submit);
        Orders.password(Orders.PASSWORD);
        AppDriver.await("the withdrawal done", () -> AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已提现到银行卡"));
        Orders.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(withdraw.isFinishing());
        // 100 recharged less 30 withdrawn leaves 70.
        assertEquals(70, OrderActions.balance(user), 0.001);

        // the bills, newest first, and one's detail
        AppDriver.click(wallet, R.id.wallet_bills);
        BillActivity bills = AppDriver.next(BillActivity.class);
        RecyclerView list = bills.findViewById(R.id.bill_list);
        // Only two bills are expected, since the refused and the unpaid recharges leave none; the
        // newest, the 30 withdrawal, comes first.
        AppDriver.await("two bills", () -> list.getChildCount() == 2);
        AppDriver.screenshot(bills, "i10-bills");
        assertTrue(AppDriver.texts(list.getChildAt(0)).containsAll(Arrays.asList("-30.00 元", "提现", "冻结中")));
        assertTrue(AppDriver.texts(list.getChildAt(1)).containsAll(Arrays.asList("100.00 元", "充值", "已完成")));
        list.getChildAt(1).performClick();
        AppDriver.idle();
        BillDetailActivity detail = AppDriver.next(BillDetailActivity.class);
        AppDriver.await("the bill", () -> AppDriver.texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("100.00 元", "充值", "已完成")));
    }
}
