/*
 * Media event callbacks; only completion has a default, which does nothing.
 */
package app.media.callback;

public interface MediaCallback {
    void onError(String string);

    default void onComplete() {
    }

    void onPrepared();
}
