/*
 * BaseItemHolder subclass whose findViews looks up the name, product_price, date and nameContainer
 * views for any view type. The base class still finds its common views only for types 0 and 1.
 */
package com.rs.xmc.explore.explorehomepage.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rs.xmc.R;

public class ProductItemHolder extends BaseItemHolder {

    public TextView nameText;
    public TextView priceText3;
    public TextView dateText2;
    public LinearLayout container;

    private Context context3;

    public ProductItemHolder(Context context, View baseView, int viewType) {
        super(context, baseView, viewType);
        this.context3 = context;
    }

    /**
     * Adds nothing after bindItem.
     */
    @Override
    protected void bindExtra(Object item) {

    }

    @Override
    protected void findViews(View baseView) {
        // The layout must hold these ids whatever the view type, since no type check guards the
        // lookups.
        nameText = (TextView) baseView.findViewById(R.id.name);
        priceText3= (TextView) baseView.findViewById(R.id.product_price);
        dateText2= (TextView) baseView.findViewById(R.id.date);
        container = (LinearLayout) baseView.findViewById(R.id.nameContainer);
    }

}
