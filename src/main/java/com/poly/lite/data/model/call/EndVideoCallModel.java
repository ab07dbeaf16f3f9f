/*
 * Call-end summary that fastjson maps from snake_case keys into four long totals: duration, price,
 * gift coins and remaining coins.
 */
package com.poly.lite.data.model.call;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class EndVideoCallModel implements Serializable {
    @JSONField(name = "total_video_chat_duration")
    public long totalDuration;

    @JSONField(name = "total_video_chat_price")
    public long totalCoins;

    @JSONField(name = "total_gift_coins")
    public long totalGifts;

    @JSONField(name = "remain_coins")
    public long remainCoins;

    public EndVideoCallModel() {

    }

    /**
     * Sets only duration and remaining coins, so totalCoins and totalGifts stay 0.
     */
    public EndVideoCallModel(long totalDuration, long remainCoins) {
        this.totalDuration = totalDuration;
        this.remainCoins = remainCoins;
    }
}
