package com.amap.api.services.help;

/**
 * Stand-in for the AMap search SDK's input tip (see Inputtips).
 */
public class Tip {

    private String name;
    private String district;

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }
}
