package cn.sharesdk.wechat.moments;

/**
 * Stand-in for ShareSDK's WechatMoments platform (not served by any registry): its name, by which
 * ShareSDK.getPlatform finds it.
 */
public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
