/*
 * User edit request using the editUser action and AppConstants versions, with the changed profile
 * values held in a ShowData nested under data.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

public class ParamsEditUser {
    /**
     * action : editUser
     * appver : string
     * osver : string
     * user_id : 0
     * data : {"display_name":"string","gender":"string","description":"string","image_url":"string","image_background_url":"string","location_block_id":0,"skills":"string","video_description":"string"}
     */

    public String action = "editUser";
    public String appver = AppConstants.APP_VER;
    public String osver = AppConstants.OS_VER;
    @SerializedName(value = "user_id")
    public int userId;

    public ShowData data;

    /**
     * ShowData is an inner class rather than a static one, so it must be created through an outer
     * instance, as in params.new ShowData(). Gson also cannot build it on its own when reading
     * JSON.
     */
    public class ShowData {
        @SerializedName(value = "display_name")
        public String displayName;
        public String gender;
        public String description;
        @SerializedName(value = "image_url")
        public String imageUrl;
        @SerializedName(value = "image_background_url")
        public String imageBg;
        /**
         * The Java name loacationBlockId maps to location_block_id; as an int it is still sent as
         * 0 when left unset.
         */
        @SerializedName(value = "location_block_id")
        public int loacationBlockId;
        public String skills;
        @SerializedName(value = "video_description")
        public String videoDescription;

    }
}
