/*
 * An order status parsed by fastjson, keyed by the same trade_sn order id that CreateOrderModel
 * carries.
 */
package com.poly.lite.data.model.billing;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class OrderStatusModel implements Serializable {
    @JSONField(name = "trade_sn")
    public String orderId;

    @JSONField(name = "status")
    public int status;
}
