/*
 * Represents one calendar event and converts it from a JSON object. parseJson checks each known
 * key with has(), then reads it through JsonHelper and casts it. A field keeps its default when
 * its key is missing or holds JSON null, and any failed read or cast makes the method return null.
 * Times exist in two forms: epoch milliseconds in the boxed fields ending in 2, and formatted
 * strings in the plain timestamp fields. parseJson fills only the millisecond form, setEventTime
 * fills both, and the nine-argument constructor fills only the strings.
 */
package com.rs.xmc.model;

import android.util.Log;

import com.rs.xmc.util.JsonHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

public class EventItem {
    
    private static final String TAG = "EventItem";

    public int id;
    public int seq_no;
    public String event_start_timestamp;
    public String event_description;
    public String event_end_timestamp;
    public int user_id;
    public int sku_id;
    public String event_title;
    public int order_id;
    
    /**
     * Not filled by parseJson or by either constructor; only direct assignment sets it.
     */
    public String event_type;
    public int friend_user_id;
    public String image_url;
    /**
     * Kept as the int parsed from "full_day", not as a boolean.
     */
    public int full_day;
    
    /**
     * Boxed, so both stay null until parseJson finds the key or setEventTime runs.
     */
    public Long event_start_timestamp2;
    public Long event_end_timestamp2;
    
    /**
     * 'Z' is a literal letter, and the digits are written in UTC to match it. One
     * instance is shared by every EventItem.
     */
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    static {
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    
    /**
     * Unboxes the stored Long, so event_start_timestamp2 must be set first, either by parseJson or
     * by setEventTime. Example: after setEventTime(1500, 3000) this returns 1500.
     */
    public long getEventStartTime() {
        return event_start_timestamp2;
    }
    
    /**
     * Has the same precondition as getEventStartTime; after setEventTime(1500, 3000) it returns
     * 3000.
     */
    public long getEventEndTime() {
        return event_end_timestamp2;
    }
    
    /**
     * Keeps both forms in step. In any default zone, startTime 1500 gives
     * "1970-01-01T00:00:01.500Z".
     */
    public void setEventTime(long startTime, long endTime) {
        event_start_timestamp2 = startTime;
        event_end_timestamp2 = endTime;
        event_start_timestamp = format.format(new Date(startTime));
        event_end_timestamp = format.format(new Date(endTime));
    }
    
    public EventItem() {
        super();
    }
    
    /**
     * Fills only the string timestamps. The millisecond fields stay null, so setEventTime must run
     * before getEventStartTime or getEventEndTime is called.
     */
    public EventItem(int id, int seq_no, String event_start_timestamp,
            String event_description, String event_end_timestamp, int user_id,
            int sku_id, String event_title, int order_id) {
        super();
        this.id = id;
        this.seq_no = seq_no;
        this.event_start_timestamp = event_start_timestamp;
        this.event_description = event_description;
        this.event_end_timestamp = event_end_timestamp;
        this.user_id = user_id;
        this.sku_id = sku_id;
        this.event_title = event_title;
        this.order_id = order_id;
    }

    /**
     * The key "event_id" maps to the field id. The keys "event_start_timestamp" and
     * "event_end_timestamp" map to the millisecond fields, not to the string fields with the same
     * names. The casts are exact: if a timestamp comes back as an Integer, the Long cast throws
     * ClassCastException, and the catch turns that into a null result.
     */
    public static EventItem parseJson(JSONObject object) {
        EventItem instanceNew = new EventItem();
        JsonHelper jsonHelper = JsonHelper.getInstance();
        try {
            // The has() check lets a missing key leave the field at its default without going
            // through JsonHelper.
            if (object.has("event_id")) {
                Object value = jsonHelper.getJsonValue(object, "event_id");
                if (value != null && !JSONObject.NULL.equals(value)) {
                    instanceNew.id = (Integer) jsonHelper.getJsonValue(object, "event_id");
                }
            }
            if (object.has("seq_no")) {
                Object value = jsonHelper.getJsonValue(object, "seq_no");
                if (value != null && !JSONObject.NULL.equals(value)) {
                    instanceNew.seq_no = (Integer) jsonHelper.getJsonValue(object, "seq_no");
                }
            }
            if (object.has("event_start_timestamp")) {
                Object value = jsonHelper.getJsonValue(object, "event_start_timestamp");
                if (value != null && !JSONObject.NULL.equals(value)) {
                    // Example: if the helper yields the Long 1500, this stores 1500, and
                    // event_start_timestamp stays null until setEventTime formats it.
                    instanceNew.event_start_timestamp2 = (Long) jsonHelper.getJsonValue(object, "event_start_timestamp");
                }
            }
            if (object.has("event_end_timestamp")) {
                Object value = jsonHelper.getJsonValue(object, "event_end_timestamp");
                if (value != null && !JSONObject.NULL.equals(value)) {
                    instanceNew.event_end_timestamp2 = (Long) jsonHelper.getJsonValue(object, "event_end_timestamp");
                }
            }
            if (object.has("event_title")) {
                Object value = jsonHelper.getJsonValue(object, "event_title");
                if (value != null && !JSONObject.NULL.equals(value)) {
                    instanceNew.event_title = (String) jsonHelper.getJsonValue(object, "event_title");
                }
            }
            if (object.has("event_description")) {
                Object value = jsonHelper.getJsonValue(object, "event_description");
                if (value != null && !JSONObject.NULL.equals(value)) {
                    instanceNew.event_description = (String) jsonHelper.getJsonValue(object, "event_description");
                }
            }
            if (object.has("user_id")) {
                Object value = jsonHelper.getJsonValue(object, "user_id");
                if (value != null && !JSONObject.NULL.equals(value)) {
                    instanceNew.user_id = (Integer) jsonHelper.getJsonValue(object, "user_id");
                }
            }
            if (object.has("sku_id")) {
                Object value = jsonHelper.getJsonValue(object, "sku_id");
                if (value != null && !JSONObject.NULL.equals(value)) {
                    instanceNew.sku_id = (Integer) jsonHelper.getJsonValue(object, "sku_id");
                }
            }
            if (object.has("image_url")) {
                Object value = jsonHelper.getJsonValue(object, "image_url");
                if (value != null && !JSONObject.NULL.equals(value)) {
                    instanceNew.image_url = (String) jsonHelper.getJsonValue(object, "image_url");
                }
            }
            if (object.has("order_id")) {
                Object value = jsonHelper.getJsonValue(object, "order_id");
                if (value != null && !JSONObject.NULL.equals(value)) {
                    instanceNew.order_id = (Integer) jsonHelper.getJsonValue(object, "order_id");
                }
            }
            if (object.has("full_day")) {
                Object value = jsonHelper.getJsonValue(object, "full_day");
                if (value != null && !JSONObject.NULL.equals(value)) {
                    instanceNew.full_day = (Integer) jsonHelper.getJsonValue(object, "full_day");
                }
            }
            if (object.has("friend_user_id")) {
                Object value = jsonHelper.getJsonValue(object, "friend_user_id");
                if (value != null && !JSONObject.NULL.equals(value)) {
                    instanceNew.friend_user_id = (Integer) jsonHelper.getJsonValue(object, "friend_user_id");
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "parse event item failed!", e);
            // Any exception drops the whole item, including fields already read, so callers must
            // check the result for null.
            instanceNew = null;
        }

        return instanceNew;
    }

    
}
