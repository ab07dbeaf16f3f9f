package params;

/**
 * Holds named tracking values.
 */
public interface ParamsHolder {
    String get(String key);
}
