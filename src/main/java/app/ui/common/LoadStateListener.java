/*
 * Callbacks for showing, hiding, failing and retrying a loading state.
 */
package app.ui.common;

public interface LoadStateListener {
    void onShow();
    void onHide();
    void onError();
    void onRetry();
}
