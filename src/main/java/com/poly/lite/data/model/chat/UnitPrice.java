/*
 * Fastjson model pairing a user id with that user's video chat price as an int.
 */
package com.poly.lite.data.model.chat;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class UnitPrice implements Serializable {
    @JSONField(name = "uid")
    public String uid;

    @JSONField(name = "videoChatPrice")
    public int videoChatPrice;
}
