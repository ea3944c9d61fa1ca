package com.rs.xmc.backend;

import com.easemob.chat.ChatStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The backend replacement's (stubs/backend) account actions: the skills catalogue, verification
 * codes (written to the log, standing in for SMS and e-mail), registration, login with its session
 * cookie, the forgotten password, and editUser. Error codes are those of the app's
 * util/ErrorMessageToaster.
 */
public final class AccountActions {

    /** The app counts down 60 s before it offers to send a code again. */
    static final long RESEND_MILLIS = 60_000;
    static final long CODE_MILLIS = 10 * 60_000;

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountActions() {
    }

    static void register(Map<String, Backend.Action> actions) {
        actions.put("getAllSkills", AccountActions::getAllSkills);
        actions.put("sendUserVCode", AccountActions::sendUserVCode);
        actions.put("verifyUserVCode", AccountActions::verifyUserVCode);
        actions.put("registerUser", AccountActions::registerUser);
        actions.put("login", AccountActions::login);
        actions.put("forgotPassword", AccountActions::forgotPassword);
        actions.put("editUser", AccountActions::editUser);
    }

    /** For tests, as a phone's SMS or a mailbox would show it: the code last sent to that login, or null. */
    public static String sentCode(String login) {
        synchronized (Backend.STATE) {
            State.Code last = null;
            for (State.Code code : Backend.STATE.codes.values()) {
                if (code.login.equals(login) && (last == null || code.sentAt >= last.sentAt)) {
                    last = code;
                }
            }
            return last == null ? null : last.code;
        }
    }

    static JsonObject getAllSkills(Call call) {
        JsonArray data = new JsonArray();
        for (JsonObject skill : call.state.skills) {
            int id = skill.get("skill_id").getAsInt();
            JsonObject entry = new JsonObject();
            entry.addProperty("skill_id", id);
            entry.addProperty("skill_name", Call.text(skill, "skill_name"));
            String[] fields = {"skill_img_url", "skill_img_up_url", "skill_img_down_url", "skill_explor_normal_url",
                    "skill_icon_normal_url", "skill_icon_highlight_url"};
            for (int i = 0; i < fields.length; i++) {
                entry.addProperty(fields[i], State.FILES_URL + State.skillImagePath(id, State.SKILL_IMAGES[i]));
            }
            data.add(entry);
        }
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }

    /**
     * type "mobile" or "email", login; vcode_type "forgot_pwd" for the forgotten password,
     * "change_mobile" or "change_email" to bind a new one, else registration.
     */
    static JsonObject sendUserVCode(Call call) {
        boolean mobile = "mobile".equals(call.text("type"));
        String login = call.text("login");
        String purpose = purpose(call);
        boolean forgot = "forgot_pwd".equals(purpose);
        User user = call.state.userByLogin(mobile, login);
        if (forgot && user == null) {
            throw new Call.Failure(mobile ? 1008 : 1012);
        }
        if (!forgot && user != null) {
            throw new Call.Failure(purpose.startsWith("change_") ? (mobile ? 1027 : 1026) : (mobile ? 1007 : 1011));
        }
        String key = codeKey(purpose, mobile, login);
        State.Code last = call.state.codes.get(key);
        long now = System.currentTimeMillis();
        if (last != null && now - last.sentAt < RESEND_MILLIS) {
            throw new Call.Failure(1016);
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        call.state.codes.put(key, new State.Code(login, code, now));
        Backend.log((mobile ? "SMS to " : "e-mail to ") + login + ": verification code " + code
                + " (" + purpose + ")");
        return Call.ok();
    }

    static JsonObject verifyUserVCode(Call call) {
        boolean mobile = "mobile".equals(call.text("type"));
        State.Code code = call.state.codes.get(codeKey(purpose(call), mobile, call.text("login")));
        String vcode = call.text("vcode");
        if (code == null) {
            throw new Call.Failure(mobile ? 1024 : 1025);
        }
        if (System.currentTimeMillis() - code.sentAt > CODE_MILLIS) {
            throw new Call.Failure(1014);
        }
        if (vcode == null || vcode.length() < code.code.length()) {
            throw new Call.Failure(mobile ? 1006 : 1010);
        }
        if (!code.code.equals(vcode)) {
            throw new Call.Failure(mobile ? 1005 : 1009);
        }
        code.verified = true;
        return Call.ok();
    }

    /** data{username, password (sha256), gender, phone_number or email (verified), skills "[3,7]"}. */
    static JsonObject registerUser(Call call) {
        JsonObject data = call.data();
        String phone = Call.text(data, "phone_number");
        boolean mobile = phone != null;
        String login = mobile ? phone : Call.text(data, "email");
        if (call.state.userByName(Call.text(data, "username")) != null) {
            throw new Call.Failure(1015);
        }
        if (call.state.userByLogin(mobile, login) != null) {
            throw new Call.Failure(mobile ? 1007 : 1011);
        }
        useVerifiedCode(call, "register", mobile, login);
        User user = call.state.addUser();
        user.username = Call.text(data, "username");
        user.displayName = user.username;
        user.password = Call.text(data, "password");
        user.gender = Call.text(data, "gender");
        user.phone = phone;
        user.email = Call.text(data, "email");
        user.skills = skills(Call.text(data, "skills"));
        createChatAccount(user);
        Backend.log("registered user " + user.id + " " + user.username);
        return Call.ok();
    }

    /** The chat server's stand-in learns the new user's chat account, as com.rs.xmc.Session derives it. */
    static void createChatAccount(User user) {
        ChatStore.createAccount(String.valueOf(user.id), sha1(String.valueOf(user.id)).substring(0, 8));
    }

    /** username, email or phone_number, and password (sha256); opens a session (cookie). */
    static JsonObject login(Call call) {
        String email = call.text("email");
        String phone = call.text("phone_number");
        User user = email != null ? call.state.userByLogin(false, email)
                : phone != null ? call.state.userByLogin(true, phone) : call.state.userByName(call.text("username"));
        if (user == null) {
            throw new Call.Failure(1004);
        }
        if (!user.password.equals(call.text("password"))) {
            throw new Call.Failure(1021);
        }
        call.startSession(user);
        JsonObject answer = Call.ok();
        answer.addProperty("user_id", user.id);
        answer.add("user_data", user.userData());
        return answer;
    }

    /** type, login (verified for forgot_pwd), new_password and new_password_confirm (sha256). */
    static JsonObject forgotPassword(Call call) {
        boolean mobile = "mobile".equals(call.text("type"));
        String login = call.text("login");
        String password = call.text("new_password");
        if (password == null || !password.equals(call.text("new_password_confirm"))) {
            throw new Call.Failure(1001);
        }
        User user = call.state.userByLogin(mobile, login);
        if (user == null) {
            throw new Call.Failure(mobile ? 1008 : 1012);
        }
        useVerifiedCode(call, "forgot_pwd", mobile, login);
        user.password = password;
        return Call.ok();
    }

    /**
     * The session's user; data holds the fields to change: skills "[3, 7]", display_name, gender,
     * description, image_url, image_background_url, searchable (true/false).
     */
    static JsonObject editUser(Call call) {
        User user = call.user();
        JsonObject data = call.data();
        if (data.has("skills")) {
            user.skills = skills(Call.text(data, "skills"));
        }
        user.displayName = data.has("display_name") ? Call.text(data, "display_name") : user.displayName;
        user.gender = data.has("gender") ? Call.text(data, "gender") : user.gender;
        user.description = data.has("description") ? Call.text(data, "description") : user.description;
        user.imageUrl = data.has("image_url") ? Call.text(data, "image_url") : user.imageUrl;
        user.imageBackgroundUrl = data.has("image_background_url") ? Call.text(data, "image_background_url") : user.imageBackgroundUrl;
        user.searchable = data.has("searchable") ? data.get("searchable").getAsBoolean() : user.searchable;
        return Call.ok();
    }

    /** The code's purpose: the request's vcode_type, "register" when it has none. */
    private static String purpose(Call call) {
        return call.text("vcode_type") != null ? call.text("vcode_type") : "register";
    }

    private static String codeKey(String purpose, boolean mobile, String login) {
        return purpose + (mobile ? "|mobile|" : "|email|") + login;
    }

    /** The code for that purpose and login must have been verified (else 1024/1025); it is used up. */
    static void useVerifiedCode(Call call, String purpose, boolean mobile, String login) {
        State.Code code = call.state.codes.get(codeKey(purpose, mobile, login));
        if (code == null || !code.verified) {
            throw new Call.Failure(mobile ? 1024 : 1025);
        }
        call.state.codes.remove(codeKey(purpose, mobile, login));
    }

    /** Skill ids from the app's JSON text, "[3,7]" or "[3, 7]". */
    static List<Integer> skills(String text) {
        List<Integer> ids = new ArrayList<>();
        if (text != null && !text.isEmpty()) {
            for (JsonElement id : JsonParser.parseString(text).getAsJsonArray()) {
                ids.add(id.getAsInt());
            }
        }
        return ids;
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
