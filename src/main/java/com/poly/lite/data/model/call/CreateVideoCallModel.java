/*
 * Serializable holder that fastjson fills from a response with a token and a channel id, where the
 * JSON key channel maps to channelId.
 */
package com.poly.lite.data.model.call;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CreateVideoCallModel implements Serializable {
    @JSONField(name = "token")
    public String token;

    @JSONField(name = "channel")
    public String channelId;

}
