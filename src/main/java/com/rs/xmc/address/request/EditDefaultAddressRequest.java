/*
 * Sends one default-address POST at a time. execute turns the parameters into JSON with Gson and
 * passes them to VolleyHelper together with a success and an error listener, and both listeners
 * clear inFlight when the call ends. A call made while the flag is set is only logged under
 * EditDefaultAddressReq, and cancel stops the pending call and clears the flag.
 */
package com.rs.xmc.address.request;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.EditDefaultAddressParams;
import com.rs.xmc.gsonbean.EditDefaultAddressResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

public class EditDefaultAddressRequest{

	/**
	 * Package-private; the listeners reset it, and execute refuses to start while it is true.
	 */
	boolean inFlight;

	private Request request;

	public void execute(EditDefaultAddressParams params, ResponseCallback<EditDefaultAddressResult> callback) {
		if (!inFlight) {
			inFlight = true;
			// No path or query is added, so the URL equals the base address.
			String url = Uri.parse("https://api.service.example/").buildUpon()
						.build().toString();
			String p = new Gson().toJson(params);
			request = VolleyHelper.getInstance().requestHttp(
					Request.Method.POST, url, null, null, EditDefaultAddressResult.class,p,
					new EditDefaultAddressSuccessListener(this,callback), new EditDefaultAddressErrorListener(this,callback));
			
		}else{
			Log.e("EditDefaultAddressReq",
					"----->hasRequest, please wait or cancel this first");
		}
	}

	public void cancel() {
		// A null request means execute never ran, so there is nothing to cancel.
		if (request != null) {
			request.cancel();
			// A cancelled request is never delivered to the listeners, so the flag is cleared
			// here.
			inFlight = false;
		}
	}
}
