/*
 * Shows an AMap map in one of two modes. If the "latitude" and "longitude" intent extras are
 * present, it pins that position with the "address" extra. Otherwise it turns on the my-location
 * layer and tracks the device. In tracking mode, AMap calls activate to start updates and
 * onLocationChanged keeps currentLocation and address current. The toolbar add action then calls
 * onBackClicked, which requests a screenshot; ScreenShotCallback returns position, address and
 * image path as the activity result. The MapView gets onCreate, onResume, onPause,
 * onSaveInstanceState and onDestroy forwarded, and onPause stops location updates through
 * deactivate.
 */
package com.rs.xmc.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.util.ToastUtils;

public class LocationSourceActivity extends BaseActivity implements
		AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, LocationSource {

    static final String TAG = LocationSourceActivity.class.getSimpleName();

    private Context context;

    private MapView mapView;
    private AMap map;

    private LocationManagerProxy locationManager;
    private OnLocationChangedListener locationChangedListener;

	/**
	 * Address text from the latest fix's "desc" extra, read by ScreenShotCallback for the result;
	 * the address extra read in initMap goes into a local, not here.
	 */
	String address;
    /**
     * Set by ScreenShotCallback to the file the screenshot is written to.
     */
    String screenshotPath;

    /**
     * Null until the first location fix; onBackClicked returns no result while it is null.
     */
    LatLng currentLocation;
    private MarkerOptions markerOptions;

    /**
     * Cleared in marker mode so no add action appears; onCreate decides this before the options
     * menu is built.
     */
    private boolean showLocationMenu = true;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location_source_activity);

        context = this;

        initToolbar();

        initMapView();

        // initMapView must run first so mapView is set, and the MapView must get onCreate before
        // initMap asks it for the AMap.
        mapView.onCreate(savedInstanceState);

		initMap();
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (showLocationMenu) {
            getMenuInflater().inflate(R.menu.menu_profile_posts, menu);
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.my_position));
        }
    }

    private void initMap() {
        map = mapView.getMap();

        // Zoom level 15 applies to both the marker mode and the tracking mode.
        map.moveCamera(CameraUpdateFactory.zoomTo(15));

        Intent intent = getIntent();
        // -1 is the default meaning no position was passed. The marker is shown only when both
        // values differ from it, so a coordinate of exactly -1 counts as missing.
        double lat = intent.getDoubleExtra("latitude", -1);
        double lng = intent.getDoubleExtra("longitude", -1);
        String address = intent.getStringExtra("address");

        Log.e(TAG, "----->lat: " + lat);
        Log.e(TAG, "----->lng: " + lng);
        Log.e(TAG, "----->address: " + address);

        // show marker
        if (lat != -1 && lng != -1) {
            LatLng latLng = new LatLng(lat, lng);
            showMarker(latLng, address);
        } else {
            // show my location
            enableMyLocation();
        }
    }

    private void showMarker(LatLng latLng, String address) {
        // The marker-click and info-window listeners are set only in marker mode.
        map.setOnMarkerClickListener(this);
        map.setInfoWindowAdapter(this);

        markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        // The title is a fixed label and the snippet carries the address; getInfoWindow shows
        // both.
        markerOptions.title(getString(R.string.current_position)).snippet(address);
        markerOptions.draggable(false);
        markerOptions.icon(BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_location));
        map.addMarker(markerOptions);

        map.animateCamera(CameraUpdateFactory.changeLatLng(latLng));

        showLocationMenu = false;
    }

    private void enableMyLocation() {
        // Styles the my-location layer with a triangle icon, an opaque blue outline and a
        // translucent accuracy circle.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_my_location_triangle));
        myLocationStyle.strokeColor(Color.argb(255, 20, 140, 240));
        myLocationStyle.radiusFillColor(Color.argb(50, 80, 200, 240));
        myLocationStyle.strokeWidth(1.0f);
        map.setMyLocationStyle(myLocationStyle);

        map.setLocationSource(this);// 设置定位监听
        map.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        map.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    @Override
    public void onBackClicked() {
        // A result needs a fix, so pressing add before the first onLocationChanged only shows a
        // toast.
        if (currentLocation != null) {
            takeScreenshot();
        } else {
            ToastUtils.showToast(context, R.string.failed_get_location);
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
        // A manager is created only if none exists, so repeated activate calls do not register a
        // second listener; deactivate clears it so the next activate starts fresh.
        if (locationManager == null) {
            locationManager = LocationManagerProxy.getInstance(this);
            // provider, minimum interval in ms, minimum distance in meters, listener
            locationManager.requestLocationData("lbs", 5000, 10, this);
        }

    }

    public void initMapView() {
        mapView = (MapView) findViewById(R.id.map_view);
    }

    public void takeScreenshot() {
        map.getMapScreenShot(new ScreenShotCallback(this));
    }

    @Override
    public void deactivate() {
        // Called by the map and by onPause; the null check lets a second call pass without
        // touching a released manager.
        locationChangedListener = null;
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destroy();
        }
        locationManager = null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        Log.e(TAG, "----->getInfoWindow");
        // A new view is inflated for each window: head_str shows the marker title and title shows
        // its snippet.
        View convertView = getLayoutInflater().inflate(R.layout.map_info,
                null);
        TextView headStr = (TextView) convertView.findViewById(R.id.head_str);
        TextView title = (TextView) convertView.findViewById(R.id.title);
        headStr.setText(marker.getTitle());
        title.setText(marker.getSnippet());
        return convertView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Updates arrive through the AMapLocation overload below; this one does nothing.
     */
    @Override
    public void onLocationChanged(Location arg0) {
    }

    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        Log.i("TAG", "----->onLocationChanged");
        // Fixes that arrive after deactivate has cleared the listener are ignored.
        if (locationChangedListener != null && aLocation != null) {
            Log.i("TAG", "----->aLocation: " + aLocation.getLatitude() + ", "
                    + aLocation.getLongitude());
            locationChangedListener.onLocationChanged(aLocation);// 显示系统小蓝点
            Double geoLat = aLocation.getLatitude();
            Double geoLng = aLocation.getLongitude();
            Log.e(TAG, "geoLat---->" + geoLat);
            Log.e(TAG, "geoLng---->" + geoLng);
            // The address changes only when the fix carries extras; otherwise the previous text is
            // kept.
            Bundle bundle = aLocation.getExtras();
            if (bundle != null) {
                String cityCode = bundle.getString("citycode");
                String desc = bundle.getString("desc");
                Log.e(TAG, "cityCode---->" + cityCode);
                Log.e(TAG, "desc---->" + desc);
                address = desc;
            }
            currentLocation = new LatLng(geoLat, geoLng);
        }
    }

    @Override
    public void onProviderDisabled(String arg0) {
    }

    @Override
    public void onProviderEnabled(String arg0) {
    }

    @Override
    public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Log.i(TAG, "----->onMarkerClick");
        marker.showInfoWindow();
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True is returned for every item, including ones not handled here.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.add) {
            onBackClicked();
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops location updates when the screen leaves the foreground; onResume does not restart
        // them itself.
        deactivate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
