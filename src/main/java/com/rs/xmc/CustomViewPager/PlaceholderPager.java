/*
 * Empty package-private class with no fields or methods.
 */
package com.rs.xmc.CustomViewPager;

class PlaceholderPager {
}
