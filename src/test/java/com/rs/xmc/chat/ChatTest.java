/*
 * Sends every message kind between two friends and checks what the receiver sees, under
 * Robolectric. Bob sends a text with an emoji, a picture from a generated PNG, a voice note of
 * about 2.4 s, and a place, giving four rows. He then copies the text, forwards the picture to
 * ann, which opens her chat with five rows, and deletes the forwarded copy locally. Ann then logs
 * in and sees a badge and a conversation count of 5, reads the chat, and the counts clear.
 * Finally, bob's first message is marked as acknowledged. Chats helpers pass activity results
 * between screens and resume screens after the screens above them finish.
 */
package com.rs.xmc.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.ListView;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.activity.ContextMenuActivity;
import com.easemob.chatuidemo.activity.MsgFriendsActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.map.LocationSourceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "h1200dp")
public class ChatTest {

    @Test
    public void sendTextPictureVoiceAndPlaceThenTheFriendReadsThem() throws Exception {
        int[] ids = new int[2];
        // bob registers first and ann second; ann requests and bob accepts, so bob is logged in.
        MainActivity bob = Chats.friends("i11bob", "13900110002", "i11ann", "13900110001", ids);
        MsgFriendsActivity hub = Chats.openHub(bob);
        AppDriver.click(hub, R.id.activity_message_page_friends);
        ListView contacts = ((PullToRefreshListView) hub.findViewById(R.id.list_contacts)).getRefreshableView();
        AppDriver.await("the friend", () -> AppDriver.texts(contacts).contains("i11ann"));
        AppDriver.clickItem(contacts, 2);
        ChatActivity chat = AppDriver.next(ChatActivity.class);
        // The emoji checks that non-ASCII text survives sending, display and copying.
        AppDriver.type(chat, R.id.chat_input, "你好 😊");
        AppDriver.click(chat, R.id.chat_send);

        // Writes a 40×30 PNG to the cache directory. It serves as the gallery pick and later as
        // the place's map screenshot.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "i11.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppDriver.click(chat, R.id.chat_picture);
        // The picture button starts an ACTION_GET_CONTENT request, and the chat receives the
        // file's URI as an OK result.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        AppDriver.idle();

        // The first click starts recording. The loop runs until the clock has advanced 2400 ms,
        // and the second click stops it. The row then reads 2", the whole seconds of 2.4 s.
        AppDriver.click(chat, R.id.chat_voice);
        long recording = SystemClock.elapsedRealtime();
        while (SystemClock.elapsedRealtime() < recording + 2400) {
            AppDriver.idle();
        }
        AppDriver.click(chat, R.id.chat_voice);

        // the place picker's map does not draw under Robolectric: its answer stands in
        AppDriver.click(chat, R.id.chat_location);
        // The place button starts LocationSourceActivity for a result.
        Intent place = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LocationSourceActivity.class.getName(), place.getComponent().getClassName());
        // Result extras give the coordinates, the address shown in the row and the path of the
        // screenshot image.
        shadowOf(chat).receiveResult(place, Activity.RESULT_OK, new Intent().putExtra("latitude", 39.9).putExtra("longitude", 116.4)
                .putExtra("address", "北京市东城区").putExtra("screen", png.getAbsolutePath()));
        AppDriver.idle();
        ListView rows = chat.getListView();
        // Four rows: text, picture, voice and place.
        assertEquals(4, rows.getAdapter().getCount());
        String shown = Chats.rows(rows).toString();
        assertTrue(shown, shown.contains("你好 😊") && shown.contains("2\"") && shown.contains("北京市东城区"));

        // message menu: copy the text, forward the picture (a copy goes to the chosen friend), delete it here
        Chats.row(rows, 0).findViewById(R.id.tv_chatcontent).performLongClick();
        // The long press opens ContextMenuActivity. After the copy entry is clicked, Chats.answer
        // hands the menu's result back to the chat, which acts on it.
        ContextMenuActivity menu = AppDriver.next(ContextMenuActivity.class);
        Chats.clickText(menu, "复制");
        Chats.answer(chat, menu);
        // The copied text is the clipboard's first item.
        assertEquals("你好 😊", ((ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        Chats.row(rows, 1).findViewById(R.id.iv_picture).performLongClick();
        menu = AppDriver.next(ContextMenuActivity.class);
        Chats.clickText(menu, "转发");
        Chats.answer(chat, menu);
        // Forwarding asks for a target, and item 0 is the first friend, ann, bob's only friend.
        AlertDialog targets = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(targets).clickOnItem(0);
        AppDriver.idle();
        // Forwarding finishes this chat and opens the target's chat.
        assertTrue(chat.isFinishing());
        ChatActivity forwarded = AppDriver.next(ChatActivity.class);
        ListView forwardedRows = forwarded.getListView();
        // 5 rows: the four earlier messages plus the forwarded picture at position 4.
        assertEquals(5, forwardedRows.getAdapter().getCount());
        Chats.row(forwardedRows, 4).findViewById(R.id.iv_picture).performLongClick();
        menu = AppDriver.next(ContextMenuActivity.class);
        Chats.clickText(menu, "删除");
        Chats.answer(forwarded, menu);
        // Deleting the forwarded copy leaves 4 rows in bob's view only; ann still receives all 5.
        assertEquals(4, forwardedRows.getAdapter().getCount());
        forwarded.finish();
        hub.finish();

        MainActivity ann = AppDriver.login("13900110001", Chats.PASSWORD);
        // All 5 messages, including the forwarded picture, are unread for ann.
        assertEquals("5", ((android.widget.TextView) ann.findViewById(R.id.tv_cat)).getText().toString());
        MsgFriendsActivity annHub = Chats.openHub(ann);
        ListView conversations = annHub.findViewById(R.id.list_conversations);
        assertEquals(1, conversations.getAdapter().getCount());
        List<String> row = AppDriver.texts(Chats.row(conversations, 0));
        // The summary shows the last message, the picture, with an unread count of 5.
        assertTrue(row.toString(), row.contains("i11bob") && row.contains("[图片]") && row.contains("5"));
        AppDriver.clickItem(conversations, 0);
        ChatActivity annChat = AppDriver.next(ChatActivity.class);
        assertEquals(5, annChat.getListView().getAdapter().getCount());
        shown = Chats.rows(annChat.getListView()).toString();
        assertTrue(shown, shown.contains("你好 😊") && shown.contains("2\"") && shown.contains("北京市东城区"));
        annChat.finish();
        Chats.resume(annHub);
        // Reading the chat clears the row's count.
        assertFalse(AppDriver.texts(Chats.row(conversations, 0)).contains("5"));
        annHub.finish();
        Chats.resume(ann);
        // With nothing unread, the badge on ann's main screen is hidden.
        assertFalse(AppDriver.shown(ann, R.id.tv_cat));
        // the read mark reaches bob's copy of the text
        assertTrue(com.easemob.chat.ChatStore.messages(String.valueOf(ids[0]), String.valueOf(ids[1])).get(0).isAcked);
    }
}
