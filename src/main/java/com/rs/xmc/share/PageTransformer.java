/*
 * Callback contract that transforms a page view, given a float value.
 */
package com.rs.xmc.share;

import android.view.View;

public interface PageTransformer {
    void transformPage(View view, float f);
}
