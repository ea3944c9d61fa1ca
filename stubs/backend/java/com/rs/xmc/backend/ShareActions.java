package com.rs.xmc.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The backend replacement's (stubs/backend) uploads and posts: uploadFile / uploadManyFile (multipart,
 * files served back under State.FILES_URL), the upload token (getPublicTokenForShare) and the upload
 * SDK's form and resumable uploads to its default hosts (stubs/hosts); the post store (POSTS) with
 * its replies and likes, reshares, deletion, and the feeds: followed users' posts, the square of
 * popular users, a post's detail and a user's posts. A private post (isopen 0) is seen by its author
 * alone. Its state is read and changed while Backend holds State.
 */
public final class ShareActions {

    /** The upload SDK's default hosts (qiniu-android-sdk 7.0.9, Zone.zone0 and zone1). */
    static final String[] UPLOAD_HOSTS = {"upload.qiniu.com", "up.qiniu.com", "upload-z1.qiniu.com", "up-z1.qiniu.com"};

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final byte[] SECRET = new byte[20];
    /** ctx -> a block of a resumable upload, as far as it came. */
    private static final Map<String, ByteArrayOutputStream> BLOCKS = new HashMap<>();

    /** Post id -> post, in the order written. Replies take their ids from the same count. */
    public static final Map<Integer, Post> POSTS = new LinkedHashMap<>();

    private static int lastUpload;
    private static int lastPostId;

    static {
        RANDOM.nextBytes(SECRET);
    }

    private ShareActions() {
    }

    static void register(Map<String, Backend.Action> actions) {
        actions.put("uploadFile", ShareActions::uploadFile);
        actions.put("uploadManyFile", ShareActions::uploadManyFile);
        actions.put("getPublicTokenForShare", ShareActions::getPublicTokenForShare);
        put(actions, "writePost", ShareActions::writePost);
        put(actions, "sharePost", ShareActions::sharePost);
        put(actions, "deletePost", ShareActions::deletePost);
        put(actions, "likePost", ShareActions::likePost);
        put(actions, "unlikePost", ShareActions::unlikePost);
        put(actions, "listLikeUser", ShareActions::listLikeUser);
        put(actions, "replyPost", ShareActions::replyPost);
        put(actions, "listPostReply", ShareActions::listPostReply);
        put(actions, "getPostDetail", ShareActions::getPostDetail);
        put(actions, "getUserFollowPosts", ShareActions::getUserFollowPosts);
        put(actions, "getPopularUserPosts", ShareActions::getPopularUserPosts);
        put(actions, "getUserPostAndReply", ShareActions::getUserPostAndReply);
        put(actions, "getOthersPostAndyReply", ShareActions::getOthersPostAndyReply);
        for (String host : UPLOAD_HOSTS) {
            actions.put(host, ShareActions::upload);
        }
    }

    /** A post action: a post it names that is gone, or that the user may not see, is answered as an error. */
    private static void put(Map<String, Backend.Action> actions, String name, Backend.Action action) {
        actions.put(name, call -> {
            try {
                return action.answer(call);
            } catch (NoSuchPost e) {
                return error("no such post");
            }
        });
    }

    /** The session's user; one "file" part; url: its path under /upload, which the app puts after "http://app.example/upload". */
    static JsonObject uploadFile(Call call) {
        call.user();
        if (call.files.isEmpty()) {
            return error("no file");
        }
        JsonObject answer = Call.ok();
        answer.addProperty("url", store(call, call.files.get(0)).substring((State.FILES_URL + "/upload").length()));
        return answer;
    }

    /** The session's user; "file" parts; url: their URLs in upload order. */
    static JsonObject uploadManyFile(Call call) {
        call.user();
        JsonArray urls = new JsonArray();
        for (Call.Upload file : call.files) {
            urls.add(store(call, file));
        }
        JsonObject answer = Call.ok();
        answer.add("url", urls);
        return answer;
    }

    private static String store(Call call, Call.Upload file) {
        String name = file.filename == null ? "" : file.filename;
        String path = "/upload/" + (++lastUpload) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        call.state.files.put(path, new State.StoredFile(contentType(name), file.bytes));
        return State.FILES_URL + path;
    }

    /**
     * The session's user; uptoken for the upload SDK, "access:sign:policy" with the policy
     * {"scope","deadline"} (URL-safe base64) signed by this run's secret; domain_name: the host
     * that serves the uploaded keys.
     */
    static JsonObject getPublicTokenForShare(Call call) {
        User user = call.user();
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "share");
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = base64(policy.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject answer = Call.ok();
        answer.addProperty("user_id", user.id);
        answer.addProperty("uptoken", "xmc:" + sign(encoded) + ":" + encoded);
        answer.addProperty("domain_name", URI.create(State.FILES_URL).getHost());
        return answer;
    }

    /**
     * The upload SDK's uploads, with a token of getPublicTokenForShare (a bad or expired one is refused
     * with HTTP 401, as the SDK expects). Up to its threshold the form upload: parts token, key and
     * file. Above it the resumable upload, with Authorization "UpToken <token>": /mkblk/<size> with a
     * block's first chunk, /bput/<ctx>/<offset> with its next ones, then /mkfile/<size>[/mimeType/..]
     * /key/<key in URL-safe base64> with the blocks' ctx list. The file is served at /<key>.
     */
    static JsonObject upload(Call call) {
        call.headers.put("X-Reqid", Long.toHexString(System.nanoTime()));
        String[] path = call.path.split("/");
        String step = path.length > 1 ? path[1] : "";
        String[] token = String.valueOf(step.isEmpty() ? call.text("token")
                : String.valueOf(call.authorization).replaceFirst("^UpToken ", "")).split(":");
        JsonObject policy = token.length == 3 && sign(token[2]).equals(token[1])
                ? JsonParser.parseString(new String(Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8)).getAsJsonObject()
                : null;
        ByteArrayOutputStream block = step.equals("bput") ? BLOCKS.get(path[2]) : new ByteArrayOutputStream();
        String error = policy == null ? "bad token"
                : policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000 ? "token out of date"
                : step.isEmpty() && call.files.isEmpty() ? "file is empty"
                : step.equals("bput") && (block == null || block.size() != Integer.parseInt(path[3])) ? "invalid ctx" : null;
        JsonObject answer = new JsonObject();
        if (error != null) {
            call.httpStatus = error.startsWith("bad") || error.startsWith("token") ? 401 : 400;
            answer.addProperty("error", error);
            return answer;
        }
        if (step.equals("mkblk") || step.equals("bput")) {
            String ctx = step.equals("bput") ? path[2] : Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
            block.write(call.body, 0, call.body.length);
            BLOCKS.put(ctx, block);
            CRC32 crc = new CRC32();
            crc.update(call.body);
            answer.addProperty("ctx", ctx);
            answer.addProperty("crc32", crc.getValue());
            answer.addProperty("offset", block.size());
            return answer;
        }
        String key = call.text("key");
        for (int i = 3; i + 1 < path.length; i += 2) {
            key = path[i].equals("key") ? new String(Base64.getUrlDecoder().decode(path[i + 1]), StandardCharsets.UTF_8) : key;
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        if (step.isEmpty()) {
            file.write(call.files.get(0).bytes, 0, call.files.get(0).bytes.length);
        } else {
            for (String ctx : new String(call.body, StandardCharsets.UTF_8).split(",")) {
                byte[] bytes = BLOCKS.remove(ctx).toByteArray();
                file.write(bytes, 0, bytes.length);
            }
        }
        call.state.files.put("/" + key, new State.StoredFile(contentType(key), file.toByteArray()));
        answer.addProperty("key", key);
        answer.addProperty("hash", sha1(file.toByteArray()));
        return answer;
    }

    /** The session's user writes data{isopen, post_type, content[], images[], videos[]}; post_id. */
    static JsonObject writePost(Call call) {
        User user = call.user();
        JsonObject data = call.data();
        Post post = new Post(++lastPostId, user.id, data.has("post_type") ? data.get("post_type").getAsInt() : 1,
                !data.has("isopen") || data.get("isopen").getAsInt() != 0, null, texts(data, "content"),
                texts(data, "images"), texts(data, "videos"), null);
        POSTS.put(post.id, post);
        JsonObject answer = Call.ok();
        answer.addProperty("post_id", post.id);
        return answer;
    }

    /** The session's user reshares post_id (the post it shares, if any) with title and isopen; post_id. */
    static JsonObject sharePost(Call call) {
        User user = call.user();
        Post shared = visiblePost(call, user);
        if (shared.shared != null) {
            shared = shared.shared;
        }
        Post post = new Post(++lastPostId, user.id, shared.type, call.params.get("isopen").getAsInt() != 0,
                call.text("title"), shared.content, shared.images, shared.videos, shared);
        POSTS.put(post.id, post);
        JsonObject answer = Call.ok();
        answer.addProperty("post_id", String.valueOf(post.id));
        return answer;
    }

    /** The session's user deletes post_id, theirs, with its replies and likes. */
    static JsonObject deletePost(Call call) {
        User user = call.user();
        Post post = visiblePost(call, user);
        if (post.userId != user.id) {
            return error("not your post");
        }
        POSTS.remove(post.id);
        return Call.ok();
    }

    static JsonObject likePost(Call call) {
        User user = call.user();
        visiblePost(call, user).likes.putIfAbsent(user.id, System.currentTimeMillis());
        return Call.ok();
    }

    static JsonObject unlikePost(Call call) {
        User user = call.user();
        visiblePost(call, user).likes.remove(user.id);
        return Call.ok();
    }

    /** A page (offset, limit) of post_id's likers, latest first. */
    static JsonObject listLikeUser(Call call) {
        Post post = visiblePost(call, call.user());
        List<Integer> likers = new ArrayList<>(post.likes.keySet());
        Collections.reverse(likers);
        JsonArray data = new JsonArray();
        for (int liker : call.page(likers)) {
            JsonObject like = person(call.state.users.get(liker));
            like.addProperty("created_timestamp", post.likes.get(liker));
            data.add(like);
        }
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }

    /** The session's user replies content to post_id; reply_post_id. */
    static JsonObject replyPost(Call call) {
        User user = call.user();
        Post post = visiblePost(call, user);
        String content = call.text("content");
        if (content == null || content.isEmpty()) {
            return error("empty reply");
        }
        Reply reply = new Reply(++lastPostId, post.id, user.id, content);
        post.replies.add(0, reply);
        JsonObject answer = Call.ok();
        answer.addProperty("reply_post_id", reply.id);
        return answer;
    }

    /** A page (offset, limit) of post_id's replies, latest first, with their authors (user_info). */
    static JsonObject listPostReply(Call call) {
        Post post = visiblePost(call, call.user());
        JsonArray data = new JsonArray();
        for (Reply reply : call.page(post.replies)) {
            JsonObject row = replyJson(call, reply);
            row.add("user_info", person(call.state.users.get(reply.userId)));
            data.add(row);
        }
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }

    static JsonObject getPostDetail(Call call) {
        User user = call.user();
        JsonObject answer = Call.ok();
        answer.add("data", postJson(call, visiblePost(call, user), user.id));
        return answer;
    }

    /** A page of the posts of the session's user and of whom they follow, latest first. */
    static JsonObject getUserFollowPosts(Call call) {
        User user = call.user();
        return postPage(call, user.id, post -> post.userId == user.id || ProfileActions.follows(user.id, post.userId));
    }

    /** A page of the session's user's own posts, private ones too. */
    static JsonObject getUserPostAndReply(Call call) {
        User user = call.user();
        return postPage(call, user.id, post -> post.userId == user.id);
    }

    /** A page of other_user_id's posts that the session's user may see. */
    static JsonObject getOthersPostAndyReply(Call call) {
        User user = call.user();
        int other = call.params.get("other_user_id").getAsInt();
        return postPage(call, user.id, post -> post.userId == other);
    }

    /**
     * A page (offset, limit) of the users with posts the viewer may see, the most followed first (then
     * the most liked, then the latest post): each with their fans (like_user_data), their three
     * latest such posts (post_data) and whether the viewer follows them.
     */
    static JsonObject getPopularUserPosts(Call call) {
        User viewer = call.user();
        Map<Integer, List<Post>> byUser = new LinkedHashMap<>();
        Map<Integer, Integer> likes = new HashMap<>();
        List<Post> latestFirst = new ArrayList<>(POSTS.values());
        Collections.reverse(latestFirst);
        for (Post post : latestFirst) {
            if (visible(post, viewer.id)) {
                byUser.computeIfAbsent(post.userId, id -> new ArrayList<>()).add(post);
                likes.merge(post.userId, post.likes.size(), Integer::sum);
            }
        }
        List<Integer> users = new ArrayList<>(byUser.keySet());
        users.sort(Comparator.comparing((Integer id) -> -fans(id).size()).thenComparing(id -> -likes.get(id)));
        JsonArray data = new JsonArray();
        for (int id : call.page(users)) {
            JsonObject row = person(call.state.users.get(id));
            row.addProperty("is_like_people", ProfileActions.follows(viewer.id, id) ? 1 : 0);
            JsonArray fans = new JsonArray();
            for (int fan : fans(id)) {
                JsonObject person = person(call.state.users.get(fan));
                person.addProperty("like_to_user_id", id);
                person.addProperty("skills", call.state.users.get(fan).skills.toString());
                fans.add(person);
            }
            row.add("like_user_data", fans);
            JsonArray posts = new JsonArray();
            for (Post post : byUser.get(id).subList(0, Math.min(3, byUser.get(id).size()))) {
                JsonObject item = new JsonObject();
                item.addProperty("post_id", post.id);
                item.addProperty("user_id", post.userId);
                item.addProperty("num_user_reply", post.replies.size());
                item.addProperty("num_user_like", post.likes.size());
                item.addProperty("post_type", post.type);
                item.addProperty("shared_post_id", post.shared == null ? 0 : post.shared.id);
                item.addProperty("content", jsonText(post.content));
                item.addProperty("title", post.title);
                item.addProperty("images", jsonText(post.images));
                item.addProperty("timestamp", post.timestamp);
                posts.add(item);
            }
            row.add("post_data", posts);
            data.add(row);
        }
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }

    /** The fans of the user, latest first. */
    private static List<Integer> fans(int userId) {
        List<Integer> fans = new ArrayList<>();
        for (Map.Entry<Integer, Set<Integer>> follows : ProfileActions.FOLLOWS.entrySet()) {
            if (follows.getValue().contains(userId)) {
                fans.add(0, follows.getKey());
            }
        }
        return fans;
    }

    /**
     * The viewer's page (offset, limit) of the posts that pass, latest first; cursor_id: the latest
     * post of the first page (cursor_id 0), after which later pages count, so new posts don't shift them.
     */
    private static JsonObject postPage(Call call, int viewer, Predicate<Post> filter) {
        int cursor = call.params.has("cursor_id") ? call.params.get("cursor_id").getAsInt() : 0;
        List<Post> posts = new ArrayList<>();
        for (Post post : POSTS.values()) {
            if ((cursor <= 0 || post.id <= cursor) && visible(post, viewer) && filter.test(post)) {
                posts.add(0, post);
            }
        }
        JsonArray data = new JsonArray();
        for (Post post : call.page(posts)) {
            data.add(postJson(call, post, viewer));
        }
        JsonObject answer = Call.ok();
        answer.addProperty("cursor_id", cursor > 0 ? cursor : posts.isEmpty() ? 0 : posts.get(0).id);
        answer.add("data", data);
        return answer;
    }

    /** The post as the app's PostItemNew reads it, for the viewer. */
    public static JsonObject postJson(Call call, Post post, int viewer) {
        JsonObject json = person(call.state.users.get(post.userId));
        json.addProperty("post_id", post.id);
        json.addProperty("post_type", post.type);
        json.addProperty("shared_post_id", post.shared == null ? 0 : post.shared.id);
        json.addProperty("num_user_like", post.likes.size());
        json.addProperty("num_user_reply", post.replies.size());
        json.addProperty("is_like_post", post.likes.containsKey(viewer) ? 1 : 0);
        json.addProperty("is_like_people", ProfileActions.follows(viewer, post.userId) ? 1 : 0);
        json.addProperty("isopen", post.open ? 1 : 0);
        json.addProperty("title", post.title);
        json.addProperty("content", jsonText(post.content));
        json.addProperty("images", jsonText(post.images));
        json.addProperty("videos", jsonText(post.videos));
        json.addProperty("timestamp", post.timestamp);
        if (post.shared != null) {
            User author = call.state.users.get(post.shared.userId);
            JsonObject shared = new JsonObject();
            shared.addProperty("post_id", post.shared.id);
            shared.addProperty("shared_user_id", author.id);
            shared.addProperty("shared_display_name", author.displayName);
            shared.addProperty("shared_image_url", author.imageUrl);
            json.add("shared_data", shared);
        }
        JsonArray replies = new JsonArray();
        for (Reply reply : post.replies) {
            replies.add(replyJson(call, reply));
        }
        json.add("reply_data", replies);
        JsonArray likes = new JsonArray();
        for (Map.Entry<Integer, Long> like : post.likes.entrySet()) {
            JsonObject row = person(call.state.users.get(like.getKey()));
            row.addProperty("post_id", post.id);
            row.addProperty("created_timestamp", like.getValue());
            likes.add(row);
        }
        json.add("like_data", likes);
        return json;
    }

    private static JsonObject replyJson(Call call, Reply reply) {
        JsonObject json = person(call.state.users.get(reply.userId));
        json.addProperty("post_id", reply.id);
        json.addProperty("parent_post_id", reply.postId);
        json.addProperty("post_type", 0);
        json.addProperty("content", reply.content);
        json.addProperty("timestamp", reply.timestamp);
        return json;
    }

    /** user_id, display_name, image_url. */
    private static JsonObject person(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", user.id);
        json.addProperty("display_name", user.displayName);
        json.addProperty("image_url", user.imageUrl);
        return json;
    }

    static boolean visible(Post post, int viewer) {
        return post.open || post.userId == viewer;
    }

    /** The post post_id, if the user may see it; else the answer is an error. */
    private static Post visiblePost(Call call, User user) {
        Post post = POSTS.get(call.params.get("post_id").getAsInt());
        if (post == null || !visible(post, user.id)) {
            throw new NoSuchPost();
        }
        return post;
    }

    private static List<String> texts(JsonObject data, String key) {
        List<String> texts = new ArrayList<>();
        if (data.has(key) && data.get(key).isJsonArray()) {
            for (JsonElement text : data.getAsJsonArray(key)) {
                texts.add(text.getAsString());
            }
        }
        return texts;
    }

    /** The list as the JSON array text the app's posts carry ("[\"a\",\"b\"]"). */
    private static String jsonText(List<String> texts) {
        JsonArray array = new JsonArray();
        texts.forEach(array::add);
        return array.toString();
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "error");
        answer.addProperty("error", message);
        return answer;
    }

    static String contentType(String name) {
        String lower = name.toLowerCase();
        return lower.endsWith(".png") ? "image/png" : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    private static String sign(String encodedPolicy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA1"));
            return base64(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha1(byte[] bytes) {
        try {
            return base64(MessageDigest.getInstance("SHA-1").digest(bytes));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }

    /** A post, or a reshare (shared: the post it shares, whose content, images and videos it carries). */
    public static final class Post {
        public final int id;
        public final int userId;
        /** 1 photos, 2 video. */
        public final int type;
        public final boolean open;
        public final String title;
        public final List<String> content;
        public final List<String> images;
        public final List<String> videos;
        public final Post shared;
        public final long timestamp = System.currentTimeMillis();
        /** Liker -> when, in the order liked. */
        public final Map<Integer, Long> likes = new LinkedHashMap<>();
        /** Latest first. */
        public final List<Reply> replies = new ArrayList<>();

        Post(int id, int userId, int type, boolean open, String title, List<String> content, List<String> images,
                List<String> videos, Post shared) {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.open = open;
            this.title = title;
            this.content = content;
            this.images = images;
            this.videos = videos;
            this.shared = shared;
        }
    }

    private static final class NoSuchPost extends RuntimeException {
    }

    public static final class Reply {
        public final int id;
        public final int postId;
        public final int userId;
        public final String content;
        public final long timestamp = System.currentTimeMillis();

        Reply(int id, int postId, int userId, String content) {
            this.id = id;
            this.postId = postId;
            this.userId = userId;
            this.content = content;
        }
    }
}
