/*
 * Captures the generic type Map<String, List<LocationCity>> so LocationManager can pass it to Gson
 * when parsing the city asset.
 */
package com.rs.xmc.location;

import com.google.gson.reflect.TypeToken;
import com.rs.xmc.model.LocationCity;

import java.util.List;
import java.util.Map;

// locations.json 解析所用的泛型类型
class LocationTypeToken
        extends
        TypeToken<Map<String,List<LocationCity>>>
{
    final LocationManager owner;
    LocationTypeToken(LocationManager owner){
        super();
        this.owner = owner;
    }
}
