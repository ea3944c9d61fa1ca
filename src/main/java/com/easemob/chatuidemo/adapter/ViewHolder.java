/*
 * Caches a chat row's child views so getView avoids repeated findViewById calls on recycled rows.
 * getView sets only the fields that the row's message type and layout use, and the rest stay null.
 */
package com.easemob.chatuidemo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewHolder {

    ImageView contentImage;
    TextView contentText;
    ImageView avatar;
    ImageView playIcon;
    ProgressBar sendProgress;

    RelativeLayout audioContainer;
    RelativeLayout videoContainer;

    TextView nickname;
    TextView locationAddress;
    TextView videoDuration;
    TextView fileSize;
    ImageView fileIcon;
    TextView bookingText;
    TextView bookingSubtitle;
    View bookingDivider;
    TextView bookingMessage;
}
