/*
 * Logs the result of a location upload started by MyLocationUpdateService. An error code is logged
 * as a failure, and so is any result whose status is not "ok".
 */
package com.rs.xmc.service;

import android.util.Log;

import com.rs.xmc.gsonbean.ResultUpdateLocation;
import com.rs.xmc.network.ResponseCallback;

class LocationUpdateCallback implements ResponseCallback<ResultUpdateLocation> {
    final MyLocationUpdateService service;

    LocationUpdateCallback(MyLocationUpdateService service) {
        this.service = service;
    }

    @Override
    public void onError(int i) {
        Log.e("MyLocationUpdateService", "----->onError: " + i);
        Log.e("MyLocationUpdateService", "----->update user location failed");
    }

    @Override
    public void onSuccess(ResultUpdateLocation result) {
        Log.i("MyLocationUpdateService", "----->onResponse");
        // The status check ignores case, so "OK" also counts as success. A null result is logged
        // as a failure.
        if (result != null && "ok".equalsIgnoreCase(result.getStatus())) {
            Log.i("MyLocationUpdateService", "----->update user location success");
        } else {
            Log.e("MyLocationUpdateService", "----->update user location failed");
        }
    }
}
