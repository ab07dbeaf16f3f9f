package app.anim;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import java.util.Locale;

import app.upgrade.PreferenceStore;

import com.poly.lite.helper.PreferenceHelperKt;

/**
 * Helpers around activities, the screen, the soft keyboard and views.
 */
public final class ActivityUtils {
    /** Where the last soft-keyboard height is kept; the video-chat input bar slides by it. */
    private static final String KEYBOARD_HEIGHT_KEY = "video_input";

    private ActivityUtils() {
    }

    /** True while the activity exists and is neither finishing nor destroyed. */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** True when the current locale is written right to left. */
    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    /** Lets the activity draw under a transparent status bar. */
    public static void applyStatusBarStyle(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static void showSoftKeyboard(Context context, View view) {
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void saveKeyboardHeight(int height) {
        PreferenceStore.INSTANCE.put(PreferenceHelperKt.getDefaultPrefs(), KEYBOARD_HEIGHT_KEY, height);
    }

    /** The height saved under the key, or 0 before any was saved. */
    public static int getStoredHeight(String key) {
        return PreferenceHelperKt.getDefaultPrefs().getInt(key, 0);
    }

    /** True when the view is a direct child of the group. */
    public static boolean containsView(ViewGroup group, View view) {
        return view.getParent() == group;
    }

    /** The coin count the text view shows, or 0 when it shows no whole number. */
    public static long getCoinCount(TextView textView) {
        try {
            return Long.parseLong(textView.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
