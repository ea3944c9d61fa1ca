/*
 * The my-messages screen, with its comments and likes tabs, is tested on data the tests create
 * through the app's own request classes rather than through its UI. postLikedAndCommented writes
 * the author's post, has a second user like it and comment on it, and then opens the screen as the
 * author again; each request waits through the answer helper. count and row skip the list's
 * header, so assertions use data positions. The tests check paging in tens, the likes tab, and the
 * popup's delete and reply actions.
 */
package com.rs.xmc.settings;

import static com.rs.xmc.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.AppDriver;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.api.request.UserCheckRequest;
import com.rs.xmc.backend.ShareActions;
import com.rs.xmc.gsonbean.ParamsUserpostZambia;
import com.rs.xmc.gsonbean.ParamsWritePost;
import com.rs.xmc.gsonbean.ParamssendReply;
import com.rs.xmc.gsonbean.ResultSendReply;
import com.rs.xmc.gsonbean.ResultUserpostZambia;
import com.rs.xmc.gsonbean.ResultWritePost;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.social.request.WritePostRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 6: my messages, the comments and likes on my posts, from the side menu. */
@RunWith(RobolectricTestRunner.class)
public class MyNewsTest {

    /** The content of the popup window that shows now. */
    private static View popup() {
        // Fails unless the latest popup window is showing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** The rows of the list, its header (the refreshing indicator) aside. */
    private static int count(ListView list) {
        // For example, 10 comments plus one refresh header make getCount() 11, and this returns
        // 10.
        return list.getCount() - list.getHeaderViewsCount();
    }

    /** The shown row of that position, the header aside. */
    private static View row(ListView list, int position) {
        // getChildAt counts only on-screen children, so the first visible position is subtracted;
        // with one header, position 0 and the list at the top, this is child 1.
        return list.getChildAt(list.getHeaderViewsCount() + position - list.getFirstVisiblePosition());
    }

    /** Sends one request through the app's request class and waits for its answer. */
    @SuppressWarnings("unchecked")
    private static <T> T answer(Consumer<ResponseCallback<T>> request) {
        // A one-element array lets the anonymous callback store into a variable the lambda below
        // can read.
        Object[] answer = new Object[1];
        request.accept(new ResponseCallback<T>() {
            @Override
            public void onSuccess(T result) {
                answer[0] = result;
            }

            @Override
            public void onError(int errorCode) {
                // An error stores its code, so the wait ends on failure as well as on success.
                answer[0] = errorCode;
            }
        });
        AppDriver.await("the answer", () -> answer[0] != null);
        return (T) answer[0];
    }

    /**
     * The author writes a post; the other user (whose my-messages screen shows its empty views)
     * likes it and comments on it that many times; the author logs in again and opens my messages.
     */
    private static MyNewsActivity postLikedAndCommented(String author, String other, String phones, int comments) {
        // The phone prefix gets 1 for the author and 2 for the other user, so one prefix gives
        // each test two numbers.
        AppDriver.register(author, phones + "1", "secret1");
        ParamsWritePost post = new ParamsWritePost();
        ParamsWritePost.DataEntity data = new ParamsWritePost.DataEntity();
        data.setIsopen(1);
        data.setPost_type(1);
        data.setContent(Collections.singletonList("#" + author));
        data.setImages(new ArrayList<>());
        data.setVideos(new ArrayList<>());
        post.setUser_id(Session.getUserId());
        post.setData(data);
        // The type witness fixes T, which cannot be inferred from the lambda alone; the post id
        // feeds the like and the comments.
        int postId = MyNewsTest.<ResultWritePost>answer(cb -> new WritePostRequest("i6").execute(post, cb)).getPost_id();
        // Logging out before the second registration, so that the like and comments come from the
        // other user.
        AppDriver.logout();

        AppDriver.click(AppDriver.register(other, phones + "2", "secret1"), R.id.chats);
        MyNewsActivity empty = AppDriver.next(MyNewsActivity.class);
        // The other user's own screen has no comments or likes yet, so each tab shows its default
        // text.
        AppDriver.await("the empty views", () -> AppDriver.texts(empty.getWindow().getDecorView()).contains(text(R.string.comments_default)));
        AppDriver.click(empty, R.id.tab_like);
        AppDriver.await("the empty views", () -> AppDriver.texts(empty.getWindow().getDecorView()).contains(text(R.string.like_default)));
        ParamsUserpostZambia like = new ParamsUserpostZambia();
        like.postId = postId;
        like.userId = Session.getUserId();
        MyNewsTest.<ResultUserpostZambia>answer(cb -> new UserCheckRequest("i6").likeUserpost(like, cb));
        // Comments are numbered from 1, so with 11 the newest is ":comment 11", which the row
        // shows as "comment 11".
        for (int i = 1; i <= comments; i++) {
            ParamssendReply reply = new ParamssendReply();
            reply.postId = postId;
            reply.userId = Session.getUserId();
            reply.content = ":comment " + i;
            MyNewsTest.<ResultSendReply>answer(cb -> new UserCheckRequest("i6").sendReply(reply, cb));
        }
        AppDriver.logout();

        // Logging in as the author again makes the opened screen list the replies and the like on
        // the author's post.
        AppDriver.click(AppDriver.login(author, "secret1"), R.id.chats);
        return AppDriver.next(MyNewsActivity.class);
    }

    @Test
    public void commentsAndLikesOnMyPostsComeTenAPage() throws Exception {
        MyNewsActivity news = postLikedAndCommented("i6eve", "i6fox", "1390006001", 11);
        PullToRefreshListView comments = news.findViewById(R.id.list);
        ListView rows = comments.getRefreshableView();
        // With 11 comments the first page holds 10, newest first.
        AppDriver.await("a page of comments", () -> count(rows) == 10);
        AppDriver.screenshot(news, "i6-my-comments");
        assertEquals("comment 11", ((TextView) row(rows, 0).findViewById(R.id.item_comment_reply_text)).getText().toString());
        assertTrue(AppDriver.texts(row(rows, 0)).contains("i6fox"));
        rows.setSelection(rows.getCount() - 1);
        // The test waits until the last row is fully on screen, so the pull starts from the end of
        // the list.
        AppDriver.await("the end of the list", () -> rows.getLastVisiblePosition() == rows.getCount() - 1
                && rows.getChildAt(rows.getChildCount() - 1).getBottom() <= rows.getHeight());
        // The pull with false loads the next page, and the row count rises from 10 to 11.
        AppDriver.pull(comments, false);
        AppDriver.await("the next page", () -> count(rows) == 11);

        AppDriver.click(news, R.id.tab_like);
        ListView likes = ((PullToRefreshListView) news.findViewById(R.id.listView)).getRefreshableView();
        AppDriver.await("the like", () -> count(likes) == 1);
        assertTrue(AppDriver.texts(row(likes, 0)).contains("i6fox"));
        AppDriver.screenshot(news, "i6-my-likes");
    }

    @Test
    public void deleteACommentAndReplyToOne() {
        MyNewsActivity news = postLikedAndCommented("i6gus", "i6hal", "1390006002", 2);
        ListView rows = ((PullToRefreshListView) news.findViewById(R.id.list)).getRefreshableView();
        AppDriver.await("the comments", () -> count(rows) == 2);
        // Row 0 is the newest comment, so the delete removes comment 2.
        row(rows, 0).findViewById(R.id.item_comment_reply_btn).performClick();
        AppDriver.idle();
        popup().findViewById(R.id.popup_menu_btn_delete).performClick();
        AppDriver.awaitToast(text(R.string.comment_delete_success));
        assertEquals(1, count(rows));
        // The post is found in the test backend by the session's user, who is the author.
        ShareActions.Post post = ShareActions.POSTS.values().stream().filter(p -> p.userId == Session.getUserId()).findFirst().get();
        assertEquals(":comment 1", post.replies.get(0).content); // the one deleted was the latest
        assertEquals(1, post.replies.size());

        row(rows, 0).findViewById(R.id.item_comment_reply_btn).performClick();
        AppDriver.idle();
        popup().findViewById(R.id.popup_menu_btn_reply).performClick();
        ReplyActivity reply = AppDriver.next(ReplyActivity.class);
        shadowOf(reply).clickMenuItem(R.id.replyButton);
        // An empty reply is refused at once with the tip toast, so it is read without waiting.
        assertEquals(text(R.string.message_tip_content), AppDriver.toast());
        AppDriver.type(reply, R.id.contentInput, "thanks");
        shadowOf(reply).clickMenuItem(R.id.replyButton);
        AppDriver.awaitToast(text(R.string.replysuccess));
        // The reply screen sets 999 as its result code once the reply succeeds.
        assertEquals(999, shadowOf(reply).getResultCode());
        // The backend keeps replies newest first, so the reply, prefixed with the reply-to text
        // and the commenter's name, is now at index 0.
        assertEquals(text(R.string.reply_to) + "i6hal:thanks", post.replies.get(0).content);
    }
}
