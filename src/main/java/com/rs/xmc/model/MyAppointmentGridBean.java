/*
 * Holds only a picture address and a shown name, with no behavior.
 */
package com.rs.xmc.model;

public class MyAppointmentGridBean {

    public String image_url;
    public String display_name;
}
