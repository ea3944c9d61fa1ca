/*
 * BaseItemHolder subclass for simple rows. For type 0, findViews takes the name text, the
 * nameContainer and the detail_date text. For type 1, it takes the simple_status text, the action
 * button and the nameContainer. bindExtra adds nothing after the base binding.
 */
package com.rs.xmc.explore.explorehomepage.holder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rs.xmc.R;

public class SimpleItemHolder extends BaseItemHolder {

    public TextView titleText;
    public LinearLayout container;
    public TextView statusText;
    public Button actionButton;
    public TextView dateText4;

    private Context context6;

    public SimpleItemHolder(Context context, View baseView, int viewType) {
        super(context, baseView, viewType);
        this.context6 = context;
        // Stores the same value super already put in the base field; findViews has already run
        // with it.
        this.viewType = viewType;
    }

    @Override
    protected void bindExtra(Object item) {

    }

    @Override
    protected void findViews(View baseView) {

        // The base constructor sets viewType before calling this method, while context6 is still
        // null here.
        if (viewType == 0) {
            titleText = (TextView) baseView.findViewById(R.id.name);
            container = (LinearLayout) baseView.findViewById(R.id.nameContainer);
            dateText4 = (TextView) baseView.findViewById(R.id.detail_date);
        } else if (viewType == 1) {
            statusText = (TextView) baseView.findViewById(R.id.simple_status);
            actionButton = (Button) baseView.findViewById(R.id.action);
            container = (LinearLayout) baseView.findViewById(R.id.nameContainer);

        }

    }

}
