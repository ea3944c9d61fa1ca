package com.amap.api.location;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AMap location SDK (a device; not served by any registry). The position is the
 * setting "xmc.location" (a system property, "lat,lng,province,city,citycode,address"), by default
 * central Beijing. A listener gets a fix at once, then every minTime ms whenever the setting has
 * moved by at least minDistance metres.
 */
public class LocationManagerProxy {

    public static final String SETTING = "xmc.location";
    private static final String DEFAULT_POSITION = "39.908692,116.397477,北京市,北京市,010,北京市东城区东长安街";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<AMapLocationListener, Runnable> requests = new HashMap<>();

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy();
    }

    /**
     * The flag is ignored in this stub, whereas the AMap location SDK uses it to decide whether
     * GPS takes part in locating.
     */
    public void setGpsEnable(boolean enable) {
    }

    public void requestLocationData(final String provider, final long minTime, final float minDistance,
                                    final AMapLocationListener listener) {
        removeUpdates(listener);
        Runnable update = new Runnable() {
            private AMapLocation last;

            @Override
            public void run() {
                AMapLocation fix = readFix(provider);
                if (last == null || last.distanceTo(fix) >= minDistance) {
                    last = fix;
                    listener.onLocationChanged(fix);
                }
                handler.postDelayed(this, Math.max(minTime, 1000));
            }
        };
        requests.put(listener, update);
        handler.post(update);
    }

    public void removeUpdates(AMapLocationListener listener) {
        Runnable update = requests.remove(listener);
        if (update != null) {
            handler.removeCallbacks(update);
        }
    }

    public void destroy() {
        for (Runnable update : requests.values()) {
            handler.removeCallbacks(update);
        }
        requests.clear();
    }

    private static AMapLocation readFix(String provider) {
        String[] parts = System.getProperty(SETTING, DEFAULT_POSITION).split(",", 6);
        String[] defaults = DEFAULT_POSITION.split(",", 6);
        String[] value = new String[6];
        for (int i = 0; i < 6; i++) {
            value[i] = i < parts.length ? parts[i].trim() : defaults[i];
        }
        AMapLocation fix = new AMapLocation(provider, value[2], value[3], value[4], value[5]);
        fix.setLatitude(Double.parseDouble(value[0]));
        fix.setLongitude(Double.parseDouble(value[1]));
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        Bundle extras = new Bundle();
        extras.putString("citycode", value[4]);
        extras.putString("desc", value[5]);
        fix.setExtras(extras);
        return fix;
    }
}
