/*
 * An empty class with only a constructor that does nothing, so it has no state or behaviour.
 */
package com.rs.xmc.search;

class SearchPlaceholder {
    SearchPlaceholder() {
    }
}
