/*
 * Mutable holder with public fields for an update's url, version, description and md5.
 */
package com.rs.xmc.update;

/**
 * des: 升级信息
 */

public class UpdateInfo {
    public String url;
    public String version;
    public String description;
    public String md5;
}
