/*
 * Lists two media source formats, each carrying its file suffix string.
 */
package com.poly.lite.helper.gift;

public enum SourceType {
    WEBP("webp"),
    SVGA("svga");
    private final String suffix;

    SourceType(String suffix) {
        this.suffix = suffix;
    }

    public final String getSuffix() {
        return suffix;
    }
}
