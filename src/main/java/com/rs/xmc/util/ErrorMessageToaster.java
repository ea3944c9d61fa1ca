/*
 * Turns server response codes into user-facing toasts through ToastUtils. A single instance is
 * created lazily with double-checked locking, and the volatile field makes the fully built object
 * visible to threads that skip the lock. showErrorMessage compares the code against a fixed list
 * and reports whether it produced a message, so callers can use their own handling for codes it
 * does not know.
 */
package com.rs.xmc.util;

import android.content.Context;

/**
 * This class shows toast by error
 */

public class ErrorMessageToaster {
    private static volatile ErrorMessageToaster instance;

    /**
     * The outer null check avoids locking once the instance exists; the inner check stops two
     * threads that both passed the outer one from creating two objects.
     */
    public static ErrorMessageToaster getInstance() {
        if (instance == null) {
            synchronized (ErrorMessageToaster.class) {
                if (instance == null) {
                    instance = new ErrorMessageToaster();
                }
            }
        }

        return instance;
    }

    public void showToast(final Context ctx, final String message) {
        ToastUtils.showToast(ctx, message);
    }

    /**
     * Returns true only for the listed codes (0, 500, 701, 1001 to 1016, 1021 and 1024 to 1027),
     * each of which shows exactly one toast; any other code, such as 1017 or 404, shows nothing
     * and returns false.
     */
    public boolean showErrorMessage(int responseCode, Context context) {
        boolean isHandled = false;

        if (responseCode == 1001) {
            isHandled = true;
            showToast(context, "两次输入的密码不一致");
        } else if (responseCode == 1002) {
            isHandled = true;
            showToast(context, "密码错误");
        } else if (responseCode == 1003) {
            isHandled = true;
            showToast(context, "您输入的旧密码错误");
        } else if (responseCode == 1004) {
            isHandled = true;
            showToast(context, "用户不存在");
        } else if (responseCode == 1005) {
            isHandled = true;
            showToast(context, "手机验证码错误");
        } else if (responseCode == 1006) {
            isHandled = true;
            showToast(context, "手机验证码太短");
        } else if (responseCode == 1007) {
            isHandled = true;
            showToast(context, "手机号已存在，请您更换手机号注册");
        } else if (responseCode == 1008) {
            isHandled = true;
            showToast(context, "请填写您注册时的手机号");
        } else if (responseCode == 1009) {
            isHandled = true;
            showToast(context, "邮箱验证码错误");
        } else if (responseCode == 1010) {
            isHandled = true;
            showToast(context, "邮箱验证码太短");
        } else if (responseCode == 1011) {
            isHandled = true;
            showToast(context, "邮箱已存在，请您更换邮箱注册");
        } else if (responseCode == 1012) {
            isHandled = true;
            showToast(context, "请填写您注册时的邮箱号");
        } else if (responseCode == 1013) {
            isHandled = true;
            showToast(context, "验证码错误");
        } else if (responseCode == 1014) {
            isHandled = true;
            showToast(context, "请求超时，请重试");
        } else if (responseCode == 1015) {
            isHandled = true;
            showToast(context, "用户名已存在，请更换用户名");
        } else if (responseCode == 1016) {
            isHandled = true;
            showToast(context, "验证码已发送，请稍后重试");
        } else if(responseCode == 1021){
            isHandled = true;
            showToast(context, "用户名或密码错误");
        } else if (responseCode == 1024) {
            isHandled = true;
            showToast(context, "请先获取验证码");
        } else if (responseCode == 1025) {
            isHandled = true;
            showToast(context, "请先获取验证码");
        } else if (responseCode == 1026) {
            isHandled = true;
            showToast(context, "该邮箱已经被绑定,请更换邮箱绑定");
        } else if (responseCode == 1027) {
            isHandled = true;
            showToast(context, "该手机已经被绑定,请更换手机绑定");
        } else if (responseCode == 500) {
            isHandled = true;
            showToast(context, "请求错误");
        } else if (responseCode == 701) {
            // Code 701 shows the bare code itself as the message text.
            isHandled = true;
            showToast(context, "701");
        } else if (responseCode == 0) {
            isHandled = true;
            showToast(context, "未知错误");
        }

        return isHandled;
    }
}
