/*
 * Formats epoch-millisecond times with a SimpleDateFormat pattern, defaulting to day/month/year,
 * and counts whole years since a date in the device's default time zone.
 */
package app.anim;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    public static String formatDate(long time, String format) {
        if (format == null || format.isEmpty()) {
            format = "dd/MM/yyyy";
        }
        DateFormat dateFormat = new SimpleDateFormat(format);
        try {
            // A formatting failure is logged and becomes an empty string rather than being thrown.
            return dateFormat.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatDateOf(Date date, String format) {
        return formatDate(date.getTime(), format);
    }

    public static int yearsSince(Date since) {
        if (since == null) {
            return 0;
        }

        Calendar currentCalendar = Calendar.getInstance();
        // A null or future date yields 0, never a negative count.
        if (currentCalendar.getTime().before(since)) {
            return 0;
        }

        int yearNow = currentCalendar.get(Calendar.YEAR);
        int monthNow = currentCalendar.get(Calendar.MONTH);
        int daysNow = currentCalendar.get(Calendar.DATE);
        currentCalendar.setTime(since);
        int yearSince = currentCalendar.get(Calendar.YEAR);
        int monthSince = currentCalendar.get(Calendar.MONTH);
        int daysSince = currentCalendar.get(Calendar.DATE);
        // Example: a year difference of 24, today day 10 and start day 15 of the same month leaves
        // the anniversary ahead, so 23 is returned; an earlier start month keeps 24.
        int years = yearNow - yearSince;
        if (monthNow <= monthSince) { // anniversary not yet reached this year
            if (monthNow == monthSince) {
                if (daysNow < daysSince) {
                    years--;
                }
            } else {
                years--;
            }
        }
        return years;
    }
}
