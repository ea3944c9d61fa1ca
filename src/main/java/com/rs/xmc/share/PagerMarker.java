/*
 * Empty interface that declares no methods or constants.
 */
package com.rs.xmc.share;

interface PagerMarker {
}
