package com.rs.xmc.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The backend replacement's (stubs/backend) whole state, in memory for the run and shared by every
 * action; Backend answers one request at a time while holding it.
 */
public final class State {

    /** Base URL of the files GET serves (a name of stubs/hosts). */
    public static final String FILES_URL = "http://files.example";

    /** The kinds of image each skill has, in the order of the app's skill_*_url fields. */
    static final String[] SKILL_IMAGES = {"img", "up", "down", "explore", "icon_normal", "icon_highlight"};

    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** Session cookie value -> session. */
    public final Map<String, Session> sessions = new HashMap<>();
    /** Purpose, type and login ("register|mobile|13800000000") -> the code last sent there. */
    public final Map<String, Code> codes = new HashMap<>();
    /** URL path -> the file GET serves there. */
    public final Map<String, StoredFile> files = new HashMap<>();
    /** The skills catalogue (skills.json beside this class): skill_id, skill_name, color. */
    public final List<JsonObject> skills = new ArrayList<>();
    private int lastUserId;

    State() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("skills.json"), StandardCharsets.UTF_8)) {
            for (JsonElement skill : JsonParser.parseReader(in).getAsJsonArray()) {
                skills.add(skill.getAsJsonObject());
                int color = Integer.parseInt(Call.text(skill.getAsJsonObject(), "color"), 16);
                int id = skill.getAsJsonObject().get("skill_id").getAsInt();
                for (String kind : SKILL_IMAGES) {
                    // pressed/selected states darker, the unselected icon grey
                    int rgb = kind.equals("down") || kind.equals("icon_highlight") ? darker(color)
                            : kind.equals("icon_normal") ? 0xBDBDBD : color;
                    files.put(skillImagePath(id, kind), new StoredFile("image/png", png(rgb)));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static long sessionMillis() {
        return Long.getLong("xmc.backend.sessionSeconds", 1800) * 1000;
    }

    static String skillImagePath(int skillId, String kind) {
        return "/skills/" + skillId + "/" + kind + ".png";
    }

    public User addUser() {
        User user = new User(++lastUserId);
        users.put(user.id, user);
        return user;
    }

    public User userByName(String username) {
        for (User user : users.values()) {
            if (user.username != null && user.username.equals(username)) {
                return user;
            }
        }
        return null;
    }

    /** The user with that phone number (mobile) or e-mail address. */
    public User userByLogin(boolean mobile, String login) {
        for (User user : users.values()) {
            if (login != null && login.equals(mobile ? user.phone : user.email)) {
                return user;
            }
        }
        return null;
    }

    private static int darker(int rgb) {
        return ((rgb >> 16 & 0xff) * 3 / 5) << 16 | ((rgb >> 8 & 0xff) * 3 / 5) << 8 | (rgb & 0xff) * 3 / 5;
    }

    /** A small solid square. */
    static byte[] png(int rgb) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    public static final class Session {
        public final int userId;
        public long expiresAt;

        Session(int userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    /** A verification code sent to a phone number or e-mail address, and whether it was verified. */
    public static final class Code {
        public final String login;
        public final String code;
        public final long sentAt;
        public boolean verified;

        Code(String login, String code, long sentAt) {
            this.login = login;
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    public static final class StoredFile {
        public final String contentType;
        public final byte[] bytes;

        public StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }
}
