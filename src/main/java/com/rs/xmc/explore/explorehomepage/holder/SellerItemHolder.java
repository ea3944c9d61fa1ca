/*
 * BaseItemHolder subclass for seller rows. For type 0, findViews takes the name and price texts,
 * the action button and the nameContainer. For type 1, it takes the status text, the action2
 * button and the nameContainer. bindExtra adds nothing after the base binding.
 */
package com.rs.xmc.explore.explorehomepage.holder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rs.xmc.R;

public class SellerItemHolder extends BaseItemHolder {

    public TextView statusText;
    public Button actionButton;
    public LinearLayout container;
    public TextView nameText;
    public TextView priceText2;

    public Button secondButton;

    private Context context2;
    public int viewType2;

    public SellerItemHolder(Context context, View baseView, int viewType) {
        super(context, baseView, viewType);
        this.context2 = context;
        // viewType2 and context2 are set only after findViews has run in the base constructor.
        this.viewType2 = viewType;
    }

    @Override
    protected void bindExtra(Object item) {

    }

    @Override
    protected void findViews(View baseView) {
        // runs from the base constructor, where only the base class's viewType is set yet
        if (viewType == 0) {
            nameText = (TextView) baseView.findViewById(R.id.name);
            // priceText2 comes from R.id.price, separate from the base priceText.
            priceText2 = (TextView) baseView.findViewById(R.id.price);
            actionButton = (Button) baseView.findViewById(R.id.action);
            container = (LinearLayout) baseView.findViewById(R.id.nameContainer);
        } else if (viewType == 1) {
            statusText = (TextView) baseView.findViewById(R.id.status);
            secondButton = (Button) baseView.findViewById(R.id.action2);
            container = (LinearLayout) baseView.findViewById(R.id.nameContainer);

        }
    }

}
