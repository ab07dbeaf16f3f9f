package app.listener;

/**
 * Ready callback.
 */
public interface ReadyListener {
    /**
     * Called with no arguments when the source reports it is ready.
     */
    void onReady();
}
