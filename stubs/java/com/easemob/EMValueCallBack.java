package com.easemob;

/**
 * Stand-in for the chat SDK's EMValueCallBack: result of a chat call that returns a value.
 */
public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int code, String message);
}
