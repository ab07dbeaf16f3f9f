/*
 * Holds a fixed, read-only list of integer codes, exposed through the single instance's getCodes,
 * plus a second fixed list of two codes.
 */
package app.common;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CodeLists {
    public static final CodeLists instance = new CodeLists();

    /**
     * Order is kept as written and 129 appears twice, so sizes and indexes over this list count
     * the repeat.
     */
    private static final List<Integer> codes = CollectionsKt.listOf(new Integer[]{-99, 0, 32, 48, 64, 80, 96, 112, 129, 256, 129, 134, 131, 132, 133, 168, 169, 136, 137, 163, 165, 144});
    private static final List<Integer> ignoredCodes = CollectionsKt.listOf(new Integer[]{167, 164});

    public final List<Integer> getCodes() {
        return codes;
    }

    private CodeLists() {
    }
}
