/*
 * Three users register, two of whose names share the keyword i5s, and the third opens the user
 * search. A blank keyword is refused with a toast. Results match by prefix, and a keyword with no
 * match shows the no-result view. Each new search replaces the earlier results, and the history
 * lists the keywords newest first. A result opens that user's profile.
 */
package com.rs.xmc.profile;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.search.SearchActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class SearchTest {

    @Test
    public void searchUsersByKeywordKeepsTheLastFourKeywordsAndAResultOpensTheProfile() {
        AppDriver.register("i5sue", "13900050021", "secret1");
        AppDriver.register("i5sam", "13900050022", "secret1");
        MainActivity main = AppDriver.register("i5tom", "13900050023", "secret1");
        SearchActivity search = Profiles.openSearch(main);
        // Two spaces count as an empty keyword and produce the prompt toast.
        Profiles.search(search, "  ");
        AppDriver.awaitToast("请输入搜索关键字");

        Profiles.search(search, "i5s");
        ListView users = search.findViewById(R.id.lv_result_search_user);
        AppDriver.await("two users", () -> AppDriver.texts(users).containsAll(Arrays.asList("i5sue", "i5sam")));
        Profiles.search(search, "i5nobody");
        AppDriver.await("no user", () -> AppDriver.shown(search, R.id.no_result_view));
        // each answer comes before the next search, so that none arrives late
        Profiles.search(search, "i5sa");
        // The row count of 1 shows that the earlier results were replaced, not appended.
        AppDriver.await("i5sam alone", () -> users.getAdapter().getCount() == 1 && AppDriver.texts(users).contains("i5sam"));
        Profiles.search(search, "i5su");
        AppDriver.await("i5sue alone", () -> users.getAdapter().getCount() == 1 && AppDriver.texts(users).contains("i5sue"));
        Profiles.search(search, "i5s");
        AppDriver.await("both", () -> users.getAdapter().getCount() == 2);
        // Clearing the input brings up the history list.
        AppDriver.click(search, R.id.iv_clear_input);
        // Searches ran as i5s, i5nobody, i5sa, i5su, i5s; the blank one is absent, and the
        // repeated i5s appears once, at the front.
        AppDriver.await("the history", () -> AppDriver.texts(search.findViewById(R.id.lv_history_keyword_list))
                .equals(Arrays.asList("i5s", "i5su", "i5sa", "i5nobody")));

        Profiles.search(search, "i5sue");
        AppDriver.await("one user", () -> users.getAdapter().getCount() == 1);
        AppDriver.clickItem(users, 0);
        ProFileActivity profile = Profiles.profile("i5sue");
        // The result is another user's profile, so the follow button shows.
        assertTrue(AppDriver.shown(profile, R.id.profile_follow_button));
    }
}
