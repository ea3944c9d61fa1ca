/*
 * Keeps the map in step with the user pager. When a page is selected, the previously highlighted
 * marker gets its small icon back, a lower z-index and a hidden info window. The marker at the new
 * position is then highlighted, and the camera pans to that user's location. markers and users are
 * read by the same page index, so both lists must be in page order. currentMarker and currentIndex
 * carry the selection from one call to the next.
 */
package com.rs.xmc.map;

import android.support.v4.view.ViewPager;

import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.rs.xmc.R;
import com.rs.xmc.model.User;

class MapPageChangeListener implements ViewPager.OnPageChangeListener {

    final MapActivity activity;

    MapPageChangeListener(MapActivity paramActivity) {
        activity = paramActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (activity.users != null) {
            if (activity.currentMarker != null) {
                // currentIndex holds the teacher type of the user selected last time: 2 restores
                // the normal small icon, and any other value restores the private small icon.
                int iconId = activity.currentIndex == 2 ? R.drawable.marker_icon_normal_small : R.drawable.marker_icon_private_small;
                BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(iconId);
                activity.currentMarker.setIcon(icon);
                activity.currentMarker.hideInfoWindow();
                activity.currentMarker.setZIndex(1.0f);
            }
            // The guard stops an out-of-range page from reading a marker; when it fails, nothing
            // is highlighted and currentMarker still refers to the marker that was just reset.
            if (position < activity.markers.size()) {
                Marker marker = (Marker) activity.markers.get(position);
                activity.currentMarker = marker;
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_img_select));
                // 999 lifts the selected marker above the others, which sit at 1.0 after being
                // reset.
                marker.setZIndex(999.0f);
                User user = (User) activity.users.get(position);
                if (user != null) {
                    // The teacher type is stored so that the next page change can choose the right
                    // rest icon for this marker.
                    activity.currentIndex = user.getTeacherType();
                    LatLng newLatLng = new LatLng(user.getLocationLat(), user.getLocationLng());
                    CameraUpdate newCameraControl = CameraUpdateFactory.changeLatLng(newLatLng);
                    // changeLatLng only moves the centre, so the current zoom level is kept while
                    // the camera pans.
                    activity.aMap.animateCamera(newCameraControl);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
