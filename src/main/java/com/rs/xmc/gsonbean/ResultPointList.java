package com.rs.xmc.gsonbean;

import com.google.a.a.b_2;

import java.util.List;

/**
 * Has no status field, unlike most beans in this package, so callers read only data. data stays
 * null until assigned.
 */
public class ResultPointList {
    public List<Points> data;

    /**
     * Inner (non-static) class: creating a Points with new needs an enclosing ResultPointList
     * instance.
     */
    public class Points {
        @b_2(a = "display_name")
        public String displayName;
        @b_2(a = "image_url")
        public String imageUrl;
        /**
         * Held as long. A value past the int range fits here without overflow.
         */
        @b_2(a = "created_timestamp")
        public long time;

        @b_2(a = "user_id")
        public int userId;

    }
}
