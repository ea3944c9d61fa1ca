/*
 * Sends one bank card check as a JSON POST and guards against duplicates with inFlight: it is set
 * before sending, and while it is true further calls only log. The flag is package-private so
 * listeners in this package that receive this object can reach it.
 */
package com.rs.xmc.api.request;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.ResultAuthenBankCard;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Checks a bank card against its holder. One request at a time; a call made while one is pending
 * is only logged.
 */
public class BankCardRequest {
    boolean inFlight;
    private String requestTag;

    public BankCardRequest(String tag) {
        this.requestTag = tag;
    }

    public void verifyBankCard(String cardNum, String cardName, String idCard, String phone,
                               ResponseCallback<ResultAuthenBankCard> callback) {
        if (!inFlight) {
            inFlight = true;
            // Building the URI appends nothing to the base address; every field travels in the
            // JSON body.
            String url = Uri.parse("https://app.example/").buildUpon().build().toString();
            Map<String, String> body = new HashMap<>();
            body.put("action", "verifyBankCard");
            body.put("card_num", cardNum);
            body.put("card_name", cardName);
            body.put("id_card", idCard);
            body.put("phone_num", phone);
            // The constructor's tag goes with the request to VolleyHelper; the success and error
            // listeners both get this object and the caller's callback.
            VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST, url, null, null,
                    ResultAuthenBankCard.class, new Gson().toJson(body),
                    new AuthenBankCardSuccessListener(this, callback), new BankCardAuthErrorListener(this, callback));
        } else {
            Log.i("AuthenBankCardRequest", "----->hasRequest, please wait or cancel this first");
        }
    }
}
