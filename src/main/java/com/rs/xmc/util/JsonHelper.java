/*
 * Holds a shared instance that reads values from org.json objects and creates new empty ones.
 * getInstance locks on SyncLock's Class object.
 */
package com.rs.xmc.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON工具类
 */
public class JsonHelper {

    public static volatile JsonHelper instance ;

    private JsonHelper(){

    }

    /**
     * 单例
     * @return
     */
    public static JsonHelper getInstance(){
        if(instance == null){
            synchronized (SyncLock.class){
                instance = new JsonHelper();
            }
        }

        return instance;
    }

    /**
     * 获取JSON值
     * @param jsonObject
     * @param key
     * @return
     */
    public Object getJsonValue(JSONObject jsonObject,String key) throws JSONException{
        // JSONObject.get throws JSONException when the key is missing, and the exception passes to
        // the caller.
        return jsonObject.get(key);
    }

    public JSONObject newJsonObject(){
        return new JSONObject();
    }
}
