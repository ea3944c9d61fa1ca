/*
 * Carries one appointment's fields between Android components by flattening them into a Parcel and
 * rebuilding them from one. The protected constructor reads the values back in exactly the order
 * writeToParcel writes them. CREATOR is the entry point the platform uses to call that
 * constructor.
 */
package com.rs.xmc.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AppointmentItemByIdBean implements Parcelable {


    public int appointment_id;

    public String title;

    public String content;

    public long appointment_date;

    public long launch_date;

    public int launch_user_id;

    public String image_url;

    public int receive_user_id;

    public long receive_date;

    public int appointment_status;

    public String appointment_addr;

    public String display_name;

    public long group_id;

    /**
     * Reads are positional: each call consumes the next value in the stream, so this sequence has
     * to match writeToParcel field for field. Swapping two ints, or an int and a long, silently
     * shifts every later field.
     */
    protected AppointmentItemByIdBean(Parcel in) {
        appointment_id = in.readInt();
        title = in.readString();
        content = in.readString();
        appointment_date = in.readLong();
        launch_date = in.readLong();
        launch_user_id = in.readInt();
        image_url = in.readString();
        receive_user_id = in.readInt();
        receive_date = in.readLong();
        appointment_status = in.readInt();
        appointment_addr = in.readString();
        display_name = in.readString();
        group_id = in.readLong();
    }

    /**
     * Used by the platform, and by typed list or array reads of this class, to rebuild instances
     * and to size arrays.
     */
    public static final Creator<AppointmentItemByIdBean> CREATOR = new Creator<AppointmentItemByIdBean>() {
        @Override
        public AppointmentItemByIdBean createFromParcel(Parcel source) {
            return new AppointmentItemByIdBean(source);
        }

        @Override
        public AppointmentItemByIdBean[] newArray(int size) {
            return new AppointmentItemByIdBean[size];
        }
    };

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(appointment_id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeLong(appointment_date);
        dest.writeLong(launch_date);
        dest.writeInt(launch_user_id);
        dest.writeString(image_url);
        dest.writeInt(receive_user_id);
        dest.writeLong(receive_date);
        dest.writeInt(appointment_status);
        dest.writeString(appointment_addr);
        dest.writeString(display_name);
        dest.writeLong(group_id);
    }
}
