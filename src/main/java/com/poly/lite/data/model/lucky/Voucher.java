/*
 * Describes a coupon read from JSON with its use status, discount, point limits, time window and
 * allowed pay channels. It also carries a selected flag with no JSON key name and a toString that
 * prints the mapped fields.
 */
package com.poly.lite.data.model.lucky;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 优惠券
 */
public class Voucher implements Serializable {

    /**
     * useStatus holds one of these three values. A missing use_status also reads as 0, which
     * matches VOUCHER_STATUS_NOT_USED.
     */
    public static final int VOUCHER_STATUS_NOT_USED = 0; // 未使用
    public static final int VOUCHER_STATUS_USED = 1; // 已使用
    public static final int VOUCHER_STATUS_EXPIRED = -1; // 已过期

    @JSONField(name = "coupon_history_id")
    public String id; // 券 id。
    @JSONField(name = "use_status")
    public int useStatus; // 使用状态，0--未使用，1--已使用，-1--已过期
    @JSONField(name = "use_time")
    public String useTime; // 使用时间
    @JSONField(name = "name")
    public String name; // 券名
    @JSONField(name = "discount")
    public int discount; // 折扣
    @JSONField(name = "min_point")
    public double minPoint; // 最小可折扣金额
    @JSONField(name = "max_point")
    public double maxPoint; // 最大可折扣金额
    @JSONField(name = "start_time")
    public long startTime;
    @JSONField(name = "end_time")
    public long endTime;
    @JSONField(name = "pay_channels")
    public String payChannels; // 使用优惠券支付时, 可用支付渠道

    /**
     * Has no JSONField name, so fastjson matches it by the field name selected. It is false unless
     * set.
     */
    public boolean selected;

    @Override
    public String toString() {
        // useStatus, minPoint and maxPoint are wrapped in quotes like strings although they are
        // numbers. Null fields print as null, and selected is not included.
        return "Voucher{" +
                "id='" + id + '\'' +
                ", useStatus='" + useStatus + '\'' +
                ", useTime='" + useTime + '\'' +
                ", name='" + name + '\'' +
                ", discount=" + discount +
                ", minPoint='" + minPoint + '\'' +
                ", maxPoint='" + maxPoint + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", payChannels='" + payChannels + '\'' +
                '}';
    }
}
