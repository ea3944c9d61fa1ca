package com.amap.api.services.core;

/**
 * Stand-in for the AMap search SDK's suggested city (see PoiSearch); the stand-in suggests none.
 */
public class SuggestionCity {
}
