/*
 * A plain holder of one receiver's id, picture address and shown name, with no behavior.
 */
package com.rs.xmc.model;

public class AppointmentItemGridBean {

    public  int receive_user_id;
    public  String image_url;
    public  String display_name;
}
