/*
 * Drives the settings screens through their user-visible flows, from the side menu of a freshly
 * registered user's main screen. These screens are the settings page with its switches, update
 * check and log-out; the password change; phone and e-mail binding with a sent code; and feedback.
 * The tests drive the UI through AppDriver and read the effects back from the Session, the
 * AppContext model and the backend helpers AccountActions and SettingsActions. Each test registers
 * its own user under distinct names and phone numbers.
 */
package com.rs.xmc.settings;

import static com.rs.xmc.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.easemob.applib.core.AppContext;
import com.google.gson.JsonObject;
import com.rs.xmc.App;
import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.backend.AccountActions;
import com.rs.xmc.backend.SettingsActions;
import com.rs.xmc.login.StartActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Issue 6: settings, change password, bind phone and e-mail, feedback, from the side menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Taps the side-menu entry and takes the SettingActivity that this tap started, so callers can
     * open a fresh settings page again later.
     */
    private static SettingActivity openSettings(MainActivity main) {
        AppDriver.click(main, R.id.setting);
        return AppDriver.next(SettingActivity.class);
    }

    /**
     * Reads the current text of a TextView on the given screen. The binding tests compare this
     * text against the bound and unbound status strings.
     */
    private static String status(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowBindingsSwitchesCheckUpdatesAndLogOut() throws Exception {
        // A newly registered user has the phone it registered with bound and no e-mail, which the
        // next two checks expect.
        MainActivity main = AppDriver.register("i6amy", "13900060001", "secret1");
        SettingActivity settings = openSettings(main);
        // Waited on rather than asserted at once, because the binding state only appears after the
        // settings page has loaded it. The e-mail check that follows relies on that same load
        // having finished.
        AppDriver.await("the binding state", () -> text(R.string.prompt_bind_status).equals(status(settings, R.id.phoneStatusTextView)));
        assertEquals(text(R.string.prompt_unbind_status), status(settings, R.id.emailStatusTextView));
        AppDriver.screenshot(settings, "i6-settings");

        // The flag is read before the tap, so the check holds whichever state the model started
        // in.
        boolean notify = AppContext.getInstance().getModel().isMsgNotificationEnabled();
        AppDriver.click(settings, R.id.pushNotificationSwitch);
        assertEquals(!notify, AppContext.getInstance().getModel().isMsgNotificationEnabled());

        // A new user starts out searchable. Turning the switch off takes effect only later, hence
        // the await.
        assertTrue(Session.getInstance().getUser().isSearchable());
        AppDriver.click(settings, R.id.yinSiSwitch);
        AppDriver.await("searchable off", () -> !Session.getInstance().getUser().isSearchable());
        // refused (an outdated version): the switch says so
        System.setProperty("xmc.backend.minAppVersion", "1.1");
        // The property is cleared in finally, so a failed wait cannot leave later clicks or tests
        // running under the refusal.
        try {
            AppDriver.click(settings, R.id.yinSiSwitch);
            AppDriver.awaitToast(text(R.string.get_user_failed));
        } finally {
            System.clearProperty("xmc.backend.minAppVersion");
        }

        // The row with id encryptionLayout runs the update check, which the test sees only through
        // its toast.
        AppDriver.click(settings, R.id.encryptionLayout);
        AppDriver.awaitToast(text(R.string.is_update));

        AppDriver.click(settings, R.id.logout_button);
        // Log-out asks for confirmation first, and the session ends only after the dialog's
        // positive button is pressed and the main looper is idled.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertFalse(Session.getInstance().isLoggedIn());
        AppDriver.next(StartActivity.class);

        AppDriver.startPage(); // a later start
        assertFalse(Session.getInstance().isLoggedIn());
        AppDriver.login("i6amy", "secret1");
        // Still false after a fresh login: the first toggle was stored for the account, and the
        // refused second toggle did not turn it back on.
        assertFalse(Session.getInstance().getUser().isSearchable());
    }

    /** Types the three fields and taps submit (which submits 300 ms later). */
    private static void changePassword(EditPswActivity edit, String old, String password, String confirm) {
        AppDriver.type(edit, R.id.input_old_password, old);
        AppDriver.type(edit, R.id.input_new_password, password);
        AppDriver.type(edit, R.id.input_confirm_password, confirm);
        AppDriver.click(edit, R.id.submitButton);
        // Advancing the main looper's clock by the delay lets the deferred submit run, so the
        // caller can read the toast straight away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void changePasswordChecksItsFieldsInOrderAndTheNextLoginUsesTheNewOne() {
        MainActivity main = AppDriver.register("i6bea", "13900060002", "secret1");
        // The row with id clearCacheLayout is the one that opens the password screen, as the next
        // line expects.
        AppDriver.click(openSettings(main), R.id.clearCacheLayout);
        EditPswActivity edit = AppDriver.next(EditPswActivity.class);
        // Each row gives the old, new and confirm values and the toast expected for them. The rows
        // are ordered so that each one passes every earlier check and fails the next. A single
        // space counts as a missing field. The same-password rule is reached only once the new
        // password and its confirmation agree.
        Object[][] checks = {
                {" ", "", "", R.string.prompt_message_input_old_psw},
                {"secret1", " ", "", R.string.prompt_message_input_new_psw},
                {"secret1", "short", "", R.string.prompt_password},
                {"secret1", "newpass1", "", R.string.prompt_message_repeat_password},
                {"secret1", "newpass1", "newpass2", R.string.prompt_message_passoword_inconsistency},
                {"secret1", "secret1", "secret1", R.string.prompt_message_password_cannot_same},
        };
        for (Object[] check : checks) {
            changePassword(edit, (String) check[0], (String) check[1], (String) check[2]);
            // toast() is read without waiting because these checks happen on the device before
            // anything is sent.
            assertEquals(text((Integer) check[3]), AppDriver.toast());
        }
        // A wrong old password passes every local check and is refused by the backend, so its
        // toast has to be awaited.
        changePassword(edit, "wrong12", "newpass1", "newpass1");
        AppDriver.awaitToast(text(R.string.wrong_original_password));
        changePassword(edit, "secret1", "newpass1", "newpass1");
        AppDriver.awaitToast(text(R.string.pwd_changed));
        // A successful change closes the password screen.
        assertTrue(edit.isFinishing());

        App.setCurrentUser(null); // the next start logs in with the stored hash
        AppDriver.launch();
        AppDriver.next(StartActivity.class);
        AppDriver.await("the auto-login", () -> Session.getInstance().isLoggedIn());
        // Dropping the auto-login locally lets the next line prove that the new password itself is
        // accepted.
        Session.getInstance().logoutLocally();
        AppDriver.login("i6bea", "newpass1");
        assertTrue(Session.getInstance().isLoggedIn());
    }

    @Test
    public void bindPhoneAndEmailWithACodeAndSettingsShowThem() {
        MainActivity main = AppDriver.register("i6cid", "13900060003", "secret1");
        SettingActivity settings = openSettings(main);
        AppDriver.await("the binding state", () -> text(R.string.prompt_unbind_status).equals(status(settings, R.id.emailStatusTextView)));

        AppDriver.click(settings, R.id.bindPhoneLayout);
        BindingPhone phone = AppDriver.next(BindingPhone.class);
        // The bound number is shown masked: 13900060003 keeps its first three and last four
        // digits, giving 139****0003.
        assertEquals("139****0003", status(phone, R.id.tv_bound_phone));
        AppDriver.type(phone, R.id.binding_phone_input, "13900060003"); // already bound
        AppDriver.click(phone, R.id.get_phone_authcode);
        // A number that is already bound is refused when the code is requested, and no code is
        // sent.
        AppDriver.awaitToast("该手机已经被绑定,请更换手机绑定");
        AppDriver.type(phone, R.id.binding_phone_input, "13900060004");
        AppDriver.click(phone, R.id.get_phone_authcode);
        // AccountActions records the code sent to each number, so the test can wait for it and
        // later type it in.
        AppDriver.await("the code", () -> AccountActions.sentCode("13900060004") != null);
        // After a code is sent, the get-code button stays disabled while its countdown runs.
        AppDriver.await("the countdown", () -> !phone.findViewById(R.id.get_phone_authcode).isEnabled());
        AppDriver.click(phone, R.id.bt_submit_bound_phone);
        // Submitting without a code is stopped on the device with an immediate toast.
        assertEquals(text(R.string.hint_enter_verification_code), AppDriver.toast());
        AppDriver.type(phone, R.id.input_phone_authcode, AccountActions.sentCode("13900060004"));
        AppDriver.click(phone, R.id.bt_submit_bound_phone);
        AppDriver.awaitToast(text(R.string.resetSuccess));
        // A successful binding closes the phone screen.
        assertTrue(phone.isFinishing());

        AppDriver.click(settings, R.id.bindEmailLayout);
        BindingEmail email = AppDriver.next(BindingEmail.class);
        AppDriver.type(email, R.id.binding_email_input, "i6cid@mail.example");
        AppDriver.click(email, R.id.get_authcode);
        AppDriver.await("the code", () -> AccountActions.sentCode("i6cid@mail.example") != null);
        AppDriver.type(email, R.id.input_authcode, AccountActions.sentCode("i6cid@mail.example"));
        AppDriver.click(email, R.id.bt_submit_bound_email);
        AppDriver.await("the e-mail binding", email::isFinishing);

        // A new settings page is opened so the status is loaded again and reflects the e-mail
        // bound above.
        SettingActivity again = openSettings(main);
        AppDriver.await("the new binding", () -> text(R.string.prompt_bind_status).equals(status(again, R.id.emailStatusTextView)));
        AppDriver.click(again, R.id.bindPhoneLayout);
        // The phone screen now shows the new number masked in the same way, as 139****0004.
        assertEquals("139****0004", status(AppDriver.next(BindingPhone.class), R.id.tv_bound_phone));
        Session.getInstance().logoutLocally();
        // Logging in with the bound e-mail address and the original password proves the binding is
        // used for login.
        AppDriver.login("i6cid@mail.example", "secret1");
        assertTrue(Session.getInstance().isLoggedIn());
    }

    @Test
    public void feedbackNeedsContentChecksTheOptionalPhoneAndIsKept() {
        // The feedback entry sits in the side menu of the main screen, not on the settings page.
        MainActivity main = AppDriver.register("i6dot", "13900060005", "secret1");
        AppDriver.click(main, R.id.feedback);
        UserFeedback feedback = AppDriver.next(UserFeedback.class);
        AppDriver.click(feedback, R.id.userfeedback_submit);
        // Empty content is the first check, made before anything is sent.
        assertEquals(text(R.string.input_introduce_content_null), AppDriver.toast());
        AppDriver.type(feedback, R.id.userfeedback_content, "i6 the map is slow");
        AppDriver.type(feedback, R.id.phone_num_fb, "0390006000");
        AppDriver.click(feedback, R.id.userfeedback_submit);
        // The phone field is optional but checked once filled. The content is already typed, so
        // this toast shows the phone check comes after the content check.
        assertEquals(text(R.string.input_phone_error), AppDriver.toast());
        AppDriver.type(feedback, R.id.phone_num_fb, "13900060005");
        AppDriver.click(feedback, R.id.userfeedback_submit);
        AppDriver.awaitToast(text(R.string.submit_success));
        assertTrue(feedback.isFinishing());
        // SettingsActions.FEEDBACK keeps each received submission in order, so the last entry is
        // the one just sent.
        JsonObject kept = SettingsActions.FEEDBACK.get(SettingsActions.FEEDBACK.size() - 1);
        assertEquals("i6 the map is slow", kept.get("fb_content").getAsString());
        // The stored entry carries the id of the logged-in user, not anything typed on the form.
        assertEquals(Session.getUserId(), kept.get("user_id").getAsInt());
    }
}
