package com.rs.xmc.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    static ProFileActivity openBySearch(MainActivity main, String name) {
        AppDriver.click(main, R.id.ly_first_tab);
        AppDriver.click(main, R.id.reveal_trigger);
        AppDriver.await("the hub", () -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        com.easemob.chatuidemo.activity.MsgFriendsActivity hub = AppDriver.next(com.easemob.chatuidemo.activity.MsgFriendsActivity.class);
        AppDriver.click(hub, R.id.activity_message_page_friends);
        AppDriver.click(hub, R.id.activity_message_add_friend);
        com.easemob.chatuidemo.activity.EMAddFriendActivity add = AppDriver.next(com.easemob.chatuidemo.activity.EMAddFriendActivity.class);
        AppDriver.click(add, R.id.search_search_layout);
        SearchActivity search = AppDriver.next(SearchActivity.class);
        AppDriver.type(search, R.id.TvSearch_input, name);
        ((EditText) search.findViewById(R.id.TvSearch_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView users = search.findViewById(R.id.lv_result_search_user);
        AppDriver.await("results", () -> users.getAdapter() != null && users.getAdapter().getCount() == 1);
        AppDriver.clickItem(users, 0);
        ProFileActivity profile = AppDriver.next(ProFileActivity.class);
        AppDriver.await("the header", () -> AppDriver.texts(profile.getWindow().getDecorView()).contains(name));
        return profile;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.LEGACY)
    public void follow() throws Exception {
        AppDriver.register("i5bob", "13900050002", "secret1");
        MainActivity main = AppDriver.register("i5ann", "13900050001", "secret1");
        ProFileActivity profile = openBySearch(main, "i5bob");
        System.out.println("TEXTS " + AppDriver.texts(profile.getWindow().getDecorView()));
        AppDriver.click(profile, R.id.profile_follow_button);
        AppDriver.await("followed", () -> "已关注".equals(((android.widget.TextView) profile.findViewById(R.id.profile_follow_button)).getText().toString()));
        System.out.println("TEXTS " + AppDriver.texts(profile.getWindow().getDecorView()) + AppDriver.toast());
        AppDriver.click(profile, R.id.profile_friend_button);
        AppDriver.idle();
        Thread.sleep(1000);
        AppDriver.idle();
        System.out.println("TEXTS " + AppDriver.texts(profile.getWindow().getDecorView()) + AppDriver.toast());
        AppDriver.screenshot(profile, "i5-other-profile");
    }
}
