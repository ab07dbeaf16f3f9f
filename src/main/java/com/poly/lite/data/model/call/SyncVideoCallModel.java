/*
 * Fastjson model of a call sync reply: a token, the per-call price, remaining durations and
 * remaining coins, with each number read as a long from snake_case keys.
 */
package com.poly.lite.data.model.call;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class SyncVideoCallModel implements Serializable {
    @JSONField(name = "token")
    public String token;

    @JSONField(name = "video_chat_price")
    public long videoPrice;

    @JSONField(name = "remain_durations")
    public long remainDuration;

    @JSONField(name = "remain_coins")
    public long remainCoins;

}
