package com.rs.xmc.chat;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.easemob.chatuidemo.activity.MsgFriendsActivity;
import com.easemob.chatuidemo.activity.NewFriendsMsgActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.profile.ProFileActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * What the chat tests share: the hub opened from the meet tab's badge (its reveal animation ends
 * in Robolectric's legacy graphics only), and two users who became friends through the app.
 */
final class Chats {
    static final String PASSWORD = "secret11";

    private Chats() {
    }

    static MsgFriendsActivity openHub(MainActivity main) {
        AppDriver.click(main, R.id.ly_first_tab);
        AppDriver.click(main, R.id.reveal_trigger);
        AppDriver.await("the hub", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return AppDriver.next(MsgFriendsActivity.class);
    }

    static String texts(android.app.Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView()).toString();
    }

    /** Hands the result the callee finished with to the caller that started it for a result. */
    static void answer(android.app.Activity caller, android.app.Activity callee) {
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        AppDriver.idle();
    }

    /** The activity comes back to the front (the one above it has finished). */
    static void resume(android.app.Activity activity) {
        new android.app.Instrumentation().callActivityOnResume(activity);
        AppDriver.idle();
    }

    /** Clicks the shown view with this text. */
    static void clickText(android.app.Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no " + text + " in " + texts(activity));
        }
        view.performClick();
        AppDriver.idle();
    }

    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row at that position of the list, scrolled into view. */
    static View row(ListView list, int position) {
        if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
            list.setSelection(position);
            AppDriver.await("row " + position, () -> position >= list.getFirstVisiblePosition() && position <= list.getLastVisiblePosition());
        }
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The texts of each row of the list, first to last. */
    static List<List<String>> rows(ListView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(AppDriver.texts(row(list, i)));
        }
        return rows;
    }

    /** The logged-in user asks the user of that id to be friends, from that user's profile. */
    static void requestFriend(MainActivity main, int userId, String name) {
        ProFileActivity profile = (ProFileActivity) AppDriver.start(new Intent(main, ProFileActivity.class).putExtra("user_id", userId));
        AppDriver.await("the profile", () -> AppDriver.texts(profile.getWindow().getDecorView()).contains(name));
        AppDriver.click(profile, R.id.profile_friend_button);
        AppDriver.awaitToast("好友请求已发送");
        profile.finish();
    }

    /** In the friend requests screen, the row of that user. */
    static View requestRow(NewFriendsMsgActivity requests, String name) {
        ListView list = ((PullToRefreshListView) requests.findViewById(R.id.list)).getRefreshableView();
        AppDriver.await("the request of " + name, () -> AppDriver.texts(list).contains(name));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Registers the two (the second one last, so it is logged in); the second asks the first to
     * be friends, and the first accepts in its friend requests. Returns the first's main screen,
     * logged in; ids[0] and ids[1] get their user ids.
     */
    static MainActivity friends(String first, String firstPhone, String second, String secondPhone, int[] ids) {
        AppDriver.register(first, firstPhone, PASSWORD);
        ids[0] = Session.getUserId();
        MainActivity main = AppDriver.register(second, secondPhone, PASSWORD);
        ids[1] = Session.getUserId();
        requestFriend(main, ids[0], first);
        main = AppDriver.login(firstPhone, PASSWORD);
        NewFriendsMsgActivity requests = (NewFriendsMsgActivity) AppDriver.start(new Intent(main, NewFriendsMsgActivity.class));
        requestRow(requests, second).findViewById(R.id.action_button).performClick();
        AppDriver.await("accepted", () -> AppDriver.texts(requests.findViewById(R.id.list)).contains("已添加"));
        requests.finish();
        AppDriver.idle();
        return main;
    }
}
