/*
 * Turns a Volley error into a user-facing string. getErrorMessage starts from the unknown-error
 * text and replaces it according to the error's class: timeouts and network or no-connection
 * errors share one resource string, while server and auth-failure errors go to
 * getResponseErrorMessage. That method reads the HTTP status. For 401, 404 and 422 it returns the
 * body's JSON error field when present, otherwise the Volley message. Other statuses get the
 * default server-error text, and a missing response gets the unknown-error text.
 */
package com.rs.xmc.error;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.rs.xmc.R;

import java.util.Map;

public class ErrorMessages {
    /**
     * Anything unmatched, including null or a non-Volley object, keeps the unknown-error text,
     * because instanceof is false for it.
     */
    public static String getErrorMessage(Object error, Context context) {
        String message = context.getResources().getString(R.string.xmc_msg_unknown_error);
        if (error instanceof TimeoutError) {
            message = context.getResources().getString(2131165841);
        } else if (isServerError(error)) {
            message = getResponseErrorMessage(error, context);
        } else if (isNetworkError(error)) {
            message = context.getResources().getString(2131165841);
        }
        return message;
    }

    public static boolean isNetworkError(Object error) {
        return (error instanceof NetworkError) || (error instanceof NoConnectionError);
    }

    public static String getResponseErrorMessage(Object error, Context context) {
        // The cast requires a VolleyError; getErrorMessage calls this only after isServerError has
        // matched, so the requirement holds there.
        VolleyError volleyError = (VolleyError) error;
        String err;
        if (volleyError.networkResponse != null) {
            switch (volleyError.networkResponse.statusCode) {
                case 401:
                case 404:
                case 422:
                    // Prefer the "error" field of the JSON body when present
                    try {
                        // The bytes are decoded with the platform default charset.
                        String body = new String(volleyError.networkResponse.data);
                        Gson gson = new Gson();
                        // A body such as {"error":"bad token"} yields "bad token"; a body that is
                        // not a JSON object of strings throws, is caught, and falls through to the
                        // Volley message.
                        Map map = (Map) gson.fromJson(body, new StringMapTypeToken().getType());
                        if ((map != null) && (map.containsKey("error"))) {
                            err = (String) map.get("error");
                            // This break leaves the switch, so the Volley-message fallback below
                            // is skipped.
                            break;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    err = volleyError.getMessage();
                    break;
                default:
                    err = context.getResources().getString(R.string.xmc_msg_server_error_default);
                    break;
            }
        } else {
            err = context.getResources().getString(R.string.xmc_msg_unknown_error);
        }
        return err;
    }

    public static boolean isServerError(Object error) {
        return (error instanceof ServerError) || (error instanceof AuthFailureError);
    }
}
