package com.amap.api.services.core;

/**
 * Stand-in for the AMap search SDK (a server; not served by any registry): its request error.
 */
public class AMapException extends Exception {

    public AMapException(String message) {
        super(message);
    }
}
