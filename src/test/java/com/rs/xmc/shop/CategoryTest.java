/*
 * Robolectric tests of browsing the shop by category and by group search from the main screen. A
 * seller publishes products through the Shop helpers; then a buyer taps either a category tile or
 * the last tile of the grid. The tests count and read product rows through the ListView's adapter.
 * rows and titles skip the list's header views so that only products count, and search fills a
 * field and fires the IME search action as the keyboard would.
 */
package com.rs.xmc.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.explore.explorehomepage.ExploreGetSPByGroupSearchActivity;
import com.rs.xmc.explore.explorehomepage.goodsassortment.ExploreAssortmentActivity;
import com.rs.xmc.explore.explorehomepage.goodsdetail.ExploreGoodsDetailsActivity;

import com.rs.xmc.gsonbean.GetSPByDIOrSearchResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoryTest {

    /** The products the list shows (it also holds the refresh indicator and, for a category, the ad banner). */
    static int rows(ListView list) {
        // The adapter's count includes the header views; for example, 12 items with 2 headers
        // gives 10 products.
        return list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    /** The titles of the products the list holds. */
    static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        // Starting at the header count means every getItem here is expected to be a product bean.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            titles.add(((GetSPByDIOrSearchResult.GetSPByDIOrSearchBean) list.getAdapter().getItem(i)).productTitle);
        }
        return titles;
    }

    /** Types the keywords into the field and presses the keyboard's search key. */
    static void search(EditText field, String keywords) {
        field.setText(keywords);
        // onEditorAction runs the field's editor listener as if the search key were pressed, and
        // idle lets the resulting work run.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.idle();
    }

    @Test
    public void categoryPagesLoadMoreAndItsSearchNarrowsAndClears() throws Exception {
        MainActivity main = AppDriver.register("i9catseller", "13900090401", "secret1");
        Shop.certify(main);
        Shop.publish(main, "i9绘画课", 4);
        // Eleven products are published with the argument 3 and one with 4; the tile opened below
        // is grid child 3, and its list must hold only the eleven.
        for (int i = 1; i <= 11; i++) {
            Shop.publish(main, "i9吉他课" + i, 3);
        }
        AppDriver.logout();

        MainActivity buyer = AppDriver.register("i9catbuyer", "13900090402", "secret1");
        RecyclerView grid = buyer.findViewById(R.id.category_grid);
        grid.getChildAt(3).performClick();
        AppDriver.idle();
        ExploreAssortmentActivity category = AppDriver.next(ExploreAssortmentActivity.class);
        assertEquals(AppConstants.categoryItems.get(3).title, category.getSupportActionBar().getTitle());
        PullToRefreshListView ptr = category.findViewById(R.id.listview);
        ListView list = ptr.getRefreshableView();
        // The first page holds 10 rows, so the eleventh product can only arrive through loading
        // more.
        AppDriver.await("the first page", () -> rows(list) == 10);
        AppDriver.screenshot(category, "i9-category");
        // The list is scrolled to its last row before pulling up, because loading more starts from
        // the end.
        list.setSelection(list.getCount() - 1);
        AppDriver.idle();
        AppDriver.pull(ptr, false);
        AppDriver.await("the second page", () -> rows(list) == 11);
        // The list is newest first, so the first product published, i9吉他课1, is the last row on the
        // second page.
        assertEquals("i9吉他课1", titles(list).get(10));
        assertFalse(titles(list).contains("i9绘画课"));

        EditText field = category.findViewById(R.id.et_goods_search);
        // "吉他课11" matches only the eleventh product, because "i9吉他课1" does not contain it.
        search(field, "吉他课11");
        AppDriver.await("the search", () -> rows(list) == 1);
        assertEquals(Arrays.asList("i9吉他课11"), titles(list));
        // The painting lesson lies outside this category, so searching for it here finds nothing.
        search(field, "绘画");
        AppDriver.await("no result", () -> AppDriver.shown(category, R.id.ll_no_product));
        assertEquals(0, rows(list));

        AppDriver.click(category, R.id.goods_search_clear);
        // Clearing restores the full 11 rows right away, with no await.
        assertEquals(11, rows(list));
        assertFalse(AppDriver.shown(category, R.id.ll_no_product));
        assertFalse(AppDriver.shown(category, R.id.goods_search_clear));
    }

    @Test
    public void groupSearchFindsProductsOfEveryCategory() throws Exception {
        MainActivity main = AppDriver.register("i9groupseller", "13900090403", "secret1");
        Shop.certify(main);
        Shop.publish(main, "i9尤克里里入门", 3);
        int advanced = Shop.publish(main, "i9尤克里里弹唱", 6);
        Shop.publish(main, "i9素描", 4);
        AppDriver.logout();

        MainActivity buyer = AppDriver.register("i9groupbuyer", "13900090404", "secret1");
        RecyclerView grid = buyer.findViewById(R.id.category_grid);
        // The last tile opens group search. It is scrolled into view first because
        // findViewHolderForAdapterPosition returns null for positions with no view on screen.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        AppDriver.idle();
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        AppDriver.idle();
        ExploreGetSPByGroupSearchActivity search = AppDriver.next(ExploreGetSPByGroupSearchActivity.class);
        ListView list = ((PullToRefreshListView) search.findViewById(R.id.listview)).getRefreshableView();
        EditText field = search.findViewById(R.id.search_edit);
        search(field, "i9没有这门课");
        AppDriver.await("the empty hint", () -> AppDriver.shown(search, R.id.no_result_view));
        search(field, "尤克里里");
        AppDriver.await("the results", () -> rows(list) == 2);
        AppDriver.screenshot(search, "i9-group-search");
        // 弹唱 was published after 入门, so it comes first.
        assertEquals(Arrays.asList("i9尤克里里弹唱", "i9尤克里里入门"), titles(list));

        // The assert below expects list position 1 to open the product published as advanced, the
        // first title above.
        AppDriver.clickItem(list, 1);
        ExploreGoodsDetailsActivity detail = AppDriver.next(ExploreGoodsDetailsActivity.class);
        assertEquals(advanced, detail.getIntent().getIntExtra(AppConstants.EXTRA_PRODUCT_ID, -1));

        // Searching again after a result must empty the rows and show the hint again.
        search(field, "i9没有这门课");
        AppDriver.await("the empty hint after results", () -> AppDriver.shown(search, R.id.no_result_view));
        assertEquals(0, rows(list));
    }
}
