/*
 * Eagerly created singleton that maps a type index to a drawable resource id. Index 1 gives a like
 * icon, 2 a comment icon and 3 a share icon.
 */
package com.rs.xmc.resources;

import com.rs.xmc.R;

public class IconResolver {

    private static IconResolver instance = new IconResolver();

    public static IconResolver getInstance() {
        return instance;
    }

    public int getIconRes(int typeIndex) {
        switch (typeIndex) {
            case 1:
                return R.drawable.ic_like_emphasize;
            case 2:
                return R.drawable.ic_comment_blue;
            case 3:
                return R.drawable.ic_share;
            default:
                // Any other index, including 0 and negative values, yields 0 rather than a
                // drawable id.
                return 0;
        }
    }
}
