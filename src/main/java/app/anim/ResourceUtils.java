/*
 * Static shortcuts that read strings, colors, dimensions, drawables and screen size through the
 * application context from AppSession, so every call needs that context to be available.
 */
package app.anim;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.session.AppSession;

/**
 * ResourceUtils handles loading resources.
 */
public final class ResourceUtils {

    public static String[] getStringArray2(int resourceId) {
        return AppSession.getAppContext().getResources().getStringArray(resourceId);
    }

    public static String getFormattedString(@StringRes int id, Object... args) {
        // String.format uses the default locale, so digits and separators follow the device
        // language.
        return String.format(AppSession.getAppContext().getString(id), args);
    }

    public static int dpToPx(float paramFloat) {
        // Rounds to nearest by adding 0.5 before truncating: density 2.625 at 10 dp gives 26.25 +
        // 0.5 = 26.75, returned as 26.
        return (int) (0.5f + Resources.getSystem().getDisplayMetrics().density * paramFloat);

    }

    public static int getScreenHeight() {
        return AppSession.getAppContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(AppSession.getAppContext(), id);
    }

    public static Uri getResourceUri(int resId) {
        Resources resources = AppSession.getAppContext().getResources();
        String str = ContentResolver.SCHEME_ANDROID_RESOURCE;
        return Uri.parse(str + "://" + resources.getResourcePackageName(resId) + '/' + resources.getResourceTypeName(resId) + '/' + resources.getResourceEntryName(resId));
    }

    public static int getDimensionPixelSize2(int id) {
        return AppSession.getAppContext().getResources().getDimensionPixelSize(id);
    }

    public static int getScreenWidth() {
        return AppSession.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static String getQuantityString(int id, long quantity) {
        Resources res = AppSession.getAppContext().getResources();
        // The long is narrowed to int and passed both as the plural selector and as the format
        // argument, so 3 picks the plural form for 3 and fills the placeholder with 3; values
        // beyond int range wrap.
        return res.getQuantityString(id, (int) quantity, (int) quantity);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(AppSession.getAppContext(), id);
    }

    public static String getString2(@StringRes int id) {
        return AppSession.getAppContext().getString(id);
    }

    public static String getString(@StringRes int id, Object... args) {
        // Without arguments the text is returned as stored, so a literal '%' needs no escaping.
        return args.length == 0 ? getString2(id) : getFormattedString(id, args);
    }
}
