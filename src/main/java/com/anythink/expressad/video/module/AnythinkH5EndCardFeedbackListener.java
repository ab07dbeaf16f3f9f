/*
 * Turns feedback alert lifecycle callbacks into events for the end card's web page. Each callback
 * builds a small JSON object with a numeric status, Base64-encodes its text and fires it as
 * "onFeedbackAlertStatusNotify" on the host view's webView. Shown sends status 1; closed and
 * dismissed both send status 2.
 */
package com.anythink.expressad.video.module;

import android.util.Base64;

import com.anythink.core.common.base.SdkCore;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneEventDispatcher;
import com.anythink.expressad.foundation.feedback.FeedbackAlertListener;
import com.anythink.expressad.foundation.tools.LogUtil;

import org.json.JSONObject;

/**
 * Reports feedback alert state changes to the end card web page as a
 * Base64-encoded JSON payload.
 */
final class AnythinkH5EndCardFeedbackListener implements FeedbackAlertListener {
    /**
     * Supplies the webView that every event is fired on; it is read at callback time.
     */
    final AnythinkH5EndCardView hostView;

    AnythinkH5EndCardFeedbackListener(AnythinkH5EndCardView view) {
        hostView = view;
    }

    @Override
    public final void onAlertShown() {
        // Starts empty so that if building the JSON throws, an empty string is still encoded and
        // the event still fires.
        String str = "";
        try {
            JSONObject jSONObject = new JSONObject();
            // Without an SDK context the status key is left out and the payload is just "{}".
            if (SdkCore.getInstance().getContext() != null) {
                jSONObject.put("status", 1);
            }
            str = jSONObject.toString();
        } catch (Throwable th) {
            LogUtil.error("AnythinkBaseView", th.getMessage(), th);
        }
        // Flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks; getBytes uses the
        // platform default charset.
        String encodeToString = Base64.encodeToString(str.getBytes(), 2);
        // The returned instance is unused; fireEvent is called statically.
        WindVaneEventDispatcher.getInstance();
        WindVaneEventDispatcher.fireEvent(this.hostView.webView, "onFeedbackAlertStatusNotify", encodeToString);
    }

    @Override
    public final void onAlertClosed() {
        String str = "";
        try {
            JSONObject jSONObject = new JSONObject();
            if (SdkCore.getInstance().getContext() != null) {
                // Closed reports 2, the same value as dismissed, so the page cannot tell these two
                // apart.
                jSONObject.put("status", 2);
            }
            str = jSONObject.toString();
        } catch (Throwable th) {
            LogUtil.error("AnythinkBaseView", th.getMessage(), th);
        }
        String encodeToString = Base64.encodeToString(str.getBytes(), 2);
        WindVaneEventDispatcher.getInstance();
        WindVaneEventDispatcher.fireEvent(this.hostView.webView, "onFeedbackAlertStatusNotify", encodeToString);
    }

    @Override
    public final void onAlertDismissed() {
        String str = "";
        try {
            JSONObject jSONObject = new JSONObject();
            if (SdkCore.getInstance().getContext() != null) {
                jSONObject.put("status", 2);
            }
            str = jSONObject.toString();
        } catch (Throwable th) {
            LogUtil.error("AnythinkBaseView", th.getMessage(), th);
        }
        String encodeToString = Base64.encodeToString(str.getBytes(), 2);
        WindVaneEventDispatcher.getInstance();
        WindVaneEventDispatcher.fireEvent(this.hostView.webView, "onFeedbackAlertStatusNotify", encodeToString);
    }
}
