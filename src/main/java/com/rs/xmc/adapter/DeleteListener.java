package com.rs.xmc.adapter;

/**
 * Define a listener interface for activity to handle
 * the delete action
 *
 */
public interface DeleteListener {

    /**
     * position is the row in the adapter, and replyId is that comment's reply post id.
     */
    public void onDelete(int position, int replyId);

}
