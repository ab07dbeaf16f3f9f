/*
 * Stand-in for the SVGA player library (com.opensource.svgaplayer), which no registry serves: the
 * playback events of an SVGAImageView.
 */
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onStep(int frame, double percentage);
}
