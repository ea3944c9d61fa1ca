/*
 * Maps a bill-list response: a status string and a list of DataEntity rows, each one a wallet
 * operation with its amount, time, status, type and descriptions, and the other party's uid, name
 * and image. Field names match JSON keys, and Gson fills the private fields by reflection, so
 * parsing does not depend on the setters.
 */
package com.rs.xmc.gsonbean.wallet;

import java.util.List;

public class ResultBillList {
    private String status;
    /**
     * Stays null when the response has no data key, so callers check it before iterating; an empty
     * JSON array yields an empty list instead.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested class, so entries can be built without an outer ResultBillList.
     */
    public static class DataEntity {
        private String good_description;
        private int id;
        /**
         * A double, so a JSON amount such as 10.5 keeps its fraction.
         */
        private double op_amount;
        /**
         * Held as a long, so a 13-digit number such as 1000000000000 fits, where an int field
         * would fail to parse it.
         */
        private long op_datetime;
        private String op_description;
        /**
         * op_relation_id is a String while the other ids are ints, so it parses whether the key
         * holds text or a number.
         */
        private String op_relation_id;
        /**
         * op_status and op_type are ints with no named values in this class, and absent keys leave
         * them at 0.
         */
        private int op_status;
        private int op_type;
        private String other_display_name;
        private String other_image_url;
        /**
         * other_uid and user_id are ints, so a JSON value beyond int range makes Gson fail the
         * whole parse.
         */
        private int other_uid;
        private int user_id;

        public String getGood_description() {
            return good_description;
        }

        public int getId() {
            return id;
        }

        public double getOp_amount() {
            return op_amount;
        }

        public long getOp_datetime() {
            return op_datetime;
        }

        public String getOp_description() {
            return op_description;
        }

        public String getOp_relation_id() {
            return op_relation_id;
        }

        public int getOp_status() {
            return op_status;
        }

        public int getOp_type() {
            return op_type;
        }

        public String getOther_display_name() {
            return other_display_name;
        }

        public String getOther_image_url() {
            return other_image_url;
        }

        public int getOther_uid() {
            return other_uid;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setGood_description(String good_description) {
            this.good_description = good_description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOp_amount(double op_amount) {
            this.op_amount = op_amount;
        }

        public void setOp_datetime(long op_datetime) {
            this.op_datetime = op_datetime;
        }

        public void setOp_description(String op_description) {
            this.op_description = op_description;
        }

        public void setOp_relation_id(String op_relation_id) {
            this.op_relation_id = op_relation_id;
        }

        public void setOp_status(int op_status) {
            this.op_status = op_status;
        }

        public void setOp_type(int op_type) {
            this.op_type = op_type;
        }

        public void setOther_display_name(String other_display_name) {
            this.other_display_name = other_display_name;
        }

        public void setOther_image_url(String other_image_url) {
            this.other_image_url = other_image_url;
        }

        public void setOther_uid(int other_uid) {
            this.other_uid = other_uid;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
