/*
 * Exposes the date in the inherited date view as separate integer properties. Each getter reads
 * one field of getCalendar(); each setter changes one field and passes the calendar back through
 * setCalendar so the view gets the change.
 */
package evvatix.vb;

import evvatix.swing.DsDateView;

import java.util.Calendar;

/**
 * The MonthView control represents a month viewer in Visual Basic.
 */
public class MonthView extends DsDateView
{
    public int getDay() { return getCalendar().get(Calendar.DAY_OF_MONTH); }
    public void setDay(int val) { Calendar c = getCalendar(); c.set(Calendar.DAY_OF_MONTH, val); setCalendar(c); }

    /**
     * Values follow the Calendar constants, Sunday = 1 through Saturday = 7.
     */
    public int getDayOfWeek() { return getCalendar().get(Calendar.DAY_OF_WEEK); }
    public void setDayOfWeek(int val) { Calendar c = getCalendar(); c.set(Calendar.DAY_OF_WEEK, val); setCalendar(c); }

    /**
     * Uses the 24-hour field, so 3 PM reads as 15.
     */
    public int getHour() { return getCalendar().get(Calendar.HOUR_OF_DAY); }
    public void setHour(int val) { Calendar c = getCalendar(); c.set(Calendar.HOUR_OF_DAY, val); setCalendar(c); }

    public int getMinute() { return getCalendar().get(Calendar.MINUTE); }
    public void setMinute(int val) { Calendar c = getCalendar(); c.set(Calendar.MINUTE, val); setCalendar(c); }

    /**
     * Calendar months are zero-based, so March is stored as 2 and returned as 3; setMonth
     * subtracts the same 1.
     */
    public int getMonth() { return getCalendar().get(Calendar.MONTH) + 1; }
    public void setMonth(int val) { Calendar c = getCalendar(); c.set(Calendar.MONTH, val - 1); setCalendar(c); }

    public int getSecond() { return getCalendar().get(Calendar.SECOND); }
    public void setSecond(int val) { Calendar c = getCalendar(); c.set(Calendar.SECOND, val); setCalendar(c); }

    /**
     * Week numbers depend on the calendar's first day of week and its minimal days in the first
     * week.
     */
    public int getWeek() { return getCalendar().get(Calendar.WEEK_OF_YEAR); }
    public void setWeek(int val) { Calendar c = getCalendar(); c.set(Calendar.WEEK_OF_YEAR, val); setCalendar(c); }

    public int getYear() { return getCalendar().get(Calendar.YEAR); }
    public void setYear(int val) { Calendar c = getCalendar(); c.set(Calendar.YEAR, val); setCalendar(c); }
}
