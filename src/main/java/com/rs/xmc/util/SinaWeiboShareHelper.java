/*
 * Singleton that fills a ShareSDK ShareParams object and hands it to a platform to share,
 * attaching the caller's listener first so it receives the result callbacks. createShareParams
 * supplies a fresh params object; shareText always goes to Sina Weibo with SSO enabled, while
 * shareWebPage sends to whatever platform name it is given.
 */
package com.rs.xmc.util;

import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;

public class SinaWeiboShareHelper {
    private static volatile SinaWeiboShareHelper instance = null;

    private SinaWeiboShareHelper() {
    }

    public static SinaWeiboShareHelper getInstance() {
        if (instance == null) {
            synchronized (SinaWeiboShareHelper.class) {
                if (instance == null) {
                    instance = new SinaWeiboShareHelper();
                }
            }
        }

        return instance;
    }

    public void shareText(Platform.ShareParams shareParams, String title, String text,
                          String latitude, cn.sharesdk.framework.PlatformActionListener listener) {
        // The title argument becomes the share text, text becomes the URL and latitude becomes the
        // image path.
        shareParams.setText(title);
        shareParams.setUrl(text);
        shareParams.setImagePath(latitude);

        Platform weibo = cn.sharesdk.framework.ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.SSOSetting(true);
        weibo.setPlatformActionListener(listener);
        weibo.share(shareParams);
    }

    public void shareWebPage(Platform.ShareParams shareParams, String title, String text, String url,
                             String imagePath, Bitmap biBitmap, String site,
                             String platformName, cn.sharesdk.framework.PlatformActionListener listener) {
        shareParams.setTitle(title);
        shareParams.setText(text);
        shareParams.setUrl(url);
        shareParams.setImagePath(imagePath);
        shareParams.setImageData(biBitmap);
        shareParams.setSite(site);
        // Share type is fixed at 4, and the platform comes from platformName, not necessarily
        // Weibo.
        shareParams.setShareType(4);

        Platform weibo = cn.sharesdk.framework.ShareSDK.getPlatform(platformName);
        weibo.setPlatformActionListener(listener);
        weibo.share(shareParams);
    }

    public Platform.ShareParams createShareParams() {
        return new Platform.ShareParams();
    }
}
