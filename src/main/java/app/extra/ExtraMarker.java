package app.extra;

/**
 * Empty marker class.
 * <p>
 * 标识。
 */
public final class ExtraMarker {
}
