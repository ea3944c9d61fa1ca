/*
 * Backs a list of comment replies: getView inflates or recycles a row and hands it to a
 * CommentViewHolder, which binds the data and the click listeners. One CommentPopupWindow is built
 * in the constructor and shared by every row. showPopup records the row's position in
 * selectedPosition, and the popup's reply and delete buttons later read it back to call
 * showReplyDialog or delete. While the popup is up the host window is dimmed, and the popup's
 * dismiss restores it. The context must be an Activity, since the dimming and the reply navigation
 * cast it.
 */
package com.rs.xmc.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommentResult;
import com.rs.xmc.util.ActivityNavigator;

import java.util.List;

public class CommentAdapter extends BaseAdapter {

    List<CommentResult.DataEntity> comments;
    private LayoutInflater inflater;

    Context context;
    DisplayImageOptions imageOptions;
    /**
     * The single menu window reused for every row.
     */
    CommentPopupWindow popup;
    /**
     * Position of the row whose menu button last opened the popup, read by the popup's reply and
     * delete handlers.
     */
    int selectedPosition;

    public CommentAdapter(Context context, List<CommentResult.DataEntity> comments) {
        this.context = context;
        this.comments = comments;

        inflater = LayoutInflater.from(context);
        // Runs after context is assigned, because initPopup reads dimensions and inflates its
        // layout from it.
        initPopup();

        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.default_avatar)
                .showImageForEmptyUri(R.drawable.default_avatar)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    private void initPopup() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, since the content belongs to a popup window rather than to a
        // view group.
        View replyContainer = inflater.inflate(R.layout.popup_for_post_comment_or_reply, null);

        popup = new CommentPopupWindow(
                this,
                replyContainer,
                (int) context.getResources().getDimension(R.dimen.list_popup_window_width),
                (int) context.getResources().getDimension(R.dimen.list_popup_window_height),
                true
        );
    }

    void setWindowAlpha(float alpha)
    {
        // The cast requires an Activity context. The same value is written to alpha and dimAmount:
        // 0.3 dims the window while the popup shows, and 1.0 restores it.
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = alpha;
        params.dimAmount = alpha;
        ((Activity)context).getWindow().setAttributes(params);
    }

    private DeleteListener deleteListener;

    void showReplyDialog(int position){
        // The popup's dismiss override also resets the window alpha, so the reply screen opens
        // undimmed.
        dismissPopup();
        // When the comment's user id equals the reply's user id, no prefix is passed. Otherwise
        // the reply screen gets a prefix built from the reply_to string, the replier's display
        // name and a colon.
        if (comments.get(position).getUser_id() == comments.get(position).getReply_user_id())
            ActivityNavigator.getInstance().openReply((Activity) context, comments.get(position).getPost_id(), null);
        else {
            ActivityNavigator.getInstance().openReply((Activity) context,
                    comments.get(position).getPost_id(), context.getString(R.string.reply_to)
                            + comments.get(position).getReply_display_name() + ":");
        }
    }

    final void showPopup(View v, int position){

        this.selectedPosition = position;

        if (popup != null){
            // Shifts the window left by its own width, less the anchor's width plus a small
            // remainder. For example, a 300 px popup and a 40 px button give -300 + 40 + 1 = -259,
            // so the popup's right edge sits about 1 px past the button's right edge, 20 px below
            // it.
            popup.showAsDropDown(v,  -1 * popup.getWidth() + v.getWidth() + v.getWidth()%3, 20);
            setWindowAlpha(0.3f);
        }
    }

    private void dismissPopup(){
        if (popup.isShowing())
            popup.dismiss();
    }

    final void delete(int position){
        // Precondition: setDeleteListener must have been called. The listener gets the reply post
        // id along with the position, and the popup closes only after it returns.
        deleteListener.onDelete(position, comments.get(position).getReply_post_id());
        dismissPopup();
    }

    public void setDeleteListener(DeleteListener deleteListener){
        this.deleteListener = deleteListener;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder;
        // A null convertView means a new row: inflate it and cache a holder in its tag, so later
        // recycled rows skip the view lookups.
        if (convertView == null) {
            holder = new CommentViewHolder(this);
            convertView = inflater.inflate(R.layout.item_list_comment_reply, parent, false);
            holder.bindViews(convertView);

            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }

        holder.bind(position);

        return convertView;
    }

}
