/*
 * Outgoing message body with a gift-request support flag and a client app id, serialized by
 * fastjson under isSupportReqGift and clientAppId.
 */
package com.poly.lite.data.model.call;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class SendRtmMessage implements Serializable {

    @JSONField(name = "isSupportReqGift")
    public boolean isSupportReqGift;

    @JSONField(name = "clientAppId")
    public String clientAppId;

    /**
     * No-argument constructor for fastjson; the fields stay false and null until set.
     */
    public SendRtmMessage() {

    }

    public SendRtmMessage(boolean isSupportReqGift, String clientAppId) {
        this.isSupportReqGift = isSupportReqGift;
        this.clientAppId = clientAppId;
    }
}
