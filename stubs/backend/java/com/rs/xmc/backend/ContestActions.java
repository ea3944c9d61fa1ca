package com.rs.xmc.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The backend replacement's (stubs/backend) works contest (the app's com.valdenia.littleceo): its
 * areas and schools (contest.json beside this class), the works users enter and the votes they
 * give, one per user and work. The app sends the user's id in fields named otherwise (activityId,
 * worksId, contestantId) and reads some statuses from "name" or "title": each action reads and
 * answers as the app's request and result classes do. Works are listed by votes, most first.
 */
public final class ContestActions {

    /** areas {areaId, name, description, contact}; schools {id, name, areaId}. */
    private static final JsonObject DATA;
    /** The works entered, work id n at index n - 1. */
    private static final List<Work> WORKS = new ArrayList<>();

    static {
        try (Reader in = new InputStreamReader(ContestActions.class.getResourceAsStream("contest.json"), StandardCharsets.UTF_8)) {
            DATA = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private ContestActions() {
    }

    static void register(Map<String, Backend.Action> actions) {
        actions.put("getActivityArea", ContestActions::getActivityArea);
        actions.put("getAllAreasBySchools", ContestActions::getAllAreasBySchools);
        actions.put("getAllWorksByGroupAndArea", ContestActions::getAllWorksByGroupAndArea);
        actions.put("getTitleOrContestantName", ContestActions::getTitleOrContestantName);
        actions.put("addUserVote", ContestActions::addUserVote);
        actions.put("getWorksDetails", ContestActions::getWorksDetails);
        actions.put("addActivityWorks", ContestActions::addActivityWorks);
        actions.put("getVoteWorks", ContestActions::getVoteWorks);
    }

    /** name "ok"; subcategories: every area with the votes its works have (the paging fields are not used). */
    static JsonObject getActivityArea(Call call) {
        JsonArray areas = new JsonArray();
        for (JsonElement element : DATA.getAsJsonArray("areas")) {
            JsonObject area = element.getAsJsonObject().deepCopy();
            int votes = 0;
            for (Work work : WORKS) {
                votes += work.area == element ? work.voters.size() : 0;
            }
            area.addProperty("votes", votes);
            areas.add(area);
        }
        JsonObject answer = named("ok");
        answer.add("subcategories", areas);
        return answer;
    }

    /** areaId (0: all); name "ok"; works: the schools, each with its areaId. */
    static JsonObject getAllAreasBySchools(Call call) {
        int areaId = number(call, "areaId");
        JsonArray schools = new JsonArray();
        for (JsonElement school : DATA.getAsJsonArray("schools")) {
            if (areaId == 0 || areaId == school.getAsJsonObject().get("areaId").getAsInt()) {
                schools.add(school);
            }
        }
        JsonObject answer = named("ok");
        answer.add("works", schools);
        return answer;
    }

    /**
     * activityId: the user; groupId 0 or 1; areaId (0: all); pageNum: the works to skip; pageSize. An area
     * with no works in the group answers status "error" to its first page.
     */
    static JsonObject getAllWorksByGroupAndArea(Call call) {
        User user = user(call, "activityId");
        int groupId = number(call, "groupId");
        int areaId = number(call, "areaId");
        JsonObject area = area(areaId);
        if (user == null || groupId != 0 && groupId != 1 || areaId != 0 && area == null) {
            return status("error");
        }
        List<Work> works = ranked(work -> work.groupId == groupId && (area == null || work.area == area));
        int pageNum = number(call, "pageNum");
        if (works.isEmpty() && pageNum == 0) {
            return status("error"); // the lists clear on "error" only; an empty later page stays "ok"
        }
        int from = Math.min(pageNum, works.size());
        return works(works.subList(from, Math.min(from + number(call, "pageSize"), works.size())), user);
    }

    /** contestantId: the user; title: a part of the works' titles or of their contestants' names. */
    static JsonObject getTitleOrContestantName(Call call) {
        User user = user(call, "contestantId");
        String keyword = call.text("title");
        if (user == null || keyword == null) {
            return status("error");
        }
        return works(ranked(work -> work.title.contains(keyword) || name(work.user).contains(keyword)), user);
    }

    /** worksId: the user, activityId: the work; name "ok" and id: the work's new vote count, else name "error". */
    static JsonObject addUserVote(Call call) {
        User user = user(call, "worksId");
        int id = number(call, "activityId");
        Work work = id >= 1 && id <= WORKS.size() ? WORKS.get(id - 1) : null;
        if (user == null || work == null || !work.voters.add(user.id)) {
            return named("error");
        }
        JsonObject answer = named("ok");
        answer.addProperty("id", work.voters.size());
        return answer;
    }

    /** worksId: the user; title "ok" and status.code: the number of works the user entered. */
    static JsonObject getWorksDetails(Call call) {
        User user = user(call, "worksId");
        JsonObject answer = new JsonObject();
        answer.addProperty("title", user == null ? "error" : "ok");
        if (user != null) {
            JsonObject status = new JsonObject();
            status.addProperty("code", ranked(work -> work.user == user).size());
            answer.add("status", status);
        }
        return answer;
    }

    /**
     * activityId: the user; areaId; worksTitle; worksImage: the picture's URL; imageUrls: the
     * picture's, then with a video the video's and its thumbnail's; worksInfo.groupId 0 or 1.
     */
    static JsonObject addActivityWorks(Call call) {
        User user = user(call, "activityId");
        JsonObject area = area(number(call, "areaId"));
        JsonElement info = call.params.get("worksInfo");
        int groupId = info != null && info.isJsonObject() ? number(info.getAsJsonObject(), "groupId") : -1;
        String image = call.text("worksImage");
        if (user == null || area == null || groupId != 0 && groupId != 1 || image == null || image.isEmpty()) {
            return status("error");
        }
        List<String> urls = new ArrayList<>();
        if (call.params.get("imageUrls") instanceof JsonArray) {
            for (JsonElement url : call.params.getAsJsonArray("imageUrls")) {
                urls.add(url.getAsString());
            }
        }
        String title = call.text("worksTitle");
        WORKS.add(new Work(WORKS.size() + 1, user, area, groupId, title == null ? "" : title, image,
                urls.size() > 1 ? urls.get(1) : "", urls.size() > 2 ? urls.get(2) : image));
        return Call.ok();
    }

    /** userId: the user; the vote grid's works, all groups: topthree 1 to 3 for the first three, isVote 1 once voted. */
    static JsonObject getVoteWorks(Call call) {
        User user = user(call, "userId");
        if (user == null) {
            return status("error");
        }
        JsonArray data = new JsonArray();
        for (Work work : ranked(work -> true)) {
            JsonObject entry = new JsonObject();
            entry.addProperty("works_title", work.title);
            entry.addProperty("works_image", work.imageUrl);
            entry.addProperty("income_votes", work.voters.size());
            entry.addProperty("topthree", data.size() < 3 ? data.size() + 1 : 0);
            entry.addProperty("isVote", work.voters.contains(user.id) ? 1 : 0);
            data.add(entry);
        }
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }

    /** The works that pass, most votes first, then the earliest. */
    private static List<Work> ranked(Predicate<Work> filter) {
        List<Work> works = new ArrayList<>();
        for (Work work : WORKS) {
            if (filter.test(work)) {
                works.add(work);
            }
        }
        works.sort((a, b) -> a.voters.size() != b.voters.size() ? b.voters.size() - a.voters.size() : a.id - b.id);
        return works;
    }

    /** status "ok"; data: the works as the app's ProductionResult.DataEntity, voteStatus 1 where the user voted. */
    private static JsonObject works(List<Work> works, User user) {
        JsonArray data = new JsonArray();
        for (Work work : works) {
            JsonArray tags = new JsonArray();
            tags.add(name(work.user));
            tags.add(work.area.get("name").getAsString());
            JsonObject entry = new JsonObject();
            entry.addProperty("id", work.id);
            entry.addProperty("title", work.title);
            entry.addProperty("imageUrl", work.imageUrl);
            entry.addProperty("thumbUrl", work.thumbUrl);
            entry.addProperty("videoUrl", work.videoUrl);
            entry.addProperty("tags", tags.toString());
            entry.addProperty("voteCount", work.voters.size());
            entry.addProperty("voteStatus", work.voters.contains(user.id) ? 1 : 0);
            data.add(entry);
        }
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }

    private static JsonObject area(int areaId) {
        for (JsonElement area : DATA.getAsJsonArray("areas")) {
            if (area.getAsJsonObject().get("areaId").getAsInt() == areaId) {
                return area.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user whose id the request carries in that field, or null. */
    private static User user(Call call, String field) {
        return call.state.users.get(number(call, field));
    }

    private static String name(User user) {
        return user.displayName != null ? user.displayName : user.username;
    }

    private static int number(Call call, String field) {
        return number(call.params, field);
    }

    private static int number(JsonObject object, String field) {
        String text = Call.text(object, field);
        return text == null || text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    private static JsonObject status(String status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        return answer;
    }

    /** The answers parsed as the app's Category, Group and Region carry their status in "name". */
    private static JsonObject named(String status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("name", status);
        return answer;
    }

    private static final class Work {
        final int id;
        final User user;
        final JsonObject area;
        final int groupId;
        final String title;
        final String imageUrl;
        final String videoUrl;
        final String thumbUrl;
        /** The ids of the users who voted for it. */
        final Set<Integer> voters = new HashSet<>();

        Work(int id, User user, JsonObject area, int groupId, String title, String imageUrl, String videoUrl, String thumbUrl) {
            this.id = id;
            this.user = user;
            this.area = area;
            this.groupId = groupId;
            this.title = title;
            this.imageUrl = imageUrl;
            this.videoUrl = videoUrl;
            this.thumbUrl = thumbUrl;
        }
    }
}
