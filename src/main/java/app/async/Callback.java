package app.async;

/**
 * Callback interface.
 * <p>
 * 回调 接口。
 */
public interface Callback<T> {
    /**
     * Receives one value. AsyncResult passes its completed value to each callback.
     */
    void accept(T t);
}
