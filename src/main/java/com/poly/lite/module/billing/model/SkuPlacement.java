/*
 * Numbers the store areas where a SKU can be placed and keeps a lookup from number to constant.
 * The static block fills a SparseArray with each constant keyed by its value. Companion.getMap
 * exposes that same array for reverse lookup.
 */
package com.poly.lite.module.billing.model;

import android.util.SparseArray;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum  SkuPlacement {
    COINS_STORE(1),
    SUBSCRIBE(2),
    FIRST_RECHARGE(3),
    VIP_IN_APP_TYPE(4),
    ;

    private static SparseArray<SkuPlacement> map;

    public static final Companion Companion = new Companion(null);
    private final int value;

    static {
        // This runs after all constants are built, so values() holds all four. If two constants
        // shared a value, the later one would overwrite the earlier.
        map = new SparseArray();
        SkuPlacement[] values = values();
        for (int i = 0; i < values.length; i++) {
            map.put(values[i].value, values[i]);
        }
    }

    SkuPlacement(int i) {
        this.value = i;
    }

    public static final void access$setMap$cp(SparseArray array) {
        map = array;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final SparseArray<SkuPlacement> getMap() {
            return SkuPlacement.map;
        }
    }


}
