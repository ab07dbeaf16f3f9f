/*
 * Exercises the Play Billing wrapper with no store to reach. It checks that connecting, querying
 * owned purchases and launching a purchase all fail, and that a pending purchase is reported with
 * no purchase attached. A single store instance records every event and its extra into two
 * parallel lists, so index i of extras belongs to events[i]. The last test registers CallbackHub
 * listeners by source and globally, dispatches one web-pay result and then removes them. A plain
 * Application replaces the app's own, so the app's startup does not run.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.poly.lite.module.billing.payment.google_pay.BillingEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.callback.BillingClientManager;
import app.callback.CallbackHub;

/**
 * The store (Play Billing, served) reaches no store here: it answers unavailable, owns nothing and launches no
 * purchase; a purchase it did not confirm is never handed on as paid. The web-pay result travels by CallbackHub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StoreAnswersUnpaidTest {
    /**
     * The listener appends to both lists together, one pair per event.
     */
    private final List<BillingEvent> events = new ArrayList<>();
    private final List<Object> extras = new ArrayList<>();
    private final BillingClientManager store = new BillingClientManager(RuntimeEnvironment.getApplication(), false, null,
            null, (event, message, code, extra) -> {
        events.add(event);
        extras.add(extra);
    });

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storeUnavailableRestoresNothingAndLaunchesNoPurchase() throws Exception {
        // With no store to reach, the connection attempt ends in failure, which is delivered after
        // one idle pass.
        store.connect();
        idle();
        assertEquals(BillingEvent.BILLING_CONNECTION_FAILED, events.get(0));
        assertFalse(store.isReady());

        store.queryPurchases(BillingClient.SkuType.INAPP);
        // The query's answer is awaited for up to 1500 polls of 20 ms, idling the main looper each
        // time, until a second event has arrived.
        for (int i = 0; i < 1500 && events.size() < 2; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(BillingEvent.QUERY_OWNED_PURCHASES_FAILED, events.get(1));
        // The failed query carries an empty purchase list as its extra, and nothing is found for
        // coins_100.
        assertTrue(((List<?>) extras.get(1)).isEmpty());
        assertNull(store.findPurchase("coins_100"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        store.launchPurchaseFlow(activity, "coins_100", "10001");
        // This is checked without idling, so the failure event is recorded during
        // launchPurchaseFlow itself.
        assertEquals(BillingEvent.PURCHASE_FAILED, events.get(2));
        assertFalse(events.contains(BillingEvent.PURCHASE_SUCCESS));
    }

    @Test
    public void purchaseTheStoreDidNotConfirmIsNotHandedOn() throws Exception {
        // purchaseState 4 is the store's pending state: ordered, not paid.
        Purchase pending = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"coins_100\",\"purchaseState\":4,"
                + "\"purchaseToken\":\"t1\"}", "");
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        // An OK result still yields PURCHASE_SUCCESS, but its extra is empty, because the pending
        // purchase is dropped; findPurchase cannot see it either.
        store.onPurchasesUpdated(ok, new ArrayList<>(Collections.singletonList(pending)));
        assertEquals(BillingEvent.PURCHASE_SUCCESS, events.get(0));
        assertTrue(((List<?>) extras.get(0)).isEmpty());
        assertNull(store.findPurchase("coins_100"));

        BillingResult cancelled = BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build();
        // A cancellation carries no purchase list, and null is accepted.
        store.onPurchasesUpdated(cancelled, null);
        assertEquals(BillingEvent.PURCHASE_CANCELLED, events.get(1));
        assertFalse(events.get(1).isSuccess());
    }

    @Test
    public void webPayResultReachesTheFlowOfItsSourceAndEveryListener() {
        List<String> got = new ArrayList<>();
        CallbackHub.Callback coinStore = (bundle, paid) -> got.add("coin store " + paid);
        CallbackHub.Callback vipPage = (bundle, paid) -> got.add("vip page " + paid);
        CallbackHub.Callback picker = (bundle, paid) -> got.add("picker " + paid);
        CallbackHub.addSourceCallback("BottomCoinStore", coinStore);
        CallbackHub.addSourceCallback("VipSubscriptionFragment", vipPage);
        CallbackHub.addCallback(picker);
        Bundle order = new Bundle();
        order.putString("source", "BottomCoinStore");
        // The BottomCoinStore source callback runs first, then the global one; the VIP page's
        // callback, registered under another source, is not called.
        CallbackHub.dispatch(order, false);
        assertEquals(List.of("coin store false", "picker false"), got);

        // removeCallback drops source and global registrations alike. CallbackHub is static, so
        // the callbacks are removed to keep them out of later tests.
        CallbackHub.removeCallback(coinStore);
        CallbackHub.removeCallback(vipPage);
        CallbackHub.removeCallback(picker);
        got.clear();
        CallbackHub.dispatch(order, false);
        // After removal, the same dispatch reaches no callback.
        assertTrue(got.isEmpty());
    }
}
