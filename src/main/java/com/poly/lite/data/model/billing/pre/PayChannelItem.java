/*
 * A payment channel option that fastjson parses into public fields, including channel and
 * sub_channel, reward coins and days, a currency price, an icon, and open_browser_type, which is
 * stored as openType.
 */
package com.poly.lite.data.model.billing.pre;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PayChannelItem implements Serializable {

    @JSONField(name = "ID")
    public String ID;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "channel")
    public String channel;

    /**
     * desc holds an int, not text.
     */
    @JSONField(name = "desc")
    public int desc;

    @JSONField(name = "extra")
    public String extra;

    @JSONField(name = "reward_coins")
    public int rewardCoins;

    @JSONField(name = "reward_days")
    public int rewardDays;

    @JSONField(name = "open_browser_type")
    public int openType;

    @JSONField(name = "sub_channel")
    public String subChannel;

    @JSONField(name = "currency_price")
    public double currencyPrice;

    @JSONField(name = "currency")
    public String currency;

    @JSONField(name = "icon")
    public String icon;
}
