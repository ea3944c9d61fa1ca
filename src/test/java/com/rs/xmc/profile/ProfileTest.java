/*
 * Robolectric tests of the profile screen as another user and as oneself, driven through the
 * Profiles steps and AppDriver. In each test the user to be viewed registers first, and the
 * MainActivity from the later register or login call is the screen the steps start from. The tests
 * check the follow button's label, the viewer's own follow and fan counts, the fans and following
 * lists with their toggles, and the friend button with its toasts. Each test uses its own account
 * names and phone numbers.
 */
package com.rs.xmc.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.AttentionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Legacy graphics because openBySearch passes through Profiles.openHub, whose reveal animation
 * ends only in this mode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ProfileTest {

    /**
     * Every account shares this password, so the later login calls must pass it as well.
     */
    static final String PASSWORD = "secret1";

    @Test
    public void followAndUnfollowFromAProfileAndTheOwnFollowingCountFollows() {
        AppDriver.register("i5bob", "13900050002", PASSWORD);
        MainActivity main = AppDriver.register("i5ann", "13900050001", PASSWORD);
        ProFileActivity bob = Profiles.openBySearch(main, "i5bob");
        assertEquals("关注", Profiles.text(bob, R.id.profile_follow_button));
        // On another user's profile the follow button shows and the edit control is hidden.
        assertFalse(AppDriver.shown(bob, R.id.profile_edit));
        AppDriver.click(bob, R.id.profile_follow_button);
        // The follow completes asynchronously, so the label is polled until it changes rather than
        // read once.
        AppDriver.await("followed", () -> "已关注".equals(Profiles.text(bob, R.id.profile_follow_button)));
        ProFileActivity own = Profiles.ownProfile(main, "i5ann");
        assertEquals("1", Profiles.text(own, R.id.profile_follow_count));
        // Reopened from the side menu, the own profile counts the one followed user and hides its
        // own follow button.
        assertFalse(AppDriver.shown(own, R.id.profile_follow_button));

        // The other user's profile is still held here, so a second click on the same button
        // unfollows.
        AppDriver.click(bob, R.id.profile_follow_button);
        AppDriver.await("unfollowed", () -> "关注".equals(Profiles.text(bob, R.id.profile_follow_button)));
        // A freshly opened own profile is read, so the count reflects the unfollow and drops from
        // 1 to 0.
        assertEquals("0", Profiles.text(Profiles.ownProfile(main, "i5ann"), R.id.profile_follow_count));
    }

    /** The follow state of the list row at that position (after the list's refresh header): 0 followed by the viewer, 1 not. */
    static int followState(ListView list, int position) {
        return ((AttentionResult.Data) list.getAdapter().getItem(position)).is_unlike;
    }

    @Test
    public void fansAndFollowingListsToggleTheFollow() {
        AppDriver.register("i5dan", "13900050004", PASSWORD);
        MainActivity eve = AppDriver.register("i5eve", "13900050005", PASSWORD);
        ProFileActivity danProfile = Profiles.openBySearch(eve, "i5dan");
        AppDriver.click(danProfile, R.id.profile_follow_button);
        AppDriver.await("followed", () -> "已关注".equals(Profiles.text(danProfile, R.id.profile_follow_button)));

        // Logging in as the followed user switches the session, so the fans count read next is
        // that user's.
        MainActivity dan = AppDriver.login("13900050004", PASSWORD);
        ProFileActivity own = Profiles.ownProfile(dan, "i5dan");
        assertEquals("1", Profiles.text(own, R.id.profile_fans_count));
        AppDriver.click(own, R.id.profile_fans_count);
        FansActivity fans = AppDriver.next(FansActivity.class);
        // The pull-to-refresh widget wraps a ListView whose refresh header is at index 0, so the
        // first data row is position and child 1.
        ListView fanList = ((PullToRefreshListView) fans.findViewById(R.id.listView_detail)).getRefreshableView();
        AppDriver.await("the fan", () -> AppDriver.texts(fanList).contains("i5eve"));
        // The fan starts as not followed back (1); the click below turns it to 0 and raises the
        // own follow count to 1.
        assertEquals(1, followState(fanList, 1));
        fanList.getChildAt(1).findViewById(R.id.item_fans_follow).performClick();
        AppDriver.await("following back", () -> followState(fanList, 1) == 0);
        AppDriver.await("the own following count", () -> "1".equals(Profiles.text(own, R.id.profile_follow_count)));

        AppDriver.click(own, R.id.profile_follow_count);
        AttentionActivity following = AppDriver.next(AttentionActivity.class);
        ListView followList = ((PullToRefreshListView) following.findViewById(R.id.listView_detail)).getRefreshableView();
        AppDriver.await("the followed user", () -> AppDriver.texts(followList).contains("i5eve"));
        // The toggle in the following list unfollows, flipping the row's state from 0 back to 1.
        followList.getChildAt(1).findViewById(R.id.toggle).performClick();
        AppDriver.await("unfollowed", () -> followState(followList, 1) == 1);
        AppDriver.click(own, R.id.profile_follow_count);
        AttentionActivity again = AppDriver.next(AttentionActivity.class);
        // A newly opened following list no longer has anyone and shows its empty view.
        AppDriver.await("an empty list", () -> AppDriver.shown(again, R.id.view_empty));
    }

    @Test
    public void addAFriendFromTheProfileAndTheAnswersTheDialogShows() {
        AppDriver.register("i5fay", "13900050006", PASSWORD);
        MainActivity gil = AppDriver.register("i5gil", "13900050007", PASSWORD);
        ProFileActivity fay = Profiles.openBySearch(gil, "i5fay");
        AppDriver.click(fay, R.id.profile_friend_button);
        AppDriver.awaitToast("好友请求已发送");
        AppDriver.click(fay, R.id.profile_friend_button);
        // The second click on the same profile gets the waiting-for-verification toast rather than
        // the first one.
        AppDriver.awaitToast("好友请求已发送，等待对方验证");

        MainActivity fayMain = AppDriver.login("13900050006", PASSWORD);
        ProFileActivity gilProfile = Profiles.openBySearch(fayMain, "i5gil");
        // Seen from the receiver's side, the requester's profile still offers to add a friend;
        // clicking it answers the pending request.
        assertEquals("加好友", Profiles.text(gilProfile, R.id.profile_friend_button));
        AppDriver.click(gilProfile, R.id.profile_friend_button);
        AppDriver.awaitToast("已是好友");
        // Recorded toasts are cleared so the next wait cannot match the identical toast from the
        // first click.
        ShadowToast.reset();
        AppDriver.click(gilProfile, R.id.profile_friend_button);
        AppDriver.awaitToast("已是好友");

        ProFileActivity again = Profiles.openBySearch(fayMain, "i5gil");
        assertEquals("已是好友", Profiles.text(again, R.id.profile_friend_button));
        // A profile opened afterwards shows the already-friends label on a disabled button.
        assertFalse(again.findViewById(R.id.profile_friend_button).isEnabled());
    }
}
