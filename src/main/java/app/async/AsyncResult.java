package app.async;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import executor.TaskExecutor;

/**
 * Asynchronous result with blocking retrieval; the block is only released by calling complete.
 * <p>
 * 异步结果，提供阻塞结果获取逻辑，只能通过调用complete方法才能解除阻塞。
 */
public class AsyncResult<T> implements ValueSupplier<T> {
    /**
     * The count starts at 1, so the first countDown releases every waiter for good.
     */
    private final CountDownLatch latch = new CountDownLatch(1);
    /**
     * Listeners for the result.
     * <p>
     * 结果的 监听器。
     */
    private Collection<Callback<T>> listeners;
    private T value;

    /**
     * Blocks until the result is available.
     * <p>
     * 阻塞获取结果。
     *
     * @return Results 结果。
     */
    @Override
    public T get() {
        // Interrupts are swallowed and the wait retried, so get returns only after complete, and
        // the interrupt status is not restored.
        while (true) {
            try {
                latch.await();
                break;
            } catch (InterruptedException ignored) {
            }
        }
        return value;
    }

    public synchronized void complete(final T value) {
        // Only the first complete sets the value, and later calls are ignored. A null value still
        // counts as done.
        if (isDone()) {
            return;
        }
        // value is written before countDown, so callers that return from await see it.
        this.value = value;
        latch.countDown();
        if (listeners != null) {
            // Listeners are notified on the executor.
            // 在执行器上通知监听器。
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // Notify listeners, then release them.
                    // 通知监听器后释放。
                    for (Callback<T> tCallback : listeners) {
                        tCallback.accept(value);
                    }
                    listeners = null;
                }
            });
        }
    }

    public boolean isDone() {
        while (true) {
            try {
                // A zero timeout makes this a non-blocking check: it is true only once complete
                // has run.
                return latch.await(0, TimeUnit.MILLISECONDS);
            } catch (InterruptedException ignored) {
            }
        }
    }
}
