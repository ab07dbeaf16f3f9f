/*
 * Holds one match result from JSON: the user uid, anchor details, a room id exposed as liveId, and
 * like and VIP flags. All fields are private and reached through getters and setters.
 */
package com.poly.lite.data.model.match;

import com.alibaba.fastjson.annotation.JSONField;
import com.poly.lite.data.model.anchor.AnchorInfo;

import java.io.Serializable;

public class MatchAnchorItem implements Serializable {

    @JSONField(name = "uid")
    private String uid;

    @JSONField(name = "anchor")
    private AnchorInfo anchorInfo;

    /**
     * The JSON key roomid is stored here and exposed only as liveId.
     */
    @JSONField(name = "roomid")
    private String liveId;

    /**
     * The is_like key binds through this field annotation, while the accessors isLikeUser and
     * setLikeUser name the bean property likeUser. isVip follows the same pattern with vip.
     */
    @JSONField(name = "is_like")
    private boolean isLikeUser;

    @JSONField(name = "is_vip")
    private boolean isVip;

    public AnchorInfo getAnchorInfo() {
        return anchorInfo;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getUid() {
        return uid;
    }

    public boolean isLikeUser() {
        return isLikeUser;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setAnchorInfo(AnchorInfo anchorInfo) {
        this.anchorInfo = anchorInfo;
    }

    public void setLikeUser(boolean likeUser) {
        isLikeUser = likeUser;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }
}
