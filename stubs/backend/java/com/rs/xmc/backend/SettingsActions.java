package com.rs.xmc.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The backend replacement's (stubs/backend) settings actions: the password, binding a new phone
 * number or e-mail address (with a verified code, see AccountActions), feedback, and "my messages":
 * the comments and likes on the session user's posts, which ShareActions keeps.
 */
public final class SettingsActions {

    /** The feedback received, in order: user_id, fb_content, phone_number. */
    public static final List<JsonObject> FEEDBACK = new ArrayList<>();

    private SettingsActions() {
    }

    static void register(Map<String, Backend.Action> actions) {
        actions.put("editPassword", SettingsActions::editPassword);
        actions.put("editPhoneNumber", SettingsActions::editPhoneNumber);
        actions.put("editEmail", SettingsActions::editEmail);
        actions.put("addfeedback", SettingsActions::addfeedback);
        actions.put("getMessagePostReply", SettingsActions::getMessagePostReply);
        actions.put("getMessagePostLike", SettingsActions::getMessagePostLike);
        actions.put("deletePostComment", SettingsActions::deletePostComment);
    }

    /** old_password (1003 if wrong), new_password and new_password_confirm (1001 if they differ), all sha256. */
    static JsonObject editPassword(Call call) {
        User user = call.user();
        if (!user.password.equals(call.text("old_password"))) {
            throw new Call.Failure(1003);
        }
        String password = call.text("new_password");
        if (password == null || !password.equals(call.text("new_password_confirm"))) {
            throw new Call.Failure(1001);
        }
        user.password = password;
        return Call.ok();
    }

    /** new_phone_number, verified for change_mobile; 1027 when another user has it. */
    static JsonObject editPhoneNumber(Call call) {
        User user = call.user();
        String phone = call.text("new_phone_number");
        User other = call.state.userByLogin(true, phone);
        if (other != null && other != user) {
            throw new Call.Failure(1027);
        }
        AccountActions.useVerifiedCode(call, "change_mobile", true, phone);
        user.phone = phone;
        return Call.ok();
    }

    /** new_email, verified for change_email; 1026 when another user has it. */
    static JsonObject editEmail(Call call) {
        User user = call.user();
        String email = call.text("new_email");
        User other = call.state.userByLogin(false, email);
        if (other != null && other != user) {
            throw new Call.Failure(1026);
        }
        AccountActions.useVerifiedCode(call, "change_email", false, email);
        user.email = email;
        return Call.ok();
    }

    static JsonObject addfeedback(Call call) {
        User user = call.user();
        JsonObject feedback = new JsonObject();
        feedback.addProperty("user_id", user.id);
        feedback.addProperty("fb_content", call.text("fb_content"));
        feedback.addProperty("phone_number", call.text("phone_number"));
        FEEDBACK.add(feedback);
        Backend.log("feedback from user " + user.id + ": " + call.text("fb_content"));
        return Call.ok();
    }

    /** A page (offset, limit) of the comments on the session user's posts, latest first. */
    static JsonObject getMessagePostReply(Call call) {
        User user = call.user();
        List<JsonObject> rows = new ArrayList<>();
        for (ShareActions.Post post : ShareActions.POSTS.values()) {
            if (post.userId != user.id) {
                continue;
            }
            for (ShareActions.Reply reply : post.replies) {
                JsonObject row = postRow(call, post, reply.userId);
                row.addProperty("updated_timestamp", post.timestamp);
                row.addProperty("reply_post_id", reply.id);
                row.addProperty("reply_content", reply.content);
                row.addProperty("reply_updated_timestamp", reply.timestamp);
                row.addProperty("reply_images", "[]");
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject row) -> row.get("reply_post_id").getAsInt()).reversed());
        return page(call, rows);
    }

    /** A page (offset, limit) of the likes on the session user's posts, latest first. */
    static JsonObject getMessagePostLike(Call call) {
        User user = call.user();
        List<JsonObject> rows = new ArrayList<>();
        for (ShareActions.Post post : ShareActions.POSTS.values()) {
            if (post.userId != user.id) {
                continue;
            }
            for (Map.Entry<Integer, Long> like : post.likes.entrySet()) {
                JsonObject row = postRow(call, post, like.getKey());
                row.addProperty("reply_timestamp", like.getValue());
                rows.add(0, row);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("reply_timestamp").getAsLong()).reversed());
        return page(call, rows);
    }

    /** post_id: a comment on one of the session user's posts, or the user's own comment; it is removed. */
    static JsonObject deletePostComment(Call call) {
        User user = call.user();
        int id = call.params.get("post_id").getAsInt();
        for (ShareActions.Post post : ShareActions.POSTS.values()) {
            for (ShareActions.Reply reply : post.replies) {
                if (reply.id == id && (post.userId == user.id || reply.userId == user.id)) {
                    post.replies.remove(reply);
                    return Call.ok();
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "error");
        answer.addProperty("error", "no such comment");
        return answer;
    }

    /** The post's fields (its author, content, images) and the other user's, as reply_*. */
    private static JsonObject postRow(Call call, ShareActions.Post post, int otherId) {
        User author = call.state.users.get(post.userId);
        User other = call.state.users.get(otherId);
        JsonObject row = new JsonObject();
        row.addProperty("post_id", post.id);
        row.addProperty("user_id", author.id);
        row.addProperty("display_name", author.displayName);
        row.addProperty("image_url", author.imageUrl);
        row.addProperty("post_type", post.type);
        row.addProperty("shared_post_id", post.shared == null ? 0 : post.shared.id);
        row.addProperty("content", jsonText(post.content));
        row.addProperty("images", jsonText(post.images));
        row.addProperty("reply_user_id", other.id);
        row.addProperty("reply_display_name", other.displayName);
        row.addProperty("reply_image_url", other.imageUrl);
        return row;
    }

    private static String jsonText(List<String> texts) {
        JsonArray array = new JsonArray();
        texts.forEach(array::add);
        return array.toString();
    }

    private static JsonObject page(Call call, List<JsonObject> rows) {
        JsonArray data = new JsonArray();
        call.page(rows).forEach(data::add);
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }
}
