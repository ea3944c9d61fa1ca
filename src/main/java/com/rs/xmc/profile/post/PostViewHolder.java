/*
 * Base RecyclerView holder for a post row. It finds the shared child views once. On each bind it
 * fills author, time, text, likes, replies and the like button from a PostItemNew, and attaches
 * click listeners that forward to a PostActionListener or open screens through ActivityNavigator.
 * Subclasses supply bindExtra, called once from the constructor, and bindContent, called on each
 * bindItem after the shared fields. The like callbacks change the bound PostItemNew in place
 * through addLike and removeLike, so the post is the state the holder and its listeners share.
 */
package com.rs.xmc.profile.post;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.AppConfig;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.gsonbean.CommentItemNew;
import com.rs.xmc.gsonbean.LikePeoples;
import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.profile.PostDetailActivity1;
import com.rs.xmc.profile.ProFileActivity;
import com.rs.xmc.profile.adapter.CommentItemAdapter;
import com.rs.xmc.share.SquareDetailActivity;
import com.rs.xmc.util.FileUtils;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class PostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected Context context;

    /**
     * When is_like equals this value (0), the button shows ms_like_icon and a tap sends a like.
     * UnlikeCallback sets is_like to this value.
     */
    public int LIKED_STATE = 0;

    /**
     * When is_like equals this value (1), the button shows ms_liked_icon and a tap sends an
     * unlike. LikeCallback sets is_like to this value after a like succeeds.
     */
    public int UNLIKED_STATE = 1;

    /**
     * Id from the latest bindPost. PostReportListener reads it at click time, so it follows the
     * current binding.
     */
    int postId;

    EditText replyInput;

    /**
     * May be null; CommentClickListener and ReplyClickListener check it before forwarding.
     */
    PostActionListener listener;

    /**
     * Passed unchanged to the comment screen by CommentOpenListener.
     */
    public int pageType = 1;

    public ImageView avatar;

    public TextView nameView;

    public TextView timeView;

    public TextView titleView;

    public LinearLayout deleteLayout;

    public LinearLayout reportLayout;

    public LinearLayout likeLayout;

    public View divider;

    public ImageView contentImage;

    public TextView likeCountView;

    public TextView replyCountView;

    public ImageView likeButton;

    public ImageView shareButton;

    public ImageView commentButton;

    public ListView replyList;

    public TextView likeNamesView;

    public ImageView likeIcon;

    public CommentItemAdapter replyAdapter;

    /**
     * Rows behind the reply adapter. bindReplies clears and refills it, so it holds at most five
     * items.
     */
    List<CommentItemNew> replyItems = new ArrayList<>();

    LocalBroadcastManager broadcastManager;

    private AdapterView.OnItemClickListener itemClickListener = new CommentItemClickListener(this);

    int selectedIndex = -1;

    String emptyText = "";

    String hintText = "";

    boolean expanded = false;

    /**
     * Tag given to UserCheckRequest for like requests. It defaults to AppConfig.requestTag and the
     * constructor may replace it.
     */
    String shareUrl = AppConfig.requestTag;

    public PostViewHolder(Context context, View view, PostActionListener listener) {

        super(view);

        this.context = context;

        // The instanceof checks run in order. A context that is none of these three activities
        // keeps the default tag.
        if (this.context instanceof SquareDetailActivity) {
            shareUrl = ((SquareDetailActivity) this.context).getPageName();
        } else if (this.context instanceof PostDetailActivity1) {
            shareUrl = ((PostDetailActivity1) this.context).getPageName();
        } else if (this.context instanceof ProFileActivity) {
            shareUrl = ((ProFileActivity) this.context).getPageName();
        }

        this.listener = listener;
        broadcastManager = LocalBroadcastManager.getInstance(context);

        // init runs inside this constructor, so a subclass's bindExtra executes before that
        // subclass's field initializers and constructor body. An initializer can then overwrite a
        // field that bindExtra set.
        init(view);
    }

    /**
     * Reassigns the header, footer and button listeners on every bind, so a recycled holder acts
     * on the current post and position.
     */
    private void bindPost(PostItemNew post, int position) {

        postId = post.postID;

        String newAvatarUrl = post.imageUrl;
        ImageLoader.getInstance().displayImage(newAvatarUrl, avatar, ImageOptions.getDefaultImageOptions());

        if (post.displayName != null) {
            nameView.setText(post.displayName);
        } else {
            nameView.setText("");
        }

        timeView.setText(TimeUtils.getRelativeTime(post.timestamp));

        int type = PostViewFactory.getInstance().resolvePostType(post);
        String text = "";
        // types 1 and 2 show the first description instead of the title
        if (!(type == 1 || type == 2)) {
            text = post.title;
        } else if (post.descriptionArrays.size() > 0 && post.descriptionArrays.get(0) != null) {
            text = post.descriptionArrays.get(0);
        }
        // An empty or null chosen text hides titleView. For types 1 and 2 with an empty
        // descriptionArrays, the text stays empty and the title is hidden.
        if (TextUtils.isEmpty(text)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(text);
        }


        // For the signed-in user's own post only reportLayout is shown, wired to
        // ReplyClickListener (onPostAction). For other users' posts only deleteLayout is shown,
        // wired to CommentClickListener (onViewAction).
        if (post.userID == Session.getInstance().getUser().getId()) {
            deleteLayout.setVisibility(View.GONE);
            reportLayout.setVisibility(View.VISIBLE);
            reportLayout.setOnClickListener(new ReplyClickListener(PostViewHolder.this, position));
        } else {
            reportLayout.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.VISIBLE);
            deleteLayout.setOnClickListener(new CommentClickListener(PostViewHolder.this, position));
        }

        bindLikes(post);
        bindReplies(post);
        bindLikeButton(post);

        shareButton.setOnClickListener(new CommentOpenListener(PostViewHolder.this, post, position));

        commentButton.setOnClickListener(new SharePostListener(PostViewHolder.this, post));

        // This runs after bindLikes, so it replaces the listener bindLikes put on likeNamesView
        // when the post has likes.
        likeNamesView.setOnClickListener(new PostReportListener(PostViewHolder.this));
    }

    private void bindViews(View itemView) {

        avatar = (ImageView) itemView.findViewById(R.id.avatar);
        nameView = (TextView) itemView.findViewById(R.id.name);
        timeView = (TextView) itemView.findViewById(R.id.time);
        titleView = (TextView) itemView.findViewById(R.id.title);
        deleteLayout = (LinearLayout) itemView.findViewById(R.id.delete_layout);
        reportLayout = (LinearLayout) itemView.findViewById(R.id.sp_report_layout);

        likeLayout = (LinearLayout) itemView.findViewById(R.id.like_layout);
        contentImage = (ImageView) itemView.findViewById(R.id.content_image);
        likeCountView = (TextView) itemView.findViewById(R.id.like_count);
        replyCountView = (TextView) itemView.findViewById(R.id.reply_count);

        likeIcon = (ImageView) itemView.findViewById(R.id.like_icon);
        likeNamesView = (TextView) itemView.findViewById(R.id.like_names);
        likeButton = (ImageView) itemView.findViewById(R.id.like_button);
        shareButton = (ImageView) itemView.findViewById(R.id.share_btn);
        commentButton = (ImageView) itemView.findViewById(R.id.comment_button);

        replyList = (ListView) itemView.findViewById(R.id.reply_list);

        divider = itemView.findViewById(R.id.divider);
    }

    /**
     * Removes every entry of the session user and lowers numUserLike once per removal. i steps
     * back after each removal so the element shifted into slot i is checked too. Example: [A, me,
     * me, B] with count 4 becomes [A, B] with count 2. Unlike addLike, this needs like_data to be
     * non-null.
     */
    final void removeLike(PostItemNew post) {
        List<LikePeoples> likeData = post.like_data;
        for (int i = 0; i < likeData.size(); i++) {
            if (likeData.get(i).user_id == Session.getInstance().getUser().getId()) {
                post.numUserLike--;
                likeData.remove(i);
                i--;
            }
        }
    }

    /**
     * Adds one to the count and appends an entry built from the session user, creating like_data
     * when it is null. It does not check for an existing entry, so two calls record two likes.
     */
    final void addLike(PostItemNew post) {
        post.numUserLike++;
        LikePeoples likePeoples = new LikePeoples();
        likePeoples.user_id = Session.getInstance().getUser().getId();
        likePeoples.post_id = post.postID;
        likePeoples.display_name = Session.getInstance().getUser().getDisplayName();
        likePeoples.image_url = Session.getInstance().getUser().getImageUrl();
        if (post.like_data == null) {
            post.like_data = new ArrayList<>();
        }
        post.like_data.add(likePeoples);
    }

    protected abstract void bindExtra(View view);

    /**
     * 点赞按钮
     *
     * @param post
     */
    public void bindLikeButton(PostItemNew post) {

        // An is_like value other than 0 or 1 leaves the background from the previous binding, but
        // the click listener is still replaced.
        if (post.is_like == UNLIKED_STATE) {
            likeButton.setBackgroundResource(R.mipmap.ms_liked_icon);
        } else if (post.is_like == LIKED_STATE) {
            likeButton.setBackgroundResource(R.mipmap.ms_like_icon);
        }

        likeButton.setOnClickListener(new LikeClickListener(PostViewHolder.this, post));
    }

    /**
     * The adapter's entry point: shared fields first, then the subclass's bindContent on the same
     * post.
     */
    public void bindItem(PostItemNew post, int position) {
        bindPost(post, position);
        bindContent(post);
    }

    public void init(View itemView) {
        bindViews(itemView);
        bindExtra(itemView);
    }

    /**
     * Shows numUserReply as the count and at most the first five reply_data entries. For example,
     * 8 replies show count 8 and 5 rows. Each path attaches a new adapter and sets the list height
     * through FileUtils.
     */
    public void bindReplies(PostItemNew post) {
        replyItems.clear();
        List<CommentItemNew> replyData = post.reply_data;
        // The count is tested first, so reply_data is read only when numUserReply is positive. A
        // positive count with an empty list shows "0" and no rows.
        if (post.numUserReply > 0 && replyData.size() > 0) {
            replyCountView.setText(post.numUserReply + "");
            if (replyData.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    replyItems.add(replyData.get(i));
                }
            } else {
                replyItems.addAll(replyData);
            }

            replyAdapter = new CommentItemAdapter(context, replyItems);
            replyList.setAdapter(replyAdapter);

            FileUtils.setListViewHeightByChildren(replyList);
        } else {

            replyCountView.setText("0");

            // On this path the adapter is local and the replyAdapter field keeps its earlier
            // value. It wraps the just-cleared replyItems, so no rows show.
            CommentItemAdapter replyAdapter = new CommentItemAdapter(context, replyItems);
            replyList.setAdapter(replyAdapter);

            FileUtils.setListViewHeightByChildren(replyList);

        }
    }

    protected abstract void bindContent(PostItemNew post);

    /**
     * Example: numUserLike 3 with names Ann, Bo and Cy shows "3" and "Ann,Bo,Cy". If like_data is
     * null, the names text keeps its earlier content. A count of zero or less hides the like block
     * and the divider.
     */
    public void bindLikes(PostItemNew post) {
        if (post.numUserLike > 0) {
            likeCountView.setText(post.numUserLike + "");
            likeLayout.setVisibility(View.VISIBLE);
            likeIcon.setVisibility(View.VISIBLE);
            likeNamesView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            List<LikePeoples> likeData = post.like_data;
            if (likeData != null) {
                StringBuilder builder = new StringBuilder();
                int size = likeData.size();
                for (int i = 0; i < size; i++) {
                    builder.append(likeData.get(i).display_name);
                    if (i < size - 1) {
                        builder.append(",");
                    }
                }
                likeNamesView.setText(builder.toString());
            }
            likeNamesView.setOnClickListener(new SharePostClickListener(PostViewHolder.this));
        } else {
            likeCountView.setText("0");
            divider.setVisibility(View.GONE);
            likeLayout.setVisibility(View.GONE);
            likeIcon.setVisibility(View.GONE);
            likeNamesView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every id falls to default and returns, so clicks routed here do nothing.
        switch (v.getId()) {
            default:
                return;
        }
    }
}
