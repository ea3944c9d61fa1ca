package cn.sharesdk.sina.weibo;

/**
 * Stand-in for ShareSDK's SinaWeibo platform (not served by any registry): its name, by which
 * ShareSDK.getPlatform finds it.
 */
public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
