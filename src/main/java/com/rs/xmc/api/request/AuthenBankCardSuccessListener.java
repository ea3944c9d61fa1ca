/*
 * Handles a successful bank-card call: clears inFlight on the BankCardRequest that created it,
 * then passes the parsed ResultAuthenBankCard to the callback.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.ResultAuthenBankCard;
import com.rs.xmc.network.ResponseCallback;

class AuthenBankCardSuccessListener implements Response.Listener<ResultAuthenBankCard> {
	final BankCardRequest bankCardRequest;
	final ResponseCallback<ResultAuthenBankCard> callback;
	
	AuthenBankCardSuccessListener(BankCardRequest bankCardRequest, ResponseCallback<ResultAuthenBankCard> callback) {
		this.bankCardRequest = bankCardRequest;
		this.callback = callback;
	}

	public void handleResponse(ResultAuthenBankCard response) {
		Log.i("AuthenBankCardRequest", "----->onResponse");
		// Cleared before onSuccess so the callback may start another call on the same
		// BankCardRequest.
		bankCardRequest.inFlight = false;
		callback.onSuccess(response);
	}

	@Override
	public void onResponse(ResultAuthenBankCard response) {
		handleResponse(response);
	}
}
