package com.rs.xmc.util;

import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;

public class SinaWeiboShareHelper {
    private static volatile SinaWeiboShareHelper instance = null;

    private SinaWeiboShareHelper() {
    }

    /**
     * Double-checked locking on a volatile field, so only one instance is created and other
     * threads see it fully built.
     */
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

    public void shareText(cn.sharesdk.framework.a_2 shareParams, String title, String text,
                          String latitude, cn.sharesdk.framework.b_2 listener) {
        shareParams.a(title);
        shareParams.b(text);
        shareParams.c(latitude);

        // Looks up the platform by the fixed SinaWeibo name, while shareWebPage takes the name
        // from the caller.
        Platform weibo = cn.sharesdk.framework.e.a(SinaWeibo.d);
        weibo.a(true);
        weibo.a(listener);
        weibo.a(shareParams);
    }

    public void shareWebPage(cn.sharesdk.framework.a_2 shareParams, String title, String text, String url,
                             String imagePath, Bitmap biBitmap, String site,
                             String platformName, cn.sharesdk.framework.b_2 listener) {
        shareParams.d(title);
        shareParams.a(text);
        shareParams.b(url);
        shareParams.c(imagePath);
        shareParams.a(biBitmap);
        shareParams.e(site);
        shareParams.a(4);

        Platform weibo = cn.sharesdk.framework.e.a(platformName);
        weibo.a(listener);
        weibo.a(shareParams);
    }

    /**
     * Returns a new params object on every call, so separate shares do not reuse one another's
     * values.
     */
    public cn.sharesdk.framework.a_2 createShareParams() {
        return new cn.sharesdk.framework.a_2();
    }
}
