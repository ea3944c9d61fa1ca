/*
 * Maps a post to one of five view types, 0 to 4, then turns that type into an inflated layout and
 * a matching holder. The holder comes from either this package's PostViewHolder family or the
 * share package's ShareViewHolder family. All three switches use the same numbering and throw
 * InvalidParameterException for any other value, so the same resolved type must be passed to each.
 * A JSON string-array helper is also provided.
 */
package com.rs.xmc.profile.post;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.share.holder.ItemActionListener;
import com.rs.xmc.share.holder.ShareViewHolder;
import com.rs.xmc.share.holder.TextPhotosPostHolder;
import com.rs.xmc.share.holder.VideoPostHolder;
import com.rs.xmc.share.holder.BlankPostHolder;
import com.rs.xmc.share.holder.TextVideoPostHolder;

import java.security.InvalidParameterException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class PostViewFactory
{
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static PostViewFactory instance = new PostViewFactory();

    private PostViewFactory()
    {
    }

    public static PostViewFactory getInstance()
    {
        return instance;
    }

    // maps a post's type and share state to the view type used by inflateItemView and the holder factories
    public int resolvePostType(int type, int sharePostId)
    {
        // Defaults to 1, so a non-shared post whose type is neither 1 nor 2 shows as photos; e.g.
        // type 3 with sharePostId 0 yields 1.
        int postType = 1;
        // A positive sharePostId marks a shared post: type 2 gives 4 and any other type gives 0.
        // For example, type 2 with sharePostId 57 yields 4, which inflates post_share_text_video.
        if(sharePostId > 0 )
        {
            postType = 0;
            if (type == 2)
            {
                postType = 4;
            }
        }
        else if(sharePostId == -1)
        {
            // -1 is tested only after the positive case and gives 3, the empty layout, whatever
            // the type is.
            postType = 3;
        }
        else if (type == 1)
        {
            postType = 1;
        }
        else if (type == 2)
        {
            // For example, type 2 with sharePostId 0 yields 2, which inflates post_video and pairs
            // with ImagePostHolder.
            postType = 2;
        }
        return postType;
    }

    public int resolvePostType(PostItemNew item)
    {
        return resolvePostType(item.type, item.sharePostID);
    }

    /**
     * Passes false for attachToRoot, so parent supplies the layout params but the row is not added
     * to it.
     */
    public View inflateItemView(Context context, ViewGroup parent, int viewType)
    {
        View itemView;
        switch(viewType)
        {
            case 0:
                itemView = LayoutInflater.from(context).inflate(R.layout.post_share_text_photos, parent, false);
                break;
            case 1:
                itemView = LayoutInflater.from(context).inflate(R.layout.post_photos, parent, false);
                break;
            case 2:
                itemView = LayoutInflater.from(context).inflate(R.layout.post_video, parent, false);
                break;
            case 3:
                itemView = LayoutInflater.from(context).inflate(R.layout.post_empty, parent, false);
                break;
            case 4:
                itemView = LayoutInflater.from(context).inflate(R.layout.post_share_text_video, parent, false);
                break;
            default:
                throw new InvalidParameterException("unknown post type: " + viewType);
        }
        return itemView;
    }

    /**
     * Each holder looks up its own view ids in the layout inflateItemView chose for the same type.
     * For example, type 4 pairs post_share_text_video with ShareTextImageHolder, which finds
     * share_text and thumbnail.
     */
    public PostViewHolder createPostHolder(Context context, View itemView, int viewType, PostActionListener actionListener)
    {
        PostViewHolder postHolder;
        switch(viewType)
        {
            case 0:
                postHolder = new ShareTextPhotosHolder(context, itemView, actionListener);
                break;
            case 1:
                postHolder = new PhotosPostHolder(context, itemView, actionListener);
                break;
            case 2:
                postHolder = new ImagePostHolder(context, itemView, actionListener);
                break;
            case 3:
                postHolder = new EmptyPostHolder(context, itemView, actionListener);
                break;
            case 4:
                postHolder = new ShareTextImageHolder(context, itemView, actionListener);
                break;
            default:
                throw new InvalidParameterException("unknown post type: " + viewType);
        }
        return postHolder;
    }

    /**
     * Type 1 is fully qualified because this package has its own PhotosPostHolder.
     */
    public ShareViewHolder createShareHolder(Context context, View itemView, int viewType, ItemActionListener actionListener)
    {
        ShareViewHolder shareHolder;
        switch(viewType)
        {
            case 0:
                shareHolder = new TextPhotosPostHolder(context, itemView, actionListener);
                break;
            case 1:
                shareHolder = new com.rs.xmc.share.holder.PhotosPostHolder(context, itemView, actionListener);
                break;
            case 2:
                shareHolder = new VideoPostHolder(context, itemView, actionListener);
                break;
            case 3:
                shareHolder = new BlankPostHolder(context, itemView, actionListener);
                break;
            case 4:
                shareHolder = new TextVideoPostHolder(context, itemView, actionListener);
                break;
            default:
                throw new InvalidParameterException("unknown post type: " + viewType);
        }
        return shareHolder;
    }

    /**
     * Always returns a new list. Null or empty input, or text JSONArray cannot parse, gives an
     * empty list. Each element is cast to String, so the array must hold only strings; e.g.
     * ["a","b"] gives two entries.
     */
    public ArrayList<String> parseJsonStringList(String jsonStr)
    {
        ArrayList<String> list = new ArrayList<String>();
        if (!TextUtils.isEmpty(jsonStr))
        {
            try
            {
                JSONArray array = new JSONArray(jsonStr);
                int count = array.length();
                for (int i = 0; i < count; i++)
                {
                    list.add(i, (String) array.get(i));
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return list;
    }

}
