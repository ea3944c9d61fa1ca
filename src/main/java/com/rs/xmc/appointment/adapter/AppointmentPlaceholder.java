/*
 * Declares an empty package-private class with no members.
 */
package com.rs.xmc.appointment.adapter;

class AppointmentPlaceholder {
}
