/*
 * Parcelable form of an appointment being sent, holding its receivers as a list of
 * AppointmentItemUserBean. Unlike the received form, the list sits in the middle of the stream,
 * after launch_date and before the address. writeToParcel and the protected constructor both
 * follow that order.
 */
package com.rs.xmc.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AppointmentItemSendBean implements Parcelable {
    public int appointment_id;
    public String title;
    public String content;

    public long appointment_date;
    public long launch_date;


    public long group_id;

    public  List<AppointmentItemUserBean> receive_user_ids; //接收者的列表

    public  String appointment_addr;
    public  int appointment_status;



    protected AppointmentItemSendBean(Parcel in) {
        appointment_id = in.readInt();
        title = in.readString();
        content = in.readString();
        appointment_date = in.readLong();
        launch_date = in.readLong();
        // The list is read here, not at the end, to mirror the position of writeTypedList in
        // writeToParcel. Moving either call on its own would make the address and every later
        // field read the wrong bytes.
        receive_user_ids = in.createTypedArrayList(AppointmentItemUserBean.CREATOR);
        appointment_addr = in.readString();
        appointment_status = in.readInt();
        group_id = in.readLong();
    }

    /**
     * Rebuilds instances for the platform and for typed reads of this class.
     */
    public static final Creator<AppointmentItemSendBean> CREATOR = new Creator<AppointmentItemSendBean>() {
        @Override
        public AppointmentItemSendBean createFromParcel(Parcel source) {
            return new AppointmentItemSendBean(source);
        }

        @Override
        public AppointmentItemSendBean[] newArray(int size) {
            return new AppointmentItemSendBean[size];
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
        dest.writeTypedList(receive_user_ids);
        dest.writeString(appointment_addr);
        dest.writeInt(appointment_status);
        dest.writeLong(group_id);
    }
}
