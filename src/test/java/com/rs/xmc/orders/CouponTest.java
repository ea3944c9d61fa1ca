/*
 * Robolectric test of a new user's coupons. The shop backend gives the user two coupons, and the
 * wallet's coupon screen lists them. A long press opens a dialog: the unused coupon's dialog shows
 * its rules, and the expired one's dialog shows its rules or, once confirmed, deletes it. The
 * remaining coupon is then deleted through the app's own request, outside the screen, and a
 * refresh must empty the list.
 */
package com.rs.xmc.orders;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.backend.OrderActions;
import com.rs.xmc.explore.explorehomepage.LotteryActivity;
import com.rs.xmc.explore.explorehomepage.MyWalletActivity;
import com.rs.xmc.explore2.ExploreRequest;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.gsonbean.DeleteLotteryTicketParams;
import com.rs.xmc.network.ResponseCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CouponTest {

    @Test
    public void couponsAreListedShowTheirRulesAndAnExpiredOneIsDeleted() throws Exception {
        MainActivity main = AppDriver.register("i10coupons", "13900100801", Orders.PASSWORD);
        int user = Session.getUserId();
        // The returned id is kept so that this coupon can be deleted later through the request
        // class.
        int unused = OrderActions.giveLotteryTicket(user, 10, 30, 7, "i10满30元可用");
        OrderActions.giveLotteryTicket(user, 5, 0, -1, "i10已过期");
        AppDriver.click(main, R.id.my_wallets);
        AppDriver.click(AppDriver.next(MyWalletActivity.class), R.id.wallet_tickets);
        LotteryActivity coupons = AppDriver.next(LotteryActivity.class);
        // The rows live in the inner RecyclerView of the UltimateRecyclerView, so children are
        // counted there.
        RecyclerView list = ((UltimateRecyclerView) coupons.findViewById(R.id.lottery_list)).mRecyclerView;
        AppDriver.await("the coupons", () -> list.getChildCount() == 2);
        AppDriver.screenshot(coupons, "i10-coupons");
        // Row 0 is the coupon given first, showing its 10.
        assertTrue(AppDriver.texts(list.getChildAt(0)).contains("10"));

        // an unused one: a long press offers its rules
        list.getChildAt(0).performLongClick();
        AppDriver.idle();
        // inDialog looks through the showing dialogs latest first, because other dialogs may be up
        // at the same time.
        Orders.inDialog(R.id.lly_ticket_rule).performClick();
        AppDriver.idle();
        assertTrue(Orders.dialogShows("i10满30元可用"));
        Orders.confirm();

        // an expired one: its rules or, confirmed, its deletion
        list.getChildAt(1).performLongClick();
        AppDriver.idle();
        Orders.inDialog(R.id.rly_dialog_btn_1).performClick();
        AppDriver.idle();
        assertTrue(Orders.dialogShows("i10已过期"));
        Orders.confirm();
        // The confirm closed the rules dialog, so a new long press is needed to reach delete.
        list.getChildAt(1).performLongClick();
        AppDriver.idle();
        Orders.inDialog(R.id.rly_dialog_btn_2).performClick();
        AppDriver.idle();
        assertTrue(Orders.dialogShows("是否删除该优惠券？"));
        Orders.confirm();
        AppDriver.awaitToast("优惠券已删除");
        // Only the unused coupon is left, at row 0.
        AppDriver.await("one coupon left", () -> list.getChildCount() == 1);

        // the last one deleted on another phone: a pull down empties the list
        DeleteLotteryTicketParams elsewhere = new DeleteLotteryTicketParams();
        elsewhere.userId = user;
        elsewhere.ultdId = unused;
        // The callbacks ignore the answer, and allAnswered waits for the request to complete
        // before the refresh.
        new ExploreRequest("i10").requestDeleteLotteryTicket(elsewhere, new ResponseCallback<CommonManyResult>() {
            @Override
            public void onSuccess(CommonManyResult result) {
            }

            @Override
            public void onError(int errorCode) {
            }
        });
        AppDriver.allAnswered();
        // onRefresh reloads the list just as a pull down would.
        coupons.onRefresh();
        AppDriver.await("no coupons", () -> list.getChildCount() == 0);
    }
}
