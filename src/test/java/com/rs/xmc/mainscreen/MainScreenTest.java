/*
 * Exercises MainActivity after registration or login: its three tabs and pager, the meet grid and
 * its filters, the side menu, the popups shown on start and chat events reaching the badge and
 * contact tables. The helpers fake the input a device gives. swipe sends one down event, ten moves
 * and one up event. settle idles frames, and its Activity overload also draws the window on each
 * frame. nextGrid waits until the grid's texts differ from a snapshot and the refresh has ended,
 * so callers take the snapshot before the click. The update test changes backend behaviour through
 * system properties and clears them in finally.
 */
package com.rs.xmc.mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.ChatStore;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.db.InviteMessgeDao;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.InviteStatus;
import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.backend.MainActions;
import com.rs.xmc.dynamicactivity.DynamicDialogFragment;
import com.rs.xmc.explore.address.AddressManagerActivity;
import com.rs.xmc.explore.explorehomepage.AuthenticationActivity;
import com.rs.xmc.explore.explorehomepage.MyOrderActivity;
import com.rs.xmc.explore.explorehomepage.MyResourcesActivity;
import com.rs.xmc.explore.explorehomepage.MyWalletActivity;
import com.rs.xmc.explore.explorehomepage.PurchasedResourcesActivity;
import com.rs.xmc.homepage.qr.MyQrCodeActivity;
import com.rs.xmc.meet.residemenu.ResideMenu;
import com.rs.xmc.profile.ProFileActivity;
import com.rs.xmc.service.UpdateIntentService;
import com.rs.xmc.settings.MyNewsActivity;
import com.rs.xmc.settings.SettingActivity;
import com.rs.xmc.settings.UserFeedback;
import com.valdenia.littleceo.VoteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

/** Issue 4: the main screen (three tabs, side menu, popups) from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** A finger moving across the view, at height y, from fromX to toX. */
    static void swipe(View view, float fromX, float toX, float y) {
        // All events share the down time. Move events are 10 ms apart, and the up event at 110 ms
        // comes 10 ms after the last move at 100 ms.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Positions advance linearly in float arithmetic. With fromX 100 and toX 0, step 3 is
            // at 100 + (0 − 100) × 3 / 10 = 70, and step 10 lands exactly on toX.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, toX, y, 0));
        // Idling after the gesture lets a fling or menu animation finish before the caller checks
        // state.
        settle();
    }

    /** Lets animations end (half a second). */
    static void settle() {
        for (int frame = 0; frame < 30; frame++) {
            AppDriver.idle();
        }
    }

    /** Lets animations end, the window drawn on each frame as a device does (a pager settles as it is drawn). */
    static void settle(Activity activity) {
        View window = activity.getWindow().getDecorView();
        // The off-screen ARGB bitmap gives draw a real canvas the size of the window. The window
        // must already be laid out, since createBitmap throws for a width or height of zero.
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            AppDriver.idle();
            window.draw(canvas);
        }
    }

    static Intent mainScreen() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    static List<String> grid(MainActivity main) {
        return AppDriver.texts(main.findViewById(R.id.recycler));
    }

    /** Waits for the meet grid's next answer, after a request the test made, and the end of its refresh. */
    static List<String> nextGrid(MainActivity main, List<String> before) {
        PtrFrameLayout refresh = main.findViewById(R.id.filter_view_parent);
        // Both conditions must hold together. If an answer leaves the texts unchanged, this wait
        // does not end, so it only fits requests that change the grid.
        AppDriver.await("the meet grid's answer", () -> !grid(main).equals(before) && !refresh.isRefreshing());
        return grid(main);
    }

    @Test
    public void opensOnExploreAndEachTabLoadsItsList() throws Exception {
        // A second user is registered first so that the meet grid has someone to list. The grid
        // must show that user and never the viewer.
        AppDriver.register("i4bob", "13900040011", "secret1");
        AppDriver.logout();
        MainActivity main = AppDriver.register("i4amy", "13900040012", "secret1");
        // Tab indexes run 0 meet, 1 explore, 2 share, and the screen opens on 1.
        assertEquals(1, main.getCurrentTab());
        // the explore feed's first page came: its rows (issue 9's test looks at them), or none
        RecyclerView feed = main.findViewById(R.id.explore_list);
        String none = main.getString(R.string.error_no_data);
        // Either outcome ends the wait: more than one item in the feed, or the no-data toast.
        AppDriver.await("the explore feed", () -> feed.getAdapter().getItemCount() > 1 || none.equals(AppDriver.toast()));
        AppDriver.screenshot(main, "i4-explore");

        AppDriver.click(main, R.id.ly_first_tab);
        assertEquals(0, main.getCurrentTab());
        // grid(main) is evaluated before nextGrid runs, so the snapshot is taken before the tab's
        // request can answer.
        List<String> users = nextGrid(main, grid(main));
        assertTrue(users.contains("i4bob"));
        assertFalse(users.contains("i4amy"));
        AppDriver.screenshot(main, "i4-meet");

        View pager = main.findViewById(R.id.viewpager);
        // A right-to-left drag, from 80% to 10% of the width at 80% of the height, moves the pager
        // one tab on. settle(main) draws frames until it comes to rest.
        swipe(pager, pager.getWidth() * 0.8f, pager.getWidth() * 0.1f, pager.getHeight() * 0.8f);
        settle(main);
        assertEquals(1, main.getCurrentTab());
        swipe(pager, pager.getWidth() * 0.8f, pager.getWidth() * 0.1f, pager.getHeight() * 0.8f);
        settle(main);
        // The second swipe goes from explore to share, so the index goes 1 → 2.
        assertEquals(2, main.getCurrentTab());
        // the share tab's first list came: i4amy follows no one yet (issue 7's tests look at posts)
        AppDriver.await("the share feed", () -> AppDriver.shown(main, R.id.progress_loading));
        AppDriver.screenshot(main, "i4-share");
    }

    @Test
    public void meetGridFollowsTheGenderAndSkillFilters() throws Exception {
        AppDriver.register("i4ivy", "13900040061", "secret1", false, 2, 3);
        AppDriver.logout();
        AppDriver.register("i4jon", "13900040062", "secret1", true, 4, 5);
        AppDriver.logout();
        MainActivity main = AppDriver.register("i4kim", "13900040063", "secret1");
        AppDriver.click(main, R.id.ly_first_tab);
        List<String> all = nextGrid(main, grid(main));
        assertTrue(all.contains("i4ivy"));
        assertTrue(all.contains("i4jon"));

        AppDriver.click(main, R.id.iv_cat_group); // women off: men only
        List<String> men = nextGrid(main, grid(main));
        assertTrue(men.contains("i4jon"));
        assertFalse(men.contains("i4ivy"));
        // Turning women back on changes the grid again. Waiting from the men-only snapshot keeps
        // the next filter step from reading a stale grid.
        AppDriver.click(main, R.id.iv_cat_group); // women on again
        nextGrid(main, men);

        AppDriver.click(main, R.id.old_menu_button); // the filter panel
        settle();
        AppDriver.screenshot(main, "i4-meet-filter");
        RecyclerView skills = main.findViewById(R.id.meet_category);
        skills.getChildAt(2).performClick(); // the third skill: i4ivy's
        // Only the user whose skill was picked remains after the skill filter answers.
        List<String> skilled = nextGrid(main, grid(main));
        assertTrue(skilled.contains("i4ivy"));
        assertFalse(skilled.contains("i4jon"));
        // Clicking the same skill again clears that filter, and idle lets its request go out
        // before the test ends.
        skills.getChildAt(2).performClick();
        AppDriver.idle();
    }

    @Test
    public void sideMenuOpensFromEachTabShowsTheUserAndEachItemOpensItsScreen() throws Exception {
        MainActivity main = AppDriver.register("i4cat", "13900040021", "secret1");
        ResideMenu menu = main.getResideMenu();
        // On every tab the menu must open by an edge swipe and close on a tap on the content,
        // where a tap is a swipe that does not move.
        for (int tab : new int[] {R.id.ly_first_tab, R.id.ly_second_tab, R.id.ly_third_tab}) {
            AppDriver.click(main, tab);
            swipe(menu, 5, menu.getWidth() * 0.7f, 30); // from the left edge, along the title bar
            assertTrue(menu.isOpened());
            swipe(menu, menu.getWidth() * 0.9f, menu.getWidth() * 0.9f, 200); // a tap on the content
            assertFalse(menu.isOpened());
        }
        swipe(menu, 5, menu.getWidth() * 0.7f, 30);
        assertTrue(AppDriver.shown(main, R.id.layout_menu_guide)); // the first time only
        AppDriver.click(main, R.id.btn_close_menu_guide);
        assertFalse(AppDriver.shown(main, R.id.layout_menu_guide));
        // The menu's first two texts are the user's name and, with no city set yet, the
        // unknown_location string.
        List<String> header = AppDriver.texts(menu);
        assertEquals("i4cat", header.get(0));
        assertEquals(main.getString(R.string.unknown_location), header.get(1));
        AppDriver.screenshot(main, "i4-menu");

        main.findViewById(R.id.layout_website).performLongClick();
        assertEquals("http://app.example/", AppDriver.toast());
        // Each pair is a menu row id and the activity its click must start. The class of the next
        // started activity must match the pair's.
        Object[][] items = {
                {R.id.userImageView, ProFileActivity.class},
                {R.id.authentication, AuthenticationActivity.class},
                {R.id.qr_code, MyQrCodeActivity.class},
                {R.id.chats, MyNewsActivity.class},
                {R.id.appointment, com.rs.xmc.appointment.activity.MyAppointmentActivity.class},
                {R.id.purchased_resources, PurchasedResourcesActivity.class},
                {R.id.my_resources, MyResourcesActivity.class},
                {R.id.my_orders, MyOrderActivity.class},
                {R.id.my_wallets, MyWalletActivity.class},
                {R.id.setting_place, AddressManagerActivity.class},
                {R.id.feedback, UserFeedback.class},
                {R.id.setting, SettingActivity.class}};
        for (Object[] item : items) {
            AppDriver.click(main, (Integer) item[0]);
            assertEquals(item[1], AppDriver.next().getClass());
        }

        // The city is set on the backend behind the app's back. Logging out and in again shows
        // that the menu reads the city from the new login.
        MainActions.setCity(Session.getUserId(), 6);
        AppDriver.logout();
        main = AppDriver.login("13900040021", "secret1");
        assertEquals("深圳", ((TextView) main.findViewById(R.id.text_city)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.layout_menu_guide).getVisibility()); // the guide came once
    }

    @Test
    public void addYourAvatarPromptWhileThereIsNoneUntilSkipped() throws Exception {
        MainActivity main = AppDriver.register("i4dan", "13900040031", "secret1");
        // The new account has no avatar, so the latest dialog after registration must be the
        // avatar prompt, already showing.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        AppDriver.screenshot(prompt.getWindow().getDecorView(), "i4-avatar-prompt");
        prompt.findViewById(R.id.tv_skip).performClick();
        AppDriver.idle();
        assertFalse(prompt.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void promotionalPopupOpensTheCampaignsActivityAndShowsAgainAtTheNextStart() throws Exception {
        MainActivity main = AppDriver.register("i4fay", "13900040051", "secret1");
        AppDriver.await("the campaign popup", () -> popup(main) != null);
        Dialog popup = popup(main).getDialog();
        // Settling lets the dialog's show animation finish before the screenshot.
        settle();
        AppDriver.screenshot(popup.getWindow().getDecorView(), "i4-campaign");
        // The link button must close the popup and open VoteActivity.
        popup.findViewById(R.id.suz_activity_linkBtn).performClick();
        AppDriver.idle();
        assertFalse(popup.isShowing());
        AppDriver.next(VoteActivity.class);

        // Starting MainActivity again, without a new login, must show the popup again. Its close
        // button dismisses it and starts nothing, so no started activity is left queued.
        MainActivity again = (MainActivity) AppDriver.start(mainScreen());
        AppDriver.await("the campaign popup again", () -> popup(again) != null);
        Dialog second = popup(again).getDialog();
        second.findViewById(R.id.closeButton).performClick();
        AppDriver.idle();
        assertFalse(second.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    static DynamicDialogFragment popup(MainActivity main) {
        // The popup is found by the tag it is shown under. The result is null until it appears,
        // which is what the awaits poll on.
        return (DynamicDialogFragment) main.getSupportFragmentManager().findFragmentByTag("DynamicDialogFragment");
    }

    @Test
    public void updateCheckShowsTheNoticeOrTheForcedDialogAsTheServerSays() throws Exception {
        AppDriver.register("i4gus", "13900040071", "secret1");
        // Waiting for every request to answer first means a late update answer cannot slip past
        // the null check.
        AppDriver.allAnswered();
        assertNull(ShadowAlertDialog.getLatestAlertDialog()); // 1.0 is the latest

        // These properties change what the backend reports. The finally block clears both, so
        // later tests see the default versions again.
        System.setProperty("xmc.backend.latestVersion", "1.1");
        try {
            AppDriver.start(mainScreen());
            AppDriver.await("the update notice", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
            // The notice message is the version_update_notice string followed by "XMC" and the new
            // version.
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.version_update_notice) + "XMC 1.1",
                    shadowOf(notice).getMessage().toString());
            AppDriver.screenshot(notice.getWindow().getDecorView(), "i4-update-notice");
            // Resetting the dialog shadow makes the next await wait for a new dialog instead of
            // finding the notice.
            ShadowAlertDialog.reset();

            // Raising the minimum version to 1.1 makes the running version too old. The dialog
            // that appears must then be the forced one, which cannot be cancelled.
            System.setProperty("xmc.backend.minAppVersion", "1.1");
            MainActivity old = (MainActivity) AppDriver.start(mainScreen());
            AppDriver.await("the forced update", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(shadowOf(forced).getMessage().toString().startsWith(
                    RuntimeEnvironment.getApplication().getString(R.string.dialog_forced_update_msg)));
            assertFalse(shadowOf(forced).isCancelable());
            // the other requests of this old version are refused (702): the update service starts
            AppDriver.await("the update service", () -> shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()
                    .stream().anyMatch(service -> service.getComponent().getClassName().equals(UpdateIntentService.class.getName())));
            // the service stops at once; a download that ends after it is still handled
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)));
            // The negative button on the forced dialog finishes the old main screen.
            forced.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            AppDriver.idle();
            assertTrue(old.isFinishing());
        } finally {
            System.clearProperty("xmc.backend.latestVersion");
            System.clearProperty("xmc.backend.minAppVersion");
        }
    }

    @Test
    public void backGoesToTheHomeScreen() throws Exception {
        MainActivity main = AppDriver.register("i4eve", "13900040041", "secret1");
        // Back must start the launcher through a HOME intent and leave MainActivity running, not
        // finished.
        main.onBackPressed();
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }

    @Test
    public void chatEventsReachTheUnreadBadgeAndTheContacts() throws Exception {
        AppDriver.register("i4lea", "13900040081", "secret1");
        // Chat ids are user ids rendered as strings, and the message, contact and group calls
        // below address users by them.
        String lea = String.valueOf(Session.getUserId());
        AppDriver.logout();
        AppDriver.register("i4max", "13900040082", "secret1");
        String max = String.valueOf(Session.getUserId());
        // from i4max's phone, while i4lea is away: a message and a friend request
        EMMessage hello = EMMessage.createSendMessage(EMMessage.Type.TXT);
        hello.addBody(new TextMessageBody("hi"));
        hello.setReceipt(lea);
        // The callback's outcomes are ignored. The test checks the message by the receiver's badge
        // at its next login.
        EMChatManager.getInstance().sendMessage(hello, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        // The message and this friend request are both sent while the receiver is logged out, so
        // they must be delivered at its next login.
        EMContactManager.getInstance().addContact(lea, "i4max");
        AppDriver.logout();

        MainActivity main = AppDriver.login("13900040081", "secret1");
        // The badge shows 1 for the earlier message.
        AppDriver.await("the unread badge", () -> "1".equals(((TextView) main.findViewById(R.id.tv_cat)).getText().toString()));
        InviteMessgeDao invites = new InviteMessgeDao(main);
        AppDriver.await("the friend request", () -> !invites.getMessagesList().isEmpty());
        // The first invite row must come from the sender and still be in the invited state.
        assertEquals(max, invites.getMessagesList().get(0).getFrom());
        assertEquals(InviteStatus.BEINVITEED, invites.getMessagesList().get(0).getStatus());

        // a group i4max forms with i4lea: its notice is a new message
        ChatStore.createGroup("4004", "i4group", max, Collections.singletonList(lea));
        // The group's notice counts as a second unread message, so the badge goes from 1 to 2.
        AppDriver.await("the badge of 2", () -> "2".equals(((TextView) main.findViewById(R.id.tv_cat)).getText().toString()));

        // Accepting must store the sender as a contact under the sender's nick and turn the
        // invite's status to agreed.
        EMChatManager.getInstance().acceptInvitation(max);
        UserDao contacts = new UserDao(main);
        AppDriver.await("the new contact", () -> contacts.getContactList().containsKey(max));
        assertEquals("i4max", contacts.getContactList().get(max).getNick());
        assertEquals(InviteStatus.AGREED, invites.getMessagesList().get(0).getStatus());

        ChatStore.deleteContact(lea, max); // the friendship ends
        // Ending the friendship must remove the contact and also empty the invite table.
        AppDriver.await("the contact gone", () -> !contacts.getContactList().containsKey(max));
        assertTrue(invites.getMessagesList().isEmpty());
    }
}
