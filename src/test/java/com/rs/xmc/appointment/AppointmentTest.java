/*
 * Drives the appointment feature end to end under Robolectric, acting through the app's own
 * screens. Users are registered or logged in through the app, and the logged-in user in Session
 * decides who acts, so the order of register and login calls sets each step's actor. A booking
 * starts from a chat and passes through the form. The form's result intent is handed back to the
 * chat with receiveResult, and the booking is then checked in the chat store's messages and in
 * each side's list and detail screens. The static helpers chain into one another and are reused by
 * the tests.
 */
package com.rs.xmc.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.easemob.chat.ChatStore;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.appointment.activity.AppointmentDisposeActivity;
import com.rs.xmc.appointment.activity.MyAppointmentActivity;
import com.rs.xmc.appointment.activity.SendAppointmentActivity;
import com.rs.xmc.map.LocationSourceActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {

    /** Registers a user through the app, who stays logged in; returns the user's id. */
    static int register(String name, String phone) {
        AppDriver.register(name, phone, "secret8");
        // Reads the id of the user register just created, since that user stays logged in; calling
        // register twice leaves the second user as the one acting afterwards.
        return Session.getUserId();
    }

    /** The logged-in user's chat with the peer, opened as the contacts list opens it. */
    static ChatActivity chat(int peerId) {
        // The peer id travels as a string extra, the same form ChatStore keys use below; for
        // example, peer 42 becomes "42".
        return (ChatActivity) AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userId", String.valueOf(peerId)).putExtra("chatType", ChatActivity.CHATTYPE_SINGLE));
    }

    /** Fills the form (date days ahead, the current time) up to, not including, the submit. */
    static void fill(SendAppointmentActivity form, String title, int daysAhead) {
        AppDriver.type(form, R.id.activity_make_matters_title, title);
        AppDriver.type(form, R.id.activity_make_matters_content, "content of " + title);
        AppDriver.type(form, R.id.activity_make_matters_location_et, "Room 8");
        // The date field opens a DatePickerDialog. The time is left at the current time, so the
        // chosen day is what puts the appointment after now.
        AppDriver.click(form, R.id.activity_make_matters_date);
        // the main screen's delayed popups may show meanwhile: take the picker the click opened
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getShownDialogs().stream()
                .filter(DatePickerDialog.class::isInstance).reduce((first, last) -> last).get();
        // Calendar.add rolls over month ends: three days ahead of January 30 gives February 2.
        // Calendar's zero-based month matches what updateDate expects, so it is passed unchanged.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // what its OK button does
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        // Calling onClick directly does not close the dialog, so it is dismissed here; a later
        // fill still picks its own picker because the filter keeps the last shown one.
        picker.dismiss();
    }

    /** The logged-in user books the peer from their chat; returns the appointment's id. */
    static int book(int peerId, String title, int daysAhead) {
        ChatActivity chat = chat(peerId);
        AppDriver.click(chat, R.id.activity_chat_btn_appointment);
        SendAppointmentActivity form = AppDriver.next(SendAppointmentActivity.class);
        fill(form, title, daysAhead);
        AppDriver.click(form, R.id.activity_make_matters_back_righttv);
        // The form finishes only after a successful submit, so this wait also fails the test when
        // the server rejects the booking.
        AppDriver.await("the appointment sent", form::isFinishing);
        Intent result = shadowOf(form).getResultIntent();
        // Delivers the form's result to the chat as if the form had returned, which is what makes
        // the chat show the booking row.
        shadowOf(chat).receiveResult(new Intent(chat, SendAppointmentActivity.class), Activity.RESULT_OK, result);
        // Returns -1 when the result carries no appointment_id.
        return result.getIntExtra("appointment_id", -1);
    }

    /** The logged-in user's appointments, from the side menu; the received tab when asked. */
    static MyAppointmentActivity appointments(MainActivity main, boolean received) {
        AppDriver.click(main, R.id.appointment);
        MyAppointmentActivity list = AppDriver.next(MyAppointmentActivity.class);
        if (received) {
            // The received tab is reached through the tab button with this id. Without the click,
            // the sent tab stays shown.
            AppDriver.click(list, R.id.activity_message_page_friends);
        }
        RecyclerView rows = list.findViewById(received ? R.id.activity_my_appointment_receive_recyclerview
                : R.id.activity_my_appointment_send_recyclerview);
        // The rows arrive asynchronously, so at least one bound row is awaited before the list is
        // returned.
        AppDriver.await("the appointments", () -> rows.getChildCount() > 0);
        return list;
    }

    /** Taps the newest row of the shown list and returns the detail the app opens. */
    static AppointmentDisposeActivity open(MyAppointmentActivity list, boolean received) {
        RecyclerView rows = list.findViewById(received ? R.id.activity_my_appointment_receive_recyclerview
                : R.id.activity_my_appointment_send_recyclerview);
        // The tests rely on child 0 being the latest booking: the Golf cancel in the second test
        // succeeds only if the first sent row is Golf rather than the earlier Tennis.
        rows.getChildAt(0).performClick();
        // The detail starts after the click's own work runs, so a started activity is awaited
        // before next takes it.
        AppDriver.await("the detail", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return AppDriver.next(AppointmentDisposeActivity.class);
    }

    @Test
    public void bookingFromTheChatStoresTheAppointmentAndMessagesItsId() throws Exception {
        // bob is registered first and ann second, so ann is logged in and books bob from here on.
        int bob = register("i8bob", "13900080011");
        int ann = register("i8ann", "13900080012");
        ChatActivity chat = chat(bob);
        AppDriver.click(chat, R.id.activity_chat_btn_appointment);
        SendAppointmentActivity form = AppDriver.next(SendAppointmentActivity.class);

        // Each submit with one more field filled shows the next validation message, in the order
        // title, content, address, then a time not after now.
        AppDriver.click(form, R.id.activity_make_matters_back_righttv);
        assertEquals(form.getString(R.string.title_no_empty), AppDriver.toast());
        AppDriver.type(form, R.id.activity_make_matters_title, "Chess");
        AppDriver.click(form, R.id.activity_make_matters_back_righttv);
        assertEquals(form.getString(R.string.content_no_empty), AppDriver.toast());
        AppDriver.type(form, R.id.activity_make_matters_content, "A game of chess");
        AppDriver.click(form, R.id.activity_make_matters_back_righttv);
        assertEquals(form.getString(R.string.address_no_empty), AppDriver.toast());
        AppDriver.type(form, R.id.activity_make_matters_location_et, "Room 8");
        AppDriver.click(form, R.id.activity_make_matters_back_righttv);
        assertEquals(form.getString(R.string.less_than_current_time), AppDriver.toast());

        fill(form, "Chess", 3);
        AppDriver.screenshot(form, "i8-booking-form");
        AppDriver.click(form, R.id.activity_make_matters_back_righttv);
        AppDriver.await("the appointment sent", form::isFinishing);
        Intent result = shadowOf(form).getResultIntent();
        int id = result.getIntExtra("appointment_id", -1);
        // A positive id shows the server stored the appointment.
        assertTrue(id > 0);

        List<EMMessage> received = ChatStore.messages(String.valueOf(bob), String.valueOf(ann));
        EMMessage message = received.get(received.size() - 1);
        // The newest message between the two users carries the appointment id in its XMCBOOKINGID
        // attribute.
        assertEquals(id, message.getIntAttribute("XMCBOOKINGID", -1));
        shadowOf(chat).receiveResult(new Intent(chat, SendAppointmentActivity.class), Activity.RESULT_OK, result);
        // After the result is delivered, the chat's list holds exactly one row, the booking.
        AppDriver.await("the booking row", () -> chat.getListView().getChildCount() == 1);
        AppDriver.screenshot(chat, "i8-chat-booking");
        assertTrue(AppDriver.texts(chat.getListView()).contains("Chess"));

        // a receiver the server does not know
        AppDriver.click(chat(99999), R.id.activity_chat_btn_appointment);
        // A peer id that no registered user has makes the send fail. The form then shows the
        // failure toast and stays open instead of finishing.
        SendAppointmentActivity failing = AppDriver.next(SendAppointmentActivity.class);
        fill(failing, "Go", 2);
        AppDriver.click(failing, R.id.activity_make_matters_back_righttv);
        AppDriver.awaitToast(failing.getString(R.string.send_appointment_failed));
        assertFalse(failing.isFinishing());
    }

    @Test
    public void bothSidesListTheAppointmentAndSeeTheAnswers() throws Exception {
        int eve = register("i8eve", "13900080021");
        // fay registers last, so she is logged in and book runs as fay, booking eve.
        MainActivity fayMain = AppDriver.register("i8fay", "13900080022", "secret8");
        int fay = Session.getUserId();
        book(eve, "Tennis", 1);
        MyAppointmentActivity sent = appointments(fayMain, false);
        AppDriver.screenshot(sent, "i8-appointments-sent");
        // fay's sent tab shows the peer's name, the content and the literal status text the list
        // gives a booking with no answer yet.
        assertTrue(AppDriver.texts(sent.getWindow().getDecorView()).containsAll(Arrays.asList("i8eve", "content of Tennis", "等待回应")));

        // Logging in as eve makes her the acting user, and the received tab then lists fay's
        // booking.
        MainActivity eveMain = AppDriver.login("13900080021", "secret8");
        AppointmentDisposeActivity detail = open(appointments(eveMain, true), true);
        // the launcher, no contact of hers, is looked up (getUserDetail)
        AppDriver.await("the launcher", () -> AppDriver.texts(detail.getWindow().getDecorView()).contains("i8fay"));
        AppDriver.screenshot(detail, "i8-appointment-received");
        assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("Tennis", "content of Tennis", "Room 8")));
        AppDriver.click(detail, R.id.appointment_agree);
        AppDriver.await("the answer sent", detail::isFinishing);
        List<EMMessage> toFay = ChatStore.messages(String.valueOf(fay), String.valueOf(eve));
        // eve's agreement reaches fay as the newest message in their conversation, with
        // XMCBOOKINGRESPONSE set to 3.
        assertEquals(3, toFay.get(toFay.size() - 1).getIntAttribute("XMCBOOKINGRESPONSE", -1));

        fayMain = AppDriver.login("13900080022", "secret8");
        AppointmentDisposeActivity agreed = open(appointments(fayMain, false), false);
        AppDriver.await("the grid", () -> AppDriver.texts(agreed.getWindow().getDecorView()).contains("i8eve"));
        AppDriver.screenshot(agreed, "i8-appointment-agreed");
        AppDriver.click(agreed, R.id.appointment_cancel);
        // Cancelling Tennis, one day ahead and agreed, gets the cancel-limit toast and is not
        // sent. Golf, booked three days ahead below, is cancelled.
        assertEquals(agreed.getString(R.string.title_cancel_less_limit), AppDriver.toast());

        book(eve, "Golf", 3);
        AppointmentDisposeActivity golf = open(appointments(fayMain, false), false);
        AppDriver.click(golf, R.id.appointment_cancel);
        AppDriver.await("the cancel sent", golf::isFinishing);
        eveMain = AppDriver.login("13900080021", "secret8");
        MyAppointmentActivity received = appointments(eveMain, true);
        AppDriver.screenshot(received, "i8-appointments-received");
        // After fay cancels Golf, eve's received list shows the reject text for it.
        assertTrue(AppDriver.texts(received.getWindow().getDecorView()).contains(received.getString(R.string.appointment_reject)));
    }

    @Test
    public void theLocationPickerHandsThePositionAndAddressToTheForm() throws Exception {
        register("i8hal", "13900080032");
        // the form is not sent: any peer will do
        AppDriver.click(chat(99998), R.id.activity_chat_btn_appointment);
        SendAppointmentActivity form = AppDriver.next(SendAppointmentActivity.class);
        AppDriver.click(form, R.id.iv_location);
        LocationSourceActivity picker = AppDriver.next(LocationSourceActivity.class);
        // The add menu item takes the picked position and finishes the picker with a result.
        shadowOf(picker).clickMenuItem(R.id.add);
        // the map takes its shot when it draws next
        AppDriver.screenshot(picker, "i8-location-picker");
        AppDriver.await("the picked location", picker::isFinishing);
        Intent result = shadowOf(picker).getResultIntent();
        // With no position set, the picker returns the default position, compared to within 1e-6
        // degrees.
        assertEquals(39.908692, result.getDoubleExtra("latitude", 0), 1e-6);
        assertEquals(116.397477, result.getDoubleExtra("longitude", 0), 1e-6);
        // The result also names a file holding the map's shot, which must be non-empty.
        assertTrue(new File(result.getStringExtra("screen")).length() > 0);

        // Feeding the picker's result to the form fills the location field with the address
        // literal asserted below.
        shadowOf(form).receiveResult(new Intent(form, LocationSourceActivity.class), Activity.RESULT_OK, result);
        assertEquals("北京市东城区东长安街", ((EditText) form.findViewById(R.id.activity_make_matters_location_et)).getText().toString());
        // A result with no position extras gets the unable-to-get-location toast.
        shadowOf(form).receiveResult(new Intent(form, LocationSourceActivity.class), Activity.RESULT_OK, new Intent());
        assertEquals(form.getString(R.string.unable_to_get_loaction), AppDriver.toast());
    }

    @Test
    public void aGroupChatBooksItsOtherMembers() throws Exception {
        int ivy = register("i8ivy", "13900080071");
        int jay = register("i8jay", "13900080072");
        register("i8kit", "13900080073");
        // kit registered last, so kit is logged in and launches the group booking.
        int kit = Session.getUserId();
        // the chat server's group (the app makes none)
        ChatStore.createGroup("8008", "i8group", String.valueOf(kit), Arrays.asList(String.valueOf(ivy), String.valueOf(jay)));
        // A group chat is opened by passing the group id in the same userId extra with the group
        // chat type.
        ChatActivity chat = (ChatActivity) AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userId", "8008").putExtra("chatType", ChatActivity.CHATTYPE_GROUP));
        AppDriver.click(chat, R.id.activity_chat_btn_appointment);
        SendAppointmentActivity form = AppDriver.next(SendAppointmentActivity.class);
        fill(form, "Picnic", 3);
        AppDriver.click(form, R.id.activity_make_matters_back_righttv);
        AppDriver.await("the appointment sent", form::isFinishing);
        int id = shadowOf(form).getResultIntent().getIntExtra("appointment_id", -1);
        // Each member other than the launcher gets the booking id in the group's conversation,
        // keyed by the group id "8008".
        for (int member : new int[] {ivy, jay}) {
            List<EMMessage> messages = ChatStore.messages(String.valueOf(member), "8008");
            assertEquals(id, messages.get(messages.size() - 1).getIntAttribute("XMCBOOKINGID", -1));
        }

        MyAppointmentActivity received = appointments(AppDriver.login("13900080072", "secret8"), true);
        // jay's received list names the group together with its launcher.
        assertTrue(AppDriver.texts(received.getWindow().getDecorView()).contains("i8group (发起人:i8kit)"));
    }
}
