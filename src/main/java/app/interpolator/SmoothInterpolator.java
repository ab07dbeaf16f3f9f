package app.interpolator;

import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Starts and ends slowly and runs fastest in the middle.
 */
public class SmoothInterpolator extends AccelerateDecelerateInterpolator {
}
