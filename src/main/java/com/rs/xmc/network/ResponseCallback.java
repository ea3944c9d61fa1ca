package com.rs.xmc.network;

/**
 * Pairs a success callback that receives the typed result with an error callback that receives an
 * integer code.
 */
public interface ResponseCallback<T> {

	void onSuccess(T result);

	void onError(int errorCode);

}
