/*
 * Copies price data onto SkuItem objects and returns the same item, so calls can be chained.
 * mergeSkuPrice takes the currency and micro-price from another item for the same product.
 * fillFromSkuDetails fills price, description, type and the raw details from a Play Billing
 * SkuDetails.
 */
package app.billing.sku;

import com.android.billingclient.api.SkuDetails;
import com.poly.lite.module.billing.model.SkuItem;
import com.poly.lite.module.billing.model.SkuType;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class SkuItemKt {
    public static final SkuItem mergeSkuPrice(SkuItem item, SkuItem target) {
        Intrinsics.checkNotNullParameter(item, "<this>");
        // A null target, or one with a different productId, leaves the item unchanged;
        // description, price text and type are never copied here.
        if (target != null && Intrinsics.areEqual(target.productId, item.productId)) {
            item.currency = target.currency;
            item.priceMicros = target.priceMicros;
        }
        return item;
    }

    public static final SkuItem fillFromSkuDetails(SkuItem item, SkuDetails skuDetails) {
        Intrinsics.checkNotNullParameter(item, "<this>");
        Intrinsics.checkNotNullParameter(skuDetails, "skuDetails");
        item.currency = skuDetails.getPriceCurrencyCode();
        item.priceMicros = skuDetails.getPriceAmountMicros();
        item.description = skuDetails.getDescription();
        item.price = skuDetails.getPrice();
        String type = skuDetails.getType();
        Intrinsics.checkNotNullExpressionValue(type, "skuDetails.type");
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        // Upper-casing with the US locale keeps the enum lookup independent of the device locale,
        // e.g. "subs" becomes "SUBS"; valueOf throws IllegalArgumentException when no SkuType
        // constant has that name.
        String upperCase = type.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
        item.type = SkuType.valueOf(upperCase);
        item.skuDetails = skuDetails;
        return item;
    }
}
