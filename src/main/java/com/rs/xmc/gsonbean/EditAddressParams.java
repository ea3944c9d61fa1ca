/*
 * Request body that updates a saved address. Gson writes the top-level fields by name, with the
 * action fixed, and nests the new address text under edit_address as a separate JSON object built
 * from EditAddressEntity. Callers set address_id and user_id to choose the record, fill an entity,
 * and attach it with setEdit_address before serialising.
 */
package com.rs.xmc.gsonbean;

public class EditAddressParams {

    private int address_id;
    private int user_id;
    private final String action = "editAddress";
    private String appver;
    private String osver;

    /**
     * Stays null until setEdit_address is called. With Gson's default settings a null field is
     * left out, so the request would then carry no address fields at all.
     */
    private EditAddressEntity edit_address;

    public String getAction() {
        return action;
    }


    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }

    public void setEdit_address(EditAddressEntity edit_address) {
        this.edit_address = edit_address;
    }

    public int getAddress_id() {
        return address_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getAppver() {
        return appver;
    }

    public String getOsver() {
        return osver;
    }

    public EditAddressEntity getEdit_address() {
        return edit_address;
    }

    /**
     * The editable part of an address: the same fields as the default-address reply entry, minus
     * address_id and address_isdefault. This request therefore cannot change which address is the
     * default; EditDefaultAddressParams carries that change.
     */
    public static class EditAddressEntity {
        private String address_tag;
        private String city_info;
        private String street_name;
        private String detail_address;
        private String receiver_name;
        /**
         * Every field is a string, and any left unset stays null and is dropped from the nested
         * object under default Gson settings.
         */
        private String receiver_phone;
        private String receiver_postcode;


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
    }
}
