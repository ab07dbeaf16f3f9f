/*
 * Names the two billing product kinds by a lowercase key. toString returns the current key, so
 * concatenation yields "inapp" or "subs" rather than the constant name.
 */
package com.poly.lite.module.billing.model;

import kotlin.jvm.internal.Intrinsics;

public enum SkuType {
    INAPP("inapp"),
    SUBS("subs");

    private String key;

    SkuType(String str) {
        this.key = str;
    }

    public final String getKey() {
        return this.key;
    }

    public final void setKey(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.key = str;
    }

    @Override
    public String toString() {
        return key;
    }
}
