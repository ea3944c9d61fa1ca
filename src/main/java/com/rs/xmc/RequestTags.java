package com.rs.xmc;

/**
 * Volley tags: DEFAULT for plain requests, persistRequestTag for those that outlive a screen.
 */
public class RequestTags {

    public static final String DEFAULT = AppConfig.requestTag;
    public static final String persistRequestTag = AppConfig.persistRequestTag;
}
