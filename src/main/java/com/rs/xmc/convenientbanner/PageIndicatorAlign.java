package com.rs.xmc.convenientbanner;

/**
 * Where the page indicators of a ConvenientBanner sit along its bottom edge.
 */
public enum PageIndicatorAlign {
    ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
}
