package listener;

/**
 * Told when a sliding widget shows or hides: whether it is now visible, whether the change was
 * forced, and the offset it slid by in pixels.
 */
public interface VisibilityListener {
    void onVisibilityChanged(boolean visible, boolean force, int offset);
}
