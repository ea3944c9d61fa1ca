/*
 * Item holder for auction rows, built on BaseItemHolder. The base constructor finds the shared
 * views first and then calls findViews here, which picks extra views by view type. Type 0 takes
 * the name text, the gopay button, the remain text and the nameContainer. Type 1 takes the
 * auction_status text and the nameContainer.
 */
package com.rs.xmc.explore.explorehomepage.holder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rs.xmc.R;

public class AuctionItemHolder extends BaseItemHolder {

    public Button actionButton;
    public TextView statusText;
    public TextView titleText;
    public TextView subtitleText;
    public LinearLayout container;
    private Context context4;
    public int viewType3;

    public AuctionItemHolder(Context context, View baseView, int viewType) {
        super(context, baseView, viewType);
        // viewType3 and context4 get their values only after super returns, so nothing run from
        // the base constructor can see them.
        this.viewType3 = viewType;
        this.context4 = context;
    }

    @Override
    protected void bindExtra(Object item) {

    }

    @Override
    protected void findViews(View baseView) {
        // runs from the base constructor, where only the base class's viewType is set yet
        if (viewType == 0) {
            titleText = (TextView) baseView.findViewById(R.id.name);
            actionButton = (Button) baseView.findViewById(R.id.gopay);
            subtitleText = (TextView) baseView.findViewById(R.id.remain);
            container = (LinearLayout) baseView.findViewById(R.id.nameContainer);
        } else if (viewType == 1) {
            statusText = (TextView) baseView.findViewById(R.id.auction_status);
            container = (LinearLayout) baseView.findViewById(R.id.nameContainer);
        }

    }

}
