/*
 * Content object for a custom message with businessID remote_video: a video URL, a name, a
 * thumbnail, a pixel size and a duration, all mutable through setters. It is serialized through
 * the shared toJson default of CustomMsgContent.
 */
package com.poly.lite.module.chat.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RemoteVideoMsg implements CustomMsgContent {
    private String videoUrl;
    private String name;
    private String thumb;
    private int width;
    private int height;
    /**
     * Stored as long, while MessageInfo keeps its duration as an Integer.
     */
    private long duration;

    /**
     * Mask 63 sets all six bits, so every field takes its default: null strings and zero size and
     * duration.
     */
    public RemoteVideoMsg() {
        this(null, null, null, 0, 0, 0L, 63, null);
    }

    public RemoteVideoMsg(String videoUrl, String name, String thumb, int width, int height, long duration) {
        this.videoUrl = videoUrl;
        this.name = name;
        this.thumb = thumb;
        this.width = width;
        this.height = height;
        this.duration = duration;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final int getHeight() {
        return this.height;
    }

    public final String getName() {
        return this.name;
    }

    public final String getThumb() {
        return this.thumb;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toJson() {
        // Delegates to the default implementation shared by CustomMsgContent instead of writing
        // its own serialization.
        return CustomMsgContent.DefaultImpls.toJson(this);
    }

    /**
     * The bits from 1 to 32 replace, in order, videoUrl, name, thumb, width, height and duration
     * with null or zero.
     */
    public RemoteVideoMsg(String videoUrl, String name, String thumb, int width, int height, long duration, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : videoUrl,
                (mask & 2) != 0 ? null : name,
                (mask & 4) != 0 ? null : thumb,
                (mask & 8) != 0 ? 0 : width,
                (mask & 16) != 0 ? 0 : height,
                (mask & 32) != 0 ? 0L : duration);
    }
}
