/*
 * Returns true only when a billing Purchase's state code equals 1, and false for every other
 * state.
 */
package app.callback;

import com.android.billingclient.api.Purchase;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseExtKt {
    public static final boolean isPurchased(final Purchase purchase) {
        Intrinsics.checkNotNullParameter(purchase, "<this>");
        return purchase.getPurchaseState() == 1;
    }
}
