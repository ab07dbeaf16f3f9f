/*
 * Lists call kinds, each holding a fixed integer code; the codes are sparse and differ from
 * ordinal positions.
 */
package com.poly.lite.module.live.viewmodel;

public enum CallType {
    CALL(0),
    AIB(2),
    FACE(3),
    MOCK(4),
    MATCH(5),
    RING(11);

    private final int type;

    CallType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
