/*
 * Parses the default-address reply. Gson fills the snake_case fields by name, giving a status, a
 * text field stored as mag, and a list of address records. The type allows any number of entries,
 * so a caller wanting the single default address must choose one itself and cope with an empty or
 * null list.
 */
package com.rs.xmc.gsonbean;

import java.util.List;

public class DefaultAddressResult {


    /**
     * Filled only from a JSON key spelled exactly mag; a key with any other spelling leaves this
     * field null.
     */
    private String mag;
    private List<DataEntity> data;
    private String status;



    public void setMag(String mag) {
        this.mag = mag;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMag() {
        return mag;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    /**
     * One saved address. The location is split across city_info, street_name and detail_address,
     * with the receiver fields alongside, matching the nested entity that EditAddressParams sends.
     */
    public static class DataEntity {

        private int address_id;
        private String address_tag;
        private String city_info;
        private String street_name;
        private String detail_address;
        private String receiver_name;
        /**
         * Phone and postcode are strings, which keeps leading zeros and characters such as a plus
         * sign that an int would lose.
         */
        private String receiver_phone;
        private String receiver_postcode;
        /**
         * The default marker is a number, not a boolean. The server decides which value means
         * default, and a missing key reads as 0.
         */
        private int address_isdefault;



        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public void setAddress_tag(String address_tag) {
            this.address_tag = address_tag;
        }

        public void setCity_info(String city_info) {
            this.city_info = city_info;
        }

        public void setStreet_name(String street_name) {
            this.street_name = street_name;
        }

        public void setDetail_address(String detail_address) {
            this.detail_address = detail_address;
        }

        public void setReceiver_name(String receiver_name) {
            this.receiver_name = receiver_name;
        }

        public void setReceiver_phone(String receiver_phone) {
            this.receiver_phone = receiver_phone;
        }

        public void setReceiver_postcode(String receiver_postcode) {
            this.receiver_postcode = receiver_postcode;
        }

        public void setAddress_isdefault(int address_isdefault) {
            this.address_isdefault = address_isdefault;
        }

        public int getAddress_id() {
            return address_id;
        }

        public String getAddress_tag() {
            return address_tag;
        }

        public String getCity_info() {
            return city_info;
        }

        public String getStreet_name() {
            return street_name;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public String getReceiver_name() {
            return receiver_name;
        }

        public String getReceiver_phone() {
            return receiver_phone;
        }

        public String getReceiver_postcode() {
            return receiver_postcode;
        }

        public int getAddress_isdefault() {
            return address_isdefault;
        }
    }
}
