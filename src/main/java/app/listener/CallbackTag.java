package app.listener;

/**
 * Marker interface.
 */
public interface CallbackTag {
}
