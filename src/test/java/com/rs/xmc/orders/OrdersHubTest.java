/*
 * Drives one seller and one buyer through the life of four orders on a single product, switching
 * accounts with logout and login between stages. Each stage works through the buyer's purchased
 * screen or the seller's my-orders screen tab by tab. It checks the result against the backend
 * records read through OrderActions and ShopActions: request, buy and pay statuses, hidden flags,
 * the seller's balance and the product's stars. The stages depend on the records the earlier ones
 * leave, down to which row of a tab holds which order, so their order can't change.
 */
package com.rs.xmc.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.RatingBar;

import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.backend.OrderActions;
import com.rs.xmc.backend.ShopActions;
import com.rs.xmc.chat.ChatFriendsTest;
import com.rs.xmc.explore.explorehomepage.EvaluateActivity;
import com.rs.xmc.explore.explorehomepage.MyOrderActivity;
import com.rs.xmc.explore.explorehomepage.OrderDetailsActivity;
import com.rs.xmc.explore.explorehomepage.goodsdetail.ExploreGoodsDetailsActivity;
import com.rs.xmc.explore.explorehomepage.goodsdetail.GoodsThirdPaymentDialog;
import com.rs.xmc.explore.explorehomepage.PurchasedResourcesActivity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrdersHubTest {

    @Test
    public void dealsMoveThroughTheTabsOfBothSides() throws Exception {
        int product = Orders.seller("i10hubseller", "13900100101", "i10上门吉他课", 80);
        MainActivity buyer = AppDriver.register("i10hubbuyer", "13900100102", Orders.PASSWORD);
        // The applications are made in this order, so newest first the applications tab reads
        // revoked, withdrawn, rejected, paid. Every row index below depends on that, as row 1
        // holding the 和弦 request shows.
        int paid = Orders.apply(product, "i10想学扫弦");
        int rejected = Orders.apply(product, "i10想学指弹");
        int withdrawn = Orders.apply(product, "i10想学和弦");
        int revoked = Orders.apply(product, "i10想学独奏");

        // applications, newest first: the buyer sees his request and withdraws one
        Activity orders = Orders.purchased(buyer);
        ListView applied = Orders.tab(orders, 0, 4);
        AppDriver.screenshot(orders, "i10-purchased-applications");
        Orders.clickJoined(Orders.row(applied, 1), R.id.action);
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("i10想学和弦"));
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.confirm_request).performClick();
        AppDriver.awaitToast("确认成功");
        // A withdrawn request ends with requestStatus 2, the same value the seller's rejection
        // gives below.
        assertEquals(2, OrderActions.order(withdrawn).requestStatus);
        AppDriver.logout();

        // the seller approves two, rejects one and deletes the withdrawn one
        orders = Orders.myOrders(Orders.login("i10hubseller"));
        applied = Orders.tab(orders, 0, 4);
        AppDriver.screenshot(orders, "i10-my-orders-applications");
        // The seller sees the same newest-first order: row 0 approves the later revoked order, row
        // 2 rejects, row 3 approves the later paid one, and row 1, the withdrawn request, is
        // deleted afterwards.
        Orders.decide(applied, 0, R.id.text_approve);
        Orders.decide(applied, 2, R.id.text_reject);
        AppDriver.awaitToast("确认成功");
        Orders.decide(applied, 3, R.id.text_approve);
        assertEquals(1, OrderActions.order(revoked).requestStatus);
        assertEquals(2, OrderActions.order(rejected).requestStatus);
        assertEquals(1, OrderActions.order(paid).requestStatus);
        // A long press on the name area asks to delete the row; after Orders.confirm only the
        // seller's hidden flag is expected to be set.
        Orders.row(applied, 1).findViewById(R.id.nameContainer).performLongClick();
        Orders.confirm();
        AppDriver.awaitToast("删除成功");
        assertTrue(OrderActions.order(withdrawn).sellerHid);
        AppDriver.logout();

        // the buyer revokes one order and pays the other (Ping++, told to answer paid)
        orders = Orders.purchased(Orders.login("i10hubbuyer"));
        AppDriver.await("the approval notice", () -> ChatFriendsTest.notifications().contains("i10hubseller同意了你的申请"));
        // Both approved orders wait in tab 1; row 0, the newer, is revoked, which sets its
        // buyStatus to 2.
        ListView toPay = Orders.tab(orders, 1, 2);
        AppDriver.screenshot(orders, "i10-purchased-to-pay");
        Orders.row(toPay, 0).findViewById(R.id.action1).performClick();
        AppDriver.awaitToast("撤销成功");
        assertEquals(2, OrderActions.order(revoked).buyStatus);
        Orders.row(toPay, 0).findViewById(R.id.compact_cancel).performClick();
        AppDriver.idle();
        OrderDetailsActivity details = AppDriver.next(OrderDetailsActivity.class);
        AppDriver.click(details, R.id.order_pay_button);
        GoodsThirdPaymentDialog.dialogView.findViewById(R.id.linear_zhifubao).performClick();
        // Told to answer paid, the payment should raise payStatus to 2 and make the details screen
        // finish itself.
        Orders.pingpp(details, true);
        AppDriver.await("the order paid", () -> OrderActions.order(paid).payStatus == 2);
        AppDriver.await("the paid row gone", () -> toPay.getAdapter().getCount() == 1);
        assertTrue(details.isFinishing());

        // Orders.refresh reloads tab 2, where the revoked order is the one row; deleting it from
        // the buyer's side sets buyerHid.
        ListView cancelled = Orders.refresh(orders, 2, 1);
        assertTrue(AppDriver.texts(Orders.row(cancelled, 0)).contains("i10上门吉他课"));
        Orders.row(cancelled, 0).findViewById(R.id.nameContainer).performLongClick();
        Orders.confirm();
        AppDriver.awaitToast("删除成功");
        assertTrue(OrderActions.order(revoked).buyerHid);
        Orders.tab(orders, 3, 1);
        AppDriver.logout();

        // the seller has done his part; the buyer confirms the trade, the price goes to the seller
        orders = Orders.myOrders(Orders.login("i10hubseller"));
        // the order steps reach the other side's notifications
        AppDriver.await("the paid notice", () -> ChatFriendsTest.notifications().contains("i10hubbuyer已付款"));
        // The seller's view with id cancel marks his part done (buyStatus 3) before the buyer
        // confirms. That confirmation then takes buyStatus to 4 and credits the 80 the product
        // costs to the seller's balance.
        ListView toConfirm = Orders.tab(orders, 3, 1);
        Orders.row(toConfirm, 0).findViewById(R.id.cancel).performClick();
        AppDriver.await("the seller's part done", () -> OrderActions.order(paid).buyStatus == 3);
        AppDriver.logout();

        orders = Orders.purchased(Orders.login("i10hubbuyer"));
        toConfirm = Orders.tab(orders, 3, 1);
        AppDriver.screenshot(orders, "i10-purchased-to-confirm");
        Orders.row(toConfirm, 0).findViewById(R.id.right).performClick();
        AppDriver.awaitToast("交易已确认");
        assertEquals(4, OrderActions.order(paid).buyStatus);
        assertEquals(80, OrderActions.balance(ShopActions.DEALS.get(paid).sellerId), 0.001);

        // completed: rated (the product's comments show it), then the record is deleted
        ListView completed = Orders.refresh(orders, 4, 1);
        Orders.row(completed, 0).findViewById(R.id.gopay).performClick();
        AppDriver.idle();
        EvaluateActivity evaluate = AppDriver.next(EvaluateActivity.class);
        ((RatingBar) evaluate.findViewById(R.id.evaluate_rating)).setRating(4);
        AppDriver.type(evaluate, R.id.evaluate_comment, "i10讲得很清楚");
        AppDriver.click(evaluate, R.id.evaluate_submit);
        AppDriver.awaitToast("评价成功");
        // Robolectric does not hand a finished activity's result to the one that started it, so
        // Orders.returnResult is called with both screens before the row is expected to read 已评价.
        Orders.returnResult(orders, evaluate);
        AppDriver.await("the row rated", () -> AppDriver.texts(Orders.row(completed, 0)).contains("已评价"));
        AppDriver.screenshot(orders, "i10-purchased-completed");
        Orders.row(completed, 0).findViewById(R.id.nameContainer).performClick();
        AppDriver.idle();
        ExploreGoodsDetailsActivity detail = AppDriver.next(ExploreGoodsDetailsActivity.class);
        ListView comments = ((PullToRefreshListView) detail.findViewById(R.id.listview)).getRefreshableView();
        // The comment list counts its header views, so the wait needs a row beyond them, plus the
        // page text for one review and an 80 percent rate.
        AppDriver.await("the comments", () -> comments.getCount() > comments.getHeaderViewsCount()
                && AppDriver.texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("1条评价", "好评率80%")));
        // Scrolling to the last item lays out the comment row, whose texts are read next.
        comments.setSelection(comments.getCount() - 1);
        AppDriver.idle();
        assertTrue(AppDriver.texts(comments).containsAll(Arrays.asList("i10hubbuyer", "i10讲得很清楚")));
        assertEquals(4, ShopActions.PRODUCTS.get(product).stars(), 0.001);
        Orders.row(completed, 0).findViewById(R.id.nameContainer).performLongClick();
        Orders.confirm();
        AppDriver.awaitToast("删除成功");
        assertTrue(OrderActions.order(paid).buyerHid);
    }
}
