package com.opensource.svgaplayer;

/** Stand-in of SVGAPlayer (not served; README, "Stand-ins"): SVGA rendering is not rebuilt; the view is a plain ImageView. */
public class SVGAVideoEntity {
    SVGAVideoEntity() {
    }
}
