/*
 * Two paths reach the report screen: a post's detail popup and a friend's chat details. The report
 * helper first sends with no reason to get the refusal toast, then picks a reason, types a text,
 * sends, and checks that the screen finishes. lastReport reads the newest entry the test backend
 * recorded in ProfileActions.REPORTS, and the tests check its type, reported id, reason and
 * comment. The post test also follows the author from the same popup and hands the detail's result
 * back to the profile by hand.
 */
package com.rs.xmc.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.activity.MsgFriendsActivity;
import com.easemob.chatuidemo.activity.NewFriendsMsgActivity;
import com.easemob.chatuidemo.activity.SingleChatDetailsActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.backend.ProfileActions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Legacy graphics because the user search and the hub go through Profiles.openHub's reveal
 * animation.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ReportTest {

    /** Reports with the fourth reason and a text, after the screen refused a report without a reason. */
    static void report(ReportActivity report) {
        shadowOf(report).clickMenuItem(R.id.action_report);
        AppDriver.awaitToast("请选择举报原因");
        // The fourth choice is the one whose reason text the post test expects in report_reason.
        AppDriver.click(report, R.id.choice_4);
        AppDriver.type(report, R.id.reason_edit, "i5骗钱");
        shadowOf(report).clickMenuItem(R.id.action_report);
        AppDriver.awaitToast("举报成功");
        assertTrue(report.isFinishing());
    }

    /** The last report the backend received. */
    static JsonObject lastReport() {
        return ProfileActions.REPORTS.get(ProfileActions.REPORTS.size() - 1);
    }

    @Test
    public void followTheAuthorAndReportAPostFromItsDetail() throws Exception {
        MainActivity nia = AppDriver.register("i5nia", "13900050015", "secret1");
        // The session id is read right after each registration, before the next registration
        // replaces it; afterwards Session.getUserId() is the second user.
        int niaId = Session.getUserId();
        PostTest.writePost(nia, "i5广告", Color.YELLOW);
        MainActivity oli = AppDriver.register("i5oli", "13900050016", "secret1");
        ProFileActivity profile = Profiles.openBySearch(oli, "i5nia");
        // The returned intent is kept so that the detail's result can later be delivered to the
        // profile that started it.
        Intent opened = PostTest.tapGridCell(profile, 0);
        PostDetailActivity1 detail = AppDriver.next(PostDetailActivity1.class);
        // The post id is kept to compare against the reported_id of the report.
        int postId = detail.postItem.postID;

        AppDriver.click(detail, R.id.delete_layout);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The row with id linearlayout_post_dislike is the one that leads to following the author,
        // as the wait below checks.
        popup.getContentView().findViewById(R.id.linearlayout_post_dislike).performClick();
        // An effectively final copy for the lambda, because detail is assigned again further down.
        PostDetailActivity1 shown = detail;
        AppDriver.await("following the author", () -> shown.user.isAttention == 1);
        assertTrue(ProfileActions.follows(Session.getUserId(), niaId));
        detail.onBackPressed();
        // The profile started the detail for a result, and the test hands the result over itself;
        // the profile then shows the followed label.
        shadowOf(profile).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        AppDriver.idle();
        assertEquals("已关注", Profiles.text(profile, R.id.profile_follow_button));

        PostTest.tapGridCell(profile, 0);
        detail = AppDriver.next(PostDetailActivity1.class);
        AppDriver.click(detail, R.id.delete_layout);
        // The row with id linearlayout_post_like opens the report screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.linearlayout_post_like).performClick();
        report(AppDriver.next(ReportActivity.class));
        // report_type is 2 for a reported post and 1 for a reported user, as the chat test checks.
        assertEquals(2, lastReport().get("report_type").getAsInt());
        assertEquals(postId, lastReport().get("reported_id").getAsInt());
        assertEquals("欺诈骗钱", lastReport().get("report_reason").getAsString());
        assertEquals("i5骗钱", lastReport().get("report_comment").getAsString());
    }

    @Test
    public void reportAFriendFromTheChatDetails() {
        MainActivity pat = AppDriver.register("i5pat", "13900050017", "secret1");
        int patId = Session.getUserId();
        MainActivity quin = AppDriver.register("i5quin", "13900050018", "secret1");
        int quinId = Session.getUserId();
        AppDriver.click(Profiles.openBySearch(quin, "i5pat"), R.id.profile_friend_button);
        AppDriver.awaitToast("好友请求已发送");

        // The receiver of the request logs in to accept it from the new friends screen.
        pat = AppDriver.login("13900050017", "secret1");
        MsgFriendsActivity hub = Profiles.openHub(pat);
        AppDriver.click(hub, R.id.activity_message_page_friends);
        AppDriver.click(hub, R.id.activity_message_new_friend);
        NewFriendsMsgActivity requests = AppDriver.next(NewFriendsMsgActivity.class);
        ListView requestList = ((PullToRefreshListView) requests.findViewById(R.id.list)).getRefreshableView();
        AppDriver.await("quin's request", () -> AppDriver.texts(requestList).contains("i5quin"));
        // Child 1 is the first request row after the header; its action button accepts the
        // request, and the test waits for the backend to record the friendship.
        requestList.getChildAt(1).findViewById(R.id.action_button).performClick();
        AppDriver.await("friends", () -> ProfileActions.friends(patId, quinId));

        ListView contacts = ((PullToRefreshListView) hub.findViewById(R.id.list_contacts)).getRefreshableView();
        // The contacts list is pulled to refresh, so the newly accepted friend appears in it.
        AppDriver.pull((PullToRefreshListView) hub.findViewById(R.id.list_contacts), true);
        AppDriver.await("the friend", () -> AppDriver.texts(contacts).contains("i5quin"));
        AppDriver.clickItem(contacts, 2);
        AppDriver.click(AppDriver.next(ChatActivity.class), R.id.chat_details);
        // From the chat the path is its details screen and then that screen's report row.
        AppDriver.click(AppDriver.next(SingleChatDetailsActivity.class), R.id.rl_report);
        report(AppDriver.next(ReportActivity.class));
        assertEquals(1, lastReport().get("report_type").getAsInt());
        assertEquals(quinId, lastReport().get("reported_id").getAsInt());
    }
}
