/*
 * Request body for the uploadTeacherCertApplication action; appver and osver default from
 * AppConstants, and uploadImage goes out as the uploaded_images array.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

public class UploadParams {
    public String action = "uploadTeacherCertApplication";
    public String appver = AppConstants.APP_VERSION;
    public String osver = AppConstants.OS_VERSION;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("user_remark")
    public String userRemark;
    /**
     * Left null unless set, and Gson omits null fields by default, so the key is then absent from
     * the body.
     */
    @SerializedName("uploaded_images")
    public String[] uploadImage;

}
