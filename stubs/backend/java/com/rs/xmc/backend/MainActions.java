package com.rs.xmc.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The backend replacement's (stubs/backend) main-screen actions: the meet grid of users
 * (getUserTeachers), the promotional campaign (getUserXmcActivity, its data in campaign.json beside
 * this class) and the update check (checkUpdate: -Dxmc.backend.latestVersion
 * is the newest version; a version below -Dxmc.backend.minAppVersion must update).
 */
public final class MainActions {

    static final int UPDATE_NONE = 1;
    static final int UPDATE_NOTICE = 2;
    static final int UPDATE_FORCED = 3;

    /** The campaign as campaign.json gives it; the images it names are served as solid squares. */
    private static final JsonObject CAMPAIGN;

    static {
        try (Reader in = new InputStreamReader(MainActions.class.getResourceAsStream("campaign.json"), StandardCharsets.UTF_8)) {
            CAMPAIGN = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private MainActions() {
    }

    static void register(Map<String, Backend.Action> actions) {
        actions.put("getUserTeachers", MainActions::getUserTeachers);
        actions.put("getUserXmcActivity", MainActions::getUserXmcActivity);
        actions.put("checkUpdate", MainActions::checkUpdate);
    }

    /** Stands in for the operator's records: the user lives in the city (an id of the app's assets/location/locations.json). */
    public static void setCity(int userId, int cityId) {
        synchronized (Backend.STATE) {
            Backend.STATE.users.get(userId).locationCityId = cityId;
        }
    }

    /** 0 an ordinary user, 1 a certified teacher (teacher_cert_status 1); nothing makes 2 (a star teacher) yet. */
    public static int teacherType(User user) {
        return user.teacherCertStatus == 1 ? 1 : 0;
    }

    /**
     * The other searchable users, newest first, whose gender and teacher type are in the lists
     * sent and who have one of the skills sent (when some are); offset and limit page them.
     */
    static JsonObject getUserTeachers(Call call) {
        User me = call.user();
        List<String> genders = texts(call.params.get("gender"));
        List<String> types = texts(call.params.get("teacher_type"));
        List<String> skills = texts(call.params.get("skills"));
        List<User> users = new ArrayList<>(call.state.users.values());
        JsonArray data = new JsonArray();
        int skip = call.params.has("offset") ? call.params.get("offset").getAsInt() : 0;
        int limit = call.params.has("limit") ? call.params.get("limit").getAsInt() : 30;
        for (int i = users.size() - 1; i >= 0 && data.size() < limit; i--) {
            User user = users.get(i);
            if (user == me || !user.searchable || genders != null && !genders.contains(user.gender)
                    || types != null && !types.contains(String.valueOf(teacherType(user)))
                    || skills != null && !skills.isEmpty() && user.skills.stream().noneMatch(id -> skills.contains(String.valueOf(id)))) {
                continue;
            }
            if (skip-- > 0) {
                continue;
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("user_id", user.id);
            entry.addProperty("display_name", user.displayName);
            entry.addProperty("image_url", user.imageUrl);
            entry.addProperty("image_background_url", user.imageBackgroundUrl);
            entry.addProperty("description", user.description);
            entry.addProperty("dup_num_follow", ProfileActions.following(user.id).size());
            entry.addProperty("dup_num_like", ProfileActions.fans(user.id).size());
            entry.addProperty("teacher_type", teacherType(user));
            entry.addProperty("teacher_cert_status", user.teacherCertStatus);
            entry.addProperty("skills", user.skills.toString().replace(" ", ""));
            data.add(entry);
        }
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }

    private static List<String> texts(JsonElement array) {
        if (array == null || !array.isJsonArray()) {
            return null;
        }
        List<String> texts = new ArrayList<>();
        for (JsonElement element : array.getAsJsonArray()) {
            texts.add(element.getAsString());
        }
        return texts;
    }

    /** The campaign, enabled (1) while it runs (campaign.json's enable), to every logged-in user. */
    static JsonObject getUserXmcActivity(Call call) {
        call.user();
        JsonObject data = CAMPAIGN.deepCopy();
        for (String part : new String[] {"activity_image", "button", "close_button"}) {
            JsonObject image = data.getAsJsonObject(part);
            call.state.files.putIfAbsent(URI.create(Call.text(image, "url")).getPath(),
                    new State.StoredFile("image/png", State.png(Integer.parseInt(Call.text(image, "color"), 16))));
            image.remove("color");
        }
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }

    /**
     * update_type 3 when appver is below -Dxmc.backend.minAppVersion, 2 when it is below
     * -Dxmc.backend.latestVersion, else 1; the package of the version offered is served at url.
     */
    static JsonObject checkUpdate(Call call) {
        String appver = call.text("appver");
        String minimum = System.getProperty("xmc.backend.minAppVersion");
        String latest = System.getProperty("xmc.backend.latestVersion");
        int type = Backend.older(appver, minimum) ? UPDATE_FORCED : Backend.older(appver, latest) ? UPDATE_NOTICE : UPDATE_NONE;
        JsonObject answer = Call.ok();
        answer.addProperty("update_type", type);
        if (type == UPDATE_NONE) {
            answer.addProperty("version", appver);
            return answer;
        }
        String version = latest != null && !Backend.older(latest, minimum) ? latest : minimum;
        String path = "/update/xmc-" + version + ".apk";
        byte[] apk = ("XMC " + version + " (stands in for the update package)").getBytes(StandardCharsets.UTF_8);
        call.state.files.put(path, new State.StoredFile("application/vnd.android.package-archive", apk));
        answer.addProperty("version", version);
        answer.addProperty("url", State.FILES_URL + path);
        answer.addProperty("description", "XMC " + version);
        answer.addProperty("md5", md5(apk));
        return answer;
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
