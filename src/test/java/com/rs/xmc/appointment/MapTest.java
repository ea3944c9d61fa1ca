/*
 * Tests the location service and the map of nearby users. Each simulated device's position is set
 * with a system property, e.g. "31.2304,121.4737", which the test clears after every test so later
 * users stand at the default position. registerAt chains the steps: set the position, register
 * through the app, run the location service the main screen started, and wait until
 * AppointmentActions has the user's location. The map test then uses positions that land on known
 * screen points to tap a marker, draw an area and search.
 */
package com.rs.xmc.appointment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.easemob.chatuidemo.activity.MsgFriendsActivity;
import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.backend.AppointmentActions;
import com.rs.xmc.map.MapActivity;
import com.rs.xmc.map.MapHintActivity;
import com.rs.xmc.profile.ProFileActivity;
import com.rs.xmc.service.MyLocationUpdateService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** In legacy graphics, where the meet tab's reveal animation (on the way to the message hub) ends. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class MapTest {

    @After
    public void backToTheDefaultPosition() {
        // Without this, a position set by one test would carry into the next.
        System.clearProperty(LocationManagerProxy.SETTING);
    }

    /** Runs the location service the main screen started (Robolectric only records the start). */
    static void runLocationService() {
        Intent intent;
        do {
            // Drains recorded service starts until the location service's own, skipping any other
            // service the main screen started. The loop stops at null when none is left, which the
            // assert then reports.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (intent != null && !intent.getComponent().getClassName().equals(MyLocationUpdateService.class.getName()));
        assertTrue(intent != null);
        // Starts the service with flags 0 and start id 1, then idles so its posted work and the
        // upload run.
        Robolectric.buildService(MyLocationUpdateService.class, intent).create().startCommand(0, 1);
        AppDriver.idle();
    }

    /** A new user whose device is at lat,lng; the user's location service sends it. */
    static int registerAt(String name, String phone, double lat, double lng) {
        System.setProperty(LocationManagerProxy.SETTING, lat + "," + lng);
        AppDriver.register(name, phone, "secret8");
        int id = Session.getUserId();
        runLocationService();
        AppDriver.await("the location of " + name, () -> AppointmentActions.location(id) != null);
        return id;
    }

    @Test
    public void theMainScreenStartsTheLocationServiceWhichSendsWhileLoggedIn() {
        // kai's device is at 31.2304, 121.4737, and the server stores exactly that.
        int kai = registerAt("i8kai", "13900080041", 31.2304, 121.4737);
        assertArrayEquals(new double[] {31.2304, 121.4737}, AppointmentActions.location(kai), 1e-9);

        AppDriver.logout();
        System.setProperty(LocationManagerProxy.SETTING, "30.0,120.0");
        // After logout, the service runs with a new position, but kai's stored location stays
        // unchanged, so no location is sent for a logged-out user.
        Robolectric.buildService(MyLocationUpdateService.class).create().startCommand(0, 1);
        AppDriver.idle();
        assertArrayEquals(new double[] {31.2304, 121.4737}, AppointmentActions.location(kai), 1e-9);
    }

    static void touch(MapView view, int action, Point at) {
        long now = SystemClock.uptimeMillis();
        // Builds an event whose down time and event time are both now, with meta state 0, at the
        // given screen point.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at.x, at.y, 0));
        // the map hands each event on in a message of its own
        AppDriver.idle();
    }

    /** The markers of users (the map's own marks the viewer, at the default position). */
    static int userMarkers(AMap aMap) {
        int count = 0;
        for (Marker marker : aMap.getMapScreenMarkers()) {
            // Counts markers more than 1e-6 degrees in latitude from the default position. With
            // ida, jon and the viewer on the map, three markers give a count of 2.
            count += Math.abs(marker.getPosition().latitude - 39.908692) > 1e-6 ? 1 : 0;
        }
        return count;
    }

    static ListView results(MapActivity map) {
        AppDriver.click(map, R.id.map_results_button);
        return map.findViewById(R.id.fragment_community_normal_lv);
    }

    @Test
    public void theMapFindsNearbyUsersOnTheScreenAndInADrawnArea() throws Exception {
        // the viewer stands at the default position, the map's centre: on a 320x470 map at zoom 15,
        // ida is at (120, 200) and jon at (270, 400)
        int ida = registerAt("i8ida", "13900080051", 39.909839, 116.395752);
        registerAt("i8jon", "13900080052", 39.903255, 116.402189);
        // Clearing the position puts kim, the viewer, at the default position, which is the map's
        // centre.
        System.clearProperty(LocationManagerProxy.SETTING);
        MainActivity main = AppDriver.register("i8kim", "13900080053", "secret8");
        int kim = Session.getUserId();
        AppDriver.click(main, R.id.ly_first_tab);
        AppDriver.click(main, R.id.reveal_trigger);
        // The reveal animation ends before the hub starts, so a started activity is awaited first.
        AppDriver.await("the hub", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MsgFriendsActivity hub = AppDriver.next(MsgFriendsActivity.class);
        shadowOf(hub).clickMenuItem(R.id.map);
        MapHintActivity hint = AppDriver.next(MapHintActivity.class);
        AppDriver.click(hint, R.id.map_hint_button);
        MapActivity map = AppDriver.next(MapActivity.class);
        // Opening the map makes the viewer's location known to the server, which the marker search
        // needs.
        AppDriver.await("the viewer's location", () -> AppointmentActions.location(kim) != null);

        MapView view = map.findViewById(R.id.map_view);
        AMap aMap = view.getMap();
        AppDriver.await("the markers of the screen", () -> userMarkers(aMap) == 2);
        AppDriver.screenshot(map, "i8-map-screen");
        ListView users = results(map);
        // The results list holds the same two users as the markers.
        assertEquals(2, users.getAdapter().getCount());
        AppDriver.screenshot(map, "i8-map-results");
        map.onBackPressed();

        // a marker's icon stands above its point
        Point idaAt = aMap.getProjection().toScreenLocation(new com.amap.api.maps2d.model.LatLng(39.909839, 116.395752));
        // Moving 10 pixels up puts the tap on the icon rather than on the point under it: ida's
        // point (120, 200) is tapped at (120, 190).
        idaAt.y -= 10;
        Marker idaMarker = null;
        for (Marker marker : aMap.getMapScreenMarkers()) {
            if (Math.abs(marker.getPosition().latitude - 39.909839) < 1e-6) {
                idaMarker = marker;
            }
        }
        assertTrue(idaMarker != null);
        touch(view, MotionEvent.ACTION_DOWN, idaAt);
        touch(view, MotionEvent.ACTION_UP, idaAt);
        AppDriver.await("the user pager", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewPager pager = popup.getContentView().findViewById(R.id.map_switch_view_pager);
        AppDriver.screenshot(map, "i8-map-marker");
        // Tapping the shown page opens the profile of the tapped user, whose id travels as
        // user_id.
        pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.root).performClick();
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProFileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(ida, profile.getIntExtra("user_id", -1));
        popup.dismiss();

        // In draw mode the gesture traces the triangle (40,60), (300,60), (40,440). At y=200 its
        // slanted edge lies at x≈204, so ida at 120 is inside. At y=400 the edge lies at x≈67, so
        // jon at 270 is outside, leaving one user marker.
        AppDriver.click(map, R.id.map_draw_button);
        touch(view, MotionEvent.ACTION_DOWN, new Point(40, 60));
        touch(view, MotionEvent.ACTION_MOVE, new Point(300, 60));
        touch(view, MotionEvent.ACTION_MOVE, new Point(40, 440));
        touch(view, MotionEvent.ACTION_UP, new Point(40, 440));
        AppDriver.await("the users in the drawn area", () -> userMarkers(aMap) == 1);
        AppDriver.screenshot(map, "i8-map-drawn");
        users = results(map);
        assertEquals(1, users.getAdapter().getCount());
        AppDriver.clickItem(users, 0);
        profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ida, profile.getIntExtra("user_id", -1));
        map.onBackPressed();

        AppDriver.click(map, R.id.map_search_edit);
        EditText search = map.findViewById(R.id.search_edit);
        // Searching with an empty field gets the empty-input toast before any search is made.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(map.getString(R.string.search_input_empty_hint), AppDriver.toast());
        search.setText("咖啡");
        // A query the map search finds nothing for gets the no-results toast.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.idle();
        assertEquals(map.getString(R.string.map_search_empty_hint), AppDriver.toast());
    }
}
