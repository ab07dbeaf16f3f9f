/*
 * The result of creating an order, parsed by fastjson: trade_sn becomes orderId, paylink becomes
 * link and package_names becomes packageNames.
 */
package com.poly.lite.data.model.billing;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class CreateOrderModel implements Serializable {
    @JSONField(name = "trade_sn")
    public String orderId;

    @JSONField(name = "paylink")
    public String link;

    @JSONField(name = "package_names")
    public List<String> packageNames;
}
