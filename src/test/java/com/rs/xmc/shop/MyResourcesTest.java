/*
 * A Robolectric test of a seller's My resources list. One product is published to the shelf and a
 * second is only submitted for review; the list rows are then used to take the first off, put it
 * back, and delete the second. open, row, openOwn and confirm are package-level helpers. row adds
 * one to the position because the list's first child is not a product, and confirm presses the
 * positive button of the latest AlertDialog.
 */
package com.rs.xmc.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.backend.ShopActions;
import com.rs.xmc.explore.explorehomepage.ExplorePublishResourceActivity;
import com.rs.xmc.explore.explorehomepage.MyResourcesActivity;
import com.rs.xmc.explore.explorehomepage.goodsdetail.ExploreGoodsDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyResourcesTest {

    /** Opens My resources from the side menu, once its first page is there. */
    static MyResourcesActivity open(MainActivity main) {
        AppDriver.click(main, R.id.my_resources);
        MyResourcesActivity mine = AppDriver.next(MyResourcesActivity.class);
        ListView list = mine.findViewById(android.R.id.list);
        // More than one child means at least one product row has loaded beyond the first child.
        AppDriver.await("my resources", () -> list.getChildCount() > 1);
        return mine;
    }

    /** The row of the list at that position of the user's products (newest first). */
    static View row(MyResourcesActivity mine, int position) {
        // getChildAt counts only the children on screen, so the position must be visible without
        // scrolling.
        return ((ListView) mine.findViewById(android.R.id.list)).getChildAt(position + 1);
    }

    /** Opens the detail of the own product at that position of My resources. */
    static ExploreGoodsDetailsActivity openOwn(MyResourcesActivity mine, int position, String title) {
        row(mine, position).performClick();
        AppDriver.idle();
        ExploreGoodsDetailsActivity detail = AppDriver.next(ExploreGoodsDetailsActivity.class);
        // Waiting for the title ensures the detail has loaded this product before the caller acts
        // on it.
        AppDriver.await("the product", () -> AppDriver.texts(detail.getWindow().getDecorView()).contains(title));
        return detail;
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    @Test
    public void ownResourcesAreTakenOffPutBackAndDeleted() throws Exception {
        MainActivity main = AppDriver.register("i9mineseller", "13900090301", "secret1");
        Shop.certify(main);
        int onShelf = Shop.publish(main, "i9我的课A", 2);
        // This second product is only filled in and submitted, so it stays waiting for review;
        // being the newer one, it becomes row 0.
        ExplorePublishResourceActivity publish = Shop.openPublish(main);
        Shop.fill(publish, "i9我的课B", "50", 2);
        AppDriver.click(publish, R.id.submit_btn);
        AppDriver.await("the product saved", publish::isFinishing);
        // Its id is looked up by title, because this submit path does not return it.
        int pending = Shop.productId("i9我的课B");

        MyResourcesActivity mine = open(main);
        AppDriver.screenshot(mine, "i9-my-resources");
        assertTrue(AppDriver.texts(row(mine, 0)).containsAll(java.util.Arrays.asList("i9我的课B", "等待审核", "撤回资源")));
        assertTrue(AppDriver.texts(row(mine, 1)).contains("i9我的课A"));

        row(mine, 1).findViewById(R.id.date).performClick();
        // Taking a shelved product off asks for confirmation; afterwards its status is 2 and the
        // row's label changes.
        confirm();
        AppDriver.awaitToast("资源发布成功");
        assertEquals(2, ShopActions.PRODUCTS.get(onShelf).status);
        assertTrue(AppDriver.texts(row(mine, 1)).contains("查看资源"));

        // Putting the product back needs no confirmation and sets its status to 1 again.
        row(mine, 1).findViewById(R.id.date).performClick();
        AppDriver.awaitToast("资源上架成功");
        assertEquals(1, ShopActions.PRODUCTS.get(onShelf).status);

        // a product on the shelf can't be deleted; one waiting for review can
        assertFalse(row(mine, 1).isLongClickable());
        // The pending row takes a long click; after confirming, the product is gone from the map
        // and i9我的课A moves up to row 0.
        row(mine, 0).performLongClick();
        confirm();
        AppDriver.awaitToast("优惠券已删除");
        assertFalse(ShopActions.PRODUCTS.containsKey(pending));
        assertTrue(AppDriver.texts(row(mine, 0)).contains("i9我的课A"));
    }
}
