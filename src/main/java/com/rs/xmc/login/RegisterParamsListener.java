/*
 * Callback that receives the RegisterParams built after a verification code is accepted.
 */
package com.rs.xmc.login;

import com.rs.xmc.gsonbean.RegisterParams;

/**
 * 注册信息提交回调
 * 
 */
interface RegisterParamsListener
{
    void onRegisterParams(RegisterParams params);
}
