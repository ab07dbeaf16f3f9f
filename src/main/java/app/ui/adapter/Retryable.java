package app.ui.adapter;

/**
 * Implemented by anything that can rerun a failed operation on request.
 */
public interface Retryable {
    void retry();
}
