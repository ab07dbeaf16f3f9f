package app.extra;

/**
 * Empty placeholder class.
 * <p>
 * 占位 标识。
 */
public final class ExtraPlaceholder {
}
