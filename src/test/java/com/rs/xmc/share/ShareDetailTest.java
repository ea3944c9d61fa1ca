/*
 * Follows one post from its author's feed into a second user's square, then through the post's
 * detail screen. The author adds a comment from the feed row. The second user opens the detail
 * from the square, likes the post, replies to the first comment, and starts a report from the
 * detail's popup menu. ShareSteps and ShareFeedTest.userWithAPost set up and find the post, and
 * AppDriver reads screen texts and waits for them.
 */
package com.rs.xmc.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.profile.ReportActivity;
import com.rs.xmc.profile.post.activity.CommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareDetailTest {

    @Test
    public void aSquarePostShowsItsLikesAndCommentsTakesARepliesAndAReport() throws Exception {
        MainActivity dan = ShareFeedTest.userWithAPost("i7dan", "13900070041", "秋天的叶");
        PullToRefreshListView attention = dan.findViewById(R.id.listview_post);
        ShareSteps.pull(attention, true);
        ListView posts = attention.getRefreshableView();
        AppDriver.await("the post", () -> ShareSteps.find(posts, "秋天的叶") != null);
        ShareSteps.row(posts, "秋天的叶").findViewById(R.id.forward_button).performClick();
        CommentActivity comment = AppDriver.next(CommentActivity.class);
        // The comment input is given window focus before text is typed into it.
        shadowOf(comment).setCurrentFocus(comment.findViewById(R.id.comment_input));
        AppDriver.type(comment, R.id.comment_input, "第一片");
        AppDriver.click(comment, R.id.send_button);
        AppDriver.await("the comment", () -> AppDriver.texts(comment.findViewById(R.id.refresh_list)).contains("第一片"));

        MainActivity eve = AppDriver.register("i7eve", "13900070042", "secret1");
        // Tab index 1 is the square. Its rows are found by the author's name, not by the post
        // text.
        ShareSteps.openShareTab(eve);
        ((TabLayout) eve.findViewById(R.id.share_tab_layout)).getTabAt(1).select();
        PullToRefreshListView square = eve.findViewById(R.id.list_square);
        AppDriver.await("the square", () -> ShareSteps.find(square.getRefreshableView(), "i7dan") != null);
        ShareSteps.row(square.getRefreshableView(), "i7dan").findViewById(R.id.share_comment_container).performClick();
        SquareDetailActivity detail = AppDriver.next(SquareDetailActivity.class);
        AppDriver.await("the post", () -> AppDriver.texts(detail.getWindow().getDecorView()).contains("秋天的叶"));

        AppDriver.click(detail, R.id.like_button);
        // The liker's name appearing on the detail screen is the sign the like was stored.
        AppDriver.await("the like", () -> AppDriver.texts(detail.getWindow().getDecorView()).contains("i7eve"));

        // Clicking the first item of the reply list replies to the comment added earlier.
        AppDriver.clickItem(detail.findViewById(R.id.reply_list), 0);
        AppDriver.type(detail, R.id.edt_reply, "好看");
        AppDriver.click(detail, R.id.btn_send);
        // toString() turns this into a substring check on the joined texts, so a line holding the
        // reply together with other text also matches.
        AppDriver.await("the reply", () -> AppDriver.texts(detail.getWindow().getDecorView()).toString().contains("好看"));
        AppDriver.screenshot(detail, "i7-detail");

        // The view with id delete_layout opens a popup. Its entry with id linearlayout_post_like
        // starts the report screen, which is read from the application's started activities.
        AppDriver.click(detail, R.id.delete_layout);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.linearlayout_post_like).performClick();
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The defaults differ (0 and -1), so the check cannot pass when neither intent carries the
        // post id.
        assertEquals(detail.getIntent().getIntExtra("postId", 0), report.getIntExtra("report_post_id", -1));
    }
}
