/*
 * Draws a filled sine wave that redraws itself every frame. onDraw computes the phase from the
 * uptime clock modulo duration and then requests the next frame, so the wave shifts by one full
 * period per duration.
 */
package com.quavafen.charge.module.wifiPage.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A wave that moves across the view; one cycle takes the set duration.
 */
public class CleanWaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private long duration = 2000;

    public CleanWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x8842A5F5);
    }

    public void setDuration(long durationMillis) {
        duration = durationMillis;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The phase runs from 0 to 2π over each duration. For example, with 2000 ms, an uptime of
        // 10500 leaves 500, which is a quarter cycle, so the phase is π/2.
        double phase = 2 * Math.PI * (SystemClock.uptimeMillis() % duration) / duration;
        path.reset();
        path.moveTo(0, height);
        // Samples every 4 px so that one full period spans the width. height / 2 and height / 4
        // use integer division, which sets the centre line and the amplitude.
        for (int x = 0; x <= width; x += 4) {
            path.lineTo(x, (float) (height / 2 + height / 4 * Math.sin(2 * Math.PI * x / width + phase)));
        }
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);
        // Requesting the next frame from inside onDraw keeps the animation running for as long as
        // the view is drawn.
        postInvalidateOnAnimation();
    }
}
