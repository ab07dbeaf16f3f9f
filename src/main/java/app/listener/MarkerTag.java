package app.listener;

/**
 * Marker interface.
 * <p>
 * 标识。
 */
public interface MarkerTag {
}
