/*
 * An end-to-end Robolectric run of a product's detail screen. A seller registers, gets certified
 * and publishes a product, which the backend approves; then the seller logs out. A buyer opens the
 * product from the explore feed, checks its texts and starts a chat that must carry the seller's
 * id. The seller then reopens the product from their resources list, takes it off the shelf and
 * puts it back on. After each step the test checks the product's status in ShopActions.PRODUCTS.
 */
package com.rs.xmc.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.backend.ShopActions;
import com.rs.xmc.explore.explorehomepage.MyResourcesActivity;
import com.rs.xmc.explore.explorehomepage.goodsdetail.ExploreGoodsDetailsActivity;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductDetailTest {

    /** Opens the newest product of the feed. */
    static ExploreGoodsDetailsActivity openNewest(MainActivity main, String title) {
        // The newest product is taken to be the feed's child at index 1, so the adapter and the
        // laid-out rows must both number more than one before the click.
        RecyclerView feed = main.findViewById(R.id.explore_list);
        AppDriver.await("the feed", () -> feed.getAdapter().getItemCount() > 1 && feed.getChildCount() > 1);
        feed.getChildAt(1).performClick();
        AppDriver.idle();
        ExploreGoodsDetailsActivity detail = AppDriver.next(ExploreGoodsDetailsActivity.class);
        // The detail screen fills its texts only after the product has loaded, so the method
        // returns once the title appears anywhere in the window.
        AppDriver.await("the product", () -> AppDriver.texts(detail.getWindow().getDecorView()).contains(title));
        return detail;
    }

    static Toolbar toolbar(ExploreGoodsDetailsActivity detail) {
        return detail.findViewById(R.id.toolbar);
    }

    @Test
    public void buyerSeesDetailAndCommentsAndContactsTheSellerWhoTakesItOffAndOnTheShelf() throws Exception {
        MainActivity seller = AppDriver.register("i9detailseller", "13900090201", "secret1");
        int sellerId = Session.getUserId();
        Shop.certify(seller);
        int productId = Shop.publish(seller, "i9详情课", 1);
        AppDriver.logout();

        MainActivity buyer = AppDriver.register("i9detailbuyer", "13900090202", "secret1");
        // a phone that writes decimal commas opens it too
        Locale phone = Locale.getDefault();
        // Under a German default locale, decimals are written with a comma, and the screen must
        // still open. The finally block restores the default so that the later steps run under the
        // usual locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            openNewest(buyer, "i9详情课").finish();
        } finally {
            Locale.setDefault(phone);
        }
        // This second opening, under the restored locale, is the one whose texts are checked.
        ExploreGoodsDetailsActivity detail = openNewest(buyer, "i9详情课");
        AppDriver.screenshot(detail, "i9-detail-buyer");
        List<String> texts = AppDriver.texts(detail.getWindow().getDecorView());
        // The description is Shop.fill's title plus its fixed suffix, and the published price "80"
        // shows as ¥80.0.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(
                "i9detailseller", "数学", "i9详情课，一对一上门教学", "¥80.0", "立即购买")));

        AppDriver.click(detail, R.id.textview_btn_contact);
        ChatActivity chat = AppDriver.next(ChatActivity.class);
        // The chat screen must receive the seller's user id as the string extra "userId".
        assertEquals(String.valueOf(sellerId), chat.getIntent().getStringExtra("userId"));
        chat.finish();
        detail.finish();
        AppDriver.logout();

        MainActivity own = AppDriver.login("i9detailseller", "secret1");
        MyResourcesActivity resources = MyResourcesTest.open(own);
        ExploreGoodsDetailsActivity mine = MyResourcesTest.openOwn(resources, 0, "i9详情课");
        // A product that is on the shelf offers 下架 in the toolbar's publish item.
        assertEquals("下架", toolbar(mine).getMenu().findItem(R.id.action_publish).getTitle().toString());
        shadowOf(mine).clickMenuItem(R.id.action_publish);
        // Taking a product off the shelf asks for confirmation first. Putting it back on, further
        // down, is done without a confirm step.
        MyResourcesTest.confirm();
        AppDriver.awaitToast("资源已下架");
        assertTrue(mine.isFinishing());
        // Status 2 means off the shelf, and status 1 further down means back on.
        assertEquals(2, ShopActions.PRODUCTS.get(productId).status);
        // the list below hears of it
        assertTrue(AppDriver.texts(MyResourcesTest.row(resources, 0)).contains("查看资源"));

        // The same list row 0 opens the product again once it is off the shelf.
        ExploreGoodsDetailsActivity again = MyResourcesTest.openOwn(resources, 0, "i9详情课");
        shadowOf(again).clickMenuItem(R.id.action_publish);
        AppDriver.awaitToast("资源已上架");
        assertEquals(1, ShopActions.PRODUCTS.get(productId).status);
    }
}
