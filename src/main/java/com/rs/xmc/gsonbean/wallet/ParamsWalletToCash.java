/*
 * Request body for walletCash, holding user_id, password, a cash_channel, cash_amount and
 * account_info, plus the fixed action and the AppConstants version strings. Callers fill it
 * through the setters before it is serialized.
 */
package com.rs.xmc.gsonbean.wallet;

import com.rs.xmc.data.AppConstants;

public class ParamsWalletToCash {
    private int user_id;
    private String password;
    /**
     * setCash_channel accepts any int; only 1, 2 and 3 have names, as CHANNEL_BANKCARD,
     * CHANNEL_WECHAT and CHANNEL_ALIPAY.
     */
    private int cash_channel;
    private final String action="walletCash";
    /**
     * A double, so an amount of 12.50 is written as the JSON number 12.5.
     */
    private double cash_amount;
    private String account_info;
    private String appver= AppConstants.APP_VERSION;
    private String osver= AppConstants.OS_VERSION;

    /**
     * These constants are static, so Gson's default exclusion keeps them out of the request body.
     */
    public static final int CHANNEL_BANKCARD=1;
    public static final int CHANNEL_WECHAT=2;
    public static final int CHANNEL_ALIPAY=3;

    public String getAccount_info() {
        return account_info;
    }

    public String getAction() {
        return action;
    }

    public String getAppver() {
        return appver;
    }

    public double getCash_amount() {
        return cash_amount;
    }

    public int getCash_channel() {
        return cash_channel;
    }

    public String getOsver() {
        return osver;
    }

    public String getPassword() {
        return password;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAccount_info(String account_info) {
        this.account_info = account_info;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setCash_amount(double cash_amount) {
        this.cash_amount = cash_amount;
    }

    public void setCash_channel(int cash_channel) {
        this.cash_channel = cash_channel;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
