/*
 * Holder for one bill row. When create is true, it looks up the month, day, time, amount, type,
 * status and avatar views by their bill_* ids. When create is false, it leaves all of them null,
 * as BillListAdapter does for header, footer and placeholder views.
 */
package com.rs.xmc.explore.explorehomepage.holder;

import android.view.View;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.rs.xmc.R;
import com.rs.xmc.view.CircleImageView;

class BillViewHolder extends UltimateRecyclerviewViewHolder {
    TextView monthText;
    TextView timeText;
    TextView dayText;
    CircleImageView avatar;
    TextView amountText;
    TextView typeText;
    TextView statusText;

    public BillViewHolder(View itemView, boolean create) {
        super(itemView);
        // Any code that writes these fields must first check that the holder was built with create
        // true.
        if (create) {
            monthText = (TextView) itemView.findViewById(R.id.bill_month);
            dayText = (TextView) itemView.findViewById(R.id.bill_day);
            timeText = (TextView) itemView.findViewById(R.id.bill_time);
            amountText = (TextView) itemView.findViewById(R.id.bill_amount);
            typeText = (TextView) itemView.findViewById(R.id.bill_type);
            statusText = (TextView) itemView.findViewById(R.id.bill_status);
            avatar = (CircleImageView) itemView.findViewById(R.id.bill_avatar);
        }

    }
}
