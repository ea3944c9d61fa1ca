/*
 * Turns one finger stroke on the map into a closed freehand outline while MapActivity.isDrawing is
 * set. Every touch point is converted to a LatLng and appended to drawnPoints. Each move draws a
 * width-10 segment from the previous point; lifting the finger draws a final segment plus one back
 * to the start point. The listener then ends drawing mode, builds a PolygonChecker over the
 * collected points, and has the activity compute the area bounds and confirm it.
 */
package com.rs.xmc.map;

import android.graphics.Point;
import android.view.MotionEvent;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.PolylineOptions;
import com.rs.xmc.util.PolygonChecker;

class MapTouchListener implements AMap.OnMapTouchListener {
    /**
     * startPoint and lastPoint carry over between events of one stroke: the first closes the shape
     * and the second starts each new segment.
     */
    private LatLng startPoint;
    private LatLng lastPoint;
    private LatLng currentPoint;
    final MapActivity instance;

    MapTouchListener(MapActivity instance) {
        this.instance = instance;
    }

    @Override
    public void onTouch(MotionEvent event) {
        try {
            if (instance.isDrawing) {
                int action = event.getAction();

                int x = (int) event.getX();
                int y = (int) event.getY();
                Point point = new Point(x, y);
                currentPoint = instance.screenToLatLng(point);

                if (action == MotionEvent.ACTION_DOWN) {
                    // drawnPoints is only appended to here; emptying it before a new shape is up
                    // to the activity.
                    instance.shapeDrawn = false;
                    startPoint = currentPoint;
                    instance.drawnPoints.add(currentPoint);
                    lastPoint = currentPoint;
                } else if (action == MotionEvent.ACTION_MOVE) {
                    instance.drawnPoints.add(currentPoint);
                    PolylineOptions options = new PolylineOptions();
                    options.add(lastPoint, currentPoint);
                    options.width(10f);
                    options.color(instance.strokeColor);
                    // Every segment is also kept in polylines. For example, down, two moves and up
                    // give four points and four segments: two from the moves, one from the up and
                    // one closing.
                    instance.polylines.add(options);
                    instance.aMap.addPolyline(options);
                    lastPoint = currentPoint;
                } else if (action == MotionEvent.ACTION_UP) {
                    instance.drawnPoints.add(currentPoint);
                    PolylineOptions options = new PolylineOptions();
                    options.add(lastPoint, currentPoint);
                    options.width(10f);
                    options.color(instance.strokeColor);
                    instance.polylines.add(options);
                    instance.aMap.addPolyline(options);

                    // close the shape back to the start point
                    PolylineOptions options1 = new PolylineOptions();
                    options1.add(currentPoint, startPoint);
                    options1.width(10f);
                    options1.color(instance.strokeColor);
                    instance.polylines.add(options1);
                    instance.aMap.addPolyline(options1);

                    // disable drawing after drawn a shape
                    instance.shapeDrawn = true;
                    instance.isDrawing = false;
                    instance.areaChecker = new PolygonChecker(instance.drawnPoints);

                    instance.computeAreaBounds();
                    instance.confirmDrawnArea();
                }
            }
        } catch (Exception e) {
            // Any failure while handling an event is printed, and that event is dropped.
            e.printStackTrace();
        }
    }
}
