/*
 * Callback with no arguments, run when the user confirms.
 */
package app.billing.callback;

public interface ConfirmListener {
    void onConfirm();
}
