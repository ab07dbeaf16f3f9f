/*
 * Fastjson model for a video entry keyed by user id, with its URL, mute flag, pick count,
 * priority, received flag and a local download path. Equality and hashing use only userId, so two
 * entries with the same user id count as one in sets and maps.
 */
package com.poly.lite.data.model.call;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class FakeVideoCall implements Serializable {

    @JSONField(name = "uid")
    public String userId;

    @JSONField(name = "url")
    public String videoUrl;

    @JSONField(name = "mute")
    public boolean mute;

    @JSONField(name = "pickCount")
    public int pickCount;

    @JSONField(name = "priority")
    public long priority;

    @JSONField(name = "received")
    public boolean received;

    @JSONField(name = "downloadedPath")
    public String downloadedPath;

    public FakeVideoCall() {
    }

    public FakeVideoCall(String userId, String videoUrl, boolean mute, boolean received) {
        this.userId = userId;
        this.videoUrl = videoUrl;
        this.mute = mute;
        this.received = received;
    }

    @Override
    public boolean equals(Object obj) {
        // userId must be non-null here, as it must be in hashCode.
        if(obj instanceof FakeVideoCall) {
            return userId.equals(((FakeVideoCall) obj).userId);
        } else {
            // Falls back to reference equality, so the result is false for null or any object of
            // another type.
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        return userId.hashCode();
    }

    @Override
    public String toString() {
        // Leaves out videoUrl, mute and downloadedPath.
        return "FakeVideoCall{" +
            "userId='" + userId + '\'' +
            ", pickCount=" + pickCount +
            ", priority=" + priority +
            ", received=" + received +
            '}';
    }
}
