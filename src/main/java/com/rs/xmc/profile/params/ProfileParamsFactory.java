/*
 * Builds request parameter objects for profile actions: unfollow, follow, record deletion, post
 * like and post unlike. Each one carries the current user's id from Session. Only the unfollow and
 * post-like builders add version fields, the first from SystemInfo and the second from
 * AppConstants.
 */
package com.rs.xmc.profile.params;

import com.rs.xmc.App;
import com.rs.xmc.Session;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ParamsLike;
import com.rs.xmc.gsonbean.ParamsUnLike;
import com.rs.xmc.gsonbean.ParamsUnUserZambia;
import com.rs.xmc.gsonbean.ParamsUserpostZambia;
import com.rs.xmc.gsonbean.RecordDeleteParams;
import com.rs.xmc.util.system.SystemInfo;

public class ProfileParamsFactory {


    /**
     * 创建取消关注请求
     */
    public ParamsUnLike buildUnLikeParams(int like_to_user_id) {
        ParamsUnLike params = new ParamsUnLike();

        // Requires Session to hold a user, since getUser() is dereferenced without a check; the
        // follow and post builders depend on this too.
        params.user_id = Session.getInstance().getUser().getId();
        params.appver = SystemInfo.getVersionName(App.getContext());
        // osver is filled with the device model here.
        params.osver = SystemInfo.getModel();
        params.like_to_user_id = like_to_user_id;
        return params;
    }

    /**
     * 删除记录请求参数，type 为 0 或 1 以外时返回 null
     */
    public RecordDeleteParams buildRecordDeleteParams(int orderId, int type) {
        RecordDeleteParams params = null;
        // Type 0 gives deal 1 and type 1 gives deal 2. For example, orderId 42 with type 1 yields
        // deal 2 and dealResourceId 42.
        switch (type) {
            case 0:
                RecordDeleteParams deleteParams = new RecordDeleteParams();
                deleteParams.deal = 1;
                deleteParams.dealResourceId = orderId;
                // Takes the id from Session.getUserId() rather than from the user object.
                deleteParams.userId = Session.getUserId();
                params = deleteParams;
                break;
            case 1:
                RecordDeleteParams deleteParams1 = new RecordDeleteParams();
                deleteParams1.deal = 2;
                deleteParams1.dealResourceId = orderId;
                deleteParams1.userId = Session.getUserId();
                params = deleteParams1;
                break;
        }

        return params;
    }

    /*关注参数*/
    public ParamsLike buildLikeParams(int userId) {
        ParamsLike params = new ParamsLike();
        params.like_to_user_id = userId;
        params.user_id = Session.getInstance().getUser().getId();
        return params;
    }

    /*点赞参数*/
    public ParamsUserpostZambia buildUserPostZambiaParams(int postId) {
        ParamsUserpostZambia params = new ParamsUserpostZambia();
        // The version fields come from AppConstants rather than being read from the device.
        params.appver = AppConstants.APP_VERSION;
        params.osver = AppConstants.OS_VERSION;
        params.postId = postId;
        params.userId = Session.getInstance().getUser().getId();
        return params;
    }

    /*取消点赞参数*/
    public ParamsUnUserZambia buildUnUserZambiaParams(int postId) {
        ParamsUnUserZambia params = new ParamsUnUserZambia();
        params.postId = postId;
        params.userId = Session.getInstance().getUser().getId();
        return params;
    }
}
