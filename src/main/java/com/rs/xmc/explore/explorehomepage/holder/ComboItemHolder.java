/*
 * BaseItemHolder subclass for combo rows. For type 0, findViews takes the two containers, the
 * message text, the left and right buttons and the name text. For type 1, it takes the
 * combo_status text and the cancel button. bindExtra adds nothing to the base binding.
 */
package com.rs.xmc.explore.explorehomepage.holder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rs.xmc.R;

public class ComboItemHolder extends BaseItemHolder {

    public Button buyButton;
    public Button sellButton;
    public Button cancelButton;

    public TextView statusText;
    public TextView titleText;
    public TextView dateText3;
    public LinearLayout topContainer;
    public LinearLayout bottomContainer;

    /**
     * viewType4 and context5 are assigned after super returns, after findViews has run, so only
     * later code can use them.
     */
    public int viewType4;

    private Context context5;

    public ComboItemHolder(Context context, View baseView, int viewType) {
        super(context, baseView, viewType);
        this.context5 = context;
        this.viewType4 = viewType;
    }

    @Override
    protected void bindExtra(Object item) {

    }

    @Override
    protected void findViews(View baseView) {
        // runs from the base constructor, where only the base class's viewType is set yet
        if (viewType == 0) {
            bottomContainer= (LinearLayout) baseView.findViewById(R.id.nameContainer);
            titleText = (TextView) baseView.findViewById(R.id.message);
            topContainer= (LinearLayout) baseView.findViewById(R.id.msgContainer);

            buyButton = (Button) baseView.findViewById(R.id.left);
            sellButton = (Button) baseView.findViewById(R.id.right);

            // dateText3 is taken from R.id.name.
            dateText3 = (TextView) baseView.findViewById(R.id.name);

        } else if (viewType == 1) {
            statusText = (TextView) baseView.findViewById(R.id.combo_status);
            cancelButton = (Button) baseView.findViewById(R.id.cancel);
        }
    }

}
