/*
 * Renders each comment as one line of text: the author name and its separator are coloured with
 * the app's highlight colour, and the comment body follows in the default colour. getView inflates
 * a row only when no recycled view is given. It keeps that row's TextView in a
 * CommentItemViewHolder stored as the view's tag, and rebuilds the styled text on every call.
 * getCount reads the size of the list passed in, so that list is the adapter's data.
 */
package com.rs.xmc.profile.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rs.xmc.App;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommentItemNew;

import java.util.List;

public class CommentItemAdapter extends BaseAdapter {
    private List<CommentItemNew> items;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Built once per adapter from the application's resources, not the context passed to the
     * constructor, and reused for every row.
     */
    private ForegroundColorSpan highlightSpan = new ForegroundColorSpan(App.getInstance().getResources().getColor(R.color.highlight));

    public CommentItemAdapter(Context context, List<CommentItemNew> items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public CommentItemNew getComment(int position) {
        return (CommentItemNew) items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getComment(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * populate single view
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentItemViewHolder viewholder = null;
        if (convertView == null) {
            viewholder = new CommentItemViewHolder(this);
            convertView = inflater.inflate(R.layout.item_commentitem,
                    parent, false);

            viewholder.textView = (TextView) convertView
                    .findViewById(R.id.item_commentitem_text);
            convertView.setTag(viewholder);
        } else
            viewholder = (CommentItemViewHolder) convertView.getTag();
        // startstr collects the part to highlight (name plus separator), and endstr the unstyled
        // body.
        String startstr = "";
        String endstr = "";
        CommentItemNew comment = items.get(position);
        // A null or empty display_name adds nothing. If content exists, only the separator is
        // highlighted.
        if (comment.display_name == null || "".equals(comment.display_name)) {
            startstr += "";
        } else {
            startstr += comment.display_name;
        }
        if (comment.content == null || "".equals(comment.content)) {
            endstr += "";
        } else {
            // When the body already contains a colon, only a space follows the name; otherwise ":
            // " does. Example: name "Ann" and content "hi" give "Ann: hi" with five characters
            // highlighted, while content "a:b" gives "Ann a:b" with four highlighted.
            if (comment.content.contains(":")) {
                startstr += " ";
            } else {
                startstr += ": ";
            }
            endstr += comment.content;
        }
        SpannableString spannableString = new SpannableString(startstr + endstr);
        // The span covers exactly startstr. If name and content are both empty, it is a
        // zero-length span over an empty string.
        spannableString.setSpan(highlightSpan, 0, startstr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewholder.textView.setText(spannableString);

        return convertView;
    }
}
