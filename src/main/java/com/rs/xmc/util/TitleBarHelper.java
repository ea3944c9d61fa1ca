package com.rs.xmc.util;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fills the title bar that a screen's layout holds: its title text and its image buttons.
 */
public class TitleBarHelper {

    private static TitleBarHelper instance;

    public static synchronized TitleBarHelper getInstance() {
        if (instance == null) {
            instance = new TitleBarHelper();
        }
        return instance;
    }

    public void addTitleText(String title, Activity activity, int textViewId) {
        TextView titleView = (TextView) activity.findViewById(textViewId);
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setup(String title, Activity activity, int textViewId) {
        addTitleText(title, activity, textViewId);
    }

    public void setTitle(String title, Activity activity, int textViewId) {
        addTitleText(title, activity, textViewId);
    }

    /** Shows or hides the button with the given id and returns it. */
    public ImageView addImageButton(Activity activity, int imageViewId, boolean visible) {
        ImageView button = (ImageView) activity.findViewById(imageViewId);
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
        return button;
    }

    public ImageView addIconButton(Activity activity, int imageViewId, boolean visible) {
        return addImageButton(activity, imageViewId, visible);
    }
}
