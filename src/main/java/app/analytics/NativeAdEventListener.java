/*
 * Logs native ad view events from the AnyThink SDK as tagged events through Logger, with one entry
 * per callback.
 */
package app.analytics;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;

import logging.Logger;

import strings.StringDecryptor;

public final class NativeAdEventListener implements ATNativeEventListener {
    /**
     * Appends the whole ad info object's string form; a null info shows up as the text null.
     */
    @Override
    public void onAdClicked(ATNativeAdView view, ATAdInfo info) {
        Logger.logEvent(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + info);
    }

    /**
     * Logs only the ad network type from the info, or the text null when info is null, since
     * StringBuilder.append writes null values that way.
     */
    @Override
    public void onAdImpressed(ATNativeAdView view, ATAdInfo info) {
        Logger.logEvent(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}),
                new StringBuilder()
                .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .append(info != null ? info.getAdNetworkType() : null).toString());
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView view) {
        Logger.logEvent(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * The progress value is not included in the message, so every progress tick logs the same
     * entry.
     */
    @Override
    public void onAdVideoProgress(ATNativeAdView view, int progress) {
        Logger.logEvent(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdVideoStart(ATNativeAdView view) {
        Logger.logEvent(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
}
