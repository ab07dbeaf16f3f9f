/*
 * A purchasable product entry that fastjson parses into public fields. It pairs a product_id with
 * price, currency, discount, reward and period counts, and priority, placement, active and
 * selected flags.
 */
package com.poly.lite.data.model.billing.iab;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class IabSku implements Serializable {
    @JSONField(name = "ID")
    public String id;

    @JSONField(name = "type")
    public String type;

    @JSONField(name = "product_id")
    public String productId;

    @JSONField(name = "currency")
    public String currency;

    @JSONField(name = "title")
    public String title;

    /**
     * price is a double and discount a float; both are stored as parsed, with no rounding or range
     * check.
     */
    @JSONField(name = "price")
    public double price;

    @JSONField(name = "discount")
    public float discount;

    @JSONField(name = "first_reward_coins")
    public int firstRewardCoins;

    @JSONField(name = "reward_counts")
    public int rewardCounts;

    @JSONField(name = "reward_days")
    public int rewardDays;

    @JSONField(name = "months")
    public int months;

    @JSONField(name = "days")
    public int days;

    @JSONField(name = "counts")
    public int counts;

    @JSONField(name = "priority")
    public int priority;

    @JSONField(name = "placement")
    public int placement;

    /**
     * The JSON keys is_active and is_selected map to the Java names isActive and isSelected.
     */
    @JSONField(name = "is_active")
    public boolean isActive;

    @JSONField(name = "is_selected")
    public boolean isSelected;
}
