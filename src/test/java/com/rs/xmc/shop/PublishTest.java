/*
 * A Robolectric run of publishing. An uncertified user is refused at the explore button and at a
 * category's upload item. After certification, the publish screen cuts overlong title,
 * description, service area and price to their limits. Saving a product and then editing it
 * changes the backend's record in place, as checks on a single Product object show. After
 * approval, the product appears in its category and in the feed.
 */
package com.rs.xmc.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.backend.ShopActions;
import com.rs.xmc.explore.explorehomepage.ExplorePublishResourceActivity;
import com.rs.xmc.explore.explorehomepage.MyResourcesActivity;
import com.rs.xmc.explore.explorehomepage.goodsassortment.ExploreAssortmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishTest {

    /**
     * A title built this way has an exact length, which lets the cuts below be checked character
     * for character.
     */
    static String repeat(String text, int times) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < times; i++) {
            builder.append(text);
        }
        return builder.toString();
    }

    /** Types into the field and checks the toast and the cut the screen makes of an overlong text. */
    static void typeTooLong(ExplorePublishResourceActivity publish, int id, String text, int max, String toast) {
        AppDriver.type(publish, id, text);
        assertEquals(toast, AppDriver.toast());
        // The field must keep only the first max characters of what was typed.
        assertEquals(text.substring(0, max), ((EditText) publish.findViewById(id)).getText().toString());
    }

    static ExploreAssortmentActivity openCategory(MainActivity main, int position) {
        RecyclerView grid = main.findViewById(R.id.category_grid);
        // The grid cell at that position is clicked, and the category screen that this starts is
        // returned.
        grid.getChildAt(position).performClick();
        AppDriver.idle();
        return AppDriver.next(ExploreAssortmentActivity.class);
    }

    @Test
    public void aCertifiedTeacherPublishesAndEditsAResourceWhichThenShowsInFeedAndCategory() throws Exception {
        MainActivity main = AppDriver.register("i9publisher", "13900090601", "secret1");
        // An uncertified user is turned away both here and at the category screen's upload item
        // below.
        AppDriver.click(main, R.id.certButton);
        AppDriver.awaitToast("您还没有通过老师认证");
        ExploreAssortmentActivity category = openCategory(main, 5);
        shadowOf(category).clickMenuItem(R.id.item_upload);
        AppDriver.awaitToast("您还不是认证教师");
        category.finish();

        Shop.certify(main);
        ExplorePublishResourceActivity publish = Shop.openPublish(main);
        // The title is 4 plus 17 = 21 characters, cut to 20: "i9书法" plus 16 times 课, the title
        // looked up below.
        typeTooLong(publish, R.id.title_edit, "i9书法" + repeat("课", 17), 20, "标题不能超过20个字");
        // The description is 61 × 2 = 122 characters, cut to 120.
        typeTooLong(publish, R.id.description_edit, repeat("描述", 61), 120, "描述不能超过120个字");
        // The service area is 2 + 50 = 52 characters, cut to 50.
        typeTooLong(publish, R.id.service_area_edit, "i9" + repeat("区", 50), 50, "服务区域不能超过50个字");
        AppDriver.type(publish, R.id.price_edit, "99.999");
        // The price keeps at most two decimals, so "99.999" becomes "99.99".
        assertEquals("99.99", ((EditText) publish.findViewById(R.id.price_edit)).getText().toString());
        Shop.pickTime(publish, R.id.begin_time, 9, 0);
        Shop.pickTime(publish, R.id.end_time, 18, 30);
        Shop.fillCategory(publish, 5);
        AppDriver.click(publish, R.id.add_media);
        Shop.pickFromGallery(publish, 0xFF43A047);
        ViewGroup media = publish.findViewById(R.id.media_container);
        // The picked picture must show as exactly one child of the media container before
        // submitting.
        AppDriver.await("the picture", () -> media.getChildCount() == 1);
        AppDriver.screenshot(publish, "i9-publish");
        AppDriver.click(publish, R.id.submit_btn);
        AppDriver.await("the product saved", publish::isFinishing);

        String title = "i9书法" + repeat("课", 16);
        ShopActions.Product product = ShopActions.PRODUCTS.get(Shop.productId(title));
        // A new product has status 0 until the reviewer approves it further down.
        assertEquals(0, product.flag);
        assertEquals(99.99, product.price, 0.001);
        assertEquals(1, product.images.size());
        // The single uploaded image is also the product's small image.
        assertEquals(product.images.get(0), product.minImage);
        assertEquals(0, product.status);

        MyResourcesActivity mine = MyResourcesTest.open(main);
        // Clicking the row's date view opens the edit screen, not the detail screen.
        MyResourcesTest.row(mine, 0).findViewById(R.id.date).performClick();
        AppDriver.idle();
        ExplorePublishResourceActivity edit = AppDriver.next(ExplorePublishResourceActivity.class);
        EditText titleEdit = edit.findViewById(R.id.title_edit);
        // The edit screen loads the product before showing it, so the test waits for the saved
        // title.
        AppDriver.await("the product to edit", () -> titleEdit.getText().toString().equals(title));
        // The times picked earlier, 9:00 and 18:30, come back formatted as 09:00 and 18:30.
        assertTrue(AppDriver.texts(edit.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("09:00", "18:30")));
        AppDriver.type(edit, R.id.price_edit, "150");
        AppDriver.click(edit, R.id.submit_btn);
        AppDriver.await("the edit saved", edit::isFinishing);
        // The edit updates the same Product object the test already holds, so the backend kept one
        // record. The unchanged image count shows that the picture was not added twice.
        assertEquals(150, product.price, 0.001);
        assertEquals(1, product.images.size());
        mine.finish();

        // Only after approval may the product appear in its category list and in the feed.
        ShopActions.approveProduct(product.id);
        category = openCategory(main, 5);
        ListView list = ((PullToRefreshListView) category.findViewById(R.id.listview)).getRefreshableView();
        AppDriver.await("the category", () -> CategoryTest.titles(list).contains(title));
        category.finish();
        AppDriver.logout();
        MainActivity again = AppDriver.login("i9publisher", "secret1");
        RecyclerView feed = again.findViewById(R.id.explore_list);
        // After logging in again, the feed's child at index 1 must be the newly published product.
        AppDriver.await("the feed", () -> feed.getChildCount() > 1 && AppDriver.texts(feed.getChildAt(1)).contains(title));
    }
}
