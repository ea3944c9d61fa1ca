/*
 * Builds a Course from one JSON object describing a sold item and pairs it with a teacher supplied
 * by the caller. getUserCourseFromJson reads each key through JsonHelper and skips any key whose
 * value is null or JSON null. When a read or cast throws, it returns null rather than a partly
 * filled object.
 */
package com.rs.xmc.model;

import android.util.Log;

import com.rs.xmc.util.JsonHelper;

import org.json.JSONObject;

public class Course {
    private static final String TAG = "Course";
    private int categoryId;
    private int id;
    /**
     * Boxed, so a missing sku_is_video stays null, unlike the int fields, which default to 0.
     */
    private Integer isVideo;
    private String name;
    private double price;
    private String priceUnit;
    private User teacher;

    /**
     * The price unit is always "CNY"; it is never read from the JSON. Each value is fetched twice,
     * once for the null test and once for the cast. Example: when the lookup for sku_id gives null
     * or JSON null, setId is skipped and id stays 0, while the other keys are still read.
     */
    public static Course getUserCourseFromJson(User user, JSONObject object) {
        Course course = null;
        try {
            JsonHelper jsonHelper = JsonHelper.getInstance();
            course = new Course();
            course.setPriceUnit("CNY"); // Default CNY
            Object skuName = jsonHelper.getJsonValue(object, "sku_name");
            if (skuName != null && !JSONObject.NULL.equals(skuName)) {
                course.setName((String) jsonHelper.getJsonValue(object, "sku_name"));
            }
            Object skuId = jsonHelper.getJsonValue(object, "sku_id");
            if (skuId != null && !JSONObject.NULL.equals(skuId)) {
                // Each Integer cast expects the exact boxed type; the price accepts any Number. A
                // value of any other type throws inside the try.
                course.setId((Integer) jsonHelper.getJsonValue(object, "sku_id"));
            }
            Object skuCategory = jsonHelper.getJsonValue(object, "sku_category");
            if (skuCategory != null && !JSONObject.NULL.equals(skuCategory)) {
                course.setCategoryId((Integer) jsonHelper.getJsonValue(object, "sku_category"));
            }
            Object skuIsVideo = jsonHelper.getJsonValue(object, "sku_is_video");
            if (skuIsVideo != null && !JSONObject.NULL.equals(skuIsVideo)) {
                course.setIsVideo((Integer) jsonHelper.getJsonValue(object, "sku_is_video"));
            }
            Object skuPrice = jsonHelper.getJsonValue(object, "sku_price");
            if (skuPrice != null && !JSONObject.NULL.equals(skuPrice)) {
                course.setPrice(((Number) jsonHelper.getJsonValue(object, "sku_price")).doubleValue());
            }
            // The teacher is attached only after every read has succeeded. An earlier exception
            // jumps to the catch, which discards the course.
            course.setTeacher(user);
        } catch (Exception e) {
            Log.e(TAG, "getCourseFromJson object failed.", e);
            // Callers get either a fully parsed course or null, never a half-filled one.
            course = null;
        }
        return course;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public User getTeacher() {
        return teacher;
    }

    /**
     * Returns null when sku_is_video was absent, so callers that unbox the result must check for
     * null first.
     */
    public Integer isVideo() {
        return isVideo;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsVideo(Integer isVideo) {
        this.isVideo = isVideo;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Takes a boxed Double and unboxes it into the primitive field. The parser passes a primitive
     * double, which is auto-boxed; passing null would throw.
     */
    public void setPrice(Double valueOf) {
        this.price = valueOf;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setTeacher(User teacher) {
        this.teacher = teacher;
    }
}
