package com.rs.xmc.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class BasePopWindow extends PopupWindow {

    private Context context;

    public BasePopWindow(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Dims the host window: 0.3 when a popup opens, 1.0 to restore. The context must be an
     * Activity, or the cast throws. FLAG_DIM_BEHIND is OR-ed into the existing flags, so other
     * window flags stay set.
     */
    public void setBackgroundAlpha(float value) {
        WindowManager.LayoutParams params = ((Activity)context).getWindow().getAttributes();
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.alpha = value;
        params.dimAmount = value;
        ((Activity)context).getWindow().setAttributes(params);
    }

}
