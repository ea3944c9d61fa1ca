/*
 * A Robolectric test of the explore feed. A seller puts in ten products and ShopActions adds one
 * advert; then a buyer's feed must open the newest product's detail from child 1 and the advert's
 * web page from position 11. The page's HTML is fetched from the URL the WebView loaded and must
 * contain the action bar's title.
 */
package com.rs.xmc.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.backend.ShopActions;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.explore.explorehomepage.WebViewActivity;
import com.rs.xmc.explore.explorehomepage.goodsdetail.ExploreGoodsDetailsActivity;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExploreFeedTest {

    @Test
    public void feedRowsOpenTheirProductAndTheAdAfterTenRowsOpensItsPage() throws Exception {
        MainActivity main = AppDriver.register("i9feedseller", "13900090101", "secret1");
        Shop.certify(main);
        // newest keeps the id from the last publish, i9feed课程10, which child 1 of the feed must
        // show.
        int newest = 0;
        for (int i = 1; i <= 10; i++) {
            newest = Shop.publish(main, "i9feed课程" + i, 0);
        }
        ShopActions.addAdvert("i9暑期钢琴班", 0xFFFFB300);
        AppDriver.logout();

        MainActivity buyer = AppDriver.register("i9feedbuyer", "13900090102", "secret1");
        RecyclerView feed = buyer.findViewById(R.id.explore_list);
        // At least twelve items, since the asserts use child 1 for the newest product and position
        // 11 for the advert.
        AppDriver.await("the feed with its ad", () -> feed.getAdapter().getItemCount() >= 12);
        AppDriver.screenshot(buyer, "i9-feed");
        assertTrue(AppDriver.texts(feed.getChildAt(1)).contains("i9feed课程10"));

        feed.getChildAt(1).performClick();
        AppDriver.idle();
        ExploreGoodsDetailsActivity detail = AppDriver.next(ExploreGoodsDetailsActivity.class);
        assertEquals(newest, detail.getIntent().getIntExtra(AppConstants.EXTRA_PRODUCT_ID, -1));
        detail.finish();

        // The item is scrolled into view first because findViewHolderForAdapterPosition returns
        // null for positions with no view on screen.
        feed.scrollToPosition(11);
        AppDriver.idle();
        feed.findViewHolderForAdapterPosition(11).itemView.performClick();
        AppDriver.idle();
        WebViewActivity page = AppDriver.next(WebViewActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        String title = page.getSupportActionBar().getTitle().toString();
        // The page is fetched directly from the loaded URL, because Robolectric's shadow WebView
        // records the URL without rendering the page.
        String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains(title));
    }
}
