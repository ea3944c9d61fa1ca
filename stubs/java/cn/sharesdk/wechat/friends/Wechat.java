package cn.sharesdk.wechat.friends;

/**
 * Stand-in for ShareSDK's Wechat platform (not served by any registry): its name, by which
 * ShareSDK.getPlatform finds it.
 */
public class Wechat {
    public static final String NAME = "Wechat";
}
