package app.interpolator;

import android.view.animation.OvershootInterpolator;

/**
 * Runs past the end by an amount set by the tension, then settles back on it.
 */
public class TensionInterpolator extends OvershootInterpolator {
    public TensionInterpolator(float tension) {
        super(tension);
    }
}
