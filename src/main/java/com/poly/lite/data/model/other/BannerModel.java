/*
 * Maps a banner entry from JSON with an id, a target url, a thumbnail and an svga address.
 */
package com.poly.lite.data.model.other;

import com.alibaba.fastjson.annotation.JSONField;

import app.anim.RandomUtils;

import java.io.Serializable;

public class BannerModel implements Serializable {

    @JSONField(name = "ID")
    public String id;

    @JSONField(name = "url")
    public String uri;

    @JSONField(name = "thumbnail")
    public String thumbnail;

    @JSONField(name = "svga")
    public String svga;

    /**
     * Leaves every field null so the JSON mapper can fill them.
     */
    public BannerModel() { }

    /**
     * Stores uri, then a random coin flip sets exactly one of svga or thumbnail to a fixed address
     * and leaves the other null.
     */
    public BannerModel(String uri) {
        if (RandomUtils.nextBoolean()) {
            svga = "http://cdn.banner.example/public/files/42c534de116c562eaec478263f7e77c5.svga";
        } else {
            thumbnail = "https://media.banner.example/storage1/M05/1B/0D/aPODC2GEzCeAKq0XAAnOY8shPV4260.gif";
        }
        this.uri = uri;
    }
}
