/*
 * Masks text in three passes: numeric characters, then a fixed emoji set, then a list of words in
 * several scripts. Every match becomes asterisks. The only state is the static word list, which
 * the single method reads but never changes.
 */
package app.text.filter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class SensitiveContentFilter {
    /**
     * Entries are lowercase and are tried in array order; "phone number" comes before "number", so
     * the whole phrase becomes one "****" rather than "phone ****".
     */
    private static final String[] sensitiveWords = {
            "facebook", "\u092b\u0947\u0938\u092c\u0941\u0915", "\u0641\u064a\u0633\u0628\u0648\u0643", "twitter",
            "\u062a\u0648\u064a\u062a\u0631", "whatsapp", "\u0648\u0627\u062a\u0633\u0627\u0628", "phone number",
            "nomor telepon", "\u092b\u093c\u094b\u0928 \u0928\u0902\u092c\u0930",
            "\u0631\u0642\u0645 \u0627\u0644\u0647\u0627\u062a\u0641", "numaran\u0131z", "number", "angka",
            "\u0631\u0642\u0645", "numara", "\u0938\u0902\u0916\u094d\u092f"
    };

    /**
     * Null or empty input returns an empty string. Otherwise each digit and each listed numeric or
     * emoji character becomes one "*", so "call 555" turns into "call ***".
     */
    public static final String maskSensitiveText(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        // Mask digits, superscript, circled and subscript numbers.
        String removeNumberRes = Pattern.compile("(\\d)|\u2070|\u00b9|\u00b2|\u00b3|\u2074|\u2075|\u2076|\u2077|\u2078|\u2079|\u2460|\u2461|\u2462|\u2463|\u2464|\u2465|\u2466|\u2467|\u2468|\u2469|\u2081|\u2082|\u2083|\u2084|\u2085|\u2086|\u2087|\u2088|\u2089|\u2080")
                .matcher(text).replaceAll("*");
        if (removeNumberRes == null || removeNumberRes.length() == 0) {
            return "";
        }
        // Mask a fixed set of emoji characters.
        String removeEmojiRes = Pattern.compile("[\ud83c\udf4c\ud83c\udf46\ud83c\udf51\ud83d\udc48\ud83d\udc4c\ud83c\udf36\ufe0f\ud83d\udca6]")
                .matcher(removeNumberRes).replaceAll("*");
        if (removeEmojiRes == null || removeEmojiRes.length() == 0) {
            return "";
        }
        // The lowercase copy is rebuilt on every pass because an earlier word may already have
        // changed the text. Locale.US keeps lowercasing independent of the device locale.
        for (String word : sensitiveWords) {
            Intrinsics.checkNotNullExpressionValue(removeEmojiRes, "removeEmojiRes");
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "US");
            String lowerCase = removeEmojiRes.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            if (StringsKt.contains(lowerCase, word, false)) {
                // The replacement ignores case, so "WhatsApp" also becomes "****".
                removeEmojiRes = StringsKt.replace(removeEmojiRes, word, "****", true);
            }
        }
        Intrinsics.checkNotNullExpressionValue(removeEmojiRes, "removeEmojiRes");
        return removeEmojiRes;
    }
}
