/*
 * Callback through which a lost-password step hands its LostPasswordParams onward.
 */
package com.rs.xmc.login;

import com.rs.xmc.gsonbean.LostPasswordParams;

/**
 * 找回密码参数回调
 */
public interface LostPasswordParamsListener
{
    void onLostPasswordParams(LostPasswordParams params);
}
