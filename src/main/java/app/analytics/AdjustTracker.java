/*
 * Wraps the Adjust SDK as a singleton: init builds an AdjustConfig from a fixed app token and
 * environment, attaches attribution and event-result listeners, and starts the SDK. After that,
 * onResume and onPause forward activity lifecycle, and trackPurchase sends revenue events.
 * Attribution results feed the network name into AppSession, while event outcomes are only logged.
 * Purchase reporting reads the remote SdkConfig from UserCenter on every call, so its behaviour
 * follows whatever config is loaded at that moment.
 */
package app.analytics;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.LogLevel;
import app.session.AppSession;
import com.poly.lite.app.user.UserCenter;
import com.poly.lite.data.model.config.SdkConfig;

import logging.Logger;

import strings.StringDecryptor;

public final class AdjustTracker {
    private static final String logTag = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});
    private static final String appToken = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});
    private static final String purchaseEventToken = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final AdjustTracker INSTANCE = new AdjustTracker();

    private AdjustTracker() {}

    public static final void onResume() {
        Adjust.onResume();
    }

    private static final void logEventSuccess(AdjustEventSuccess onEventSuccessData) {
        Logger.log(logTag,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + onEventSuccessData);
    }

    private static final void logEventFailure(AdjustEventFailure onEventFailureData) {
        Logger.log(logTag,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + onEventFailureData);
    }

    /**
     * Acts only when an attribution with a network arrives; a null attribution or a null network
     * leaves the session untouched, otherwise the network string becomes the session's account id.
     */
    private static final void onAttributionChanged(AdjustAttribution attribution) {
        if ((attribution != null ? attribution.network : null) != null) {
            Logger.log(logTag,
                    StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}) + attribution);
            AppSession.setAccountId(attribution.network);
        }
    }

    public static final void onPause() {
        Adjust.onPause();
    }

    /**
     * Reports one purchase event unless the config switches it off through af_status_off. The
     * revenue sent is revenue times adjust_times, or times 1.0 when there is no config or no
     * purchase-post block. For example, 4.99 with adjust_times 2.0 is sent as 9.98, and the
     * transaction id goes in as the order id.
     */
    public final void trackPurchase(double revenue, String currencyCode, String transactionId) {
        SdkConfig config = UserCenter.Companion.getInstance().getSdkConfig();
        boolean disableExtraPost = false;
        if (config != null) {
            SdkConfig.PurchasePostTimes purchasePostTimes = config.purchasePostTimes;
            if (purchasePostTimes != null && purchasePostTimes.af_status_off) {
                disableExtraPost = true;
            }
        }
        if (disableExtraPost) {
            return;
        }
        SdkConfig.PurchasePostTimes purchasePostTimes;
        double extraPostTimes;
        if (config != null && (purchasePostTimes = config.purchasePostTimes) != null) {
            extraPostTimes = purchasePostTimes.adjust_times;
        } else {
            extraPostTimes = 1.0;
        }
        AdjustEvent event = new AdjustEvent(purchaseEventToken);
        event.setRevenue(revenue * extraPostTimes, currencyCode);
        event.setOrderId(transactionId);
        Adjust.trackEvent(event);
    }

    public final void init(Context context) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String environment = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        // Must run before onResume, onPause or trackPurchase; verbose logging and the three
        // listeners are attached to the config before Adjust.onCreate consumes it.
        AdjustConfig config = new AdjustConfig(context, appToken, environment);
        config.setLogLevel(LogLevel.VERBOSE);
        config.setOnAttributionChangedListener(attribution -> onAttributionChanged(attribution));
        config.setOnEventTrackingSucceededListener(success -> logEventSuccess(success));
        config.setOnEventTrackingFailedListener(failure -> logEventFailure(failure));
        Adjust.onCreate(config);
    }
}
