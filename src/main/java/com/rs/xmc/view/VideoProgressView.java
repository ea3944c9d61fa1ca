package com.rs.xmc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Countdown bar of the video recorder: its filled part is the time left of the total, red while
 * recording and grey while paused.
 */
public class VideoProgressView extends View {

    private final Paint paint = new Paint();
    private long totalTime;
    private long currentTime;
    private PlayState state = PlayState.PAUSE;

    public VideoProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
        invalidate();
    }

    /**
     * @param currentTime the time left, in ms
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
        invalidate();
    }

    public void setCurrentState(PlayState state) {
        this.state = state;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (totalTime <= 0) {
            return;
        }
        paint.setColor(state == PlayState.START ? Color.RED : Color.LTGRAY);
        float right = getWidth() * Math.min(1f, (float) currentTime / totalTime);
        canvas.drawRect(0, 0, right, getHeight(), paint);
    }
}
