package app.format;

import android.view.View;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text formatting for money, masked numbers and dates, and enabling views.
 */
public final class RxUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private RxUtils() {
    }

    /**
     * Money text with two decimals, for example 1234.5 becomes "1234.50".
     */
    public static String formatMoney(double money) {
        return new DecimalFormat("0.00").format(money);
    }

    /**
     * A phone number with its middle digits hidden: "13812345678" becomes "138****5678".
     */
    public static String maskPhone(String phone) {
        return maskMiddle(phone, 3, 4);
    }

    /**
     * Replaces every character between the first {@code keepStart} and the last {@code keepEnd}
     * with '*'. Text that is null or too short to hide anything is returned unchanged.
     */
    public static String maskMiddle(String text, int keepStart, int keepEnd) {
        if (text == null || text.length() <= keepStart + keepEnd) {
            return text;
        }
        StringBuilder masked = new StringBuilder(text.substring(0, keepStart));
        for (int i = keepStart; i < text.length() - keepEnd; i++) {
            masked.append('*');
        }
        return masked.append(text.substring(text.length() - keepEnd)).toString();
    }

    public static void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /**
     * Compares two date texts ("yyyy-MM-dd HH:mm", seconds or a bare date also read): 2 when the
     * first lies before the second, 1 otherwise (also when one cannot be read).
     */
    public static int compareDates(String first, String second) {
        Date firstDate = parseDate(first);
        Date secondDate = parseDate(second);
        if (firstDate == null || secondDate == null) {
            return 1;
        }
        return firstDate.before(secondDate) ? 2 : 1;
    }

    /**
     * Whole days from start to end as "N天"; "0天" when either text cannot be read.
     */
    public static String dayDifference(String start, String end) {
        Date startDate = parseDate(start);
        Date endDate = parseDate(end);
        long days = 0;
        if (startDate != null && endDate != null) {
            days = (endDate.getTime() - startDate.getTime()) / DAY_MILLIS;
        }
        return days + "天";
    }

    /**
     * The time {@code days} days before now as "yyyy-MM-dd HH:mm:ss", the text the track screen's
     * time pickers write: 0 is now, 1 the same time yesterday.
     */
    public static String timeDaysAgo(int days) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(daysAgo(days));
    }

    /**
     * The date {@code days} days before today as "yyyy-MM-dd".
     */
    public static String dateDaysAgo(int days) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(daysAgo(days));
    }

    private static Date daysAgo(int days) {
        return new Date(System.currentTimeMillis() - days * DAY_MILLIS);
    }

    // Longest pattern first, so "yyyy-MM-dd" does not drop the time of a full text.
    private static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
            } catch (ParseException e) {
                // try the next, shorter pattern
            }
        }
        return null;
    }
}
