/*
 * BaseItemHolder subclass for compact rows. For type 0, findViews takes the name text, the
 * compact_cancel and action1 buttons and the nameContainer. For type 1, it takes only the
 * compact_status text. bindExtra adds nothing after the base binding.
 */
package com.rs.xmc.explore.explorehomepage.holder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rs.xmc.R;

public class CompactItemHolder extends BaseItemHolder {

    public TextView titleText;
    public LinearLayout container;
    public TextView statusText;
    public Button payButton;
    public Button cancelButton;

    public int viewType5;

    private Context context7;

    public CompactItemHolder(Context context, View baseView, int viewType) {
        super(context, baseView, viewType);
        this.context7 = context;
        // Set after findViews has already run in the base constructor.
        this.viewType5 = viewType;
    }

    @Override
    protected void bindExtra(Object item) {

    }

    @Override
    protected void findViews(View baseView) {
        // runs from the base constructor, where only the base class's viewType is set yet
        if (viewType == 0) {
            titleText = (TextView) baseView.findViewById(R.id.name);
            cancelButton = (Button) baseView.findViewById(R.id.compact_cancel);
            payButton = (Button) baseView.findViewById(R.id.action1);
            container = (LinearLayout) baseView.findViewById(R.id.nameContainer);
        } else if (viewType == 1) {
            statusText = (TextView) baseView.findViewById(R.id.compact_status);
        }

    }

}
