package com.rs.xmc;

/**
 * Tag of the user detail requests that are not bound to a screen.
 */
public class RequestUserDetail {

    public static final String TAG = "RequestUserDetail";
}
