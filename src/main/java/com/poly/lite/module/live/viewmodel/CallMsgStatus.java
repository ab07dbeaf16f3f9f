/*
 * Lists call outcome statuses, each tied to a fixed integer code, 1 through 7 in declaration
 * order, that getStatus returns.
 */
package com.poly.lite.module.live.viewmodel;

public enum CallMsgStatus {
    CallWithCancel(1),
    CallWithError(2),
    CallWithNoAnswer(3),
    CallWithOffline(4),
    CallWithBusy(5),
    CallWithRejected(6),
    CallWithOtherAccept(7);

    private final int status;

    CallMsgStatus(int status) {
        this.status = status;
    }

    public final int getStatus() {
        return this.status;
    }
}
