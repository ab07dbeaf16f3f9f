/*
 * Result of a like click: a like count, an integer state and a waitMode flag, mapped from JSON.
 */
package com.poly.lite.data.model.faceu;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class UserClickLikeResponse implements Serializable {
    @JSONField(name = "likes")
    public int likes;
    @JSONField(name = "state")
    public int state;
    @JSONField(name = "waitMode")
    public boolean waitMode;
}
