/*
 * Plain holder for the views of one vote grid cell, filled once by VoteItemAdapter and kept in the
 * cell's tag.
 */
package com.valdenia.littleceo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class VoteItemHolder {
    public ImageView thumbnail;
    public View overlay;
    public TextView titleView;
    public TextView countView;
    public Button actionButton;
}
