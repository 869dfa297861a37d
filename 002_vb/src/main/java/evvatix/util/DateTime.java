package evvatix.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * VB date helpers.  A date serial counts days since 30 December 1899, with the time of day as the fraction.
 */
public class DateTime {
    /** VB's empty date, 30 December 1899 00:00. */
    public static final Date EmptyDate = new GregorianCalendar(1899, Calendar.DECEMBER, 30).getTime();

    private static final long MS_PER_DAY = 24L * 60 * 60 * 1000;

    private static final String[] PARSE_FORMATS = { "M/d/yyyy h:mm:ss a", "M/d/yyyy H:mm:ss", "M/d/yyyy H:mm",
        "M/d/yyyy", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "h:mm:ss a", "H:mm:ss" };

    /**
     * Formats a date as VB's general date: "M/d/yyyy h:mm:ss AM", without the time at midnight and
     * without the date on 30 December 1899.
     */
    public static String format(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        boolean noTime = c.get(Calendar.HOUR_OF_DAY) == 0 && c.get(Calendar.MINUTE) == 0 && c.get(Calendar.SECOND) == 0;
        boolean noDate = c.get(Calendar.YEAR) == 1899 && c.get(Calendar.MONTH) == Calendar.DECEMBER
            && c.get(Calendar.DAY_OF_MONTH) == 30;
        String fmt = noDate ? "h:mm:ss a" : noTime ? "M/d/yyyy" : "M/d/yyyy h:mm:ss a";
        return new SimpleDateFormat(fmt, java.util.Locale.US).format(date);
    }

    /**
     * Converts a VB date serial to a Date.
     */
    public static Date toDate(double serial) {
        Calendar c = Calendar.getInstance();
        c.setTime(EmptyDate);
        double days = Math.floor(serial);
        c.add(Calendar.DATE, (int) days);
        c.add(Calendar.MILLISECOND, (int) Math.round((serial - days) * MS_PER_DAY));
        return c.getTime();
    }

    /**
     * Converts a Date to a VB date serial.
     */
    static double toDouble(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        Calendar day = new GregorianCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        long dayMs = day.getTimeInMillis() + day.get(Calendar.ZONE_OFFSET) + day.get(Calendar.DST_OFFSET);
        Calendar e = Calendar.getInstance();
        e.setTime(EmptyDate);
        long emptyMs = e.getTimeInMillis() + e.get(Calendar.ZONE_OFFSET) + e.get(Calendar.DST_OFFSET);
        long days = Math.round((double) (dayMs - emptyMs) / MS_PER_DAY);
        return days + (double) (c.getTimeInMillis() - day.getTimeInMillis()) / MS_PER_DAY;
    }

    /**
     * Reads a date in one of the usual VB text forms, or returns null.
     */
    static Date parse(String s) {
        s = s.trim();
        for (String f : PARSE_FORMATS) {
            SimpleDateFormat sdf = new SimpleDateFormat(f, java.util.Locale.US);
            sdf.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = sdf.parse(s, pos);
            if (d != null && pos.getIndex() == s.length()) {
                if (f.startsWith("h") || f.startsWith("H"))
                    return toDate(toDouble(d) - Math.floor(toDouble(d)));
                return d;
            }
        }
        return null;
    }
}
