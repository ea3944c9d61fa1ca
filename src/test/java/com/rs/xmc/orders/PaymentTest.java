/*
 * Takes a buyer's approved order from a balance top-up to payment. First Ping++ answers unpaid;
 * then the order is paid from the wallet balance after a coupon lowers the price; then the buyer
 * makes a refund request that the seller reads. A second approved order checks that the 40 left is
 * not enough to pay it. The helpers open a to-pay row's details screen and choose a way to pay in
 * its dialog. The stages rely on the rows and balance the earlier ones leave.
 */
package com.rs.xmc.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.backend.OrderActions;
import com.rs.xmc.explore.explorehomepage.ApplicationDrawbackActivity;
import com.rs.xmc.explore.explorehomepage.MyOrderActivity;
import com.rs.xmc.explore.explorehomepage.MyWalletActivity;
import com.rs.xmc.explore.explorehomepage.OrderDetailsActivity;
import com.rs.xmc.explore.explorehomepage.PurchasedResourcesActivity;
import com.rs.xmc.explore.explorehomepage.RechargeActivity;
import com.rs.xmc.explore.explorehomepage.UseOfLotteryActivity;
import com.rs.xmc.explore.explorehomepage.goodsdetail.GoodsThirdPaymentDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentTest {

    /**
     * Clicking the row's compact_cancel view starts OrderDetailsActivity; AppDriver.idle runs
     * first so that the start has happened when AppDriver.next looks for the new screen.
     */
    static OrderDetailsActivity open(ListView toPay, int row) {
        Orders.row(toPay, row).findViewById(R.id.compact_cancel).performClick();
        AppDriver.idle();
        return AppDriver.next(OrderDetailsActivity.class);
    }

    /** Chooses the way to pay in the screen's payment dialog. */
    static void payBy(OrderDetailsActivity details, int way) {
        // GoodsThirdPaymentDialog.dialogView is a static field, so the way is clicked on whichever
        // dialog view it holds once the pay button has been pressed.
        AppDriver.click(details, R.id.order_pay_button);
        GoodsThirdPaymentDialog.dialogView.findViewById(way).performClick();
        AppDriver.idle();
    }

    @Test
    public void ordersArePaidFromTheBalanceWithACouponWhilePingppAnswersUnpaidThenARefundIsAsked() throws Exception {
        int product = Orders.seller("i10payseller", "13900100201", "i10上门书法课", 80);
        AppDriver.register("i10paybuyer", "13900100202", Orders.PASSWORD);
        int unpaid = Orders.apply(product, "i10想学楷书");
        int paid = Orders.apply(product, "i10想学行书");
        AppDriver.logout();
        Orders.login("i10payseller");
        Orders.approve(unpaid);
        Orders.approve(paid);
        AppDriver.logout();

        MainActivity main = Orders.login("i10paybuyer");
        int buyer = Session.getUserId();
        // The coupon's 20 is what the price drops by below, from 80.00 to 60.00; its label says it
        // needs an order of 50.
        OrderActions.giveLotteryTicket(buyer, 20, 50, 30, "满50元可用");
        AppDriver.click(main, R.id.my_wallets);
        MyWalletActivity wallet = AppDriver.next(MyWalletActivity.class);
        AppDriver.click(wallet, R.id.wallet_recharge);
        RechargeActivity recharge = AppDriver.next(RechargeActivity.class);
        Orders.recharge(recharge, "100", true);
        AppDriver.await("the balance", () -> OrderActions.balance(buyer) == 100);
        recharge.finish();
        wallet.finish();

        PurchasedResourcesActivity orders = Orders.purchased(main);
        ListView toPay = Orders.tab(orders, 1, 2);
        // Row 0 is the paid order, which was applied for after the unpaid one and so is the newer.
        OrderDetailsActivity details = open(toPay, 0);
        TextView price = details.findViewById(R.id.order_pay_amount);
        assertEquals("80.00", price.getText().toString());

        // Ping++ answers unpaid: the code's failure dialog, and the order stays to pay
        payBy(details, R.id.linear_zhifubao);
        // Ping++ answering unpaid must leave the details screen open and payStatus at 0;
        // Orders.confirm then answers the failure dialog.
        Orders.pingpp(details, false);
        AppDriver.await("the failure dialog", () -> AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("支付失败"));
        assertFalse(details.isFinishing());
        assertEquals(0, OrderActions.order(paid).payStatus);
        Orders.confirm();

        // a coupon takes 20 off
        AppDriver.click(details, R.id.order_lottery);
        UseOfLotteryActivity coupons = AppDriver.next(UseOfLotteryActivity.class);
        RecyclerView list = coupons.findViewById(R.id.use_lottery_list);
        AppDriver.await("the coupon", () -> list.getChildCount() == 2);
        AppDriver.screenshot(coupons, "i10-use-coupon");
        // The coupon is the list's second child, which the wait for two children makes sure is
        // laid out.
        list.getChildAt(1).findViewById(R.id.lly_ticket_info_item).performClick();
        AppDriver.await("the price to pay", coupons::isFinishing);
        // The coupon screen's result is handed to the details screen by hand, after which the
        // amount reads 60.00.
        Orders.returnResult(details, coupons);
        assertEquals("60.00", price.getText().toString());
        AppDriver.screenshot(details, "i10-order-details");

        // from the balance, with the payment password
        payBy(details, R.id.linear_balance);
        // A wrong password is refused with a toast, and the dialog is opened again for the right
        // one.
        Orders.password("wrong1");
        AppDriver.awaitToast("支付密码错误");
        payBy(details, R.id.linear_balance);
        Orders.password(Orders.PASSWORD);
        AppDriver.awaitToast("支付成功");
        Orders.returnResult(orders, details);
        // Subtracting the header views leaves the unpaid order as the only row.
        AppDriver.await("the paid row gone", () -> toPay.getAdapter().getCount() - toPay.getHeaderViewsCount() == 1);
        assertEquals(2, OrderActions.order(paid).payStatus);
        // The top-up of 100 less the 60 paid leaves 40.
        assertEquals(40, OrderActions.balance(buyer), 0.001);

        // 40 left: not enough for the other order
        details = open(toPay, 0);
        payBy(details, R.id.linear_balance);
        // The unpaid order costs 80, more than the 40 left, and it still shows the full 80.00 with
        // no coupon chosen for it.
        AppDriver.awaitToast("余额不足");
        assertTrue(AppDriver.texts(details.getWindow().getDecorView()).contains("80.00"));
        assertEquals(0, OrderActions.order(unpaid).payStatus);

        // the paid order, to confirm: the buyer asks for his money back (an empty reason is refused)
        ListView toConfirm = Orders.tab(orders, 3, 1);
        // The paid order's view with id left opens the refund form, whose submit is refused while
        // the reason is empty.
        Orders.row(toConfirm, 0).findViewById(R.id.left).performClick();
        AppDriver.idle();
        ApplicationDrawbackActivity form = AppDriver.next(ApplicationDrawbackActivity.class);
        AppDriver.click(form, R.id.refund_submit_button);
        AppDriver.awaitToast("请填写退款原因");
        AppDriver.type(form, R.id.refund_content_input, "i10时间冲突");
        AppDriver.click(form, R.id.refund_submit_button);
        AppDriver.awaitToast("退款申请已提交");
        assertTrue(form.isFinishing());
        Orders.returnResult(orders, form);
        assertEquals(0, toConfirm.getAdapter().getCount() - toConfirm.getHeaderViewsCount());
        // The refund request takes the order out of the buyer's to-confirm tab and sets buyStatus
        // to 5.
        assertEquals(5, OrderActions.order(paid).buyStatus);
        AppDriver.logout();

        // the seller finds it among the refunds and reads the buyer's reason
        MyOrderActivity sold = Orders.myOrders(Orders.login("i10payseller"));
        // On the seller's side the order is the one row in tab 2, and its dialog shows the reason
        // the buyer typed.
        View row = Orders.row(Orders.tab(sold, 2, 1), 0);
        assertTrue(AppDriver.texts(row).contains("退款待您确认"));
        Orders.clickJoined(row, R.id.action);
        AppDriver.screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "i10-refund-check");
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("i10时间冲突"));
    }
}
