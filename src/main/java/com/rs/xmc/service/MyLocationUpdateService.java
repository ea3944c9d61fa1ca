/*
 * Runs a started, unbound service that subscribes to AMap location fixes. For each fix with
 * positive accuracy it caches the latitude and longitude in shared preferences. If a user is
 * logged in, it also uploads them with the session user's id. Updates are requested in
 * onStartCommand, not onCreate, and onDestroy removes this listener and destroys the manager.
 * Upload results go to one LocationUpdateCallback made with the service, which only logs them.
 */
package com.rs.xmc.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.rs.xmc.RequestTags;
import com.rs.xmc.Session;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ParamsUpdateLocation;
import com.rs.xmc.gsonbean.ResultUpdateLocation;
import com.rs.xmc.model.User;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.location.UpdateLocationRequest;
import com.rs.xmc.util.TimeFormatUtils;

public class MyLocationUpdateService extends Service implements AMapLocationListener {

    /**
     * Stays null until the first start command, which is why onDestroy checks it before use.
     */
    private LocationManagerProxy locationManager;

    private User user;

    /**
     * One callback instance serves every upload; it keeps no per-request state.
     */
    private ResponseCallback<ResultUpdateLocation> updateCallback = new LocationUpdateCallback(this);

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("MyLocationUpdateService", "----->location service onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("MyLocationUpdateService", "----->location service onDestroy");
        if (locationManager != null) {
            try {
                locationManager.removeUpdates(this);
                locationManager.destroy();
                locationManager = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    /**
     * The plain Android Location overload does nothing; only the AMapLocation overload below
     * stores and uploads fixes.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        Log.i("MyLocationUpdateService", "----->onLocationChanged");
        if (amapLocation != null) {
            double latitude = amapLocation.getLatitude();
            double longitude = amapLocation.getLongitude();
            //Returns the time of this fix, in milliseconds since January 1, 1970
            long locationTime = amapLocation.getTime();
            float locationAccuracy = amapLocation.getAccuracy();

            // Both default to empty strings when the fix has no extras bundle, and both are only
            // logged.
            String cityCode = "";
            String desc = "";
            Bundle locBundle = amapLocation.getExtras();
            if (locBundle != null) {
                cityCode = locBundle.getString("citycode");
                desc = locBundle.getString("desc");
            }


            Log.i("MyLocationUpdateService", "----->onLocationChanged: " + latitude + ", " + longitude);
            Log.i("MyLocationUpdateService", "----->locationAccuracy: " + locationAccuracy);
            Log.i("MyLocationUpdateService", "----->cityCode: " + cityCode);
            Log.i("MyLocationUpdateService", "----->desc: " + desc);
            // A failure while formatting the time only prints a stack trace, so the fix is still
            // stored and uploaded.
            try {
                Log.i("MyLocationUpdateService", "----->locationTime: " + TimeFormatUtils.formatTime("MM/dd/yyyy HH:mm:ss", locationTime));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A fix with accuracy of zero or less is treated as invalid and is neither stored nor
            // uploaded; 35.0 proceeds, 0.0 only logs the error.
            if (locationAccuracy > 0) {
                // Mode 0 is Context.MODE_PRIVATE. Coordinates are stored as decimal strings, so
                // 31.2304 becomes "31.2304" and readers must parse it back. commit writes
                // synchronously before the upload begins.
                SharedPreferences sp = getSharedPreferences("xmc_sp", 0);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("key_location_lat", String.valueOf(latitude));
                editor.putString("key_location_lng", String.valueOf(longitude));
                editor.commit();

                // The cache is written even with no one logged in; only the upload depends on the
                // session.
                boolean isLoggedIn = Session.getInstance().isLoggedIn();
                if (isLoggedIn) {
                    Log.i("MyLocationUpdateService", "----->request update user location");

                    user = Session.getInstance().getUser();

                    UpdateLocationRequest request = new UpdateLocationRequest(RequestTags.persistRequestTag);
                    ParamsUpdateLocation queryParams = new ParamsUpdateLocation();
                    queryParams.setUser_id(user.getId());
                    queryParams.setAppver(com.rs.xmc.data.AppConstants.appVersion);
                    queryParams.setOsver(com.rs.xmc.data.AppConstants.osVersion);
                    queryParams.setLat(latitude);
                    queryParams.setLng(longitude);
                    request.updateLocation(queryParams, updateCallback);
                } else {
                    Log.e("MyLocationUpdateService", "----->user login info not found.");
                }
            } else {
                Log.e("MyLocationUpdateService", "----->location data not valid");
            }
        }

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("MyLocationUpdateService", "----->onStartCommand");
        // Every start command fetches the manager and calls requestLocationData again with this
        // listener.
        locationManager = LocationManagerProxy.getInstance(this);
        if (locationManager != null) {
            Log.i("MyLocationUpdateService", "----->start request location: 300s gap");
            // 600000 milliseconds is ten minutes. The 10 is passed as the distance argument. Fixes
            // arrive in onLocationChanged(AMapLocation).
            locationManager.requestLocationData("lbs",
                    600000, 10, this);
        }
        return super.onStartCommand(intent, flags, startId);
    }


}
