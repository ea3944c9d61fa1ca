/*
 * Tests the single-chat details screen between two friends set up by Chats.friends. The steps are
 * paging the server history, blocking so the other side's send fails, unblocking so a resend
 * arrives, then clearing, reporting and unfriending. The acting user changes with each
 * AppDriver.login, and every switch reopens the conversation through the hub with
 * openConversation. Dialogs opened for a result are confirmed and passed to Chats.answer together
 * with the screen that opened them.
 */
package com.rs.xmc.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.easemob.chat.EMContactManager;
import com.easemob.chatuidemo.activity.AlertDialogActivity;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.activity.ChatHistorysActivity;
import com.easemob.chatuidemo.activity.MsgFriendsActivity;
import com.easemob.chatuidemo.activity.SingleChatDetailsActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.profile.ReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "h1200dp")
public class ChatDetailsTest {

    /** From the main screen: the hub, then the chat of the only conversation. */
    static ChatActivity openConversation(MainActivity main) {
        MsgFriendsActivity hub = Chats.openHub(main);
        ListView conversations = hub.findViewById(R.id.list_conversations);
        // Position 0 is the first conversation, which is the only one these users have.
        AppDriver.clickItem(conversations, 0);
        return AppDriver.next(ChatActivity.class);
    }

    static SingleChatDetailsActivity openDetails(ChatActivity chat) {
        AppDriver.click(chat, R.id.chat_details);
        return AppDriver.next(SingleChatDetailsActivity.class);
    }

    /** Confirms the dialog the screen opened for a result. */
    static void confirm(android.app.Activity screen) {
        AlertDialogActivity dialog = AppDriver.next(AlertDialogActivity.class);
        AppDriver.click(dialog, R.id.alert_ok);
        Chats.answer(screen, dialog);
    }

    /** The pull of the swipe-refresh layout (its spinner animation does not run without drawing). */
    static void pullDown(SwipeRefreshLayout layout) throws Exception {
        // The private mListener field is read by reflection and its onRefresh is called directly.
        // A renamed field in the support library would make getDeclaredField throw.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        AppDriver.idle();
    }

    @Test
    public void historyLoadsMoreBlockMakesASendFailUntilUnblockedThenClearReportAndUnfriend() throws Exception {
        // Filled by Chats.friends. ids[1] is the id the test later expects for kim, as the
        // reported user and as jay's contact.
        int[] ids = new int[2];
        MainActivity jay = Chats.friends("i11jay", "13900110042", "i11kim", "13900110041", ids);
        MsgFriendsActivity hub = Chats.openHub(jay);
        AppDriver.click(hub, R.id.activity_message_page_friends);
        ListView contacts = ((PullToRefreshListView) hub.findViewById(R.id.list_contacts)).getRefreshableView();
        AppDriver.await("the friend", () -> AppDriver.texts(contacts).contains("i11kim"));
        AppDriver.clickItem(contacts, 2);
        ChatActivity chat = AppDriver.next(ChatActivity.class);
        // Twelve messages, m1 to m12, give the history more than its first page.
        for (int i = 1; i <= 12; i++) {
            ChatHubTest.say(chat, "m" + i);
        }

        // the server's history: the newest ten, then the older ones on a pull
        SingleChatDetailsActivity jayDetails = openDetails(chat);
        AppDriver.click(jayDetails, R.id.rl_chat_history);
        ChatHistorysActivity history = AppDriver.next(ChatHistorysActivity.class);
        ListView records = history.findViewById(R.id.list);
        AppDriver.await("the history", () -> records.getAdapter().getCount() == 10);
        // The first page holds the newest ten, m3 to m12, so its first row is m3; the pull then
        // adds the two older ones and m1 comes first.
        assertTrue(AppDriver.texts(Chats.row(records, 0)).contains("m3"));
        pullDown(history.findViewById(R.id.chat_history_refreshLayout));
        AppDriver.await("the older records", () -> records.getAdapter().getCount() == 12);
        assertTrue(AppDriver.texts(Chats.row(records, 0)).contains("m1"));
        history.finish();

        // block kim: what kim sends now fails
        AppDriver.click(jayDetails, R.id.rl_block);
        AppDriver.await("blocked", () -> AppDriver.shown(jayDetails, R.id.img_blocked));
        MainActivity kim = AppDriver.login("13900110041", Chats.PASSWORD);
        ChatActivity kimChat = openConversation(kim);
        assertEquals(12, kimChat.getListView().getAdapter().getCount());
        ChatHubTest.say(kimChat, "are you there");
        ListView kimRows = kimChat.getListView();
        // Row 12 is the thirteenth, the send made while blocked, and it shows the failure status.
        assertTrue(Chats.row(kimRows, 12).findViewById(R.id.msg_status).isShown());
        assertEquals("发送失败", AppDriver.toast());

        MainActivity jay2 = AppDriver.login("13900110042", Chats.PASSWORD);
        ChatActivity jayChat = openConversation(jay2);
        assertEquals(12, jayChat.getListView().getAdapter().getCount());
        SingleChatDetailsActivity unblock = openDetails(jayChat);
        assertTrue(AppDriver.shown(unblock, R.id.img_blocked));
        AppDriver.click(unblock, R.id.rl_block);
        AppDriver.await("unblocked", () -> AppDriver.shown(unblock, R.id.img_unblocked));

        // kim sends the failed one again: it arrives
        MainActivity kim2 = AppDriver.login("13900110041", Chats.PASSWORD);
        kimChat = openConversation(kim2);
        kimRows = kimChat.getListView();
        // Tapping the failure status sends the message again, and the status hides once it
        // succeeds.
        Chats.row(kimRows, 12).findViewById(R.id.msg_status).performClick();
        AppDriver.idle();
        assertFalse(Chats.row(kimRows, 12).findViewById(R.id.msg_status).isShown());

        MainActivity jay3 = AppDriver.login("13900110042", Chats.PASSWORD);
        ChatActivity lastChat = openConversation(jay3);
        // jay now sees thirteen rows, the twelfth index holding the resent message.
        assertEquals(13, lastChat.getListView().getAdapter().getCount());
        assertTrue(Chats.rows(lastChat.getListView()).get(12).contains("are you there"));
        SingleChatDetailsActivity details = openDetails(lastChat);
        AppDriver.click(details, R.id.rl_clear_all_history);
        confirm(details);
        // The clear result is also handed to the open chat, which then empties its list.
        Chats.answer(lastChat, details);
        assertEquals(0, lastChat.getListView().getAdapter().getCount());

        AppDriver.click(details, R.id.rl_report);
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The reported user's id is read as a long extra and matches kim's id.
        assertEquals(ids[1], report.getLongExtra("beReportUser", 0));

        assertTrue(EMContactManager.getInstance().getContactUserNames().contains(String.valueOf(ids[1])));
        AppDriver.click(details, R.id.btn_delete_friend);
        confirm(details);
        AppDriver.await("unfriended", () -> details.isFinishing());
        assertFalse(EMContactManager.getInstance().getContactUserNames().contains(String.valueOf(ids[1])));
        // Unfriending removes kim from the contact names and finishes both the details screen and
        // the chat.
        assertTrue(lastChat.isFinishing());
    }
}
