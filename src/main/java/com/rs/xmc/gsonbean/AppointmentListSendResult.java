package com.rs.xmc.gsonbean;

import com.rs.xmc.model.AppointmentItemSendBean;

import java.util.List;

/**
 * One page of getMyAppointmentList; cursor_id is sent back with the next page.
 */
public class AppointmentListSendResult {
    public String status;
    public int cursor_id;
    public List<AppointmentItemSendBean> data;
}
