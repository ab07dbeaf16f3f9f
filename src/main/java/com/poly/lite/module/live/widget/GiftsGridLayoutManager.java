package com.poly.lite.module.live.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Four-column grid for one page of gifts; vertical scrolling is disabled.
 */
public final class GiftsGridLayoutManager extends GridLayoutManager {
    GiftsGridLayoutManager(Context context) {
        // Four spans per row, so a page of eight gifts fills two rows.
        super(context, 4);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
