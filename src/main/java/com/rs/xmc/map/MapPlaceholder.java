package com.rs.xmc.map;

/**
 * Empty package-private class with no fields or methods.
 */
class MapPlaceholder {
}
