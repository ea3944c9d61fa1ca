/*
 * Base RecyclerView holder for one post row: it binds the shared header, content, like and reply
 * views, and subclasses add their own. The constructor picks a request tag, gets the local
 * broadcast manager and calls initView, which finds the shared views before calling the subclass's
 * setupViews. bind fills the shared parts through bindData, then passes the post to bindContent.
 * The like callbacks call addLike and removeLike so the post's like list follows server replies.
 */
package com.rs.xmc.share.holder;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.AppConstants;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.gsonbean.CommentItemNew;
import com.rs.xmc.gsonbean.LikePeoples;
import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.profile.adapter.CommentItemAdapter;
import com.rs.xmc.profile.post.PostViewFactory;
import com.rs.xmc.share.view.ListViewForScroll;
import com.rs.xmc.util.FileUtils;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class ShareViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    public ImageView avatar;
    public TextView nameText;
    public TextView timeText;
    public LinearLayout deleteLayout;
    public LinearLayout reportLayout;
    public TextView contentText;//文本内容

    //赞信息
    public LinearLayout likeInfoLayout;
    public TextView likeCountText;
    public TextView replyCountText;
    public ImageView likeIcon;
    public TextView likeNamesText;
    public ImageView likeButton;    //喜欢按钮
    public ImageView forwardButton;    //打开评论页
    public ImageView commentButton;        //打开分享页
    public ListViewForScroll replyList;
    public CommentItemAdapter replyAdapter;//回复列表适配器
    public View dividerView;

    /**
     * Codes compared with post.is_like. unlikedState shows the unliked icon and a tap sends a
     * like, and likedState does the reverse. Any other value changes the icon in neither direction
     * and sends no request.
     */
    public int unlikedState = 0; //点赞状态
    public int likedState = 1; //点赞状态
    public int sourceType = 0;
    /**
     * Replies shown for the current post, at most five; bindReplies clears and refills it.
     */
    private List<CommentItemNew> replies = new ArrayList<>();
    String token = AppConstants.requestTag;

    /**
     * Set on each bind so the praise listeners open the post currently shown.
     */
    int postId;// 留言id

    protected Context context;
    ItemActionListener listener;
    LocalBroadcastManager broadcastManager;

    public ShareViewHolder(Context context,View itemView, ItemActionListener listener) {
        super(itemView);
        this.context = context;

        // Inside MainActivity, requests are tagged with its page name instead of the default tag.
        if(this.context instanceof MainActivity){
            token = ((MainActivity)this.context).getPageName();
        }

        this.listener = listener;
        broadcastManager = LocalBroadcastManager.getInstance(context);
        // Runs last, so a subclass's setupViews already sees context, token, listener and
        // broadcastManager set.
        initView(itemView);
    }

    protected abstract void setupViews(View itemView);

    protected abstract void bindContent( PostItemNew data);

    public void bind( PostItemNew post, int position) {
        bindData(post,position);
        bindContent(post);
    }

    private void bindData( final PostItemNew post, final int position) {
        this.postId = post.postID;

        String imgurl= post.imageUrl;
        ImageLoader.getInstance().displayImage(imgurl, avatar, ImageOptions.getDefaultImageOptions());

        // A null name clears the text so a recycled row does not keep the previous post's name.
        if(post.displayName != null)
            nameText.setText(post.displayName);
        else
            nameText.setText("");

        timeText.setText(TimeUtils.getRelativeTime(post.timestamp));

        String content = "";
        // Example: type 1 or 2 with descriptions ["hi", "x"] shows "hi". Type 1 with an empty list
        // or a null first entry leaves content empty. Any other type shows the title.
        int type = PostViewFactory.getInstance().resolvePostType(post);
        //类型1、2显示第一条描述，其它显示标题
        if (type != 1 && type != 2) {
            content = post.title;
        } else if (post.descriptionArrays.size() > 0 && post.descriptionArrays.get(0) != null) {
            content = post.descriptionArrays.get(0);
        }

        // Null or empty content hides the view instead of leaving a blank line.
        if (TextUtils.isEmpty(content)) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(content);
        }

        // Own posts show delete, which reports through onPositionClick. Other posts show report,
        // which reports through onViewPositionClick with the tapped view.
        if (post.userID == Session.getInstance().getUser().getId()) {
            reportLayout.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.VISIBLE);
            deleteLayout.setOnClickListener(new PositionClickListener(this, position));
        } else {
            deleteLayout.setVisibility(View.GONE);
            reportLayout.setVisibility(View.VISIBLE);
            reportLayout.setOnClickListener(new ViewPositionClickListener(this, position));
        }

        //绑定赞信息
        bindLikes(post);

        //回复信息
        bindReplies(post);

        onBindExtra(post);

        //绑定赞图标状态
        bindLikeState(post);

        // Listeners are made anew on each bind so they capture this row's post and position when
        // the holder is recycled.
        forwardButton.setOnClickListener(new ForwardClickListener(this, post, position));
        commentButton.setOnClickListener(new PreviewClickListener(this, post));
        // Set after bindLikes, so this replaces the LikeListClickListener installed there.
        likeNamesText.setOnClickListener(new PostDetailClickListener(this));
    }

    private void onBindExtra(PostItemNew post) {
    }

    /**
     * Each id must exist in every subclass's layout, since findViewById returns null otherwise and
     * binding would fail.
     */
    private void findViews(View view) {
        avatar = (ImageView) view.findViewById(R.id.avatar);
        nameText = (TextView) view.findViewById(R.id.name);
        timeText = (TextView) view.findViewById(R.id.time);
        contentText = (TextView) view.findViewById(R.id.content);

        reportLayout = (LinearLayout) view.findViewById(R.id.layout_report);
        deleteLayout = (LinearLayout) view.findViewById(R.id.layout_delete);

        likeInfoLayout = (LinearLayout) view.findViewById(R.id.like_info_layout);
        likeCountText = (TextView) view.findViewById(R.id.like_count_text);
        replyCountText = (TextView) view.findViewById(R.id.reply_count_text);
        likeIcon = (ImageView) view.findViewById(R.id.like_icon);
        likeNamesText = (TextView) view.findViewById(R.id.like_names_text);

        likeButton = (ImageView) view.findViewById(R.id.like_button);
        forwardButton= (ImageView) view.findViewById(R.id.forward_button);
        commentButton = (ImageView) view.findViewById(R.id.comment_button);
        replyList = (ListViewForScroll) view.findViewById(R.id.reply_list);

        dividerView = view.findViewById(R.id.divider1);
    }

    public void initView(View itemView) {
        findViews(itemView);
        setupViews(itemView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    public void bindLikeState(PostItemNew post) {
        if (post.is_like == likedState) {
            likeButton.setBackgroundResource(R.drawable.xiaominfont1_04);
        } else if (post.is_like == unlikedState) {
            likeButton.setBackgroundResource(R.drawable.xiaominfont1_03);
        }
        //点赞、取消点赞
        likeButton.setOnClickListener(new LikeToggleListener(this, post));
    }

    public void bindReplies( PostItemNew post) {
        // Clearing first keeps the replies of the previously bound post out of the list.
        replies.clear();
        List<CommentItemNew> allReplies = post.reply_data;
        // reply_data must be non-null whenever numUserReply is above zero, since its size is read
        // here.
        if (post.numUserReply > 0 && allReplies.size() > 0) {
            // Example: numUserReply 12 with 8 loaded replies shows "12" and lists only the first
            // five, indexes 0 to 4.
            replyCountText.setText(post.numUserReply + "");

            if (allReplies.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    replies.add(allReplies.get(i));
                }
            } else {
                replies.addAll(allReplies);
            }
            replyAdapter = new CommentItemAdapter(context,replies);
            replyList.setAdapter(replyAdapter);

            FileUtils.setListViewHeightByChildren(replyList);

        } else {
            // An adapter over the now empty list is still set, which clears rows left from an
            // earlier post.
            replyCountText.setText("0");

            CommentItemAdapter commentItemAdapter= new CommentItemAdapter(context,replies);
            replyList.setAdapter(commentItemAdapter);
            FileUtils.setListViewHeightByChildren(replyList);
        }
    }

    /**
     * When numUserLike is positive, shows the count, the like section and the likers' names.
     * Otherwise it shows 0 and hides the section.
     */
    public void bindLikes( PostItemNew post) {
        if (post.numUserLike > 0) {
            likeCountText.setText(post.numUserLike + "");
            likeInfoLayout.setVisibility(View.VISIBLE);

            likeIcon.setVisibility(View.VISIBLE);
            likeNamesText.setVisibility(View.VISIBLE);

            dividerView.setVisibility(View.VISIBLE);

            List<LikePeoples> likePeoples = post.like_data;
            if (likePeoples != null) {
                StringBuilder labels = new StringBuilder();
                int len = likePeoples.size();
                // Example: likers A, B and C give "A,B,C", with no comma after the last name.
                for (int i = 0; i < len; i++) {
                    labels.append(likePeoples.get(i).display_name);
                    if (i < len - 1) {
                        labels.append(",");
                    }
                }

                likeNamesText.setText(labels.toString());
            }
            likeNamesText.setOnClickListener(new LikeListClickListener(this));
        } else {
            likeCountText.setText("0");
            dividerView.setVisibility(View.GONE);
            likeInfoLayout.setVisibility(View.GONE);

            likeIcon.setVisibility(View.GONE);
            likeNamesText.setVisibility(View.GONE);
        }
    }

    /**
     * Removes each like entry whose user_id is the signed-in user's and lowers numUserLike once
     * per removed entry. like_data must be non-null.
     */
    final void removeLike( PostItemNew post) {
        //移除当前用户的点赞
        List<LikePeoples> likePeoples = post.like_data;
        for (int i = 0; i < likePeoples.size(); i++) {
            if (likePeoples.get(i).user_id == Session.getInstance().getUser().getId()) {
                post.numUserLike--;
                likePeoples.remove(i);
                // Stepping back rechecks the element that shifted into slot i, so consecutive
                // matches are all removed.
                i--;
            }
        }
    }

    /**
     * Counts one more like and appends an entry for the signed-in user, creating like_data when it
     * is null. It does not check for an existing entry.
     */
    final void addLike( PostItemNew post) {
        post.numUserLike++;

        LikePeoples likePeople = new LikePeoples();
        likePeople.user_id = Session.getInstance().getUser().getId();
        likePeople.post_id = post.postID;
        likePeople.display_name = Session.getInstance().getUser().getDisplayName();
        likePeople.image_url = Session.getInstance().getUser().getImageUrl();
        if (post.like_data == null) {
            post.like_data = new ArrayList<>();
        }
        post.like_data.add(likePeople);
    }
}
