/*
 * Draws text with an outline by keeping a second, inner TextView built from the same attributes.
 * Text, text size, layout params, bounds and measurements are copied into the inner view. When the
 * current text color differs from register_blue, the inner view is drawn first as an 8-pixel
 * stroke in register_blue, and the normal fill is drawn on top. When the color equals
 * register_blue, only the fill is drawn.
 */
package com.rs.xmc.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rs.xmc.R;

public class StrokeTextView extends TextView {
    private TextView strokeView=null;
    public StrokeTextView(Context context) {
        this(context,null);
    }

    public StrokeTextView(Context context, AttributeSet attrs){
        super(context,attrs);
        // The inner view is never added to a view hierarchy. It is laid out, measured and drawn by
        // hand through the overrides below.
        strokeView=new TextView(context,attrs);
    }
    @Override
    protected void onLayout(boolean changed,int left,int top,int right,int bottom){
        super.onLayout(changed,left,top,right,bottom);
        strokeView.layout(left, top,right,bottom);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        if(getCurrentTextColor()!=getResources().getColor(R.color.register_blue)) {
            Log.e("color", "color");
            // Paint changes go to the inner view only, so the outer fill keeps its normal style.
            TextPaint paint = strokeView.getPaint();
            paint.setStrokeWidth(8);
            paint.setStyle(Paint.Style.STROKE);
            strokeView.setTextColor(getResources().getColor(R.color.register_blue));
            strokeView.setGravity(getGravity());
            strokeView.setTypeface(getTypeface());
            strokeView.draw(canvas);
        }
        else{
            // Clearing the inner text makes the next onMeasure see a difference and copy the text
            // back.
            strokeView.setText(null);
            strokeView.setTypeface(null);
        }
        // Drawing the fill after the stroke keeps the outline behind the glyphs.
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence txt = strokeView.getText();
        // The text is copied only when it changed. postInvalidate schedules a redraw, so the
        // outline follows the new text.
        if (txt == null || !txt.equals(this.getText())) {
            strokeView.setText(this.getText());
            postInvalidate();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The inner view gets the same measure specs, so it sizes itself like the outer view.
        strokeView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params){
        super.setLayoutParams(params);
        strokeView.setLayoutParams(params);
    }

    @Override
    public void setTextSize(float size){
        super.setTextSize(size);
        strokeView.setTextSize(size);
    }
}
