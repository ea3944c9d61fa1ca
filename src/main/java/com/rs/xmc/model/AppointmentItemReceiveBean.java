/*
 * Parcelable form of an appointment together with the list of its receivers, each one a nested
 * AppointmentItemUserBean. Scalar fields go first and the receiver list goes last, both when
 * writing and when reading. The two sequences must stay identical.
 */
package com.rs.xmc.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AppointmentItemReceiveBean implements Parcelable {
    public int appointment_id;
    public String title;
    public String content;
    public long appointment_date;
    public long launch_date;
    public String appointment_addr;
    public int launch_user_id;
    public String image_url;
    public String display_name;
    public int appointment_status;
    public long group_id;
    /**
     * May be null. A null list is written as a marker and comes back as null rather than as an
     * empty list.
     */
    public List<AppointmentItemUserBean> receive_user_ids;//接收者的列表

    protected AppointmentItemReceiveBean(Parcel in) {
        appointment_id = in.readInt();
        title = in.readString();
        content = in.readString();
        appointment_date = in.readLong();
        launch_date = in.readLong();
        appointment_addr = in.readString();
        launch_user_id = in.readInt();
        image_url = in.readString();
        display_name = in.readString();
        appointment_status = in.readInt();
        group_id = in.readLong();
        // Builds a new ArrayList by calling the nested CREATOR once per element. Each receiver
        // must itself round-trip exactly for this read to stay aligned.
        receive_user_ids = in.createTypedArrayList(AppointmentItemUserBean.CREATOR);
    }

    public static final Creator<AppointmentItemReceiveBean> CREATOR = new Creator<AppointmentItemReceiveBean>() {
        @Override
        public AppointmentItemReceiveBean createFromParcel(Parcel source) {
            return new AppointmentItemReceiveBean(source);
        }

        @Override
        public AppointmentItemReceiveBean[] newArray(int size) {
            return new AppointmentItemReceiveBean[size];
        }
    };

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
        dest.writeString(appointment_addr);
        dest.writeInt(launch_user_id);
        dest.writeString(image_url);
        dest.writeString(display_name);
        dest.writeInt(appointment_status);
        dest.writeLong(group_id);
        // Writes the element count followed by each element's own writeToParcel output, which is
        // the shape the typed-list read in the constructor expects.
        dest.writeTypedList(receive_user_ids);
    }
}
