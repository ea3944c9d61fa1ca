/*
 * Handles a successful get-by-id-or-search reply by logging its data and adverData fields,
 * clearing the owning request's inProgress flag and passing the GetSPByDIOrSearchResult to the
 * callback.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.GetSPByDIOrSearchResult;
import com.rs.xmc.network.ResponseCallback;

class SpByIdOrSearchSuccessListener implements Response.Listener<GetSPByDIOrSearchResult>
{
	final SpByIdOrSearchRequest request;
	final ResponseCallback callback;

	SpByIdOrSearchSuccessListener(SpByIdOrSearchRequest request, ResponseCallback callback) 
	{
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onResponse(GetSPByDIOrSearchResult response)
	{
		Log.i(SpByIdOrSearchRequest.tag, "getSPByIdOrSearchList----->data:  " + response.data);
		Log.i(SpByIdOrSearchRequest.tag, "getSPByIdOrSearchList----->adverData :  " + response.adverData);
		
		// This is cleared before onSuccess, so paging or a new search started in the callback is
		// not dropped.
		request.inProgress = false;

		callback.onSuccess(response);
	}

}
