/*
 * Opens a map view for the coordinates and address captured when a location row was bound.
 */
package com.easemob.chatuidemo.adapter;

import android.view.View;

import com.rs.xmc.util.ActivityNavigator;

class LocationClickListener implements View.OnClickListener {
    final MessageAdapter2 adapter;
    /**
     * The coordinates and address are fixed at construction, so a click shows the location as it
     * was when the row was set up.
     */
    double latitude;
    double longitude;
    String address;

    public LocationClickListener(MessageAdapter2 messageAdapter, double d, double d2, String str) {
        this.adapter = messageAdapter;
        this.latitude = d;
        this.longitude = d2;
        this.address = str;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.getInstance().openLocation(this.adapter.activity, this.latitude, this.longitude, this.address);
    }
}
