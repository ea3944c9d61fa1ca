package com.rs.xmc.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An account of the backend replacement (stubs/backend), as registerUser makes it and editUser
 * changes it.
 */
public final class User {
    public final int id;
    public String username;
    /** sha256 hex of the password, as the app sends it. */
    public String password;
    /** "F" or "M". */
    public String gender;
    public String phone;
    public String email;
    public List<Integer> skills = new ArrayList<>();
    public String displayName;
    public String imageUrl = "";
    public String imageBackgroundUrl = "";
    public String description = "";
    public boolean searchable = true;
    public int locationCityId;
    public int teacherCertStatus;

    User(int id) {
        this.id = id;
    }

    /** The login answer's user_data (the app's LoginRequestResult.UserDataEntity). */
    public JsonObject userData() {
        JsonObject data = new JsonObject();
        data.addProperty("image_url", imageUrl);
        data.addProperty("gender", gender);
        data.addProperty("searchable", searchable);
        data.addProperty("display_name", displayName);
        data.addProperty("location_city_id", locationCityId);
        data.addProperty("teacher_cert_status", teacherCertStatus);
        return data;
    }
}
