package com.opensource.svgaplayer;

import android.graphics.drawable.ColorDrawable;

/** Stand-in of SVGAPlayer (not served; README, "Stand-ins"): SVGA rendering is not rebuilt; the view is a plain ImageView. */
public class SVGADrawable extends ColorDrawable {
    public SVGADrawable(SVGAVideoEntity videoItem) {
        super(0);
    }
}
