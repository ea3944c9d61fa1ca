/*
 * Covers the share tab's two lists: the followed-users feed (tab 0) and the square of users (tab
 * 1). It exercises following, liking and taking a like back, comments, replies, reshares
 * (including a private one), and deletion by the author. userWithAPost posts through the photo
 * flow, and the other tests reuse it to give a user something in their own feed. Lists are
 * refreshed with ShareSteps.pull and rows are looked up by their text, so each test uses post
 * texts unique to it.
 */
package com.rs.xmc.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.profile.ProFileActivity;
import com.rs.xmc.profile.post.activity.CommentActivity;
import com.rs.xmc.profile.post.activity.ShareActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareFeedTest {

    /** Registers a user who posts a photo with the text from the share tab; returns the main screen. */
    static MainActivity userWithAPost(String name, String phone, String text) throws Exception {
        MainActivity main = AppDriver.register(name, phone, "secret1");
        // The picture is named after the user, so pickPhotos has a picture on the device to
        // select.
        DeviceImages.put(name, Color.GREEN);
        ShareSteps.openShareTab(main);
        ShareSteps.pickPhotos(main, text);
        ShareSteps.awaitDialog("发布成功");
        // The success dialog is dismissed so it does not stay the latest dialog when later steps
        // look up dialogs.
        ShadowDialog.getLatestDialog().dismiss();
        return main;
    }

    /** The like count and names the row of the post shows. */
    static List<String> likes(ListView posts, String post) {
        // The row's like area reads as the count followed by the names, for example ["1", "i7cat"]
        // after one like.
        return AppDriver.texts(ShareSteps.row(posts, post).findViewById(R.id.like_info_layout));
    }

    @Test
    public void theSquareListsPopularUsersAndTheFeedThePostsOfWhomOneFollows() throws Exception {
        userWithAPost("i7bob", "13900070011", "春天的花");
        MainActivity amy = AppDriver.register("i7amy", "13900070012", "secret1");
        ShareSteps.openShareTab(amy);
        PullToRefreshListView attention = amy.findViewById(R.id.listview_post);
        ListView posts = attention.getRefreshableView();
        // A user who follows no one gets no posts. The test waits on the loading view, which is
        // the state this screen shows for an empty feed.
        AppDriver.await("the empty feed", () -> AppDriver.shown(amy, R.id.progress_loading));

        ((TabLayout) amy.findViewById(R.id.share_tab_layout)).getTabAt(1).select();
        PullToRefreshListView square = amy.findViewById(R.id.list_square);
        AppDriver.await("the square", () -> ShareSteps.find(square.getRefreshableView(), "i7bob") != null);
        AppDriver.screenshot(amy, "i7-square");
        // The view with id share_gender_view on a square row follows that user, confirmed only by
        // the toast.
        ShareSteps.row(square.getRefreshableView(), "i7bob").findViewById(R.id.share_gender_view).performClick();
        ShareSteps.awaitToast("关注成功");

        ((TabLayout) amy.findViewById(R.id.share_tab_layout)).getTabAt(0).select();
        // Passing true refreshes from the top, and the followed user's post then appears.
        ShareSteps.pull(attention, true);
        AppDriver.await("bob's post", () -> ShareSteps.find(posts, "春天的花") != null);
        AppDriver.screenshot(amy, "i7-attention");
        // Passing false asks for more. With a single post there is none, so the end-of-list toast
        // shows.
        ShareSteps.pull(attention, false);
        ShareSteps.awaitToast("没有更多了");

        // Tapping the author's avatar opens that author's profile, which should show the author's
        // name.
        ShareSteps.row(posts, "春天的花").findViewById(R.id.avatar).performClick();
        ProFileActivity profile = AppDriver.next(ProFileActivity.class);
        AppDriver.await("bob's profile", () -> AppDriver.texts(profile.getWindow().getDecorView()).contains("i7bob"));
    }

    @Test
    public void likeCommentReplyAndReshareFromARow() throws Exception {
        MainActivity cat = userWithAPost("i7cat", "13900070013", "夏天的海");
        PullToRefreshListView attention = cat.findViewById(R.id.listview_post);
        ListView posts = attention.getRefreshableView();
        ShareSteps.pull(attention, true);
        AppDriver.await("the post", () -> ShareSteps.find(posts, "夏天的海") != null);

        ShareSteps.row(posts, "夏天的海").findViewById(R.id.like_button).performClick();
        // The author can like their own post, giving a count of 1 and their own name.
        AppDriver.await("the like", () -> likes(posts, "夏天的海").equals(Arrays.asList("1", "i7cat")));

        ShareSteps.row(posts, "夏天的海").findViewById(R.id.forward_button).performClick();
        CommentActivity comment = AppDriver.next(CommentActivity.class);
        shadowOf(comment).setCurrentFocus(comment.findViewById(R.id.comment_input));
        AppDriver.type(comment, R.id.comment_input, "真美");
        AppDriver.click(comment, R.id.send_button);
        AppDriver.await("the comment", () -> AppDriver.texts(comment.findViewById(R.id.refresh_list)).contains("真美"));
        // The comment screen is closed and the feed refreshed, so the row is rebuilt with the new
        // comment shown as "name: text".
        comment.finish();
        ShareSteps.pull(attention, true);
        AppDriver.await("the comment in the row", () -> AppDriver.texts(ShareSteps.row(posts, "夏天的海")).contains("i7cat: 真美"));

        // Choosing the row's first comment opens the reply bar on the main screen. An empty reply
        // is refused with a toast before anything is sent.
        AppDriver.clickItem(ShareSteps.row(posts, "夏天的海").findViewById(R.id.reply_list), 0);
        AppDriver.click(cat, R.id.reply_send_btn);
        ShareSteps.awaitToast("回复内容不能为空");
        AppDriver.type(cat, R.id.reply_edittext, "谢谢");
        AppDriver.click(cat, R.id.reply_send_btn);
        AppDriver.await("the reply in the row", () -> AppDriver.texts(ShareSteps.row(posts, "夏天的海")).contains("i7cat: 谢谢"));

        // The view with id comment_button opens the reshare screen, and the menu confirm sends it.
        ShareSteps.row(posts, "夏天的海").findViewById(R.id.comment_button).performClick();
        ShareActivity share = AppDriver.next(ShareActivity.class);
        AppDriver.type(share, R.id.content_input, "转给大家");
        shadowOf(share).clickMenuItem(R.id.action_confirm);
        ShareSteps.awaitToast("分享成功");
        ShareSteps.pull(attention, true);
        // The reshare is found by its own text and shows the reshared post's author and text.
        AppDriver.await("the reshare in the feed", () -> AppDriver.texts(ShareSteps.row(posts, "转给大家")).contains("i7cat: 夏天的海"));
        AppDriver.screenshot(cat, "i7-reshare");
    }

    @Test
    public void aLikeIsTakenBackAPrivateReshareIsTheAuthorsAloneAndOnlyTheAuthorDeletes() throws Exception {
        MainActivity ivy = userWithAPost("i7ivy", "13900070014", "冬天的雪");
        PullToRefreshListView attention = ivy.findViewById(R.id.listview_post);
        ListView posts = attention.getRefreshableView();
        ShareSteps.pull(attention, true);
        AppDriver.await("the post", () -> ShareSteps.find(posts, "冬天的雪") != null);
        ShareSteps.row(posts, "冬天的雪").findViewById(R.id.like_button).performClick();
        AppDriver.await("the like", () -> likes(posts, "冬天的雪").equals(Arrays.asList("1", "i7ivy")));
        ShareSteps.row(posts, "冬天的雪").findViewById(R.id.like_button).performClick();
        // A second tap takes the like back, which empties the like area.
        AppDriver.await("no like", () -> likes(posts, "冬天的雪").isEmpty());
        ShareSteps.pull(attention, true);
        // After a refresh the like area is still empty, so taking the like back was stored and not
        // just drawn.
        assertEquals(Collections.emptyList(), likes(posts, "冬天的雪"));
        ShareSteps.row(posts, "冬天的雪").findViewById(R.id.comment_button).performClick();
        ShareActivity share = AppDriver.next(ShareActivity.class);
        AppDriver.type(share, R.id.content_input, "只给自己");
        // The second share option is chosen before confirming, which makes this the private
        // reshare that the other user must not see.
        shadowOf(share).clickMenuItem(R.id.action_share_second);
        shadowOf(share).clickMenuItem(R.id.action_confirm);
        ShareSteps.awaitToast("分享成功");
        ShareSteps.pull(attention, true);
        AppDriver.await("the private reshare", () -> ShareSteps.find(posts, "只给自己") != null);

        MainActivity jon = AppDriver.register("i7jon", "13900070015", "secret1");
        ShareSteps.openShareTab(jon);
        ((TabLayout) jon.findViewById(R.id.share_tab_layout)).getTabAt(1).select();
        PullToRefreshListView square = jon.findViewById(R.id.list_square);
        AppDriver.await("the square", () -> ShareSteps.find(square.getRefreshableView(), "i7ivy") != null);
        ShareSteps.row(square.getRefreshableView(), "i7ivy").findViewById(R.id.share_gender_view).performClick();
        ShareSteps.awaitToast("关注成功");
        ((TabLayout) jon.findViewById(R.id.share_tab_layout)).getTabAt(0).select();
        PullToRefreshListView jonsFeed = jon.findViewById(R.id.listview_post);
        ShareSteps.pull(jonsFeed, true);
        AppDriver.await("ivy's post", () -> ShareSteps.find(jonsFeed.getRefreshableView(), "冬天的雪") != null);
        // The follower sees the followed user's post but not the private reshare.
        assertNull(ShareSteps.find(jonsFeed.getRefreshableView(), "只给自己"));
        // The delete control is not shown to someone who did not write the post.
        assertFalse(AppDriver.shown(jon, R.id.layout_delete));

        // Logging in again with the author's phone number brings the author's own feed back.
        MainActivity again = AppDriver.login("13900070014", "secret1");
        ShareSteps.openShareTab(again);
        PullToRefreshListView feed = again.findViewById(R.id.listview_post);
        AppDriver.await("the post", () -> ShareSteps.find(feed.getRefreshableView(), "冬天的雪") != null);
        ShareSteps.row(feed.getRefreshableView(), "冬天的雪").findViewById(R.id.layout_delete).performClick();
        // button1 is the dialog's positive button. The post is gone after the next refresh.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        ShareSteps.awaitToast("删除成功");
        ShareSteps.pull(feed, true);
        assertNull(ShareSteps.find(feed.getRefreshableView(), "冬天的雪"));
    }
}
