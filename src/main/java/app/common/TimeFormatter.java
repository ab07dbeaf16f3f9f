/*
 * Turns times into display strings: a pattern-based date format, a clock-style duration, and a
 * chat-style timestamp. The timestamp shows only the time for today, a localized "yesterday" text
 * plus the time for the day before, and a full date with the time otherwise.
 */
package app.common;

import com.poly.lite.R;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {
    /** Date and time to the minute, e.g. "2024-03-01 09:05". */
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm";

    /** Formats a time in milliseconds with a SimpleDateFormat pattern, in the default time zone. */
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * A duration in milliseconds as "mm:ss", or "H:mm:ss" from one hour on; e.g. 65000 gives "01:05" and 3723000
     * gives "1:02:03".
     */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Returns null for a null date; other dates are read in the default time zone.
     */
    public static String formatTime(Context context, Date date) {
        if (date == null) {
            return null;
        }
        Calendar instance = Calendar.getInstance();
        int todayDay = instance.get(Calendar.DAY_OF_YEAR);
        int todayYear = instance.get(Calendar.YEAR);
        // Today's day and year are read before setTime, because the same Calendar is then reused
        // for the given date.
        instance.setTime(date);
        int year = instance.get(Calendar.YEAR);
        int day = instance.get(Calendar.DAY_OF_YEAR);
        int minute = instance.get(Calendar.MINUTE);
        StringBuilder sb = new StringBuilder();
        // The hour is not padded but the minute is, giving "9:05" or "14:30".
        sb.append(instance.get(Calendar.HOUR_OF_DAY));
        sb.append(':');
        String sb2 = sb.toString();
        if (minute < 10) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(sb2);
            sb3.append("0");
            sb2 = sb3.toString();
        }
        StringBuilder sb4 = new StringBuilder();
        sb4.append(sb2);
        sb4.append(minute);
        String time = sb4.toString();
        instance.get(Calendar.DAY_OF_WEEK);
        StringBuilder sb6 = new StringBuilder();
        if (todayDay == day && todayYear == year) {
            sb6.append(time);
            return sb6.toString();
        }
        // Days are compared by day-of-year within one year only, so a date on the last day of the
        // previous year falls through to the full date.
        if (todayDay - day == 1 && todayYear == year) {
            // The resource text is followed directly by the time; no separator is added here.
            sb6.append(context.getString(R.string.yesterday));
            sb6.append(time);
            return sb6.toString();
        }
        // Month is made 1-based and neither month nor day is padded, giving "year/3/5 9:05 " with
        // a trailing space after the time.
        StringBuilder sb7 = new StringBuilder();
        sb7.append(year);
        sb7.append('/');
        sb7.append(instance.get(Calendar.MONTH) + 1);
        sb7.append('/');
        sb7.append(instance.get(Calendar.DAY_OF_MONTH));
        sb7.append(' ');
        sb7.append(time);
        sb7.append(' ');
        return sb7.toString();
    }
}
