package com.rs.xmc.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * One banner page: creates its view once, then shows the data of its position.
 */
public interface Holder<T> {
    View createView(Context context);

    void updateUI(Context context, int position, T data);
}
