/*
 * Invitation payload holding a callee token, a call type number and a channel id. It has a
 * no-argument constructor for fastjson and a full one for building it by hand. The token field
 * maps to the JSON key calleeToken.
 */
package com.poly.lite.data.model.call;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class InvitationCallModel implements Serializable {

    @JSONField(name = "calleeToken")
    public String token;

    @JSONField(name = "callType")
    public int callType;

    @JSONField(name = "channelId")
    public String channelId;

    public InvitationCallModel() {

    }

    public InvitationCallModel(String token, int callType, String channelId) {
        this.token = token;
        this.callType = callType;
        this.channelId = channelId;
    }

    @Override
    public String toString() {
        // Prints all three fields and quotes the two strings.
        return "InvitationCallModel{" +
            "token='" + token + '\'' +
            ", callType=" + callType +
            ", channelId='" + channelId + '\'' +
            '}';
    }
}
