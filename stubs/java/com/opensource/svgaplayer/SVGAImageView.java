package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in of SVGAPlayer (not served; README, "Stand-ins"): SVGA rendering is not rebuilt. A plain
 * ImageView; an animation that starts ends at once (onFinished), as there are no frames to play.
 */
public class SVGAImageView extends ImageView {
    private SVGACallback callback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(new SVGADrawable(videoItem));
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        if (callback != null) post(callback::onFinished);
    }

    public void stopAnimation() {
    }
}
