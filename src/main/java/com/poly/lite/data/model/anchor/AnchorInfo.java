/*
 * Extends User with three more JSON-bound fields (cover, followed and onCamVideo), each read and
 * written through a plain getter and setter.
 */
package com.poly.lite.data.model.anchor;

import com.alibaba.fastjson.annotation.JSONField;
import com.poly.lite.data.model.user.User;

public class AnchorInfo extends User {

    @JSONField(name = "cover")
    private String cover;

    /**
     * Read from the JSON key isfollow and exposed as isFollowed; it stays false when the key is
     * absent.
     */
    @JSONField(name = "isfollow")
    private boolean followed;

    @JSONField(name = "oncam_video")
    private String onCamVideo;

    public String getCover() {
        return cover;
    }

    public String getOnCamVideo() {
        return onCamVideo;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setOnCamVideo(String onCamVideo) {
        this.onCamVideo = onCamVideo;
    }

}
