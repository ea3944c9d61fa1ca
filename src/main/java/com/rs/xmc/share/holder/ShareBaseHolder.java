/*
 * Holds the header and likes-strip views of a square item and fills them from a
 * ResultSquare.SquareItem. The constructor keeps the context and picks rounded image options,
 * which are used for every avatar load. bindViews must run on the item's view before bind, since
 * bind writes into the fields that bindViews looks up. bind shows the poster's avatar and name and
 * picks a badge from the user's type. It then passes the like list to bindLikes, which shows up to
 * three liker avatars plus an overflow marker.
 */
package com.rs.xmc.share.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ResultSquare;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.view.CircleImageView;

import java.util.List;

public class ShareBaseHolder {
    public Context context;
    /**
     * Avatar and name of the user who posted the item.
     */
    public CircleImageView avatarView;
    public TextView nameView;
    public ImageView genderBadge;
    /**
     * The three liker-avatar slots, filled in list order by bindLikes.
     */
    public CircleImageView likeAvatar1;
    public CircleImageView likeAvatar2;
    public CircleImageView likeAvatar3;
    /**
     * Shown only when four or more users liked the item.
     */
    public TextView moreLikesText;
    public TextView likesLabel;
    public RelativeLayout likesContainer;
    /**
     * The action containers and six icon views are only looked up here; bind and bindLikes leave
     * them as the layout has them.
     */
    public RelativeLayout commentLayout;
    public RelativeLayout shareLayout;
    public RelativeLayout actionLayout;
    public ImageView iconView1;
    public ImageView iconView2;
    public ImageView iconView3;
    public ImageView iconView4;
    public ImageView iconView5;
    public ImageView iconView6;

    /**
     * Rounded options shared by the poster avatar and all three liker avatars.
     */
    public DisplayImageOptions imageOptions;
    /**
     * The type of the last bound user; 1 selects the boy badge, and any other value selects the
     * girl badge.
     */
    public int userType;

    public ShareBaseHolder(Context ctx) {
        context = ctx;
        imageOptions = ImageOptions.getRoundedImageOptions();
    }

    /**
     * Each field takes the child view with the matching id; a layout lacking one of these ids
     * leaves that field null.
     */
    public void bindViews(final View view) {
        avatarView = (CircleImageView) view.findViewById(R.id.share_avatar_view);
        nameView = (TextView) view.findViewById(R.id.share_name_view);
        genderBadge = (ImageView) view.findViewById(R.id.share_gender_view);
        likeAvatar1 = (CircleImageView) view.findViewById(R.id.share_like_icon_1);
        likeAvatar2 = (CircleImageView) view.findViewById(R.id.share_like_icon_2);
        likeAvatar3 = (CircleImageView) view.findViewById(R.id.share_like_icon_3);
        moreLikesText = (TextView) view.findViewById(R.id.share_like_icon_more);
        likesLabel = (TextView) view.findViewById(R.id.share_likes_view);
        likesContainer = (RelativeLayout) view.findViewById(R.id.share_like_container);
        commentLayout = (RelativeLayout) view.findViewById(R.id.share_comment_container);
        shareLayout = (RelativeLayout) view.findViewById(R.id.share_share_container);
        actionLayout = (RelativeLayout) view.findViewById(R.id.share_action_container);
        iconView1 = (ImageView) view.findViewById(R.id.share_icon_1);
        iconView2 = (ImageView) view.findViewById(R.id.share_icon_2);
        iconView3 = (ImageView) view.findViewById(R.id.share_icon_3);
        iconView4 = (ImageView) view.findViewById(R.id.share_icon_4);
        iconView5 = (ImageView) view.findViewById(R.id.share_icon_5);
        iconView6 = (ImageView) view.findViewById(R.id.share_icon_6);
    }

    public void bind(ResultSquare.SquareItem squareItem, int position) {
        // Universal Image Loader fetches the URL and shows it in avatarView with the rounded
        // options.
        ImageLoader.getInstance().displayImage(squareItem.imageUrl, avatarView, imageOptions);
        // A null or empty name clears the view, so no earlier text stays shown.
        if (squareItem.displayName != null && !squareItem.displayName.equals("")) {
            nameView.setText(squareItem.displayName);
        } else {
            nameView.setText("");
        }
        // The lookup must yield a value for squareItem.userId, since intValue() is called on it
        // directly.
        userType = AppConstants.userTypes.get(squareItem.userId).intValue();
        // Example: userType 1 gives share_bagde_boy as the badge background, while 0 or 2 gives
        // share_bagde_girl.
        if (userType == 1) {
            genderBadge.setBackgroundResource(R.drawable.share_bagde_boy);
        } else {
            genderBadge.setBackgroundResource(R.drawable.share_bagde_girl);
        }
        bindLikes(squareItem.likeUserData);
    }

    /**
     * Each branch sets the visibility of every avatar and of moreLikesText, so no view from an
     * earlier bind of the same views stays visible; likeUserData must not be null because size()
     * is called first.
     */
    private void bindLikes(List<ResultSquare.SquareItem.ShareLikeUserItem> likeUserData) {
        if (likeUserData.size() > 0) {
            likesLabel.setVisibility(View.VISIBLE);
            // Example: one like fills only likeAvatar1, and two likes fill avatars 1 and 2, hiding
            // the rest.
            if (likeUserData.size() == 1) {
                ResultSquare.SquareItem.ShareLikeUserItem first = likeUserData.get(0);
                ImageLoader.getInstance().displayImage(first.imageUrl, likeAvatar1, imageOptions);
                likeAvatar1.setVisibility(View.VISIBLE);
                likeAvatar2.setVisibility(View.GONE);
                likeAvatar3.setVisibility(View.GONE);
                moreLikesText.setVisibility(View.GONE);
            } else if (likeUserData.size() == 2) {
                ResultSquare.SquareItem.ShareLikeUserItem first = likeUserData.get(0);
                ImageLoader.getInstance().displayImage(first.imageUrl, likeAvatar1, imageOptions);
                ResultSquare.SquareItem.ShareLikeUserItem second = likeUserData.get(1);
                ImageLoader.getInstance().displayImage(second.imageUrl, likeAvatar2, imageOptions);
                likeAvatar1.setVisibility(View.VISIBLE);
                likeAvatar2.setVisibility(View.VISIBLE);
                likeAvatar3.setVisibility(View.GONE);
                moreLikesText.setVisibility(View.GONE);
            } else if (likeUserData.size() == 3) {
                ResultSquare.SquareItem.ShareLikeUserItem first = likeUserData.get(0);
                ResultSquare.SquareItem.ShareLikeUserItem second = likeUserData.get(1);
                ResultSquare.SquareItem.ShareLikeUserItem third = likeUserData.get(2);
                ImageLoader.getInstance().displayImage(first.imageUrl, likeAvatar1, imageOptions);
                ImageLoader.getInstance().displayImage(second.imageUrl, likeAvatar2, imageOptions);
                ImageLoader.getInstance().displayImage(third.imageUrl, likeAvatar3, imageOptions);
                likeAvatar1.setVisibility(View.VISIBLE);
                likeAvatar2.setVisibility(View.VISIBLE);
                likeAvatar3.setVisibility(View.VISIBLE);
                moreLikesText.setVisibility(View.GONE);
            } else {
                ResultSquare.SquareItem.ShareLikeUserItem first = likeUserData.get(0);
                ResultSquare.SquareItem.ShareLikeUserItem second = likeUserData.get(1);
                ResultSquare.SquareItem.ShareLikeUserItem third = likeUserData.get(2);
                ImageLoader.getInstance().displayImage(first.imageUrl, likeAvatar1, imageOptions);
                ImageLoader.getInstance().displayImage(second.imageUrl, likeAvatar2, imageOptions);
                ImageLoader.getInstance().displayImage(third.imageUrl, likeAvatar3, imageOptions);
                likeAvatar1.setVisibility(View.VISIBLE);
                likeAvatar2.setVisibility(View.VISIBLE);
                likeAvatar3.setVisibility(View.VISIBLE);
                moreLikesText.setVisibility(View.VISIBLE);
            }
            // Returning here skips the hide-all steps below, which apply only to an empty list.
            return;
        }
        // No likes: the label, all three avatars and moreLikesText are hidden.
        likesLabel.setVisibility(View.GONE);
        moreLikesText.setVisibility(View.GONE);
        likeAvatar1.setVisibility(View.GONE);
        likeAvatar2.setVisibility(View.GONE);
        likeAvatar3.setVisibility(View.GONE);
    }
}
