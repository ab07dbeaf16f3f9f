package app.listener;

/**
 * Ready and pointer move callback.
 */
public interface TouchListener {
    /**
     * Same ready signal as ReadyListener, plus per-pointer moves keyed by pointerId.
     */
    void onReady();

    void onPointerMove(int pointerId, float offsetX, float offsetY);
}
