package com.amap.api.location;

import android.location.Location;

import com.amap.api.location.core.AMapLocException;

/**
 * Stand-in for the AMap location SDK's fix (see LocationManagerProxy): a Location with the place
 * names of the setting; extras "citycode" and "desc" (the address).
 */
public class AMapLocation extends Location {

    private final String province;
    private final String city;
    private final String cityCode;
    private final String address;

    public AMapLocation(String provider, String province, String city, String cityCode, String address) {
        super(provider);
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.address = address;
    }

    public AMapLocException getAMapException() {
        return new AMapLocException(0);
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAddress() {
        return address;
    }
}
