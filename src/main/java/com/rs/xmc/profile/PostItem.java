/*
 * A post record that Android can carry between components inside a Parcel. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order: id, type, image URLs, content,
 * create time, three counters, update time and the top flag. Dates travel as epoch milliseconds.
 */
package com.rs.xmc.profile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class PostItem implements Parcelable {
    private static String TAG = "PostItem";
    private int postId;
    private int type;
    private String[] imageUrls;
    private String content;
    private Date createTime;
    private int shareCount;
    private int viewCount;
    private int replyCount;
    private Date updateTime;
    private boolean isTop;

    /**
     * Leaves the ints at 0, isTop false and the dates null; writeToParcel accepts those null
     * dates.
     */
    public PostItem() {
        imageUrls = null;
        content = null;
        createTime = null;
    }

    public PostItem(Parcel parcel) {
        postId = parcel.readInt();
        type = parcel.readInt();
        imageUrls = parcel.createStringArray();
        content = parcel.readString();
        // A null date was written as 0, so it comes back as Date(0), the epoch, not as null.
        createTime = new Date(parcel.readLong());
        shareCount = parcel.readInt();
        viewCount = parcel.readInt();
        replyCount = parcel.readInt();
        updateTime = new Date(parcel.readLong());
        isTop = parcel.readByte() != 0;
    }

    /**
     * Android finds the Parcelable factory through this public static field named CREATOR.
     */
    public static Creator<PostItem> CREATOR = new PostItemCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(postId);
        dest.writeInt(type);
        dest.writeStringArray(imageUrls);
        dest.writeString(content);

        if (createTime != null )  {
            dest.writeLong(createTime.getTime());
        }else {
            dest.writeLong(0);
        }
        dest.writeInt(shareCount);
        dest.writeInt(viewCount);
        dest.writeInt(replyCount);
        if (updateTime != null )
            dest.writeLong(updateTime.getTime());
        else
            dest.writeLong(0);
        // The boolean takes one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte((byte) (isTop ? 1 : 0));
    }
}
