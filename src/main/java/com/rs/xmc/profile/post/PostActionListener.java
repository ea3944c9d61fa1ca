/*
 * Callback given to post holders for actions on a post, keyed by post id.
 */
package com.rs.xmc.profile.post;

import android.view.View;

public interface PostActionListener
{
    void onViewAction(View view, int postId);
    void onPostAction(int postId);
}
