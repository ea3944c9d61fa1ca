package com.rs.xmc.gsonbean;

import com.rs.xmc.model.AppointmentItemByIdBean;

import java.util.ArrayList;

/**
 * getAppointmentById: one item per receiver of the appointment. An ArrayList, as it is put in a
 * Bundle as is.
 */
public class AppointmentByIdResult {
    public String status;
    public ArrayList<AppointmentItemByIdBean> data;
}
