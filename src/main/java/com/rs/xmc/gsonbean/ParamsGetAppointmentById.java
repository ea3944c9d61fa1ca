/*
 * Public fields naming one appointment and the requesting user; action has no default and stays
 * null until assigned.
 */
package com.rs.xmc.gsonbean;

public class ParamsGetAppointmentById {

    public String action;
    public String appver;
    public String osver;

    public int appointment_id;

    public int user_id;
}
