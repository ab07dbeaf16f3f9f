/*
 * Reward settings parsed by fastjson: the advertising object becomes the nested MediaInfo,
 * alongside the interval and countdown ints.
 */
package com.poly.lite.data.model.billing;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RewardModel implements Serializable {
    @JSONField(name = "advertising")
    public MediaInfo mediaInfo;

    @JSONField(name = "interval")
    public int interval;

    @JSONField(name = "countdown")
    public int countDown;

    /**
     * A nested type, separate from the anchor package MediaInfo; it holds the advertising title,
     * thumbnail, description, video_url and mute flag.
     */
    public static class MediaInfo implements Serializable {
        @JSONField(name = "title")
        public String title;

        @JSONField(name = "thumbnail")
        public String thumbnail;

        @JSONField(name = "description")
        public String description;

        @JSONField(name = "video_url")
        public String videoUrl;

        @JSONField(name = "mute")
        public boolean mute;
    }
}
