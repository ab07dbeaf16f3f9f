/*
 * Builds PayOption objects for checkout in one of two ways: a fixed Google Play entry priced from
 * a SkuItem, or a conversion of a PayChannelItem. Both start from the all-defaults constructor
 * with mask 16376 and then fill fields through setters. Both end by setting rewards and the order
 * id.
 */
package billing.pay;

import com.poly.lite.R;
import app.anim.ResourceUtils;
import app.vip.billing.SkuTextFormatter;
import com.poly.lite.data.model.billing.pre.PayChannelItem;
import com.poly.lite.module.billing.model.SkuItem;

import kotlin.jvm.internal.Intrinsics;

public final class PayOptionFactory {
    public static final PayOption createGooglePayOption(SkuItem skuItem, String orderId) {
        Intrinsics.checkNotNullParameter(skuItem, "skuItem");
        // The id "1", the icon and the title are fixed; mask 16376 defaults every other field
        // before the setters below overwrite them.
        PayOption payOption = new PayOption("1", "http://cdn.app.example/icon/pay/googlepay_logo.png", "Google Play", null, null, null, null, 0.0d, null, 0, 0, null, null, false, 16376, null);
        payOption.setChannel("googleplay");
        payOption.setSubChannel("");
        payOption.setChannelType("GOOGLE_PAY");
        // The numeric price comes from the SKU's priceMicros through SkuTextFormatter, while the
        // display text is the SKU's own price string; a null currency or price throws.
        payOption.setPriceValue(SkuTextFormatter.INSTANCE.toCurrencyAmount(skuItem.priceMicros));
        String currency = skuItem.currency;
        Intrinsics.checkNotNullExpressionValue(currency, "skuItem.currency");
        payOption.setCurrency(currency);
        String str = skuItem.price;
        Intrinsics.checkNotNullExpressionValue(str, "skuItem.price");
        payOption.setPriceString(str);
        // Google Play entries always carry zero rewards; this matches the constructor defaults.
        payOption.setRewardCoins(0);
        payOption.setRewardDays(0);
        payOption.setOrderId(orderId);
        return payOption;
    }

    public static final PayOption fromChannelItem(PayChannelItem payChannelItem, String orderId, SkuItem skuItem) {
        // payChannelItem and skuItem must be non-null, but orderId may be null. ID, icon and name
        // must also be non-null, or the checks below throw.
        Intrinsics.checkNotNullParameter(payChannelItem, "<this>");
        Intrinsics.checkNotNullParameter(skuItem, "skuItem");
        String ID = payChannelItem.ID;
        Intrinsics.checkNotNullExpressionValue(ID, "ID");
        String icon = payChannelItem.icon;
        Intrinsics.checkNotNullExpressionValue(icon, "icon");
        String name = payChannelItem.name;
        Intrinsics.checkNotNullExpressionValue(name, "name");
        PayOption payOption = new PayOption(ID, icon, name, null, null, null, null, 0.0d, null, 0, 0, null, null, false, 16376, null);
        payOption.setChannel(payChannelItem.channel);
        payOption.setSubChannel(payChannelItem.subChannel);
        String channelType;
        // The "googleplay" channel forces GOOGLE_PAY whatever its openType. For other channels,
        // openType 0 gives WEBVIEW, 1 gives BROWSER and 2 gives INTENT, and any other value, such
        // as 5, also falls back to BROWSER.
        if (Intrinsics.areEqual(payChannelItem.channel, "googleplay")) {
            channelType = "GOOGLE_PAY";
        } else {
            int i = payChannelItem.openType;
            channelType = i == 0 ? "WEBVIEW" : 1 == i ? "BROWSER" : 2 == i ? "INTENT" : "BROWSER";
        }
        payOption.setChannelType(channelType);
        String str = payChannelItem.channel;
        // Pricing is chosen by channel. "googleplay" takes the SKU's price; "trade" gets a zero
        // price, an empty currency and localized text for both the price label and the
        // description; every other channel uses its own currencyPrice and currency. Only the
        // "trade" branch sets desc, so the other branches keep desc as "".
        if (Intrinsics.areEqual(str, "googleplay")) {
            payOption.setPriceValue(SkuTextFormatter.INSTANCE.toCurrencyAmount(skuItem.priceMicros));
            String currency = skuItem.currency;
            Intrinsics.checkNotNullExpressionValue(currency, "skuItem.currency");
            payOption.setCurrency(currency);
            String str2 = skuItem.price;
            Intrinsics.checkNotNullExpressionValue(str2, "skuItem.price");
            payOption.setPriceString(str2);
        } else if (Intrinsics.areEqual(str, "trade")) {
            payOption.setPriceValue(0.0d);
            payOption.setCurrency("");
            String string = ResourceUtils.getString(R.string.enter);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.enter)");
            payOption.setPriceString(string);
            String string2 = ResourceUtils.getString(R.string.more_discount);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.more_discount)");
            payOption.setDesc(string2);
        } else {
            payOption.setPriceValue(payChannelItem.currencyPrice);
            String currency2 = payChannelItem.currency;
            Intrinsics.checkNotNullExpressionValue(currency2, "currency");
            payOption.setCurrency(currency2);
            // formatPrice reads back the currency and amount just stored, so the two setters above
            // must run first; a null result falls back to the SKU's price text.
            String priceText = SkuTextFormatter.INSTANCE.formatPrice(payOption.getCurrency(), payOption.getPriceValue());
            if (priceText == null) {
                priceText = skuItem.price;
                Intrinsics.checkNotNullExpressionValue(priceText, "skuItem.price");
            }
            payOption.setPriceString(priceText);
        }
        // Rewards come from the channel item in every branch, including Google Play, unlike
        // createGooglePayOption.
        payOption.setRewardCoins(payChannelItem.rewardCoins);
        payOption.setRewardDays(payChannelItem.rewardDays);
        payOption.setOrderId(orderId);
        return payOption;
    }
}
