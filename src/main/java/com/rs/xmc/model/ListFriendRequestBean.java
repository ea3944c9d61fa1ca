/*
 * Parcelable record of one friend request: a user id, a name, a picture address, two int codes and
 * a creation time. The constructor reads an int, two strings, two ints and a long, in the same
 * order writeToParcel writes them.
 */
package com.rs.xmc.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ListFriendRequestBean implements Parcelable {

    public int user_id;
    public  String display_name;
    public String image_url;
    public  int flag;
    public int request_type;
    public long created_timestamp;

    /**
     * Must stay in step with writeToParcel. A new field has to be added at the same position in
     * both.
     */
    protected ListFriendRequestBean(Parcel in) {
        user_id = in.readInt();
        display_name = in.readString();
        image_url = in.readString();
        flag = in.readInt();
        request_type = in.readInt();
        created_timestamp = in.readLong();
    }

    /**
     * Used by the platform to rebuild instances of this class and arrays of them.
     */
    public static final Creator<ListFriendRequestBean> CREATOR = new Creator<ListFriendRequestBean>() {
        @Override
        public ListFriendRequestBean createFromParcel(Parcel source) {
            return new ListFriendRequestBean(source);
        }

        @Override
        public ListFriendRequestBean[] newArray(int size) {
            return new ListFriendRequestBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(user_id);
        dest.writeString(display_name);
        dest.writeString(image_url);
        dest.writeInt(flag);
        dest.writeInt(request_type);
        dest.writeLong(created_timestamp);
    }
}
