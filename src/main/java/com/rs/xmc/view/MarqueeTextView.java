/*
 * TextView that claims focus at all times and ignores focus changes, so focus-dependent behaviour
 * such as scrolling marquee text stays on.
 */
package com.rs.xmc.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The annotation keeps this property listed under the focus category in view debugging tools.
     */
    @ViewDebug.ExportedProperty(category = "focus")
    @Override
    public boolean isFocused() {
        return true;
    }

    /**
     * Not calling super skips TextView's own focus-change handling entirely.
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // isFocused always returns true, so the marquee keeps running.
        // Do nothing.
    }
}
