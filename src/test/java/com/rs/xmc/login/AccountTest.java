/*
 * Drives the login screens end to end under Robolectric. Each test registers or logs in users
 * through AppDriver helpers, acts on views by id, and asserts on toasts, the Session singleton and
 * the chat manager's current user. Session, AppConstants.categoryItems and the stored preferences
 * are shared static state. So a test that needs a logged-out start first calls logoutLocally, or
 * clears App's current user, before it drives the start page again. Codes sent by the backend are
 * read back through AccountActions.sentCode instead of being typed as a fixed value. Each test
 * registers its own names and phone numbers.
 */
package com.rs.xmc.login;

import static com.rs.xmc.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.rs.xmc.App;
import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.backend.AccountActions;
import com.rs.xmc.backend.Backend;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.profile.editdata.EditProfileActivity;
import com.rs.xmc.util.PrefsObjectStore;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Issue 3: the account jobs from the app's start, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void startPageCachesTheSkillsCatalogue() {
        // The test expects that opening the start page loads the skills catalogue into
        // AppConstants.categoryItems. Requiring more than three entries also covers the get(2) and
        // get(3) lookups made later in this class.
        AppDriver.startPage();
        assertTrue(AppConstants.categoryItems.size() > 3);
        // The same catalogue must be persisted in the "xmc_sp" preferences under "key_category"
        // and read back as an ArrayList. Equal sizes show that the cached copy matches the
        // in-memory list.
        Object cached = new PrefsObjectStore(RuntimeEnvironment.getApplication(), "xmc_sp").getObject("key_category", ArrayList.class);
        assertEquals(AppConstants.categoryItems.size(), ((ArrayList<?>) cached).size());
    }

    @Test
    public void registerLogsInAndTheNextStartLogsInAutomatically() throws Exception {
        // Registration must both log in, giving a positive user id, and sign in to chat under that
        // id. The chat user is compared with the id rendered as a string.
        MainActivity main = AppDriver.register("i3ann", "13900030001", "secret1");
        int id = Session.getUserId();
        assertTrue(id > 0);
        assertEquals(String.valueOf(id), EMChatManager.getInstance().getCurrentUser());
        AppDriver.screenshot(main, "i3-main-after-register");

        App.setCurrentUser(null); // a new process: only the stored credentials remain
        // Only the in-memory user was cleared, so this launch must pass through StartActivity and
        // log in from the stored account. The same id afterwards shows that no new account was
        // made.
        AppDriver.launch();
        AppDriver.next(StartActivity.class);
        AppDriver.await("the auto-login", () -> Session.getInstance().isLoggedIn());
        assertEquals(id, Session.getUserId());
        AppDriver.next(MainActivity.class);
    }

    @Test
    public void registerByEmailShowsTheMessagesForAWrongCodeMismatchedPasswordsAndAnExistingAccount() {
        String email = "i3dan@mail.example";
        XMCRegisterActivity register = AppDriver.registerForm();
        AppDriver.click(register, R.id.tv_next_step); // e-mail instead of phone
        // Once the form is switched to e-mail, the phone-number field takes the e-mail address.
        AppDriver.type(register, R.id.et_phone_number, email);
        AppDriver.click(register, R.id.tv_send_code);
        AppDriver.await("the code", () -> AccountActions.sentCode(email) != null);
        String code = AccountActions.sentCode(email);
        // Any code but the real one will do here. When the real code is "000000" the test types
        // "000001", otherwise "000000", so this first attempt is always wrong.
        AppDriver.type(register, R.id.et_code, code.equals("000000") ? "000001" : "000000");
        AppDriver.click(register, R.id.btn_next_step);
        // The backend's wrong-code message must arrive as a toast before the real code is typed
        // into the same field.
        AppDriver.awaitToast("邮箱验证码错误");
        AppDriver.type(register, R.id.et_code, code);
        AppDriver.click(register, R.id.btn_next_step);
        // A correct code moves the form on to its profile step, marked by the name field becoming
        // visible.
        AppDriver.await("the profile form", () -> AppDriver.shown(register, R.id.et_per_name));
        AppDriver.type(register, R.id.et_per_name, "i3dan");
        AppDriver.type(register, R.id.et_per_password, "secret1");
        AppDriver.type(register, R.id.et_per_confirm, "secret2");
        AppDriver.click(register, R.id.btn_register);
        // Mismatched password and confirmation are refused with the re_password string. The toast
        // is read straight after the click, with no wait, so this check happens before any
        // request.
        assertEquals(text(R.string.re_password), AppDriver.toast());
        AppDriver.type(register, R.id.et_per_confirm, "secret1");
        AppDriver.click(register, R.id.btn_register);
        AppDriver.next(MainActivity.class);

        // A local logout frees the form for the same e-mail. Asking for a code for it must now
        // fail with the existing-account toast instead of sending one.
        Session.getInstance().logoutLocally();
        XMCRegisterActivity again = AppDriver.registerForm();
        AppDriver.click(again, R.id.tv_next_step);
        AppDriver.type(again, R.id.et_phone_number, email);
        AppDriver.click(again, R.id.tv_send_code);
        AppDriver.awaitToast("邮箱已存在，请您更换邮箱注册");

        // The account made by e-mail logs in with the e-mail as its name.
        AppDriver.login(email, "secret1");
        assertTrue(Session.getInstance().isLoggedIn());
    }

    @Test
    public void loginChecksItsFieldsAndThePasswordThenLogsInByPhoneOrName() {
        AppDriver.register("i3bob", "13900030002", "secret1");
        Session.getInstance().logoutLocally();
        StartActivity start = AppDriver.startPage();
        AppDriver.click(start, R.id.tv_start_login);
        // A single space must count as an empty account, so the account is trimmed before the
        // emptiness check.
        AppDriver.type(start, R.id.et_account, " ");
        AppDriver.click(start, R.id.btn_login);
        assertEquals(text(R.string.login_name_empty), AppDriver.toast());
        AppDriver.type(start, R.id.et_account, "13900030002");
        // With the account filled in, an empty password gets its own message: the account is
        // checked first, then the password.
        AppDriver.type(start, R.id.et_password, "");
        AppDriver.click(start, R.id.btn_login);
        assertEquals(text(R.string.login_password_empty), AppDriver.toast());
        AppDriver.type(start, R.id.et_password, "wrong12");
        AppDriver.click(start, R.id.btn_login);
        // A wrong password comes back from the backend as a toast. Afterwards the password field
        // must be empty and the session still logged out.
        AppDriver.awaitToast("用户名或密码错误");
        assertEquals("", ((EditText) start.findViewById(R.id.et_password)).getText().toString());
        assertFalse(Session.getInstance().isLoggedIn());
        AppDriver.type(start, R.id.et_password, "secret1");
        AppDriver.click(start, R.id.btn_login);
        AppDriver.await("the login", () -> Session.getInstance().isLoggedIn());
        AppDriver.next(MainActivity.class);
        int id = Session.getUserId();

        // The same account then logs in by user name instead of phone number, and must resolve to
        // the id that the phone login gave.
        Session.getInstance().logoutLocally();
        AppDriver.login("i3bob", "secret1");
        assertEquals(id, Session.getUserId());
    }

    @Test
    public void forgotPasswordSetsANewOneThatTheNextLoginUses() throws Exception {
        AppDriver.register("i3cat", "13900030003", "secret1");
        Session.getInstance().logoutLocally();
        StartActivity start = AppDriver.startPage();
        AppDriver.click(start, R.id.tv_start_login);
        // The register link opens InterestActivity. Finishing it returns to the login form, whose
        // forgot-password label is then checked.
        AppDriver.click(start, R.id.tv_reg);
        AppDriver.next(InterestActivity.class).finish();
        assertEquals(text(R.string.login_forget_password), ((TextView) start.findViewById(R.id.tv_forget)).getText().toString());
        AppDriver.click(start, R.id.tv_forget);
        AppDriver.await("the lost password page", () -> start.findViewById(R.id.et_account_info) != null);
        // A user name with a made-up code must be refused with forget_et_pas. The toast is read
        // only after allAnswered, since the refusal can depend on a request.
        AppDriver.type(start, R.id.et_account_info, "i3cat");
        AppDriver.type(start, R.id.et_verify_code, "123456");
        AppDriver.click(start, R.id.btn_next);
        AppDriver.allAnswered();
        assertEquals(text(R.string.forget_et_pas), AppDriver.toast());
        // The phone number gets a real code, which is read back from the backend and typed in.
        AppDriver.type(start, R.id.et_account_info, "13900030003");
        AppDriver.click(start, R.id.tv_send_verify_code);
        AppDriver.await("the code", () -> AccountActions.sentCode("13900030003") != null);
        AppDriver.type(start, R.id.et_verify_code, AccountActions.sentCode("13900030003"));
        AppDriver.click(start, R.id.btn_next);
        // The new-password step lives inside the start activity. Looking its fields up under
        // frags_new_password keeps et_password from matching the login form's field of the same
        // id.
        View page = start.findViewById(R.id.frags_new_password);
        AppDriver.await("the new password page", () -> page.findViewById(R.id.et_password) != null);
        ((EditText) page.findViewById(R.id.et_password)).setText("newpass1");
        ((EditText) page.findViewById(R.id.et_confirm_password)).setText("newpass2");
        page.findViewById(R.id.btn_submit).performClick();
        // Mismatched new passwords are refused with register_check_password, read right after the
        // click.
        assertEquals(text(R.string.register_check_password), AppDriver.toast());
        ((EditText) page.findViewById(R.id.et_confirm_password)).setText("newpass1");
        AppDriver.screenshot(start, "i3-new-password");
        page.findViewById(R.id.btn_submit).performClick();
        // A matching pair saves the password and logs in directly, landing on MainActivity. The
        // next login must then accept the new password.
        AppDriver.await("the login", () -> Session.getInstance().isLoggedIn());
        AppDriver.next(MainActivity.class);

        Session.getInstance().logoutLocally();
        AppDriver.login("13900030003", "newpass1");
        assertTrue(Session.getInstance().isLoggedIn());
    }

    @Test
    public void interestsOpenedFromTheProfileEditorAreSaved() throws Exception {
        MainActivity main = AppDriver.register("i3eve", "13900030004", "secret1");
        // Registration leaves a dialog open, and its edit button leads to the profile editor.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_edit).performClick();
        Activity editor = AppDriver.next(EditProfileActivity.class);
        AppDriver.click(editor, R.id.view_interests);
        // The intent that opened the interest list is kept so that its result can be handed back
        // to the editor by hand with receiveResult further down.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        InterestActivity interests = AppDriver.next(InterestActivity.class);
        ListView list = interests.findViewById(R.id.lv_interest);
        // Any of the first four rows that start checked are clicked off first. Clicking rows 2 and
        // 3 afterwards then leaves exactly those two selected, whatever the account had before.
        for (int position = 0; position < 4; position++) {
            if (((CheckBox) list.getChildAt(position).findViewById(R.id.item_interest_checkbox)).isChecked()) {
                AppDriver.clickItem(list, position);
            }
        }
        AppDriver.clickItem(list, 2);
        AppDriver.clickItem(list, 3);
        AppDriver.screenshot(interests, "i3-edit-interests");
        // The done item saves the selection, and the activity finishing marks the end of the save.
        shadowOf(interests).clickMenuItem(R.id.action_done);
        AppDriver.await("the saved interests", interests::isFinishing);
        // The user's skills must be the ids of catalogue entries 2 and 3, in that order.
        ArrayList<Integer> ids = new ArrayList<>(Arrays.asList(AppConstants.categoryItems.get(2).id,
                AppConstants.categoryItems.get(3).id));
        assertEquals(ids, Session.getInstance().getUser().getSkillsSelect());
        shadowOf(editor).receiveResult(opened, Activity.RESULT_OK, shadowOf(interests).getResultIntent());
        // After receiving the result, the editor must show the two titles joined by one space.
        assertTrue(AppDriver.texts(editor.getWindow().getDecorView()).contains(
                AppConstants.categoryItems.get(2).title + " " + AppConstants.categoryItems.get(3).title));
    }

    @Test
    public void anExpiredSessionLogsInAgainAndRetriesTheRequest() {
        AppDriver.register("i3fay", "13900030005", "secret1");
        // The "flag" extra starts InterestActivity directly in its edit-profile mode, without
        // opening the editor.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), InterestActivity.class).putExtra("flag", "EditProfileActivity");
        InterestActivity interests = (InterestActivity) AppDriver.start(edit);
        ListView list = interests.findViewById(R.id.lv_interest);
        // Row 1 is clicked when row 0 is already checked, and row 0 otherwise, so exactly one row
        // changes state.
        AppDriver.clickItem(list, ((CheckBox) list.getChildAt(0).findViewById(R.id.item_interest_checkbox)).isChecked() ? 1 : 0);
        // All backend sessions expire before the save. A RESULT_OK finish then shows that the app
        // logged in again and repeated the refused request.
        Backend.expireSessions();
        shadowOf(interests).clickMenuItem(R.id.action_done);
        AppDriver.await("the retried request", interests::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(interests).getResultCode());
    }
}
