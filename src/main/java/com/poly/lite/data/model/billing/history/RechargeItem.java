package com.poly.lite.data.model.billing.history;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * One order of the recharge history (GET /pay/orders), as the billing history lists it.
 */
public class RechargeItem implements Serializable {
    @JSONField(name = "trade_sn")
    public String orderId;
    @JSONField(name = "product")
    public String product;
    /** 1 once paid. */
    @JSONField(name = "status")
    public int status;
    /** Seconds since the epoch. */
    @JSONField(name = "created")
    public long created;
}
