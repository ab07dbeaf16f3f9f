/*
 * Draws three pulsing dots as a loading indicator on the com.wang.avi Indicator base. The
 * animators write each dot's scale into dotScales and request a redraw, and draw reads those
 * scales on every frame.
 */
package app.ui.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import com.wang.avi.Indicator;

public class DotsLoadingDrawable extends Indicator {

    private float[] dotScales = new float[]{1.0f, 1.0f, 1.0f};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // For 48 by 24 bounds the radius is (24 - 8) / 6 ≈ 2.67 and the step is 2r + 4 ≈ 9.33. The
        // dots are centered at x ≈ 14.67, 24 and 33.33, with y at 12.
        final float dotRadius = (Math.min(getWidth(), getHeight()) - 8) / 6f;
        final float startX = getWidth() / 2 - (dotRadius * 2 + 4);
        final float centerY = getHeight() / 2;

        for (int i = 0; i < 3; i++) {
            canvas.save();
            float x = startX + (dotRadius * 2 + 4) * i;
            canvas.translate(x, centerY);
            float scale = dotScales[i];
            // Scaling after the translate shrinks each dot around its own center.
            canvas.scale(scale, scale);
            canvas.drawCircle(0, 0, dotRadius, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        int[] delays = new int[]{120, 240, 360};
        for (int i = 0; i < 3; i++) {
            final int dotIndex = i;
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1.0f, 0.3f, 1.0f);
            scaleAnim.setDuration(750);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            // Each dot starts 120 ms after the previous one, so the 1 to 0.3 to 1 pulse travels
            // across the dots as a wave.
            scaleAnim.setStartDelay(delays[i]);
            addUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    dotScales[dotIndex] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            animators.add(scaleAnim);
        }
        return animators;
    }
}
