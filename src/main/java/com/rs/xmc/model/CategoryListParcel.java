/*
 * Wraps a status string and a list of CategoryParcel, both for Gson mapping and for parceling. The
 * SerializedName keys tie the private fields to the JSON members "status" and "data". The parcel
 * stream holds the status first, then the typed list.
 */
package com.rs.xmc.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryListParcel implements Parcelable {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private ArrayList<CategoryParcel> data = new ArrayList<CategoryParcel>();


    public CategoryListParcel() {
        super();
    }

    public ArrayList<CategoryParcel> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(ArrayList<CategoryParcel> data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    public static final Creator<CategoryListParcel> CREATOR = new Creator<CategoryListParcel>() {
        @Override
        public CategoryListParcel createFromParcel(Parcel source) {
            return new CategoryListParcel(source);
        }

        @Override
        public CategoryListParcel[] newArray(int size) {
            return new CategoryListParcel[size];
        }
    };

    public CategoryListParcel(Parcel in) {
        this.status = in.readString();
        // readTypedList fills the list it is given instead of creating a new one, which is why
        // data must already be non-null at this point.
        in.readTypedList(data, CategoryParcel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeTypedList(data);

    }

}
