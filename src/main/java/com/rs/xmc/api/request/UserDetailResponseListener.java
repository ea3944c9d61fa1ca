/*
 * Volley success callback for UserDetailRequest.load: clears the owner's requesting flag, then
 * accepts the reply only if its status equals "ok" ignoring case and it carries at least one
 * entry. Accepted replies are parsed by the owner's parseUsers for the UserListCallback and then
 * cached under the request JSON, so an offline load of the same query can reuse them.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.callback.UserListCallback;
import com.rs.xmc.gsonbean.ResultUserDetail;
import com.rs.xmc.util.CacheHelper;

import java.util.List;

class UserDetailResponseListener implements Response.Listener<ResultUserDetail> {
    final UserDetailRequest owner;
    final UserListCallback callback;
    /**
     * The request JSON, used only to derive the cache path.
     */
    final String cacheKey;

    UserDetailResponseListener(UserDetailRequest owner, UserListCallback callback, String cacheKey) {
        this.owner = owner;
        this.callback = callback;
        this.cacheKey = cacheKey;
    }

    public void handleUserDetail(ResultUserDetail result) {
        Log.i("UserDetailsRequest", "----->onResponse");
        owner.requesting = false;

        // An ok reply with missing or empty data gives 997; a null result or any other status
        // gives 998.
        if (result != null && "ok".equalsIgnoreCase(result.getStatus())) {
            List<ResultUserDetail.DataEntity> datas = result.getData();
            if (datas != null && datas.size() > 0) {
                callback.onSuccess(owner.parseUsers(result));
                CacheHelper.writeFile(owner.buildCachePath(cacheKey), owner.request.getResponseData());
            } else {
                callback.onError(997);
            }
        } else {
            callback.onError(998);
        }
    }

    @Override
    public void onResponse(ResultUserDetail result) {
        handleUserDetail(result);
    }
}
