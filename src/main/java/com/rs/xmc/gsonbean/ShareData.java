/*
 * Carries a sharing user's id, display name and image URL under shared_ keys, and is Serializable,
 * so it can go through Java serialization as well as JSON.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareData  implements Serializable{
    @SerializedName("shared_user_id")
    public int shareUserID;
    @SerializedName("shared_display_name")
    public String shareDisplayName;
    @SerializedName("shared_image_url")
    public String shareImageUrl;

}
