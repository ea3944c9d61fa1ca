/*
 * Works out how much the real screen differs from a 1024 by 768 design. widthScale and heightScale
 * are the screen's pixel width and height divided by those sizes. For example, a 1920 by 1080
 * screen gives 1.875 and 1.40625.
 */
package com.rs.xmc.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class DimensionUtil {

    // 设计的宽度
    private final float designWidth = 1024f;
    // 设计的高度
    private final float designHeight = 768f;

    public float widthScale;
    public float heightScale;

    private float density;
    private float screenWidth;
    private float screenHeight;

    public DimensionUtil(Context context){
        computeScale(context, designWidth, designHeight);
    }

    /**
     * Runs once, from the constructor. Later size changes, such as rotation, are not picked up
     * unless a new instance is made.
     */
    private void computeScale(Context context, float designWidth, float designHeight){
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
        widthScale=screenWidth/designWidth;
        heightScale=screenHeight/designHeight;
    }

}
