/*
 * Toggles reply mode for a post's comment list, keeping all state in the fields of the shared
 * PostViewHolder. Tapping the already selected row while it is expanded clears the reply hint;
 * tapping any other row sets the input hint to reply to that comment's author.
 */
package com.rs.xmc.profile.post;

import android.view.View;
import android.widget.AdapterView;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommentItemNew;

class CommentItemClickListener implements AdapterView.OnItemClickListener
{
    final PostViewHolder holder;

    CommentItemClickListener(PostViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // selectedIndex is only updated after the branch, so this compares against the previously
        // tapped row.
        if (holder.selectedIndex == position && holder.expanded)
        {
            holder.expanded = false;
            holder.hintText = "";
            holder.replyInput.setHint(holder.hintText);
        }
        else
        {
            holder.expanded = true;
            // The author is looked up by item id, not by position, so the id must be a valid index
            // into replyItems.
            String displayName = ((CommentItemNew) holder.replyItems.get((int) id)).display_name + holder.context.getResources().getString(R.string.pos);
            holder.hintText = holder.context.getString(R.string.reply) + " " + displayName;
            holder.emptyText = holder.context.getString(R.string.reply) + " " + displayName;
            holder.replyInput.setHint(holder.hintText);
        }
        // Runs on both branches, so any draft is discarded on every tap.
        holder.replyInput.setText("");
        holder.selectedIndex = position;
    }
}
