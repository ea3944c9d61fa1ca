/*
 * Process-wide bitmap cache keyed by URL, backed by an LruCache whose budget is maxMemory / 8. For
 * example, 268435456 / 8 gives 33554432, measured in whatever units BitmapLruCache uses to size
 * its entries.
 */
package com.easemob.chatuidemo.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class BitmapCache {
    private static BitmapCache instance = null;
    private LruCache<String, Bitmap> cache = null;
    private BitmapCache(){
        /*
         * 获取Android系统分配给改应用的内存
         */
        long maxMemory = Runtime.getRuntime().maxMemory();
        //使用最大内存的八分之一作为缓存
        int cacheSize = (int) (maxMemory / 8);
        cache = new BitmapLruCache(this,cacheSize);
    }
    /**
     * Synchronized, so concurrent first calls build only one cache.
     */
    public synchronized static BitmapCache getInstance(){
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }
    public Bitmap get(String url){
        return cache.get(url);
    }
    public Bitmap put(String url,Bitmap bitmap){
        return cache.put(url, bitmap);
    }
}
