package com.rs.xmc.profile;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for PostItem. The untyped createFromParcel and newArray delegate to typed
 * helpers, which build a PostItem from the parcel or an empty PostItem array.
 */
final class PostItemCreator implements Parcelable.Creator {

    public PostItem createPostItem(Parcel parcel) {
        return new PostItem(parcel);
    }

    public PostItem[] newPostItemArray(int size) {
        return new PostItem[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createPostItem(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newPostItemArray(size);
    }
}
