/*
 * Checks the message hub's conversation list, unread counts and badge under Robolectric. Bill and
 * amy become friends, and a group holding both is written directly into ChatStore. Bill sends one
 * direct message and one group message, and the hub lists the newer conversation first. Amy then
 * logs in: the test checks the unread total and each row's count, then that reading a conversation
 * clears its count. Deleting a conversation removes its unread messages, and the badge hides once
 * the total is zero. The say helper is the shared send step.
 */
package com.rs.xmc.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.easemob.chat.ChatStore;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.activity.GroupsActivity;
import com.easemob.chatuidemo.activity.MsgFriendsActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "h1200dp")
public class ChatHubTest {

    /** Sends a text in the open chat. */
    static void say(ChatActivity chat, String text) {
        // The text must be in the input field before the send button is clicked.
        AppDriver.type(chat, R.id.chat_input, text);
        AppDriver.click(chat, R.id.chat_send);
    }

    @Test
    public void hubListsConversationsNewestFirstWithUnreadCountsAndTheBadgeShowsTheTotal() throws Exception {
        int[] ids = new int[2];
        MainActivity bob = Chats.friends("i11bill", "13900110012", "i11amy", "13900110011", ids);
        // the server forms a chat group of the two (nothing in the app makes one)
        String groupId = String.valueOf(900000 + ids[1]);
        // Bill (ids[0]) is the owner, and both users are members.
        ChatStore.createGroup(groupId, "i11 学习小组", String.valueOf(ids[0]), Arrays.asList(String.valueOf(ids[0]), String.valueOf(ids[1])));

        MsgFriendsActivity hub = Chats.openHub(bob);
        AppDriver.click(hub, R.id.activity_message_page_friends);
        ListView contacts = ((PullToRefreshListView) hub.findViewById(R.id.list_contacts)).getRefreshableView();
        AppDriver.await("the friend", () -> AppDriver.texts(contacts).contains("i11amy"));
        // Row 2 is amy's contact row, below the rows that come before the first friend.
        AppDriver.clickItem(contacts, 2);
        ChatActivity chat = AppDriver.next(ChatActivity.class);
        say(chat, "hi amy");
        chat.finish();
        hub.findViewById(R.id.activity_message_my_group).performClick();
        GroupsActivity groups = AppDriver.next(GroupsActivity.class);
        ListView groupList = groups.findViewById(R.id.groups_list);
        assertEquals(Arrays.asList("i11 学习小组"), AppDriver.texts(groupList));
        AppDriver.clickItem(groupList, 0);
        ChatActivity groupChat = AppDriver.next(ChatActivity.class);
        assertTrue(Chats.texts(groupChat), Chats.texts(groupChat).contains("i11 学习小组"));
        say(groupChat, "hi group");
        groupChat.finish();
        groups.finish();
        // The two chats and the groups screen have finished, so the hub is resumed to rebuild its
        // list.
        Chats.resume(hub);
        List<List<String>> rows = Chats.rows(hub.findViewById(R.id.list_conversations));
        // Newest first: the group message was sent last, so it heads the list, with the direct
        // message below it.
        assertTrue(rows.toString(), rows.get(0).contains("hi group") && rows.get(1).contains("hi amy"));
        hub.finish();

        MainActivity amy = AppDriver.login("13900110011", Chats.PASSWORD);
        // Expects 3 unread: 1 in bill's direct conversation plus 2 in the group, matching the
        // counts asserted on the rows below.
        AppDriver.await("the group notice", () -> EMChatManager.getInstance().getUnreadMsgsCount() == 3);
        Chats.resume(amy);
        // The badge on the main screen shows the unread total across all conversations.
        assertEquals("3", ((android.widget.TextView) amy.findViewById(R.id.tv_cat)).getText().toString());
        MsgFriendsActivity amyHub = Chats.openHub(amy);
        ListView conversations = amyHub.findViewById(R.id.list_conversations);
        rows = Chats.rows(conversations);
        assertEquals(2, rows.size());
        // The group row comes first and carries a count of 2; bill's row carries 1.
        assertTrue(rows.toString(), rows.get(0).contains("i11 学习小组") && rows.get(0).contains("2"));
        assertTrue(rows.toString(), rows.get(1).containsAll(Arrays.asList("i11bill", "hi amy", "1")));

        // the group chat, from the groups list: reading it clears its count
        amyHub.findViewById(R.id.activity_message_my_group).performClick();
        groups = AppDriver.next(GroupsActivity.class);
        AppDriver.clickItem(groups.findViewById(R.id.groups_list), 0);
        groupChat = AppDriver.next(ChatActivity.class);
        assertTrue(Chats.rows(groupChat.getListView()).toString().contains("hi group"));
        groupChat.finish();
        groups.finish();
        Chats.resume(amyHub);
        // After the group chat has been read, its row no longer shows the count 2.
        assertFalse(AppDriver.texts(Chats.row(conversations, 0)).contains("2"));

        // delete the conversation with bill from its long-press menu
        Chats.row(conversations, 1).performLongClick();
        // Lets the menu dialog show; item 0 deletes the conversation.
        AppDriver.idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AppDriver.idle();
        // One conversation remains. The total drops to 0 because the group was read and bill's
        // conversation, with its 1 unread message, was deleted.
        assertEquals(1, conversations.getAdapter().getCount());
        assertEquals(0, EMChatManager.getInstance().getUnreadMsgsCount());
        amyHub.finish();
        Chats.resume(amy);
        // With nothing unread, the badge is hidden.
        assertFalse(AppDriver.shown(amy, R.id.tv_cat));
    }
}
