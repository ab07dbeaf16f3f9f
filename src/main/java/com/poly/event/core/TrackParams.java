/*
 * Mutable string-to-string map of tracking parameters, built by chained set, putIfNull and merge
 * calls and read by get or iteration. Values are stored in their toString form, and a null value
 * is kept as a null mapping. merge fills only missing or null keys, so the receiver's own values
 * win.
 */
package com.poly.event.core;

import kotlin.jvm.internal.Intrinsics;

import params.ParamsHolder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TrackParams implements Iterable<Map.Entry<String, String>>, Serializable, ParamsHolder {

    private final HashMap<String, String> data = new HashMap<>();

    public final String get(String key) {
        Intrinsics.checkNotNullParameter(key, "key");

        return this.data.get(key);
    }

    public final String get(String key, String def) {
        Intrinsics.checkNotNullParameter(key, "key");

        String result = this.data.get(key);
        return result != null ? result : def;
    }

    public final TrackParams set(String key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");

        data.put(key, value != null ? value.toString() : null);
        return this;
    }

    public final TrackParams putIfNull(String key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");

        String old = data.get(key);
        if (old == null) {
            data.put(key, value != null ? value.toString() : null);
        }
        return this;
    }

    /**
     * Example: receiver {a=1} merged with {a=2, b=3} gives {a=1, b=3}; a null source leaves the
     * receiver unchanged.
     */
    public final TrackParams merge(TrackParams from) {
        if (from == null) {
            return this;
        }
        for (Map.Entry<String, String> it : from) {
            putIfNull(it.getKey(), it.getValue());
        }
        return this;
    }

    @Override
    public final Iterator<Map.Entry<String, String>> iterator() {
        // Iterates the live entry set in HashMap order, which is unspecified; removing through
        // this iterator changes the map.
        return data.entrySet().iterator();
    }

    @Override
    public String toString() {
        // For {a=1} the builder holds "[ a = 1 ,", the trailing comma is deleted and "]" is
        // appended, giving "[ a = 1 ]"; an empty map gives "[]".
        StringBuilder it = new StringBuilder();
        it.append("[");
        for (Map.Entry<String, String> o : data.entrySet()) {
            it.append(" " + o.getKey() + " = " + o.getValue() + " ,");
        }
        // drop the trailing comma, but never the opening bracket
        if (!data.isEmpty()) {
            it.deleteCharAt(it.length() - 1);
        }
        String result = it.append("]").toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder().apply {\n\u2026\"]\")\n        }.toString()");
        return result;
    }

}
