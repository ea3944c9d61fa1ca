/*
 * Declares no fields, so parsing any JSON into it yields an empty object and every key is dropped.
 */
package com.rs.xmc.gsonbean;

public class ExploreAssortmentBannerResult {







}
