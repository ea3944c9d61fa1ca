/*
 * Drives the app's friend features end to end under Robolectric, acting as two users in turn. The
 * first test pairs two users as friends, then checks the friends tab's letter header, its search
 * filter, and deletion from the long-press menu, confirmed by a refreshed page. The second has one
 * user find another through search and send a request from the profile, then has the other user
 * accept and drop it, with each side told by a system notification. Registering or logging in
 * changes whose session is active, so the order of the steps decides who acts. The notifications
 * helper reads every posted notification's text so that waits can match on it.
 */
package com.rs.xmc.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.chatuidemo.activity.EMAddFriendActivity;
import com.easemob.chatuidemo.activity.MsgFriendsActivity;
import com.easemob.chatuidemo.activity.NewFriendsMsgActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.profile.ProFileActivity;
import com.rs.xmc.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Legacy graphics mode is used because the hub's reveal animation ends only in that mode, as the
 * Chats helper notes. The h1200dp qualifier gives a 1200dp-tall screen, so lists lay out more rows
 * at once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "h1200dp")
public class ChatFriendsTest {

    /**
     * Collects the main text of every notification posted through the shadowed
     * NotificationManager, in the order the shadow returns them. Callers match on the list's
     * toString, so any notification whose text holds the phrase counts.
     */
    public static List<String> notifications() {
        List<String> texts = new ArrayList<>();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // String.valueOf turns a notification without EXTRA_TEXT into "null" instead of
            // failing.
            texts.add(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        return texts;
    }

    @Test
    public void friendsTabShowsLetterSectionsFiltersByNameAndDeletesAFriend() throws Exception {
        // Chats.friends fills the two slots with the user ids; this test does not read them.
        int[] ids = new int[2];
        // hal is registered first and ivy second; ivy sends the request and hal accepts it, so the
        // returned main screen is hal's, logged in.
        MainActivity hal = Chats.friends("i11hal", "13900110022", "i11ivy", "13900110021", ids);
        MsgFriendsActivity hub = Chats.openHub(hal);
        AppDriver.click(hub, R.id.activity_message_page_friends);
        ListView contacts = ((PullToRefreshListView) hub.findViewById(R.id.list_contacts)).getRefreshableView();
        AppDriver.await("the friend", () -> AppDriver.texts(contacts).contains("i11ivy"));
        // Row 2 is ivy's contact row, and its section header is the upper-cased first letter of
        // i11ivy: 'i' becomes "I".
        assertEquals("I", ((android.widget.TextView) Chats.row(contacts, 2).findViewById(R.id.header)).getText().toString());
        // "i11x" matches no friend, so ivy's row is filtered out; the prefix "i11i" brings it
        // back.
        AppDriver.type(hub, R.id.text_search, "i11x");
        assertFalse(AppDriver.texts(contacts).contains("i11ivy"));
        AppDriver.type(hub, R.id.text_search, "i11i");
        assertTrue(AppDriver.texts(contacts).contains("i11ivy"));
        // Clears the filter so that row 2 is ivy's row again before the long press.
        AppDriver.click(hub, R.id.button_clear_search);

        Chats.row(contacts, 2).performLongClick();
        // Lets the menu dialog show before the latest alert dialog is read; item 0 is the delete
        // entry, as the wait that follows proves.
        AppDriver.idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AppDriver.await("the friend gone", () -> !AppDriver.texts(contacts).contains("i11ivy"));
        // the server agrees: a fresh page of friends has none
        AppDriver.pull((PullToRefreshListView) hub.findViewById(R.id.list_contacts), true);
        // The add-friend entry is present even when there are no friends, so its arrival marks the
        // fresh page and makes the absence check below meaningful.
        AppDriver.await("the friends page", () -> AppDriver.texts(contacts).contains("添加好友"));
        assertFalse(AppDriver.texts(contacts).contains("i11ivy"));
    }

    @Test
    public void addFriendSearchThenTheRequestIsAcceptedCancelledAndBothAreTold() throws Exception {
        // The user id is read right after registration, while this user's session is the active
        // one.
        AppDriver.register("i11fay", "13900110031", Chats.PASSWORD);
        int fay = Session.getUserId();
        // gus registers last, so gus is logged in and sends the request.
        MainActivity gus = AppDriver.register("i11gus", "13900110032", Chats.PASSWORD);
        int gusId = Session.getUserId();
        MsgFriendsActivity hub = Chats.openHub(gus);
        AppDriver.click(hub, R.id.activity_message_page_friends);
        hub.findViewById(R.id.activity_message_add_friend).performClick();
        EMAddFriendActivity add = AppDriver.next(EMAddFriendActivity.class);
        AppDriver.click(add, R.id.search_search_layout);
        SearchActivity search = AppDriver.next(SearchActivity.class);
        AppDriver.type(search, R.id.TvSearch_input, "i11fay");
        ((EditText) search.findViewById(R.id.TvSearch_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView users = search.findViewById(R.id.lv_result_search_user);
        // The adapter stays null until the first answer, so the wait checks for null before
        // expecting exactly one match.
        AppDriver.await("the user", () -> users.getAdapter() != null && users.getAdapter().getCount() == 1);
        AppDriver.clickItem(users, 0);
        ProFileActivity profile = AppDriver.next(ProFileActivity.class);
        AppDriver.await("the profile", () -> AppDriver.texts(profile.getWindow().getDecorView()).contains("i11fay"));
        AppDriver.click(profile, R.id.profile_friend_button);
        AppDriver.awaitToast("好友请求已发送");

        // Logging in as fay switches the session; gus's request should then arrive as a
        // notification naming gus.
        MainActivity fayMain = AppDriver.login("13900110031", Chats.PASSWORD);
        AppDriver.await("the request notification", () -> notifications().toString().contains("i11gus请求加你为好友"));
        MsgFriendsActivity fayHub = Chats.openHub(fayMain);
        AppDriver.click(fayHub, R.id.activity_message_page_friends);
        fayHub.findViewById(R.id.activity_message_new_friend).performClick();
        NewFriendsMsgActivity requests = AppDriver.next(NewFriendsMsgActivity.class);
        // a pending request has no menu: only answered ones can be dropped
        android.app.Dialog before = ShadowAlertDialog.getLatestDialog();
        // Two fetches of the latest dialog returning the same object show that the long press
        // opened no new dialog.
        Chats.requestRow(requests, "i11gus").performLongClick();
        AppDriver.idle();
        assertTrue(before == ShadowAlertDialog.getLatestDialog());
        // The action button accepts the request, and the row's label then changes to the accepted
        // text.
        Chats.requestRow(requests, "i11gus").findViewById(R.id.action_button).performClick();
        ListView rows = ((PullToRefreshListView) requests.findViewById(R.id.list)).getRefreshableView();
        AppDriver.await("accepted", () -> AppDriver.texts(rows).contains("已添加"));
        // Accepting removes the notification about gus's request.
        assertFalse(notifications().toString().contains("i11gus"));
        // The request is now answered, so the long press opens a menu whose item 0 removes the
        // row.
        Chats.requestRow(requests, "i11gus").performLongClick();
        AppDriver.idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AppDriver.await("the request gone", () -> !AppDriver.texts(rows).contains("i11gus"));
        // Finishing the requests screen does not resume the hub here, so Chats.resume calls its
        // onResume so that the list reloads.
        requests.finish();
        Chats.resume(fayHub);
        assertTrue(Chats.texts(fayHub).contains("i11gus"));

        // Back as gus, the acceptance arrives as a notification, and fay then appears among gus's
        // friends.
        MainActivity gusMain = AppDriver.login("13900110032", Chats.PASSWORD);
        AppDriver.await("the answer", () -> notifications().toString().contains("i11fay同意了你的好友请求"));
        MsgFriendsActivity gusHub = Chats.openHub(gusMain);
        AppDriver.click(gusHub, R.id.activity_message_page_friends);
        AppDriver.await("the new friend", () -> Chats.texts(gusHub).contains("i11fay"));
    }
}
