/*
 * Small UI helpers: converting dp to pixels with system display metrics, showing short toasts that
 * skip empty text or a missing context, and a click debouncer that shares one static last-click
 * time across all callers.
 */
package app.common;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class UiUtils {
    private static long lastClickTime;

    public static final int dpToPx(int i) {
        // Uses the system's display metrics rather than a given context's, and truncates: 10 dp at
        // density 2.75 gives 27.5, returned as 27.
        return (int) TypedValue.applyDimension(1, (float) i, Resources.getSystem().getDisplayMetrics());
    }

    public static final void showFragmentToast(Fragment fragment, String str) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        if (str == null || str.length() == 0) {
            return;
        }
        Context context = fragment.getContext();
        if (context != null) {
            Toast.makeText(context, str, 0).show();
        }
    }

    public static final boolean isFastClick() {
        return isFastClick(500);
    }

    public static final boolean isFastClick(int i) {
        // A click is fast when it comes within i ms of the last accepted one. Only accepted clicks
        // update the time, so rapid taps do not extend the window. The first call passes because
        // lastClickTime starts at 0.
        if (System.currentTimeMillis() - lastClickTime > ((long) i)) {
            lastClickTime = System.currentTimeMillis();
            return false;
        }
        return true;
    }

    public static final boolean isNotFastClick() {
        return !isFastClick();
    }

    public static final void showToast(Context context, int i) {
        if (context != null) {
            CharSequence string = context.getString(i);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(resId)");
            // The string is checked after lookup, so a resource with empty text shows no toast.
            if (!(string.length() == 0)) {
                Toast.makeText(context, context.getString(i), 0).show();
            }
        }
    }
}
