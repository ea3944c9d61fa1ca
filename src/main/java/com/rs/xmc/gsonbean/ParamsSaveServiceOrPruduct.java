/*
 * Carries every field of a save request for a service or product: owner, type and flag codes,
 * title, intro, an image list, min_image, a video URL, kind, skill, a service begin and end time,
 * now_price, area and keywords. Each camelCase field is written under the snake_case key given by
 * its SerializedName; action and versions start null.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParamsSaveServiceOrPruduct {
    public String action;
    public String osver;
    public String appver;
    @SerializedName("user_id")
    public long userId;

    public int type;
    public int flag;
    @SerializedName("product_id")
    public int productId;
    @SerializedName("product_title")
    public String productTitle;
    @SerializedName("product_intro")
    public String productIntro;
    @SerializedName("image_list")
    public List<String> imageList;
    @SerializedName("min_image")
    public String minImage;
    @SerializedName("video_url")
    public String videoUrl;
    public int kind;
    @SerializedName("skill_id")
    public long skillId;
    @SerializedName("service_begin_time")
    public long serviceBeginTime;
    @SerializedName("service_end_time")
    public long serviceEndTime;
    @SerializedName("now_price")
    public double nowPrice;
    @SerializedName("service_area")
    public String serviceArea;
    public String keywords;
}
