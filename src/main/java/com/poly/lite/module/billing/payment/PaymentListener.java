/*
 * Callback contract for payment code to report loaded SKU lists grouped by an integer key,
 * purchase outcomes, and errors.
 */
package com.poly.lite.module.billing.payment;

import com.poly.lite.module.billing.model.SkuItem;

import java.util.HashMap;
import java.util.List;

public interface PaymentListener {
    void onSkusLoaded(HashMap<Integer, List<SkuItem>> hashMap);

    void onPurchaseUpdated(boolean z, boolean z2, SkuItem skuItem);

    void showError(SkuItem skuItem, String str, String str2);

    /**
     * The two-argument form passes null as the third argument.
     */
    default void showError(SkuItem skuItem, String str) { showError(skuItem, str, null); }

    final class DefaultImpls {
        /**
         * Bit 1 of i replaces skuItem with null and bit 4 replaces message with null, while a
         * non-null obj is rejected. For example, i = 5 calls showError(null, title, null).
         */
        public static void showError(PaymentListener from, SkuItem skuItem, String title, String message, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showError");
            }
            from.showError((i & 1) != 0 ? null : skuItem, title, (i & 4) != 0 ? null : message);
        }
    }
}
