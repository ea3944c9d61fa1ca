/*
 * Handles a successful self-pay status reply by logging its status, clearing the request's
 * inProgress flag and then passing the SelfPayStatusResult to the callback.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.SelfPayStatusResult;
import com.rs.xmc.network.ResponseCallback;

class SelfPayStatusSuccessListener implements Response.Listener<SelfPayStatusResult>
{
	final SelfPayStatusRequest request;
	final ResponseCallback callback;

	SelfPayStatusSuccessListener(SelfPayStatusRequest request, ResponseCallback callback) 
	{
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onResponse(SelfPayStatusResult response) 
	{
		Log.i(SelfPayStatusRequest.tag, "selfPayStatus----->status:  " + response.status);
		
		// This is reset before the callback, so selfPayStatus may be called again from onSuccess.
		request.inProgress = false;

		callback.onSuccess(response);
	}

}
