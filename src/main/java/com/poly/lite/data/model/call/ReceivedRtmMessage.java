/*
 * Fastjson model of an incoming message with channel, key, order id and result fields, plus three
 * string constants for comparison.
 */
package com.poly.lite.data.model.call;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ReceivedRtmMessage implements Serializable {

    public static final String ACTION_REPORT_ORDERS = "adjustReport";
    public static final String ACTION_BLUR = "appraiseYellow";
    public static final String BLUR_SUCCESS = "pass";

    /**
     * The JSON key channelName is read into channelId.
     */
    @JSONField(name = "channelName")
    public String channelId;

    @JSONField(name = "key")
    public String key;

    @JSONField(name = "orderId")
    public String orderId;

    @JSONField(name = "result")
    public String result;
}
