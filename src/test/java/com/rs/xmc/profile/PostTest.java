/*
 * Covers a user's own post on the profile: writing it from the share tab, seeing it in the
 * profile's grid and list, and opening its detail and photos. It goes on to like, comment on,
 * reshare and delete the post. A second test comments on another user's post from that profile's
 * list and has the author reply; a third opens a video post in the player. The helpers write a
 * picture post, tap a grid cell and read all texts of a screen as one string.
 */
package com.rs.xmc.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.backend.ShareActions;
import com.rs.xmc.chat.ChatFriendsTest;
import com.rs.xmc.profile.post.activity.CommentActivity;
import com.rs.xmc.profile.post.activity.PraiseActivity;
import com.rs.xmc.profile.post.activity.ShareActivity;
import com.rs.xmc.share.DeviceImages;
import com.rs.xmc.share.HostsDns;
import com.rs.xmc.share.ShareSteps;
import com.rs.xmc.share.ShareVideoTest;
import com.rs.xmc.video.player.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostTest {

    /** Writes a post with one picture from the share tab. */
    static void writePost(MainActivity main, String text, int color) throws Exception {
        // DeviceImages gets a picture of that colour under the post's text, which pickPhotos then
        // picks; the success dialog's positive button closes it.
        DeviceImages.put(text, color);
        ShareSteps.openShareTab(main);
        ShareSteps.pickPhotos(main, text);
        ShareSteps.awaitDialog("发布成功");
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        AppDriver.idle();
    }

    /** Taps that cell of the profile's grid: the post detail opens, for a result. */
    static Intent tapGridCell(ProFileActivity profile, int cell) {
        // Waits until the grid has laid out more cells than the index before clicking one.
        RecyclerView grid = profile.profileFragment.gridView.mRecyclerView;
        AppDriver.await("the grid", () -> grid.getChildCount() > cell);
        grid.getChildAt(cell).findViewById(R.id.item_post_item_image).performClick();
        AppDriver.idle();
        // peek leaves the started intent queued, unlike get, so the detail is still there for
        // AppDriver.next. The intent is returned so that the detail's result can be delivered
        // later.
        return shadowOf(profile).peekNextStartedActivityForResult().intent;
    }

    /**
     * Joins every text under the decor view into one string, for substring checks.
     */
    static String texts(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView()).toString();
    }

    @Test
    public void ownPostOnTheProfileItsPhotosLikesCommentsReshareAndDelete() throws Exception {
        MainActivity main = AppDriver.register("i5kim", "13900050012", "secret1");
        writePost(main, "i5花", Color.RED);
        ProFileActivity profile = Profiles.ownProfile(main, "i5kim");
        ProfileFragment2 fragment = profile.profileFragment;
        // The wait is on the fragment's postList holding the one post before the pager is switched
        // to the list on page 1.
        AppDriver.await("the post", () -> fragment.postList.size() == 1);
        ((ViewPager) profile.findViewById(R.id.profile_pager)).setCurrentItem(1);
        AppDriver.await("the list", () -> AppDriver.texts(fragment.listView).contains("i5花"));
        ((ViewPager) profile.findViewById(R.id.profile_pager)).setCurrentItem(0);
        // Back on page 0, where the grid is, the first cell opens the post detail.
        Intent opened = tapGridCell(profile, 0);
        PostDetailActivity1 detail = AppDriver.next(PostDetailActivity1.class);
        AppDriver.screenshot(profile, "i5-own-posts");
        assertTrue(texts(detail).contains("i5花"));
        AppDriver.screenshot(detail, "i5-post-detail");

        ((ViewGroup) detail.findViewById(R.id.photos_view)).getChildAt(0).performClick();
        AppDriver.idle();
        PhotoPagerListActivity photos = AppDriver.next(PhotoPagerListActivity.class);
        // One picture in the post gives the index 1/1.
        assertEquals("1/1", Profiles.text(photos, R.id.textview_index));

        AppDriver.click(detail, R.id.like_button);
        AppDriver.await("liked", () -> "i5kim".equals(Profiles.text(detail, R.id.like_names)));
        AppDriver.click(detail, R.id.like_names);
        PraiseActivity praise = AppDriver.next(PraiseActivity.class);
        AppDriver.await("who liked it", () -> texts(praise).contains("i5kim"));
        AppDriver.click(detail, R.id.like_button);
        // With the like taken back, the names view is expected to be hidden.
        AppDriver.await("unliked", () -> !AppDriver.shown(detail, R.id.like_names));

        // The view with id share_btn opens the comments, and comment_button below opens the
        // reshare screen.
        AppDriver.click(detail, R.id.share_btn);
        CommentActivity comments = AppDriver.next(CommentActivity.class);
        AppDriver.click(comments, R.id.send_button);
        AppDriver.awaitToast("请输入评论内容");
        // the user taps the input, which takes the focus
        shadowOf(comments).setCurrentFocus(comments.findViewById(R.id.comment_input));
        AppDriver.type(comments, R.id.comment_input, "i5好看");
        AppDriver.click(comments, R.id.send_button);
        AppDriver.await("the comment", () -> AppDriver.texts(comments.findViewById(R.id.refresh_list)).contains("i5好看"));
        AppDriver.screenshot(comments, "i5-comments");

        AppDriver.click(detail, R.id.comment_button);
        ShareActivity share = AppDriver.next(ShareActivity.class);
        AppDriver.type(share, R.id.content_input, "i5转发");
        shadowOf(share).clickMenuItem(R.id.action_confirm);
        AppDriver.awaitToast("分享成功");
        assertTrue(share.isFinishing());

        // The post's id is read before deleting it, since postList empties afterwards.
        int postId = fragment.postList.get(0).postID;
        AppDriver.click(detail, R.id.sp_report_layout);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        AppDriver.idle();
        assertTrue(detail.isFinishing());
        // The detail's result code and intent are passed to the profile by hand, and the profile
        // then drops the post; the backend's POSTS no longer has its id.
        shadowOf(profile).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        AppDriver.await("the post deleted", () -> fragment.postList.isEmpty());
        assertFalse(ShareActions.POSTS.containsKey(postId));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void commentOnAnotherUsersPostInTheProfileListAndTheAuthorRepliesToTheComment() throws Exception {
        MainActivity lee = AppDriver.register("i5lee", "13900050013", "secret1");
        writePost(lee, "i5树", Color.GREEN);
        MainActivity mia = AppDriver.register("i5mia", "13900050014", "secret1");
        ProFileActivity profile = Profiles.openBySearch(mia, "i5lee");
        ProfileFragment2 fragment = profile.profileFragment;
        ((ViewPager) profile.findViewById(R.id.profile_pager)).setCurrentItem(1);
        RecyclerView list = fragment.listView.mRecyclerView;
        AppDriver.await("the post", () -> AppDriver.texts(list).contains("i5树"));
        // The first row's view with id delete_layout opens the reply bar on the profile screen.
        list.getChildAt(0).findViewById(R.id.delete_layout).performClick();
        AppDriver.idle();
        assertTrue(AppDriver.shown(profile, R.id.reply_bar));
        AppDriver.click(profile, R.id.reply_send);
        AppDriver.awaitToast("请输入评论内容");
        AppDriver.type(profile, R.id.reply_input, "i5真高");
        AppDriver.click(profile, R.id.reply_send);
        // The comment appears in the profile's list itself, under the post.
        AppDriver.await("the comment under the post", () -> AppDriver.texts(list).toString().contains("i5真高"));

        // Logging back in as the author also shows that the comment produced a notice for the
        // author.
        lee = AppDriver.login("13900050013", "secret1");
        AppDriver.await("the comment notice", () -> ChatFriendsTest.notifications().contains("i5mia评论了你的动态"));
        ProFileActivity own = Profiles.ownProfile(lee, "i5lee");
        AppDriver.await("the post", () -> own.profileFragment.postList.size() == 1);
        tapGridCell(own, 0);
        PostDetailActivity1 detail = AppDriver.next(PostDetailActivity1.class);
        AppDriver.click(detail, R.id.share_btn);
        CommentActivity comments = AppDriver.next(CommentActivity.class);
        android.widget.ListView rows = ((com.handmark.pulltorefresh.library.PullToRefreshListView) comments.findViewById(R.id.refresh_list)).getRefreshableView();
        AppDriver.await("mia's comment", () -> AppDriver.texts(rows).contains("i5真高"));
        // The row at position 1 is tapped to reply to it; the reply is then shown with the
        // commenter's name.
        AppDriver.clickItem(rows, 1);
        shadowOf(comments).setCurrentFocus(comments.findViewById(R.id.comment_input));
        AppDriver.type(comments, R.id.comment_input, "谢谢");
        AppDriver.click(comments, R.id.send_button);
        AppDriver.await("the reply", () -> AppDriver.texts(rows).contains("回复i5mia：谢谢"));
    }

    /**
     * instrumentedPackages lets Robolectric apply the HostsDns shadow to the DNS classes of that
     * package, which it would not instrument otherwise.
     */
    @Test
    @Config(instrumentedPackages = "com.qiniu.android.dns", shadows = HostsDns.class)
    public void aVideoPostOnTheProfilePlaysInThePlayer() throws Exception {
        MainActivity main = AppDriver.register("i5rex", "13900050019", "secret1");
        // postVideo shares a generated clip with the caption, so the grid's first cell is that
        // video post.
        ShareVideoTest.postVideo(main, ShareVideoTest.video("i5clip", 100_000), "i5视频");
        ProFileActivity profile = Profiles.ownProfile(main, "i5rex");
        tapGridCell(profile, 0);
        PostDetailActivity1 detail = AppDriver.next(PostDetailActivity1.class);
        AppDriver.click(detail, R.id.thumbnail);
        PlayerActivity player = AppDriver.next(PlayerActivity.class);
        // The video is handed to the player by its address, which is expected to end in .mp4.
        assertTrue(player.getIntent().getData().toString().endsWith(".mp4"));
    }
}
