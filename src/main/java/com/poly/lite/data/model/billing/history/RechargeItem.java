package com.poly.lite.data.model.billing.history;

import java.io.Serializable;

/**
 * One order of the recharge history (GET /pay/orders). The first commit reads none of its fields.
 */
public class RechargeItem implements Serializable {
}
