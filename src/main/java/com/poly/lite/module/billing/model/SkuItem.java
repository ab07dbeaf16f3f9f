/*
 * Describes one purchasable product for the billing code, serialized with fastjson under the
 * annotated keys. parse builds an item from an IabSku record. It copies most fields, turns the
 * type string into a SkuType and the decimal price into micros, then formats a display price from
 * those micros and the currency. The Play Billing Purchase and SkuDetails fields are excluded from
 * JSON in both directions.
 */
package com.poly.lite.module.billing.model;

import app.vip.billing.SkuTextFormatter;

import com.alibaba.fastjson.annotation.JSONField;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.poly.lite.data.model.billing.iab.IabSku;

import java.io.Serializable;
import java.util.Locale;

public class SkuItem implements Serializable {

    @JSONField(name = "productId")
    public String productId;
    @JSONField(name = "type")
    public SkuType type;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "description")
    public String description;
    @JSONField(name = "price")
    public String price;
    @JSONField(name = "priority")
    public int priority;
    @JSONField(name = "isActive")
    public boolean isActive;
    @JSONField(name = "priceMicros")
    public long priceMicros;
    @JSONField(name = "currency")
    public String currency;
    @JSONField(name = "discount")
    public float discount;
    @JSONField(name = "counts")
    public int counts;
    @JSONField(name = "months")
    public int months;
    @JSONField(name = "days")
    public int days;
    @JSONField(name = "isSelected")
    public boolean isSelected;
    @JSONField(name = "rewardDays")
    public int rewardDays;
    @JSONField(name = "rewardCounts")
    public int rewardCounts;
    @JSONField(name = "skuPlacement")
    public int skuPlacement;
    @JSONField(serialize = false, deserialize = false)
    public Purchase purchase;
    @JSONField(serialize = false, deserialize = false)
    public SkuDetails skuDetails;

    /**
     * Fields not copied here keep their Java defaults: description, skuPlacement, purchase and
     * skuDetails stay null or 0.
     */
    public static SkuItem parse(IabSku iabSku) {
        SkuItem skuItem = new SkuItem();
        // The type is upper-cased with Locale.US, so "inapp" becomes INAPP regardless of the
        // device locale. An unrecognised string makes valueOf throw IllegalArgumentException, and
        // a null type throws NullPointerException.
        skuItem.type = SkuType.valueOf(iabSku.type.toUpperCase(Locale.US));
        skuItem.priority = iabSku.priority;
        skuItem.productId = iabSku.productId;
        skuItem.isActive = iabSku.isActive;
        skuItem.counts = iabSku.counts;
        skuItem.discount = iabSku.discount;
        skuItem.rewardCounts = iabSku.rewardCounts;
        skuItem.months = iabSku.months;
        skuItem.title = iabSku.title;
        skuItem.days = iabSku.days;
        skuItem.isSelected = iabSku.isSelected;
        skuItem.rewardDays = iabSku.rewardDays;
        skuItem.currency = iabSku.currency;
        // The price is scaled by one million and the cast truncates toward zero, so 4.99 becomes
        // 4990000 and any fraction of a micro is dropped.
        skuItem.priceMicros = (long)(iabSku.price * 1000000.0);
        SkuTextFormatter skuTextFormatter = SkuTextFormatter.INSTANCE;
        // The display price is rebuilt from priceMicros instead of being taken from IabSku, so it
        // reflects the truncated micro amount and the copied currency.
        skuItem.price = skuTextFormatter.formatPrice(skuItem.currency,skuTextFormatter.toCurrencyAmount(skuItem.priceMicros));
        return skuItem;
    }

    @Override
    public String toString() {
        return "SkuItem{" +
        "productId='" + productId + '\'' +
        ", type=" + type +
        ", price='" + price + '\'' +
        ", priority=" + priority +
        ", isActive=" + isActive +
        ", priceMicros=" + priceMicros +
        ", currency='" + currency + '\'' +
        ", discount=" + discount +
        ", counts=" + counts +
        ", months=" + months +
        ", days=" + days +
        ", isSelected=" + isSelected +
        ", rewardDays=" + rewardDays +
        ", rewardCounts=" + rewardCounts +
        ", skuPlacement=" + skuPlacement +
        ", purchase=" + purchase +
        ", skuDetails=" + skuDetails +
        '}';
    }

}
