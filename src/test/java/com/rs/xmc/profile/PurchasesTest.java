/*
 * A product is created for a seller, and a newly registered buyer applies for it through the
 * Orders helpers. The buyer's own profile then lists the bought resource with its seller's name.
 * Tapping the row opens the product detail, and tapping the row's avatar opens the seller's
 * profile. The seller's own purchases list is empty.
 */
package com.rs.xmc.profile;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.explore.explorehomepage.goodsdetail.ExploreGoodsDetailsActivity;
import com.rs.xmc.orders.Orders;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchasesTest {

    /**
     * Clicks the purchases entry of whichever profile is given and returns the inner list, whose
     * child 0 is the refresh header.
     */
    static ListView purchases(ProFileActivity profile) {
        AppDriver.click(profile, R.id.profile_purchases);
        PurchaseResourcesActivity purchases = AppDriver.next(PurchaseResourcesActivity.class);
        return ((PullToRefreshListView) purchases.findViewById(R.id.listView)).getRefreshableView();
    }

    @Test
    public void theResourcesAUserBoughtOpenTheirProductAndSeller() throws Exception {
        // The returned product id is the one the buyer applies for two lines below.
        int productId = Orders.seller("i5uma", "13900050024", "i5钢琴课", 99);
        MainActivity ted = AppDriver.register("i5ted", "13900050025", "secret1");
        Orders.apply(productId, "i5想学钢琴");
        ListView bought = purchases(Profiles.ownProfile(ted, "i5ted"));
        AppDriver.await("the bought resource", () -> AppDriver.texts(bought).containsAll(Arrays.asList("i5钢琴课", "i5uma")));
        AppDriver.screenshot((Activity) bought.getContext(), "i5-purchases");

        // Child 1 is the first data row, after the header.
        bought.getChildAt(1).findViewById(R.id.item_container).performClick();
        // Idling lets the click start the detail screen before next() takes it.
        AppDriver.idle();
        ExploreGoodsDetailsActivity detail = AppDriver.next(ExploreGoodsDetailsActivity.class);
        AppDriver.await("the product", () -> AppDriver.texts(detail.getWindow().getDecorView()).contains("i5钢琴课"));
        // The same row is still reachable because the purchases screen stays under the detail
        // screen.
        bought.getChildAt(1).findViewById(R.id.avatar).performClick();
        AppDriver.idle();
        ListView sellers = purchases(Profiles.profile("i5uma"));
        // The list's context is the activity that hosts it, so this cast reaches the seller's
        // purchases screen to check its empty view.
        PurchaseResourcesActivity none = (PurchaseResourcesActivity) sellers.getContext();
        AppDriver.await("nothing bought", () -> AppDriver.shown(none, R.id.container_list_empty));
        assertTrue(AppDriver.texts(sellers).isEmpty());
    }
}
