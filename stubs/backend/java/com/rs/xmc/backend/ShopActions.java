package com.rs.xmc.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The backend replacement's (stubs/backend) shop: the resources (products) users publish, their
 * comments, the ads, teacher certification and the application to buy, which makes a deal.
 * Product status: 0 waiting for review (the seller may still edit it), 1 on the shelf, 2 taken
 * off. Certification: none, pending, rejected, approved (the app's AppConstants.CERT_STATUS_*).
 * A reviewer's acts, which the app never makes, are the static methods approveProduct,
 * approveTeacherCert, rejectTeacherCert and addAdvert.
 */
public final class ShopActions {

    /** A product with unfinished deals can't be taken off the shelf. */
    static final int OPEN_DEALS = 2055;

    public static final Map<Integer, Product> PRODUCTS = new LinkedHashMap<>();
    /** Deals by id, as addDealResource makes them. */
    public static final Map<Integer, Deal> DEALS = new LinkedHashMap<>();
    /** Teacher certification applications by user id. */
    static final Map<Integer, Cert> CERTS = new LinkedHashMap<>();
    static final List<JsonObject> ADVERTS = new ArrayList<>();
    private static int lastProduct;
    private static int lastDeal;

    private ShopActions() {
    }

    static void register(Map<String, Backend.Action> actions) {
        actions.put("getSPByHome", ShopActions::getSPByHome);
        actions.put("getAdvertList", ShopActions::getAdvertList);
        actions.put("getSPByDIOrSearch", ShopActions::getSPByDIOrSearch);
        actions.put("getSPByGroupSearch", ShopActions::getSPByGroupSearch);
        actions.put("getSPDetailByProductId", ShopActions::getSPDetailByProductId);
        actions.put("getSPCommentServiceList", ShopActions::getSPCommentServiceList);
        actions.put("saveServiceOrPruduct", ShopActions::saveServiceOrPruduct);
        actions.put("getSPByOwnSelf", ShopActions::getSPByOwnSelf);
        actions.put("deleteSPByOwnProductId", ShopActions::deleteSPByOwnProductId);
        actions.put("updateSPInfoByKind", call -> shelve(call, call.params.get("kind").getAsInt() == 1));
        actions.put("releaseProduct", call -> shelve(call, true));
        actions.put("pullShelves", call -> shelve(call, false));
        actions.put("getTeacherCertStatus", ShopActions::getTeacherCertStatus);
        actions.put("uploadTeacherCertApplication", ShopActions::uploadTeacherCertApplication);
        actions.put("addDealResource", ShopActions::addDealResource);
    }

    /** The reviewer passes a product: it goes on the shelf. */
    public static void approveProduct(int productId) {
        synchronized (Backend.STATE) {
            PRODUCTS.get(productId).status = 1;
        }
    }

    /** The reviewer passes the user's pending application: the user is a certified teacher (1). */
    public static void approveTeacherCert(int userId) {
        review(userId, "approved", 1);
    }

    public static void rejectTeacherCert(int userId) {
        review(userId, "rejected", 0);
    }

    /** An ad shown in the explore feed and atop each category: a picture and a page, both served by GET. */
    public static void addAdvert(String name, int rgb) {
        synchronized (Backend.STATE) {
            String path = "/ads/" + (ADVERTS.size() + 1);
            Backend.STATE.files.put(path + ".png", new State.StoredFile("image/png", State.png(rgb)));
            Backend.STATE.files.put(path + ".html", new State.StoredFile("text/html; charset=UTF-8",
                    ("<html><body><h1>" + name + "</h1></body></html>").getBytes(StandardCharsets.UTF_8)));
            JsonObject advert = new JsonObject();
            advert.addProperty("activity_image", State.FILES_URL + path + ".png");
            advert.addProperty("activity_name", name);
            advert.addProperty("activity_url", State.FILES_URL + path + ".html");
            ADVERTS.add(advert);
        }
    }

    private static void review(int userId, String status, int teacherCertStatus) {
        synchronized (Backend.STATE) {
            CERTS.get(userId).status = status;
            Backend.STATE.users.get(userId).teacherCertStatus = teacherCertStatus;
        }
    }

    /** The session's user; offset, limit: the products on the shelf, newest first. */
    static JsonObject getSPByHome(Call call) {
        call.user();
        return page(call, product -> true);
    }

    static JsonObject getAdvertList(Call call) {
        call.user();
        JsonObject answer = Call.ok();
        answer.add("advert_data", adverts());
        return answer;
    }

    /** skill_id, keywords ("" for all), offset, limit; adver_data: the ads. */
    static JsonObject getSPByDIOrSearch(Call call) {
        call.user();
        long skillId = call.params.get("skill_id").getAsLong();
        String keywords = call.text("keywords");
        JsonObject answer = page(call, product -> product.skillId == skillId && product.matches(keywords));
        answer.add("adver_data", adverts());
        return answer;
    }

    /** keywords, offset, limit: the products on the shelf of every category that match. */
    static JsonObject getSPByGroupSearch(Call call) {
        call.user();
        String keywords = call.text("keywords");
        return page(call, product -> product.matches(keywords));
    }

    /** product_id; user_seller: whether the session's user sells it. */
    static JsonObject getSPDetailByProductId(Call call) {
        User viewer = call.user();
        Product product = product(call);
        if (product == null) {
            return Call.error("no such product");
        }
        JsonObject data = product.row(call.state);
        data.addProperty("flag", product.flag);
        data.addProperty("type", product.type);
        data.addProperty("status", product.status);
        data.addProperty("product_intro", product.intro);
        data.addProperty("comment_count", product.comments.size());
        data.addProperty("user_seller", product.sellerId == viewer.id);
        data.addProperty("createtime", product.createTime);
        data.addProperty("service_begin_time", product.serviceBeginTime);
        data.addProperty("service_end_time", product.serviceEndTime);
        JsonArray images = new JsonArray();
        product.images.forEach(images::add);
        data.addProperty("image_list", images.toString());
        data.addProperty("video_url", product.videoUrl);
        data.addProperty("service_area", product.serviceArea);
        data.addProperty("skill_id", product.skillId);
        for (JsonObject skill : call.state.skills) {
            if (skill.get("skill_id").getAsInt() == product.skillId) {
                data.addProperty("skill_name", Call.text(skill, "skill_name"));
            }
        }
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }

    /** product_id, offset, limit: its comments, newest first, with their writers. */
    static JsonObject getSPCommentServiceList(Call call) {
        call.user();
        Product product = product(call);
        if (product == null) {
            return Call.error("no such product");
        }
        JsonArray data = new JsonArray();
        List<Comment> comments = new ArrayList<>(product.comments);
        Collections.reverse(comments);
        for (Comment comment : call.page(comments)) {
            User writer = call.state.users.get(comment.userId);
            JsonObject row = new JsonObject();
            row.addProperty("user_id", writer.id);
            row.addProperty("image_url", writer.imageUrl);
            row.addProperty("display_name", writer.displayName);
            row.addProperty("teacher_cert_status", writer.teacherCertStatus);
            row.addProperty("comment", comment.text);
            row.addProperty("comment_date", comment.date);
            row.addProperty("comment_stars", comment.stars);
            data.add(row);
        }
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }

    /**
     * A certified teacher's new product (product_id 0 or below) or an edit of an own one; either
     * waits for review. flag, type, title, intro, image_list, min_image, video_url, skill_id,
     * service times, now_price, service_area, keywords.
     */
    static JsonObject saveServiceOrPruduct(Call call) {
        User seller = call.user();
        if (seller.teacherCertStatus <= 0) {
            return Call.error("not a certified teacher");
        }
        Product product = product(call);
        if (product == null) {
            product = new Product(++lastProduct, seller.id);
            product.createTime = System.currentTimeMillis();
            PRODUCTS.put(product.id, product);
        } else if (product.sellerId != seller.id) {
            return Call.error("not the seller");
        }
        JsonObject p = call.params;
        product.flag = p.get("flag").getAsInt();
        product.type = p.get("type").getAsInt();
        product.skillId = p.get("skill_id").getAsInt();
        product.title = text(p, "product_title");
        product.intro = text(p, "product_intro");
        product.keywords = text(p, "keywords");
        product.minImage = text(p, "min_image");
        product.videoUrl = text(p, "video_url");
        product.serviceArea = text(p, "service_area");
        product.serviceBeginTime = p.get("service_begin_time").getAsLong();
        product.serviceEndTime = p.get("service_end_time").getAsLong();
        product.price = p.get("now_price").getAsDouble();
        product.images.clear();
        if (p.has("image_list")) {
            for (JsonElement image : p.getAsJsonArray("image_list")) {
                product.images.add(image.getAsString());
            }
        }
        product.status = 0;
        JsonObject answer = Call.ok();
        answer.addProperty("product_id", product.id);
        return answer;
    }

    /** offset, limit: the session user's products of every status, newest first. */
    static JsonObject getSPByOwnSelf(Call call) {
        User seller = call.user();
        JsonArray data = new JsonArray();
        for (Product product : call.page(newest(product -> product.sellerId == seller.id))) {
            JsonObject row = product.row(call.state);
            row.addProperty("product_intro", product.intro);
            row.addProperty("flag", product.flag);
            row.addProperty("status", product.status);
            row.addProperty("createtime", product.createTime);
            data.add(row);
        }
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }

    /** product_id: an own product goes. */
    static JsonObject deleteSPByOwnProductId(Call call) {
        User seller = call.user();
        Product product = product(call);
        if (product == null || product.sellerId != seller.id) {
            return Call.error("not the seller");
        }
        PRODUCTS.remove(product.id);
        return Call.ok();
    }

    /** product_id: an own reviewed product goes on the shelf or off it; off needs its deals finished. */
    static JsonObject shelve(Call call, boolean on) {
        User seller = call.user();
        Product product = product(call);
        if (product == null || product.sellerId != seller.id || product.status == 0) {
            return Call.error("not the seller's reviewed product");
        }
        for (Deal deal : DEALS.values()) {
            if (!on && deal.productId == product.id && !deal.finished) {
                throw new Call.Failure(OPEN_DEALS);
            }
        }
        product.status = on ? 1 : 2;
        return Call.ok();
    }

    /** cert_status (none, pending, rejected, approved), image: the photos sent, created_time. */
    static JsonObject getTeacherCertStatus(Call call) {
        Cert cert = CERTS.get(call.user().id);
        JsonObject answer = Call.ok();
        answer.addProperty("cert_status", cert == null ? "none" : cert.status);
        if (cert != null) {
            JsonArray images = new JsonArray();
            cert.images.forEach(images::add);
            answer.add("image", images);
            answer.addProperty("created_time", cert.createdTime);
        }
        return answer;
    }

    /** uploaded_images (URLs), user_remark: a new application, pending review; refused once approved. */
    static JsonObject uploadTeacherCertApplication(Call call) {
        User user = call.user();
        Cert old = CERTS.get(user.id);
        if (old != null && old.status.equals("approved")) {
            return Call.error("already approved");
        }
        JsonArray images = call.params.has("uploaded_images") ? call.params.getAsJsonArray("uploaded_images") : new JsonArray();
        if (images.size() == 0) {
            return Call.error("no photos");
        }
        Cert cert = new Cert();
        for (JsonElement image : images) {
            cert.images.add(image.isJsonNull() ? null : image.getAsString());
        }
        cert.remark = call.text("user_remark");
        cert.createdTime = System.currentTimeMillis();
        CERTS.put(user.id, cert);
        return Call.ok();
    }

    /**
     * product_info{product_id}, request_info{request_content, request_adderss, request_server_time}:
     * the session's user applies to buy a product on the shelf, not an own one.
     */
    static JsonObject addDealResource(Call call) {
        User buyer = call.user();
        JsonObject info = call.params.getAsJsonObject("product_info");
        Product product = PRODUCTS.get(info == null ? -1 : info.get("product_id").getAsInt());
        if (product == null || product.status != 1 || product.sellerId == buyer.id) {
            return Call.error("not for sale to this user");
        }
        JsonObject request = call.params.getAsJsonObject("request_info");
        Deal deal = new Deal(++lastDeal, product.id, buyer.id, product.sellerId);
        deal.price = product.price;
        deal.content = text(request, "request_content");
        deal.address = text(request, "request_adderss");
        deal.serverTime = request.get("request_server_time").getAsLong();
        deal.requestTime = System.currentTimeMillis();
        DEALS.put(deal.id, deal);
        Backend.log("deal " + deal.id + ": user " + buyer.id + " applies to buy product " + product.id);
        return Call.ok();
    }

    private static JsonObject page(Call call, Predicate<Product> filter) {
        JsonArray data = new JsonArray();
        for (Product product : call.page(newest(product -> product.status == 1 && filter.test(product)))) {
            JsonObject row = product.row(call.state);
            row.addProperty("product_intro", product.intro);
            data.add(row);
        }
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }

    private static List<Product> newest(Predicate<Product> filter) {
        List<Product> products = new ArrayList<>();
        for (Product product : PRODUCTS.values()) {
            if (filter.test(product)) {
                products.add(0, product);
            }
        }
        return products;
    }

    private static JsonArray adverts() {
        JsonArray adverts = new JsonArray();
        ADVERTS.forEach(adverts::add);
        return adverts;
    }

    private static Product product(Call call) {
        JsonElement id = call.params.get("product_id");
        return id == null ? null : PRODUCTS.get(id.getAsInt());
    }

    private static String text(JsonObject object, String key) {
        String text = Call.text(object, key);
        return text == null ? "" : text;
    }

    /** A resource: flag 0 on-site service, 1 virtual goods, 2 in-store service; type 1 video, 2 pictures. */
    public static final class Product {
        public final int id;
        public final int sellerId;
        public int flag;
        public int type;
        public int status;
        public int skillId;
        public int sellCount;
        public String title = "";
        public String intro = "";
        public String keywords = "";
        public String minImage = "";
        public String videoUrl = "";
        public String serviceArea = "";
        public final List<String> images = new ArrayList<>();
        public long serviceBeginTime;
        public long serviceEndTime;
        public long createTime;
        public double price;
        public final List<Comment> comments = new ArrayList<>();

        Product(int id, int sellerId) {
            this.id = id;
            this.sellerId = sellerId;
        }

        /** The mean of its comments' stars, 0 without any. */
        public float stars() {
            float sum = 0;
            for (Comment comment : comments) {
                sum += comment.stars;
            }
            return comments.isEmpty() ? 0 : sum / comments.size();
        }

        boolean matches(String keywords) {
            if (keywords == null || keywords.trim().isEmpty()) {
                return true;
            }
            String text = (title + " " + intro + " " + this.keywords).toLowerCase(Locale.ROOT);
            return text.contains(keywords.trim().toLowerCase(Locale.ROOT));
        }

        /** The fields every product list shows, with the seller's name, avatar and certification. */
        JsonObject row(State state) {
            User seller = state.users.get(sellerId);
            JsonObject row = new JsonObject();
            row.addProperty("product_id", id);
            row.addProperty("seller_id", sellerId);
            row.addProperty("display_name", seller.displayName);
            row.addProperty("image_url", seller.imageUrl);
            row.addProperty("teacher_cert_status", seller.teacherCertStatus);
            row.addProperty("min_image", minImage);
            row.addProperty("product_title", title);
            row.addProperty("now_price", price);
            row.addProperty("pruduct_stars", stars());
            row.addProperty("sell_count", sellCount);
            return row;
        }
    }

    /** A buyer's rating of a product (issue 10's addCommentToProduct adds them). */
    public static final class Comment {
        public final int userId;
        public final String text;
        public final float stars;
        public final long date;

        public Comment(int userId, String text, float stars, long date) {
            this.userId = userId;
            this.text = text;
            this.stars = stars;
            this.date = date;
        }
    }

    /**
     * A buyer's application to buy a product, as addDealResource makes it: what, where and when
     * the buyer asks for. The order actions (OrderActions) carry it on; finished marks a deal
     * that no longer holds the product on the shelf.
     */
    public static final class Deal {
        public final int id;
        public final int productId;
        public final int buyerId;
        public final int sellerId;
        public double price;
        public String content;
        public String address;
        /** When the service is asked for (epoch ms). */
        public long serverTime;
        /** When the application was made (epoch ms). */
        public long requestTime;
        public boolean finished;

        Deal(int id, int productId, int buyerId, int sellerId) {
            this.id = id;
            this.productId = productId;
            this.buyerId = buyerId;
            this.sellerId = sellerId;
        }
    }

    static final class Cert {
        String status = "pending";
        final List<String> images = new ArrayList<>();
        String remark;
        long createdTime;
    }
}
