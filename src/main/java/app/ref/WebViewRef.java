package app.ref;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * WebView reference.
 * <p>
 * 视图 引用。
 */
public class WebViewRef extends WeakReference<WebView> {
    /**
     * get returns null once the WebView has been collected, so callers must check.
     */
    public WebViewRef(WebView referent) {
        super(referent);
    }
}
