/*
 * Gson fills the eight fields from the skill keys named in the annotations. Parcelable lets the
 * same object travel inside an Intent or Bundle. writeToParcel and the Parcel constructor handle
 * the fields in one fixed order, the int id first and then seven strings, and the two methods must
 * stay in step.
 */
package com.rs.xmc.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One skill category of CategoryListParcel, with the same keys as the getAllSkills answer.
 */
public class CategoryParcel implements Parcelable {

    @SerializedName("skill_id")
    private int id;

    @SerializedName("skill_name")
    private String name;

    @SerializedName("skill_img_url")
    private String imgUrl;

    @SerializedName("skill_img_up_url")
    private String imgUpUrl;

    @SerializedName("skill_img_down_url")
    private String imgDownUrl;

    @SerializedName("skill_explor_normal_url")
    private String imgExplorUrl;

    @SerializedName("skill_icon_normal_url")
    private String iconUrlUnselect;

    @SerializedName("skill_icon_highlight_url")
    private String iconUrlSelected;

    /**
     * Android finds this static field by its name to rebuild instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<CategoryParcel> CREATOR = new Creator<CategoryParcel>() {
        @Override
        public CategoryParcel createFromParcel(Parcel source) {
            return new CategoryParcel(source);
        }

        @Override
        public CategoryParcel[] newArray(int size) {
            return new CategoryParcel[size];
        }
    };

    /**
     * Reads back exactly what writeToParcel wrote, in the same order. Adding, removing or
     * reordering a field in only one of the two methods shifts every later value into the wrong
     * field.
     */
    public CategoryParcel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.imgUrl = in.readString();
        this.imgUpUrl = in.readString();
        this.imgDownUrl = in.readString();
        this.imgExplorUrl = in.readString();
        this.iconUrlUnselect = in.readString();
        this.iconUrlSelected = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(imgUrl);
        dest.writeString(imgUpUrl);
        dest.writeString(imgDownUrl);
        dest.writeString(imgExplorUrl);
        dest.writeString(iconUrlUnselect);
        dest.writeString(iconUrlSelected);
    }
}
