/*
 * Orders page records by ascending adapter position.
 */
package com.rs.xmc.share;

import java.util.Comparator;

final class ItemInfoComparator implements Comparator {
    ItemInfoComparator() {
    }

    public int compareByPosition(ItemInfo lhs, ItemInfo rhs) {
        // Returns a negative value when lhs sorts first, e.g. positions 2 and 5 give -3.
        return lhs.position - rhs.position;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return compareByPosition((ItemInfo) obj, (ItemInfo) obj2);
    }
}
