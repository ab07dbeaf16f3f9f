/*
 * An account snapshot that fastjson parses into public fields. Several Java names differ from
 * their JSON keys: for example, gemsBalance is read from remain_coins and freeMsgsCount from
 * free_msgs_balance.
 */
package com.poly.lite.data.model.account;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class UserAccount implements Serializable {
    @JSONField(name = "remain_coins")
    public long gemsBalance;

    @JSONField(name = "total_coins")
    public long totalCoins;

    @JSONField(name = "total_inactive_coins")
    public long totalInactiveCoins;

    @JSONField(name = "is_vip")
    public boolean vip;

    @JSONField(name = "vip_expired")
    public long vipExpired;

    @JSONField(name = "is_paid")
    public boolean paid;

    @JSONField(name = "grade")
    public int grade;

    @JSONField(name = "free_msgs_balance")
    public int freeMsgsCount;

    @JSONField(name = "remain_lucky_spins")
    public int remainLuckySpins;

    /**
     * Bound to the JSON key isdnd, not to a key named disturbed; it stays false when that key is
     * absent.
     */
    @JSONField(name = "isdnd")
    public boolean disturbed;

    /**
     * The union (agency) the user belongs to, as anchor state messages name it.
     */
    @JSONField(name = "unionCode")
    public String unionCode;
}
