/*
 * Handles a successful save reply by logging the result's message, status and productId, clearing
 * the owning request's inProgress flag and passing the SaveServiceOrPruductResult to the callback.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.SaveServiceOrPruductResult;
import com.rs.xmc.network.ResponseCallback;

class SaveServiceOrProductSuccessListener implements Response.Listener<SaveServiceOrPruductResult>
{
	final SaveServiceOrProductRequest request;
	final ResponseCallback callback;

	SaveServiceOrProductSuccessListener(SaveServiceOrProductRequest request, ResponseCallback callback) 
	{
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onResponse(SaveServiceOrPruductResult response) 
	{
		Log.i(SaveServiceOrProductRequest.tag, "saveServiceOrPruduct----->message:  " + response.message);
		Log.i(SaveServiceOrProductRequest.tag, "saveServiceOrPruduct----->status:  " + response.status);
		Log.i(SaveServiceOrProductRequest.tag, "saveServiceOrPruduct----->product_id:  " + response.productId);
		// This is cleared before onSuccess, so a follow-up saveServiceOrProduct call made from the
		// callback is not dropped as a duplicate.
		request.inProgress = false;

		callback.onSuccess(response);
	}

}
