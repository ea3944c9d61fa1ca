package com.rs.xmc.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import com.rs.xmc.App;

public class WechatShareHelper {
    private static WechatShareHelper instance = null;

    private WechatShareHelper() {
    }

    public static WechatShareHelper getInstance() {
        if (instance == null) {
            instance = new WechatShareHelper();
        }
        return instance;
    }

    /**
     * The listener is attached before showUser(null) is called, so it is in place for whatever that call
     * triggers.
     */
    public void share(cn.sharesdk.framework.PlatformActionListener listener) {
        Platform wechat = cn.sharesdk.framework.ShareSDK.getPlatform(App.getContext(), Wechat.NAME);
        wechat.setPlatformActionListener(listener);
        wechat.showUser(null);
    }
}
