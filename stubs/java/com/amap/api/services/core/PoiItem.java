package com.amap.api.services.core;

/**
 * Stand-in for the AMap search SDK's place (see PoiSearch); the stand-in finds none.
 */
public class PoiItem {
}
