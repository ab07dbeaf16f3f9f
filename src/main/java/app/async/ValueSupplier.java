package app.async;

/**
 * Data supplier interface.
 */
public interface ValueSupplier<T> {
    /**
     * May block: AsyncResult's get waits until complete has been called.
     */
    T get();
}
