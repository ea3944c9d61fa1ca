/*
 * Handles a successful update-by-kind reply by logging its message and status, clearing the owning
 * request's inProgress flag and handing the UpdateSPInfoByKindResult to the callback.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.UpdateSPInfoByKindResult;
import com.rs.xmc.network.ResponseCallback;

class UpdateSpInfoByKindSuccessListener implements Response.Listener<UpdateSPInfoByKindResult>
{
	final UpdateSpInfoByKindRequest request;
	final ResponseCallback callback;

	UpdateSpInfoByKindSuccessListener(UpdateSpInfoByKindRequest request, ResponseCallback callback) 
	{
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onResponse(UpdateSPInfoByKindResult response) 
	{
		Log.i(UpdateSpInfoByKindRequest.tag, "updateSPInfoByKind----->message:  " + response.message);
		Log.i(UpdateSpInfoByKindRequest.tag, "updateSPInfoByKind----->status:  " + response.status);
		
		// This is cleared before onSuccess, so a further updateSpInfoByKind call made from the
		// callback is sent rather than dropped.
		request.inProgress = false;

		callback.onSuccess(response);
	}

}
