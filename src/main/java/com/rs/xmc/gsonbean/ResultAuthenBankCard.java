package com.rs.xmc.gsonbean;

import java.util.List;

/**
 * Answer of the bank card check: code is one of AppConstants.CARD_CODE_* for a card that may be
 * bound, data what is known of the card.
 */
public class ResultAuthenBankCard {
    private int code;
    private String msg;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<String> areainfo;
        private String bankname;
        private String bankurl;
        private String cardname;
        private String cardprefixnum;
        private String cardtype;
        private String servicephone;

        public List<String> getAreainfo() {
            return areainfo;
        }

        public String getBankname() {
            return bankname;
        }

        public String getBankurl() {
            return bankurl;
        }

        public String getCardname() {
            return cardname;
        }

        public String getCardprefixnum() {
            return cardprefixnum;
        }

        public String getCardtype() {
            return cardtype;
        }

        public String getServicephone() {
            return servicephone;
        }
    }
}
