package com.rs.xmc.profile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chatuidemo.activity.EMAddFriendActivity;
import com.easemob.chatuidemo.activity.MsgFriendsActivity;
import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.search.SearchActivity;

import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;

/** Steps of the profile tests: the user search, and a profile reached from it or from the side menu. */
final class Profiles {

    private Profiles() {
    }

    /** From the main screen to the user search, as the app leads there: the hub's friends tab, "add friend", its search row. */
    static SearchActivity openSearch(MainActivity main) {
        MsgFriendsActivity hub = openHub(main);
        AppDriver.click(hub, R.id.activity_message_page_friends);
        AppDriver.click(hub, R.id.activity_message_add_friend);
        EMAddFriendActivity add = AppDriver.next(EMAddFriendActivity.class);
        AppDriver.click(add, R.id.search_search_layout);
        return AppDriver.next(SearchActivity.class);
    }

    /** The messages and friends hub, from the meet tab's messages button (its reveal animation ends in legacy graphics only). */
    static MsgFriendsActivity openHub(MainActivity main) {
        AppDriver.click(main, R.id.ly_first_tab);
        AppDriver.click(main, R.id.reveal_trigger);
        AppDriver.await("the hub", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return AppDriver.next(MsgFriendsActivity.class);
    }

    /** Types the keyword and presses the keyboard's search key. */
    static void search(SearchActivity search, String keyword) {
        AppDriver.type(search, R.id.TvSearch_input, keyword);
        ((EditText) search.findViewById(R.id.TvSearch_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.idle();
    }

    /** Searches the user by name and opens the profile of the one result. */
    static ProFileActivity openBySearch(MainActivity main, String name) {
        SearchActivity search = openSearch(main);
        search(search, name);
        ListView users = search.findViewById(R.id.lv_result_search_user);
        AppDriver.await("the result " + name, () -> AppDriver.texts(users).contains(name));
        AppDriver.clickItem(users, 0);
        return profile(name);
    }

    /** The own profile, from the side menu's avatar. */
    static ProFileActivity ownProfile(MainActivity main, String name) {
        AppDriver.click(main, R.id.userImageView);
        return profile(name);
    }

    /** The profile the app opened, once its header shows the user's name. */
    static ProFileActivity profile(String name) {
        ProFileActivity profile = AppDriver.next(ProFileActivity.class);
        AppDriver.await("the profile of " + name, () -> name.equals(text(profile, R.id.profile_name)));
        return profile;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the screen the parent started for a result, lets the step act on it and hands its result back. */
    static <T extends Activity> void forResult(Activity parent, Class<T> type, Consumer<T> step) {
        Intent started = shadowOf(parent).peekNextStartedActivityForResult().intent;
        T child = AppDriver.next(type);
        step.accept(child);
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppDriver.idle();
    }
}
