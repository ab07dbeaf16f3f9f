/*
 * Builds OrderRecord objects from two sources: a Bundle of string extras, tagged with type "web",
 * and a billing SkuItem plus a caller-supplied order id, tagged with type "google". Both stamp the
 * creation time from the current wall clock. Both fill region and uid from the currently logged-in
 * user, leaving them null when no user is logged in.
 */
package app.msg;

import android.os.Bundle;

import app.vip.billing.SkuTextFormatter;

import com.poly.lite.app.user.UserCenter;
import com.poly.lite.data.model.user.User;
import com.poly.lite.module.billing.model.SkuItem;

import kotlin.jvm.internal.Intrinsics;

public final class OrderMapperKt {

    public static final OrderRecord fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        OrderRecord orderRecord = new OrderRecord();
        // order id
        String ORDER_ID = bundle.getString("order_id", "");
        Intrinsics.checkNotNullExpressionValue(ORDER_ID, "getString(ORDER_ID, \"\")");
        orderRecord.setOrderId(ORDER_ID);
        // channel name
        orderRecord.setChannelName(bundle.getString("channel_name", ""));
        orderRecord.setCurrency(bundle.getString("currency"));
        // The price is kept as the raw price_micros string, with no unit conversion, unlike
        // fromSkuItem below.
        orderRecord.setPrice(bundle.getString("price_micros"));
        orderRecord.setProductId(bundle.getString("sku", ""));
        orderRecord.setProductType(bundle.getString("sku_type", ""));
        orderRecord.setType("web");
        orderRecord.setCreateTimeStamp(System.currentTimeMillis());

        User loginUser = UserCenter.getCurrentLoginUser();
        orderRecord.setRegion(loginUser != null ? loginUser.getCountry() : null);
        // The login user is fetched again for the uid, so region and uid each come from a separate
        // lookup.
        loginUser = UserCenter.getCurrentLoginUser();
        orderRecord.setUid(loginUser != null ? loginUser.getUserId() : null);
        return orderRecord;
    }

    public static final OrderRecord fromSkuItem(SkuItem skuItem, String orderId) {
        Intrinsics.checkNotNullParameter(skuItem, "<this>");
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        OrderRecord orderRecord = new OrderRecord();
        String ORDER_ID = orderId;
        orderRecord.setOrderId(ORDER_ID);
        orderRecord.setChannelName("Google Play");
        orderRecord.setCurrency(skuItem.currency);
        // Price micros are converted to a currency amount by SkuTextFormatter, then stored as a
        // string.
        orderRecord.setPrice(String.valueOf(SkuTextFormatter.INSTANCE.toCurrencyAmount(skuItem.priceMicros)));
        orderRecord.setProductId(skuItem.productId);
        // The product type is the key of the item's type.
        orderRecord.setProductType(skuItem.type.getKey());
        orderRecord.setType("google");
        orderRecord.setCreateTimeStamp(System.currentTimeMillis());

        User loginUser = UserCenter.getCurrentLoginUser();
        orderRecord.setRegion(loginUser != null ? loginUser.getCountry() : null);
        loginUser = UserCenter.getCurrentLoginUser();
        orderRecord.setUid(loginUser != null ? loginUser.getUserId() : null);

        return orderRecord;
    }
}
