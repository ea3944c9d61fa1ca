package com.rs.xmc.backend;

import com.easemob.chat.ChatStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The backend replacement's (stubs/backend) social actions: user detail (the profile header), follows
 * (likeUser, unLikeUser and the following and fans lists), friends and friend requests, reports and
 * the user search. Its state is read and changed while Backend holds State.
 */
public final class ProfileActions {

    /** Follower -> the users they follow, in the order followed. */
    static final Map<Integer, Set<Integer>> FOLLOWS = new HashMap<>();
    /** User -> their friends. */
    static final Map<Integer, Set<Integer>> FRIENDS = new HashMap<>();
    /** "from|to" -> the friend request, in the order sent. */
    static final Map<String, FriendRequest> REQUESTS = new LinkedHashMap<>();
    /** Every report received: user_id, report_type (1 user, 2 post), the reported id, reason, comment. */
    public static final List<JsonObject> REPORTS = new ArrayList<>();

    private ProfileActions() {
    }

    static void register(Map<String, Backend.Action> actions) {
        actions.put("getUserDetail", ProfileActions::getUserDetail);
        actions.put("likeUser", ProfileActions::likeUser);
        actions.put("unLikeUser", ProfileActions::unLikeUser);
        actions.put("getUserLike", ProfileActions::getUserLike);
        actions.put("userAddFriend", ProfileActions::userAddFriend);
        actions.put("listUserFriend", ProfileActions::listUserFriend);
        actions.put("listFriendRequest", ProfileActions::listFriendRequest);
        actions.put("respondFriendRequest", ProfileActions::respondFriendRequest);
        actions.put("cancelFriendRequest", ProfileActions::cancelFriendRequest);
        actions.put("userUnFriend", ProfileActions::userUnFriend);
        actions.put("reportFriendOrInformation", ProfileActions::reportFriendOrInformation);
        actions.put("searchUser", ProfileActions::searchUser);
        actions.put("getPurchaseResources", ProfileActions::getPurchaseResources);
    }

    /** Whether the follower follows the user. */
    public static boolean follows(int follower, int userId) {
        return following(follower).contains(userId);
    }

    public static boolean friends(int userId, int otherId) {
        return FRIENDS.getOrDefault(userId, Collections.emptySet()).contains(otherId);
    }

    /** Whom the user follows, in the order followed. */
    static Set<Integer> following(int userId) {
        return FOLLOWS.getOrDefault(userId, Collections.emptySet());
    }

    /** The user's fans. */
    static List<Integer> fans(int userId) {
        List<Integer> fans = new ArrayList<>();
        for (Map.Entry<Integer, Set<Integer>> follower : FOLLOWS.entrySet()) {
            if (follower.getValue().contains(userId)) {
                fans.add(follower.getKey());
            }
        }
        return fans;
    }

    /** The user with that id; else error 1004 (no such user). */
    static User user(Call call, int id) {
        User user = call.state.users.get(id);
        if (user == null) {
            throw new Call.Failure(1004);
        }
        return user;
    }

    /** The session's user views get_user_ids; each with its counts and the viewer's follow and friend state. */
    static JsonObject getUserDetail(Call call) {
        User viewer = call.user();
        JsonArray data = new JsonArray();
        JsonElement ids = call.params.get("get_user_ids");
        for (JsonElement id : ids == null || !ids.isJsonArray() ? new JsonArray() : ids.getAsJsonArray()) {
            User user = call.state.users.get(id.getAsInt());
            if (user == null) {
                continue;
            }
            JsonObject entry = user.userData();
            entry.addProperty("user_id", user.id);
            entry.addProperty("username", user.username);
            entry.addProperty("image_background_url", user.imageBackgroundUrl);
            entry.addProperty("description", user.description);
            entry.addProperty("skills", user.skills.toString());
            entry.addProperty("email", user.email);
            entry.addProperty("phone_number", user.phone);
            entry.addProperty("dup_num_follow", following(user.id).size());
            entry.addProperty("dup_num_like", fans(user.id).size());
            entry.addProperty("is_like_people", follows(viewer.id, user.id) ? 1 : 0);
            entry.addProperty("is_friend", friends(viewer.id, user.id) ? 1 : 0);
            data.add(entry);
        }
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }

    /** The session's user follows like_to_user_id. */
    static JsonObject likeUser(Call call) {
        User user = call.user();
        User other = user(call, call.params.get("like_to_user_id").getAsInt());
        FOLLOWS.computeIfAbsent(user.id, id -> new LinkedHashSet<>()).add(other.id);
        return Call.ok();
    }

    /** The session's user stops following like_to_user_id; data[dup_num_like]: that user's fans now. */
    static JsonObject unLikeUser(Call call) {
        User user = call.user();
        User other = user(call, call.params.get("like_to_user_id").getAsInt());
        following(user.id).remove(other.id);
        JsonObject count = new JsonObject();
        count.addProperty("dup_num_like", fans(other.id).size());
        JsonArray data = new JsonArray();
        data.add(count);
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }

    /**
     * A page (offset, limit) of whom other_user_id follows (type 1) or of their fans (type 2);
     * is_unlike 0 where the session's user follows the row's user, else 1.
     */
    static JsonObject getUserLike(Call call) {
        User viewer = call.user();
        int userId = user(call, call.params.get("other_user_id").getAsInt()).id;
        List<Integer> ids = call.params.get("type").getAsInt() == 1 ? new ArrayList<>(following(userId)) : fans(userId);
        JsonArray data = new JsonArray();
        for (int id : call.page(ids)) {
            User user = call.state.users.get(id);
            JsonObject row = new JsonObject();
            row.addProperty("user_id", user.id);
            row.addProperty("display_name", user.displayName);
            row.addProperty("image_url", user.imageUrl);
            row.addProperty("skills", user.skills.toString());
            row.addProperty("is_unlike", follows(viewer.id, user.id) ? 0 : 1);
            data.add(row);
        }
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }

    /**
     * The session's user asks to_user_id to be friends: PENDING (a new request), ADDED (the other
     * had asked first: now friends), FRIEND_ALREADY, FRIEND_REQUEST_ALREADY (asked before) or
     * OPERATE_WRONG (oneself).
     */
    static JsonObject userAddFriend(Call call) {
        User user = call.user();
        User other = user(call, call.params.get("to_user_id").getAsInt());
        FriendRequest theirs = REQUESTS.get(other.id + "|" + user.id);
        FriendRequest mine = REQUESTS.get(user.id + "|" + other.id);
        String result;
        if (other.id == user.id) {
            result = "OPERATE_WRONG";
        } else if (friends(user.id, other.id)) {
            result = "FRIEND_ALREADY";
        } else if (theirs != null && theirs.flag == 0) {
            theirs.flag = 1;
            befriend(user.id, other.id);
            result = "ADDED";
        } else if (mine != null && mine.flag == 0) {
            result = "FRIEND_REQUEST_ALREADY";
        } else {
            // a new request replaces an answered one, and comes last
            REQUESTS.remove(user.id + "|" + other.id);
            REQUESTS.put(user.id + "|" + other.id, new FriendRequest(user.id, other.id));
            result = "PENDING";
        }
        JsonObject answer = Call.ok();
        answer.addProperty("result", result);
        return answer;
    }

    private static void befriend(int userId, int otherId) {
        FRIENDS.computeIfAbsent(userId, id -> new LinkedHashSet<>()).add(otherId);
        FRIENDS.computeIfAbsent(otherId, id -> new LinkedHashSet<>()).add(userId);
    }

    /** A page of the session's user's friends. */
    static JsonObject listUserFriend(Call call) {
        User viewer = call.user();
        JsonArray data = new JsonArray();
        for (int id : call.page(new ArrayList<>(FRIENDS.getOrDefault(viewer.id, Collections.emptySet())))) {
            User user = call.state.users.get(id);
            JsonObject row = new JsonObject();
            row.addProperty("user_id", user.id);
            row.addProperty("display_name", user.displayName);
            row.addProperty("image_url", user.imageUrl);
            row.addProperty("location_city_id", user.locationCityId);
            row.addProperty("searchable", user.searchable);
            row.addProperty("enable", true);
            data.add(row);
        }
        JsonObject answer = Call.ok();
        answer.addProperty("cursor_id", 0);
        answer.add("data", data);
        return answer;
    }

    /**
     * A page of the friend requests the session's user sent (request_type 1) or received (0),
     * newest first, each with the other user; flag 0 pending, 1 accepted, 2 denied.
     */
    static JsonObject listFriendRequest(Call call) {
        User viewer = call.user();
        List<FriendRequest> requests = new ArrayList<>();
        for (FriendRequest request : REQUESTS.values()) {
            if (request.from == viewer.id || request.to == viewer.id) {
                requests.add(0, request);
            }
        }
        JsonArray result = new JsonArray();
        for (FriendRequest request : call.page(requests)) {
            User other = call.state.users.get(request.from == viewer.id ? request.to : request.from);
            JsonObject row = new JsonObject();
            row.addProperty("user_id", other.id);
            row.addProperty("display_name", other.displayName);
            row.addProperty("image_url", other.imageUrl);
            row.addProperty("created_timestamp", request.createdAt);
            row.addProperty("flag", request.flag);
            row.addProperty("request_type", request.from == viewer.id ? 1 : 0);
            result.add(row);
        }
        JsonObject answer = Call.ok();
        answer.addProperty("cursor_id", 0);
        answer.add("result", result);
        return answer;
    }

    /** The session's user answers from_user_id's pending request: ACCEPT or DENIED; SUCCESS_RESPOND. */
    static JsonObject respondFriendRequest(Call call) {
        User user = call.user();
        FriendRequest request = REQUESTS.get(call.text("from_user_id") + "|" + user.id);
        JsonObject answer = Call.ok();
        if (request == null || request.flag != 0) {
            answer.addProperty("result", "OPERATE_WRONG");
            return answer;
        }
        boolean accept = "ACCEPT".equals(call.text("respond_action"));
        request.flag = accept ? 1 : 2;
        if (accept) {
            befriend(request.from, request.to);
        }
        answer.addProperty("result", "SUCCESS_RESPOND");
        return answer;
    }

    /** Removes the request between the session's user and from_user_id, whichever sent it. */
    static JsonObject cancelFriendRequest(Call call) {
        User user = call.user();
        String other = call.text("from_user_id");
        boolean removed = REQUESTS.remove(other + "|" + user.id) != null | REQUESTS.remove(user.id + "|" + other) != null;
        JsonObject answer = Call.ok();
        answer.addProperty("result", removed ? "SUCCESS" : "OPERATE_WRONG");
        return answer;
    }

    /** The session's user and to_user_id are friends no more. */
    static JsonObject userUnFriend(Call call) {
        User user = call.user();
        int other = call.params.get("to_user_id").getAsInt();
        boolean removed = FRIENDS.getOrDefault(user.id, Collections.emptySet()).remove(other);
        FRIENDS.getOrDefault(other, Collections.emptySet()).remove(user.id);
        if (removed) {
            ChatStore.deleteContact(String.valueOf(user.id), String.valueOf(other));
        }
        JsonObject answer = Call.ok();
        answer.addProperty("result", removed ? "SUCCESS" : "OPERATE_WRONG");
        return answer;
    }

    /** The session's user reports a user (report_type 1, friend_id) or a post (2, report_id). */
    static JsonObject reportFriendOrInformation(Call call) {
        User user = call.user();
        int type = call.params.get("report_type").getAsInt();
        JsonObject report = new JsonObject();
        report.addProperty("user_id", user.id);
        report.addProperty("report_type", type);
        report.addProperty("reported_id", call.params.get(type == 1 ? "friend_id" : "report_id").getAsLong());
        report.addProperty("report_reason", call.text("report_reason"));
        report.addProperty("report_comment", call.text("report_comment"));
        REPORTS.add(report);
        Backend.log("report " + report);
        return Call.ok();
    }

    /**
     * Up to limit searchable users (the session's user aside) whose name, display name or
     * description holds the keyword.
     */
    static JsonObject searchUser(Call call) {
        User viewer = call.user();
        String keyword = String.valueOf(call.text("keyword")).trim().toLowerCase();
        List<Integer> ids = new ArrayList<>();
        for (User user : call.state.users.values()) {
            String text = (user.username + " " + user.displayName + " " + user.description).toLowerCase();
            if (user.searchable && user.id != viewer.id && !keyword.isEmpty() && text.contains(keyword)) {
                ids.add(user.id);
            }
        }
        JsonArray data = new JsonArray();
        for (int id : call.page(ids)) {
            User user = call.state.users.get(id);
            JsonObject row = new JsonObject();
            row.addProperty("user_id", user.id);
            row.addProperty("display_name", user.displayName);
            row.addProperty("image_url", user.imageUrl);
            row.addProperty("description", user.description);
            row.addProperty("skills", user.skills.toString());
            data.add(row);
        }
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }

    /**
     * A page (offset, limit) of the resources other_user_id applied to buy (ShopActions' deals),
     * latest first, each with its product and seller.
     */
    static JsonObject getPurchaseResources(Call call) {
        call.user();
        int buyer = user(call, call.params.get("other_user_id").getAsInt()).id;
        List<Integer> deals = new ArrayList<>();
        for (ShopActions.Deal deal : ShopActions.DEALS.values()) {
            if (deal.buyerId == buyer) {
                deals.add(0, deal.id);
            }
        }
        JsonArray data = new JsonArray();
        for (int deal : call.page(deals)) {
            data.add(ShopActions.PRODUCTS.get(ShopActions.DEALS.get(deal).productId).row(call.state));
        }
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }

    /** A friend request; flag 0 pending, 1 accepted, 2 denied. */
    static final class FriendRequest {
        final int from;
        final int to;
        final long createdAt = System.currentTimeMillis();
        int flag;

        FriendRequest(int from, int to) {
            this.from = from;
            this.to = to;
        }
    }
}
