package com.rs.xmc.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.profile.post.activity.CommentActivity;
import com.rs.xmc.profile.post.activity.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareFeedTest {

    @Test
    public void squareFollowThenAttentionFeed() throws Exception {
        ShadowLog.stream = System.out;
        MainActivity bob = AppDriver.register("i7bob", "13900070011", "secret1");
        DeviceImages.put("i7feed", Color.GREEN);
        ShareSteps.openShareTab(bob);
        ShareSteps.pickPhotos(bob, "春天的花");
        ShareSteps.awaitDialog("发布成功");

        MainActivity amy = AppDriver.register("i7amy", "13900070012", "secret1");
        ShareSteps.openShareTab(amy);
        PullToRefreshListView attention = amy.findViewById(R.id.listview_post);
        PullToRefreshListView square = amy.findViewById(R.id.list_square);
        ((TabLayout) amy.findViewById(R.id.share_tab_layout)).getTabAt(1).select();
        AppDriver.await("the square", () -> AppDriver.texts(square).contains("i7bob"));
        AppDriver.screenshot(amy, "i7-square");
        System.out.println("SQUARE " + AppDriver.texts(square));
        System.out.println("ATTENTION " + AppDriver.texts(attention));
        ShareSteps.row(square.getRefreshableView(), "i7bob").findViewById(R.id.share_gender_view).performClick();
        AppDriver.awaitToast("关注成功");
        ((TabLayout) amy.findViewById(R.id.share_tab_layout)).getTabAt(0).select();
        ShareSteps.pull(attention, true);
        ListView posts = attention.getRefreshableView();
        AppDriver.await("bob's post", () -> AppDriver.texts(posts).contains("春天的花"));
        AppDriver.screenshot(amy, "i7-attention");
        System.out.println("ATTENTION " + AppDriver.texts(attention));
    }

    @Test
    public void likeCommentAndReshareFromARow() throws Exception {
        ShadowLog.stream = System.out;
        MainActivity cat = AppDriver.register("i7cat", "13900070013", "secret1");
        DeviceImages.put("i7row", Color.YELLOW);
        ShareSteps.openShareTab(cat);
        ShareSteps.pickPhotos(cat, "夏天的海");
        ShareSteps.awaitDialog("发布成功");
        ShadowDialog.getLatestDialog().dismiss();
        PullToRefreshListView attention = cat.findViewById(R.id.listview_post);
        ListView posts = attention.getRefreshableView();
        ShareSteps.pull(attention, true);
        AppDriver.await("the post", () -> AppDriver.texts(posts).contains("夏天的海"));

        ShareSteps.row(posts, "夏天的海").findViewById(R.id.like_button).performClick();
        AppDriver.await("the like", () -> AppDriver.texts(ShareSteps.row(posts, "夏天的海")).contains("i7cat"));

        ShareSteps.row(posts, "夏天的海").findViewById(R.id.forward_button).performClick();
        CommentActivity comment = AppDriver.next(CommentActivity.class);
        shadowOf(comment).setCurrentFocus(comment.findViewById(R.id.comment_input));
        AppDriver.type(comment, R.id.comment_input, "真美");
        AppDriver.click(comment, R.id.send_button);
        AppDriver.await("the comment", () -> AppDriver.texts(comment.findViewById(R.id.refresh_list)).toString().contains("真美"));
        comment.finish();
        ShareSteps.pull(attention, true);
        AppDriver.await("the comment in the feed", () -> AppDriver.texts(ShareSteps.row(posts, "夏天的海")).toString().contains("真美"));
        System.out.println("ROW " + AppDriver.texts(ShareSteps.row(posts, "夏天的海")));

        ListView replies = ShareSteps.row(posts, "夏天的海").findViewById(R.id.reply_list);
        AppDriver.clickItem(replies, 0);
        AppDriver.type(cat, R.id.reply_edittext, "谢谢");
        AppDriver.click(cat, R.id.reply_send_btn);
        AppDriver.await("the reply in the row", () -> AppDriver.texts(ShareSteps.row(posts, "夏天的海")).toString().contains("谢谢"));
        System.out.println("ROW " + AppDriver.texts(ShareSteps.row(posts, "夏天的海")));

        ShareSteps.row(posts, "夏天的海").findViewById(R.id.comment_button).performClick();
        ShareActivity share = AppDriver.next(ShareActivity.class);
        AppDriver.type(share, R.id.content_input, "转给大家");
        shadowOf(share).clickMenuItem(R.id.action_confirm);
        AppDriver.await("the reshare", share::isFinishing);
        ShareSteps.pull(attention, true);
        AppDriver.await("the reshare in the feed", () -> AppDriver.texts(posts).contains("转给大家"));
        System.out.println("ATTENTION " + AppDriver.texts(attention));
        AppDriver.screenshot(cat, "i7-reshare");
    }
}
