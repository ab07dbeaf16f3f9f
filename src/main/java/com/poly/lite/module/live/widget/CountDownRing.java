/*
 * Draws a ring that shrinks from a full circle to nothing over a given duration, then calls a
 * listener once it is empty. start records the begin time and the duration. draw recomputes the
 * remaining arc from elapsed wall-clock time and requests another frame until the time is used up.
 */
package com.poly.lite.module.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import app.anim.ResourceUtils;

public final class CountDownRing extends View {
    private long startTime;
    private long duration;
    private int strokeWidth = ResourceUtils.dpToPx(2f);
    private Paint paint;
    private StopListener stopListener;

    public interface StopListener {
        void onStop();
    }

    public CountDownRing(Context context) {
        this(context, null);
    }

    public CountDownRing(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownRing(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Rotating the view by -90 degrees moves drawArc's 0-degree start from the right side to
        // the top.
        setRotation(-90);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#99FFFFFF"));
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        if (duration > 0) {
            int width = getWidth();
            int height = getHeight();
            long timeSpan = System.currentTimeMillis() - startTime;
            // Elapsed time is capped at duration. For duration 10000 and 2500 ms elapsed, sweep is
            // 360 * 2500 / 10000 = 90, so a 270-degree arc remains.
            int sweep = (int) (360 * Math.min(timeSpan, duration) / duration);
            // Insetting by half the stroke width keeps the whole stroke inside the view bounds.
            RectF rectF = new RectF(strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2, height - strokeWidth / 2);
            canvas.drawArc(rectF, 0, (360 - sweep), false, paint);
            if (timeSpan < duration) {
                invalidate();
            } else {
                // Zeroing duration stops later draws from drawing the ring or calling the listener
                // again, so onStop fires once per start.
                duration = 0;
                startTime = 0;
                if (stopListener != null) {
                    stopListener.onStop();
                }
            }
        }
    }

    public final Paint getPaint() {
        return paint;
    }

    public final void setPaint(Paint value) {
        paint = value;
    }

    public final void start(long durationMilliseconds, StopListener listener) {
        duration = durationMilliseconds;
        stopListener = listener;
        startTime = System.currentTimeMillis();
        // postInvalidate lets start be called from any thread.
        postInvalidate();
    }
}
