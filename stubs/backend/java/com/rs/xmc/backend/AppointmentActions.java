package com.rs.xmc.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend replacement's (stubs/backend) appointments, users' last locations and the area
 * search of the map. An appointment has one row per receiver; a row's status is 1 pending,
 * 2 cancelled, 3 agreed or 4 rejected. Receivers answer their own row; the launcher's cancel
 * cancels every row.
 */
public final class AppointmentActions {

    static final int PENDING = 1;
    static final int CANCELLED = 2;
    static final int AGREED = 3;
    static final int REJECTED = 4;

    static final Map<Integer, Appointment> APPOINTMENTS = new LinkedHashMap<>();
    /** User id -> {lat, lng} of the user's last updateUserLocation. */
    public static final Map<Integer, double[]> LOCATIONS = new LinkedHashMap<>();
    private static int lastAppointment;

    private AppointmentActions() {
    }

    static void register(Map<String, Backend.Action> actions) {
        actions.put("addAppointment", AppointmentActions::addAppointment);
        actions.put("getMyAppointmentList", AppointmentActions::getMyAppointmentList);
        actions.put("getAppointmentById", AppointmentActions::getAppointmentById);
        actions.put("changeAppointmentStatus", AppointmentActions::changeAppointmentStatus);
        actions.put("updateUserLocation", AppointmentActions::updateUserLocation);
        actions.put("searchArea", AppointmentActions::searchArea);
    }

    /** For tests: the last location the user sent, or null. */
    public static double[] location(int userId) {
        synchronized (Backend.STATE) {
            return LOCATIONS.get(userId);
        }
    }

    /** title, content, appointment_addr, appointment_date (ms), receive_user_ids [ids], group_id (a group's). */
    static JsonObject addAppointment(Call call) {
        User me = call.user();
        JsonElement ids = call.params.get("receive_user_ids");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            return Call.error("no receivers");
        }
        for (JsonElement id : ids.getAsJsonArray()) {
            if (!call.state.users.containsKey(id.getAsInt()) || id.getAsInt() == me.id) {
                return Call.error("no such receiver: " + id);
            }
        }
        Appointment appointment = new Appointment(++lastAppointment, me.id);
        for (JsonElement id : ids.getAsJsonArray()) {
            appointment.rows.put(id.getAsInt(), new Row(appointment.launchDate));
        }
        appointment.title = call.text("title");
        appointment.content = call.text("content");
        appointment.address = call.text("appointment_addr");
        appointment.date = call.params.get("appointment_date").getAsLong();
        appointment.groupId = call.params.has("group_id") ? call.params.get("group_id").getAsLong() : 0;
        APPOINTMENTS.put(appointment.id, appointment);
        JsonObject answer = Call.ok();
        answer.addProperty("appointment_id", appointment.id);
        return answer;
    }

    /**
     * query_content 1: those the session's user made, 2: those made to them; newest first. The
     * first page (cursor_id 0) fixes the cursor at the newest appointment, so later pages (offset,
     * limit) are not shifted by new ones.
     */
    static JsonObject getMyAppointmentList(Call call) {
        User me = call.user();
        boolean sent = call.params.get("query_content").getAsInt() == 1;
        int cursor = call.params.get("cursor_id").getAsInt();
        if (cursor <= 0) {
            cursor = lastAppointment;
        }
        int skip = call.params.get("offset").getAsInt();
        int limit = call.params.get("limit").getAsInt();
        List<Appointment> all = new ArrayList<>(APPOINTMENTS.values());
        JsonArray data = new JsonArray();
        for (int i = all.size() - 1; i >= 0 && data.size() < limit; i--) {
            Appointment appointment = all.get(i);
            boolean mine = sent ? appointment.launcherId == me.id : appointment.rows.containsKey(me.id);
            if (appointment.id > cursor || !mine || skip-- > 0) {
                continue;
            }
            JsonObject item = appointment.common();
            item.addProperty("appointment_status", sent ? appointment.status() : appointment.rows.get(me.id).status);
            if (!sent) {
                User launcher = call.state.users.get(appointment.launcherId);
                item.addProperty("launch_user_id", launcher.id);
                item.addProperty("display_name", launcher.displayName);
                item.addProperty("image_url", launcher.imageUrl);
            }
            JsonArray receivers = new JsonArray();
            for (int id : appointment.rows.keySet()) {
                User receiver = call.state.users.get(id);
                JsonObject entry = new JsonObject();
                entry.addProperty("receive_user_id", id);
                entry.addProperty("display_name", receiver.displayName);
                entry.addProperty("image_url", receiver.imageUrl);
                receivers.add(entry);
            }
            item.add("receive_user_ids", receivers);
            data.add(item);
        }
        JsonObject answer = Call.ok();
        answer.addProperty("cursor_id", cursor);
        answer.add("data", data);
        return answer;
    }

    /** One row per receiver (the receiver's name, image, status and answer time); for its launcher and receivers. */
    static JsonObject getAppointmentById(Call call) {
        User me = call.user();
        Appointment appointment = APPOINTMENTS.get(call.params.get("appointment_id").getAsInt());
        if (appointment == null || appointment.launcherId != me.id && !appointment.rows.containsKey(me.id)) {
            return Call.error("no such appointment");
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<Integer, Row> row : appointment.rows.entrySet()) {
            User receiver = call.state.users.get(row.getKey());
            JsonObject item = appointment.common();
            item.addProperty("launch_user_id", appointment.launcherId);
            item.addProperty("receive_user_id", receiver.id);
            item.addProperty("display_name", receiver.displayName);
            item.addProperty("image_url", receiver.imageUrl);
            item.addProperty("receive_date", row.getValue().date);
            item.addProperty("appointment_status", row.getValue().status);
            data.add(item);
        }
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }

    /** status 3 or 4: a receiver answers a pending appointment; 2: its launcher cancels it. */
    static JsonObject changeAppointmentStatus(Call call) {
        User me = call.user();
        Appointment appointment = APPOINTMENTS.get(call.params.get("appointment_id").getAsInt());
        int status = call.params.get("status").getAsInt();
        if (appointment == null || appointment.status() == CANCELLED) {
            return Call.error("no such appointment");
        }
        long now = System.currentTimeMillis();
        if (status == CANCELLED && appointment.launcherId == me.id) {
            for (Row row : appointment.rows.values()) {
                row.status = CANCELLED;
                row.date = now;
            }
        } else if ((status == AGREED || status == REJECTED) && appointment.rows.containsKey(me.id)
                && appointment.rows.get(me.id).status == PENDING) {
            appointment.rows.get(me.id).status = status;
            appointment.rows.get(me.id).date = now;
        } else {
            return Call.error("status " + status + " not allowed");
        }
        return Call.ok();
    }

    /** lat, lng: the session's user is there now. */
    static JsonObject updateUserLocation(Call call) {
        User me = call.user();
        double lat = call.params.get("lat").getAsDouble();
        double lng = call.params.get("lng").getAsDouble();
        LOCATIONS.put(me.id, new double[] {lat, lng});
        JsonObject answer = Call.ok();
        answer.addProperty("lat", lat);
        answer.addProperty("lng", lng);
        answer.addProperty("location_city_id", me.locationCityId);
        return answer;
    }

    /**
     * The other searchable users whose last location lies in the box from left_top_lat_lng to
     * right_bottom_lat_lng ({lat, lng} each); offset and limit page them.
     */
    static JsonObject searchArea(Call call) {
        User me = call.user();
        JsonArray leftTop = call.params.getAsJsonArray("left_top_lat_lng");
        JsonArray rightBottom = call.params.getAsJsonArray("right_bottom_lat_lng");
        double north = leftTop.get(0).getAsDouble();
        double west = leftTop.get(1).getAsDouble();
        double south = rightBottom.get(0).getAsDouble();
        double east = rightBottom.get(1).getAsDouble();
        int skip = call.params.get("offset").getAsInt();
        int limit = call.params.get("limit").getAsInt();
        JsonArray data = new JsonArray();
        for (Map.Entry<Integer, double[]> location : LOCATIONS.entrySet()) {
            User user = call.state.users.get(location.getKey());
            double[] at = location.getValue();
            if (user == me || !user.searchable || at[0] > north || at[0] < south || at[1] < west || at[1] > east
                    || data.size() >= limit || skip-- > 0) {
                continue;
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("user_id", user.id);
            entry.addProperty("display_name", user.displayName);
            entry.addProperty("description", user.description);
            entry.addProperty("gender", user.gender);
            entry.addProperty("image_url", user.imageUrl);
            entry.addProperty("image_background_url", user.imageBackgroundUrl);
            entry.addProperty("teacher_type", MainActions.teacherType(user));
            entry.addProperty("skills", user.skills.toString().replace(" ", ""));
            entry.addProperty("user_location_city_id", user.locationCityId);
            entry.addProperty("lat", at[0]);
            entry.addProperty("lng", at[1]);
            data.add(entry);
        }
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }

    static final class Appointment {
        final int id;
        final int launcherId;
        final long launchDate = System.currentTimeMillis();
        /** Receiver id -> that receiver's row, in the order sent. */
        final Map<Integer, Row> rows = new LinkedHashMap<>();
        String title;
        String content;
        String address;
        long date;
        long groupId;

        Appointment(int id, int launcherId) {
            this.id = id;
            this.launcherId = launcherId;
        }

        /** As its launcher sees it: cancelled, else agreed by someone, else rejected by all, else pending. */
        int status() {
            boolean allRejected = true;
            int status = PENDING;
            for (Row row : rows.values()) {
                if (row.status == CANCELLED) {
                    return CANCELLED;
                }
                status = row.status == AGREED ? AGREED : status;
                allRejected &= row.status == REJECTED;
            }
            return allRejected ? REJECTED : status;
        }

        JsonObject common() {
            JsonObject item = new JsonObject();
            item.addProperty("appointment_id", id);
            item.addProperty("title", title);
            item.addProperty("content", content);
            item.addProperty("appointment_date", date);
            item.addProperty("launch_date", launchDate);
            item.addProperty("appointment_addr", address);
            item.addProperty("group_id", groupId);
            return item;
        }
    }

    static final class Row {
        int status = PENDING;
        /** When the receiver got it, then when it was answered. */
        long date;

        Row(long date) {
            this.date = date;
        }
    }
}
