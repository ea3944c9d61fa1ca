/*
 * Loads a bundled JSON asset that groups cities by region, and looks cities up by numeric id
 * through a process-wide singleton. The map is read on the first findCityById call and parsed with
 * Gson using LocationTypeToken. It is then kept for all later lookups.
 */
package com.rs.xmc.location;

import android.util.Log;

import com.google.gson.Gson;
import com.rs.xmc.App;
import com.rs.xmc.model.LocationCity;
import com.rs.xmc.util.IoUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 加载本地城市数据，按id查找城市
 */
public class LocationManager
{
    private static LocationManager instance = null;

    private Map<String, List<LocationCity>> citiesByRegion = null;
    private List<LocationCity> cities = null;
    private LocationCity currentCity = null;

    /**
     * Synchronized so that concurrent first calls cannot create two instances; findCityById itself
     * is not synchronized.
     */
    public static synchronized LocationManager getInstance()
    {
        if (instance == null)
        {
            createInstance();
        }
        return instance;
    }

    private static void createInstance()
    {
        instance = new LocationManager();
    }

    private void loadLocations()
    {
        String json = "";
        try
        {
            json = IoUtils.readAssetAsString(App.getContext(), "location/locations.json");
            citiesByRegion = new HashMap<String, List<LocationCity>>();

            // The TypeToken subclass carries the full generic type Map<String,
            // List<LocationCity>>, which a plain class literal cannot express.
            citiesByRegion = new Gson().fromJson(json, new LocationTypeToken(this).getType());
        }
        catch (Exception e)
        {
            // Any read or parse failure leaves an empty map, so later lookups return null rather
            // than retrying the asset.
            Log.e("LocationService", "read local json file failed!", e);
            citiesByRegion = new HashMap<String, List<LocationCity>>();
        }
    }

    /**
     * 根据城市id查找城市
     *
     * @return 找不到时返回null
     */
    public LocationCity findCityById(int cityId)
    {

        // Loading is put off until the first lookup instead of being done at construction.
        if (citiesByRegion == null)
        {
            loadLocations();
        }

        // Does a linear scan over every region's list and returns the first city whose id matches,
        // in the map's iteration order.
        Iterator<String> iter = citiesByRegion.keySet().iterator();
        while (iter.hasNext())
        {
            String regionName = iter.next();
            List<LocationCity> cities = citiesByRegion.get(regionName);
            for (int i = 0; i < cities.size(); i++)
            {
                LocationCity city = cities.get(i);
                if (city.getId() == cityId)
                {
                    return city;
                }
            }
        }

        return null;
    }

}
