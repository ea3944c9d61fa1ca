/*
 * Handles the server's reply to a location update sent from MapActivity by logging only. An HTTP
 * error logs its code, and a reply counts as success when its status is "ok" ignoring case;
 * nothing in the UI changes either way.
 */
package com.rs.xmc.map;

import com.rs.xmc.gsonbean.ResultUpdateLocation;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.Logger;

class UpdateLocationCallback implements ResponseCallback<ResultUpdateLocation> {

    final MapActivity instance;

    UpdateLocationCallback(MapActivity instance) {
        this.instance = instance;
    }

    @Override
    public void onError(int httpCode) {
        Logger.error(MapActivity.TAG, "----->UpdateLocation onError: " + httpCode);
    }

    @Override
    public void onSuccess(ResultUpdateLocation response) {
        Logger.info(MapActivity.TAG, "----->UpdateLocation onResponse");
        if (response != null && "ok".equalsIgnoreCase(response.getStatus())) {
            Logger.info(MapActivity.TAG, "----->UpdateLocation success");
        } else {
            Logger.error(MapActivity.TAG, "----->UpdateLocation failed");
        }
    }
}
