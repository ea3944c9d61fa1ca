/*
 * Parses the list of a user's bank cards, with a message and status alongside.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllBankCardResult {


    public List<GetAllBankCardResult.BankInfo> data;

    public String message;

    public String status;

    /**
     * One stored card. Its id is read from the key uesr_bank_id, spelled as written, and
     * createtime is a long taken from a key of the same name.
     */
    public class BankInfo{
        @SerializedName("bank_name")
        public String bankName;

        @SerializedName("card_num")
        public String cardNumber;

        public long createtime;

        /**
         * Plain int read from the flag key; this class gives its values no meaning.
         */
        public int flag;

        @SerializedName("phone_num")
        public String phonenumber;

        @SerializedName("uesr_bank_id")
        public int userBankId;

        @SerializedName("user_cert_name")
        public String cardName;

        @SerializedName("user_id")
        public int userId;
    }
}
