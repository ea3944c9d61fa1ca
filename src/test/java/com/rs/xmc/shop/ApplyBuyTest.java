/*
 * A Robolectric test of applying to buy a service. A certified seller publishes a product, then a
 * second user opens it and runs into the apply form's limits on date, address and content, each
 * checked through its toast, before submitting. The backend's in-memory ShopActions maps are then
 * read to confirm the stored deal. Finally the seller is shown unable to take the product off the
 * shelf while that deal is open. pickDay sets the date picker relative to today.
 */
package com.rs.xmc.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.backend.ShopActions;
import com.rs.xmc.explore.explorehomepage.MyResourcesActivity;
import com.rs.xmc.explore.explorehomepage.goodsdetail.ExploreApplyBuyActivity;
import com.rs.xmc.explore.explorehomepage.goodsdetail.ExploreGoodsDetailsActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApplyBuyTest {

    /** Picks the day that many days from today in the date picker. */
    static void pickDay(Activity activity, int days) {
        AppDriver.click(activity, R.id.date_text);
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over month and year, so -1 on the first of a month gives the last day
        // of the previous month.
        day.add(Calendar.DAY_OF_MONTH, days);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Pressing the positive button runs the dialog's date listener with the date set by
        // updateDate.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    @Test
    public void aBuyerAppliesForAServiceWithinFiveDaysAndTheSellerIsTold() throws Exception {
        MainActivity seller = AppDriver.register("i9applyseller", "13900090701", "secret1");
        Shop.certify(seller);
        int productId = Shop.publish(seller, "i9上门游泳课", 7);
        AppDriver.logout();

        MainActivity buyer = AppDriver.register("i9applybuyer", "13900090702", "secret1");
        String buyerId = String.valueOf(Session.getUserId());
        ExploreGoodsDetailsActivity detail = ProductDetailTest.openNewest(buyer, "i9上门游泳课");
        AppDriver.click(detail, R.id.button_buy);
        ExploreApplyBuyActivity apply = AppDriver.next(ExploreApplyBuyActivity.class);
        TextView date = apply.findViewById(R.id.date_text);
        pickDay(apply, -1);
        AppDriver.awaitToast("选择的时间无效");
        // Six days ahead is past the five-day limit; after both refusals the label still shows its
        // placeholder.
        pickDay(apply, 6);
        AppDriver.awaitToast("只能选择5天内的时间");
        assertEquals("选择日期", date.getText().toString());
        pickDay(apply, 2);
        Shop.pickTime(apply, R.id.time_text, 10, 30);
        // "i9" plus 49 × 路 makes 51 characters; the assert below expects the field to keep only
        // 50.
        AppDriver.type(apply, R.id.address, "i9" + PublishTest.repeat("路", 49));
        AppDriver.awaitToast("地址不能超过50个字");
        assertEquals(50, ((EditText) apply.findViewById(R.id.address)).length());
        // 61 characters is one over the 60-character limit; the next line replaces it with a short
        // text.
        AppDriver.type(apply, R.id.content_input, PublishTest.repeat("教", 61));
        AppDriver.awaitToast("服务内容不能超过60个字");
        AppDriver.type(apply, R.id.content_input, "想学自由泳");
        AppDriver.screenshot(apply, "i9-apply-buy");
        AppDriver.click(apply, R.id.btn_submit);
        AppDriver.await("the application", apply::isFinishing);
        // The detail screen started the form for a result; the test hands RESULT_OK back to it by
        // hand after the form finishes.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        AppDriver.awaitToast("申请购买成功");
        assertTrue(detail.isFinishing());

        // get() throws if no deal holds the product id, which fails the test there.
        ShopActions.Deal deal = ShopActions.DEALS.values().stream().filter(d -> d.productId == productId).findFirst().get();
        assertEquals(Integer.parseInt(buyerId), deal.buyerId);
        assertEquals("想学自由泳", deal.content);
        Calendar when = Calendar.getInstance();
        // serverTime is read as epoch milliseconds; the hour in the local time zone must equal the
        // 10 chosen with pickTime.
        when.setTimeInMillis(deal.serverTime);
        assertEquals(10, when.get(Calendar.HOUR_OF_DAY));
        AppDriver.logout();

        // with an unfinished deal the product stays on the shelf
        MainActivity own = AppDriver.login("i9applyseller", "secret1");
        MyResourcesActivity resources = MyResourcesTest.open(own);
        ExploreGoodsDetailsActivity mine = MyResourcesTest.openOwn(resources, 0, "i9上门游泳课");
        shadowOf(mine).clickMenuItem(R.id.action_publish);
        MyResourcesTest.confirm();
        AppDriver.awaitToast("下架失败，该资源有未完成的交易");
        // The product's status is still 1 after the refused removal.
        assertEquals(1, ShopActions.PRODUCTS.get(productId).status);
    }
}
