/*
 * One receiver of an appointment, flattened as an int followed by two strings. Both appointment
 * beans nest it through its CREATOR. Any change to its field order or count therefore shifts
 * whatever those beans read after their receiver lists.
 */
package com.rs.xmc.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AppointmentItemUserBean implements Parcelable {

    public int receive_user_id;
    public String image_url;
    public String display_name;


    /**
     * Reads in the same order that writeToParcel below writes.
     */
    protected AppointmentItemUserBean(Parcel in) {
        receive_user_id = in.readInt();
        image_url = in.readString();
        display_name = in.readString();
    }

    public static final Creator<AppointmentItemUserBean> CREATOR = new Creator<AppointmentItemUserBean>() {
        @Override
        public AppointmentItemUserBean createFromParcel(Parcel source) {
            return new AppointmentItemUserBean(source);
        }

        @Override
        public AppointmentItemUserBean[] newArray(int size) {
            return new AppointmentItemUserBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(receive_user_id);
        dest.writeString(image_url);
        dest.writeString(display_name);
    }
}
