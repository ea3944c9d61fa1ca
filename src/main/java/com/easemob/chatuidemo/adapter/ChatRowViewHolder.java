/*
 * Plain holder for the widget references of one chat message row. It has package-private fields
 * and no behaviour of its own.
 */
package com.easemob.chatuidemo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Fields start null and are assigned only by code in this package. Which ones are set depends on
 * the row layout.
 */
public class ChatRowViewHolder {
    RelativeLayout rowLayout;
    ImageView avatar;
    ImageView failIcon;
    TextView contentText;
    ProgressBar progressBar;
    ImageView statusIcon;
    ImageView playIcon;
    TextView timeText;
    ImageView photoImage;
    TextView lengthText;
    TextView sizeText;
    RelativeLayout routeLayout;
    RelativeLayout voiceLayout;
    ImageView voiceIcon;
    ImageView routeIcon;
    TextView durationText;
    TextView nameText;
    TextView countText;
    View divider;
    TextView readText;
    ImageView readIcon;
    SeekBar seekBar;
    TextView statusText;
}
