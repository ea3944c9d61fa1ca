/*
 * One-shot layout listener that records the map view's size as a Point in the activity, once the
 * first layout pass has given the view real dimensions.
 */
package com.rs.xmc.map;

import android.graphics.Point;
import android.view.ViewTreeObserver;

class MapSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final MapActivity activity;

    MapSizeListener(MapActivity paramActivity) {
        activity = paramActivity;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so it runs only for the first layout and later layout
        // passes do not overwrite the point.
        activity.mapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.rightBottomPoint = new Point();
        // Width and height in view pixels give the bottom-right corner, for example (1080, 1500)
        // for a 1080 by 1500 map view.
        activity.rightBottomPoint.x = activity.mapView.getWidth();
        activity.rightBottomPoint.y = activity.mapView.getHeight();
    }
}
