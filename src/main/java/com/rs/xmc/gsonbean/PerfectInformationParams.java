/*
 * Registration request for a new account: the top level carries action and versions, and data
 * carries the account fields. No field is prefilled, so the caller sets action, versions and a
 * filled DataEntity; strings left unset are left out of the JSON.
 */
package com.rs.xmc.gsonbean;

public class PerfectInformationParams {

    private String action;
    private String appver;
    private String osver;
    private DataEntity data;

    public void setAction(String action) {
        this.action = action;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * The new account: password is a sha256 hex digest, gender "F" or "M", one of phone_number and
     * email, and skills a JSON array text such as "[3,7]".
     */
    public static class DataEntity {

        private String username;
        private String password;
        private String gender;
        private String phone_number;
        private String email;
        private String skills;

        public void setUsername(String username) {
            this.username = username;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * A String, not a list, so the caller builds the array text itself and Gson sends it as a
         * quoted string.
         */
        public void setSkills(String skills) {
            this.skills = skills;
        }
    }
}
