/*
 * Handles the reply to the map's area search. It switches the activity into user-search mode and
 * rebuilds activity.users from the returned records. Finally it signals the activity's handler so
 * the screen can redraw. Errors are only logged.
 */
package com.rs.xmc.map;

import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.gsonbean.ResultAreaSearch;
import com.rs.xmc.model.User;
import com.rs.xmc.util.Logger;

class MapSearchCallback implements ResponseCallback<ResultAreaSearch> {

    final MapActivity activity;

    MapSearchCallback(MapActivity paramActivity) {
        activity = paramActivity;
    }

    @Override
    public void onError(int requestType) {
        Logger.info(MapActivity.TAG, "----->onError：" + requestType);
    }

    @Override
    public void onSuccess(ResultAreaSearch response) {
        Logger.info(MapActivity.TAG, "----->onResponse");
        // Search mode and the cleared list are set before the status check, so a failed or empty
        // reply still leaves an empty list in search mode.
        activity.userSearchMode = true;
        activity.users.clear();
        if ((response != null) &&
                ("ok".equalsIgnoreCase(response.getStatus()))) {
            ResultAreaSearch.Data[] data = response.getData();
            if ((data != null) && (data.length > 0)) {
                for (ResultAreaSearch.Data userData : data) {
                    // Each record is wrapped in its own try, so a record that fails to convert is
                    // skipped and the rest are still added.
                    try {
                        User user = new User(userData.getUser_id());
                        user.setTeacherType(userData.getTeacher_type());
                        user.setDisplayName(userData.getDisplay_name());
                        user.setImageUrl(userData.getImage_url());
                        user.setImageBgUrl(userData.getImage_background_url());
                        user.setDescription(userData.getDescription());
                        user.setSkillsJson(userData.getSkills());
                        user.setLocationLat(userData.getLat());
                        user.setLocationLng(userData.getLng());
                        user.setTimestampModified(userData.getTimestamp_modified());
                        user.setGender(userData.getGender());
                        user.setLocationCityId(userData.getUser_location_city_id());
                        // parseSkills runs after setSkillsJson because it works on the skills JSON
                        // just stored.
                        user.parseSkills();
                        activity.users.add(user);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // This message is sent on every success path, including an empty or rejected reply, so the
        // activity always gets the signal after users has been rebuilt.
        activity.handler.sendEmptyMessage(1002);
    }
}
