/*
 * Stand-in for the SVGA player library (com.opensource.svgaplayer), which no registry serves: an
 * ImageView whose animation finishes as soon as it starts, since nothing is rendered.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGACallback callback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public void startAnimation() {
        if (callback != null) {
            callback.onFinished();
        }
    }

    public void stopAnimation() {
        if (callback != null) {
            callback.onPause();
        }
    }
}
