/*
 * Parses the card lookup reply into a single data object, not a list, with a message and status
 * alongside.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

public class GetBankCardInformationResult {


    public GetBankCardInformationResult.DataInfo data;

    public String message;

    public String status;

    /**
     * Card details from the lookup. createtime is a string here, unlike the long used in the card
     * list, and user_id_verificate is read as a boolean.
     */
    public class DataInfo{
        public String areainfo;
        public String bankname;

        public String bankurl;

        public String cardname;

        public String cardprefixnum;

        public String cardtype;

        public int code;

        public String createtime;

        public String msg;

        public String servicephone;

        /**
         * cardName, userCertName and userId carry no annotation, so they are matched only by JSON
         * keys spelled exactly like these Java names.
         */
        public String cardName;

        public String userCertName;

        public int userId;

        @SerializedName("user_id_verificate")
        public boolean userIdVerificate;
    }
}
