package com.amap.api.services.poisearch;

/**
 * Stand-in for the AMap search SDK's place detail (see PoiSearch).
 */
public class PoiItemDetail {
}
