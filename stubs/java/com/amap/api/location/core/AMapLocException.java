package com.amap.api.location.core;

/**
 * Stand-in for the AMap location SDK's error of a fix (see LocationManagerProxy); 0 is no error.
 */
public class AMapLocException extends Exception {

    private final int errorCode;

    public AMapLocException(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
