/*
 * Title bar built in code as a RelativeLayout with a back image on the left, an empty image on the
 * right and a centered title. Construction builds the child views first and then applies the
 * CustomTitleBar XML attributes for background color, title text and text size. That order is
 * required because the attributes write to the title view. Taps on either image go through small
 * listener classes to the TitleBarListener given by setOnTitleBarClickListener, and getters and
 * setters let screens swap the images, hide them or change the title.
 */
package com.rs.xmc.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rs.xmc.R;

public class TitleBar extends RelativeLayout {
    private ImageView leftImageView;
    private ImageView rightImageView;
    private TextView titleView;
    /**
     * Package-private so the two click listener classes can read it; it stays null until
     * setOnTitleBarClickListener is called.
     */
    TitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so every path builds the views before applying
     * attributes.
     */
    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar);
        // attribute indices: 0 background color, 1 title text, 2 text size
        final int bgColor = typedArray.getColor(0, 0x000);
        final String titleName = typedArray.getString(1);
        // The default is 16sp converted to pixels, so a scaled density of 2 gives 32 px; it is
        // applied as COMPLEX_UNIT_PX so it is not scaled a second time.
        final int textSize = typedArray.getDimensionPixelSize(2,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));

        setBackgroundColor(bgColor);
        titleView.setText(titleName);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // Nothing may read the TypedArray after it is recycled here.
        typedArray.recycle();
    }

    private void initViews(Context context) {
        leftImageView = new ImageView(context);
        final LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        // The cast binds to the density before the multiply, so density 1.5 gives 1 * 50 = 50 px
        // and density 3 gives 150 px.
        leftParams.leftMargin = (int) getDensity(context) * 50;
        leftImageView.setImageResource(R.drawable.fanhui);
        addView(leftImageView, leftParams);

        rightImageView = new ImageView(context);
        final LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        // Same truncation: density 2.75 gives 2 * 10 = 20 px.
        rightParams.rightMargin = (int) getDensity(context) * 10;
        addView(rightImageView, rightParams);

        titleView = new TextView(context);
        final LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, titleParams);

        leftImageView.setOnClickListener(new TitleBarLeftClickListener(this));

        rightImageView.setOnClickListener(new TitleBarRightClickListener(this));
    }

    /**
     * Reads the display density through the window manager; if that lookup throws, it returns 1,
     * so margins fall back to raw pixels.
     */
    public float getDensity(Context context) {
        float density = 1;

        try {
            final DisplayMetrics dm = new DisplayMetrics();
            final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            final Display display = windowManager.getDefaultDisplay();
            display.getMetrics(dm);
            density = dm.density;
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return density;
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public TextView getTitleName() {
        return titleView;
    }

    /**
     * Trimmed, so leading and trailing spaces in the title are dropped.
     */
    public String getTitleText() {
        return titleView.getText().toString().trim();
    }

    public void setLeftImageViewRes(int drawableRes) {
        leftImageView.setImageResource(drawableRes);
    }

    /**
     * true hides the image with GONE so it takes no space; false shows it again.
     */
    public void setLeftImageViewVisibility(boolean hide) {
        if (hide) {
            leftImageView.setVisibility(View.GONE);
        }
        else {
            leftImageView.setVisibility(View.VISIBLE);
        }
    }

    public void setOnTitleBarClickListener(TitleBarListener listener) {
        this.listener = listener;
    }

    public void setRightImageViewRes(int drawableRes) {
        rightImageView.setImageResource(drawableRes);
    }

    /**
     * Same convention as the left image: true means hidden.
     */
    public void setRightImageViewVisibility(boolean hide) {
        if (hide) {
            rightImageView.setVisibility(View.GONE);
        }
        else {
            rightImageView.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleBarName(int res) {
        titleView.setText(res);
    }
}
