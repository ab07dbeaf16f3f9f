package com.opensource.svgaplayer;

/** Stand-in of SVGAPlayer (not served; README, "Stand-ins"): SVGA rendering is not rebuilt; the view is a plain ImageView. */
public interface SVGACallback {
    void onPause();

    void onFinished();

    void onStep(int frame, double percentage);
}
