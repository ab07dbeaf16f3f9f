/*
 * Stand-in for the SVGA player library (com.opensource.svgaplayer), which no registry serves: it
 * renders no animation. A parsed file is an entity that only knows its name.
 */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final String name;

    public SVGAVideoEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
