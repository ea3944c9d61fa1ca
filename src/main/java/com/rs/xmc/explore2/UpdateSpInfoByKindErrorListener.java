/*
 * Handles a failed update-by-kind POST. It logs under UpdateSpInfoByKindRequest's tag, clears that
 * request's inProgress flag and reports an error code to the callback.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class UpdateSpInfoByKindErrorListener implements Response.ErrorListener{

	final UpdateSpInfoByKindRequest request;
	final ResponseCallback callback;

	UpdateSpInfoByKindErrorListener(UpdateSpInfoByKindRequest request,ResponseCallback callback){
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e(UpdateSpInfoByKindRequest.tag, "updateSPInfoByKind----->onErrorResponse");
		// This is cleared before onError, so a retry from the callback goes out instead of being
		// logged as a duplicate.
		request.inProgress = false;
		// The HTTP status is forwarded when present; a null error or missing network response
		// gives 999.
		if(error!=null&&error.networkResponse!=null){
			Log.e(UpdateSpInfoByKindRequest.tag, "updateSPInfoByKind----->error: "+error.toString());
			callback.onError(error.networkResponse.statusCode);
		}else{
			callback.onError(999);
		}
	}

}
