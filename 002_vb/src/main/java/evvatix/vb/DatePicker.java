package evvatix.vb;

import evvatix.swing.DsDatePicker;

import java.util.Calendar;

/** *

A Swing JComponent object that is part of the Visual/Swing framework.
Includes the expected Visual Basic properties such as TabOrder.
*/
public class DatePicker extends DsDatePicker implements VbControl {

    private int tabOrder;

    /** Constructs a DatePicker object */
    public DatePicker() {
        super();
        setNullAllowed(false);
    }

    /** Gets the day of the month of the date */
    public int getDay() {
        return getCalendar().get(Calendar.DATE);
    }

    /** Sets the day of the month of the date */
    public void setDay(int val) {
        // Each setter changes one calendar field and writes the whole date back, keeping the other
        // parts. If the calendar is lenient, the java.util default, out-of-range values roll over:
        // setDay(32) in January gives February 1.
        Calendar c = getCalendar();
        c.set(Calendar.DATE,val);
        field.setValue(c.getTime());
    }

    /** Gets the day of the week of the date */
    public int getDayOfWeek() {
        return getCalendar().get(Calendar.DAY_OF_WEEK);
    }

    /** Sets the day of the week of the date */
    public void setDayOfWeek(int val) {
        Calendar c = getCalendar();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); the date moves within its current
        // week.
        c.set(Calendar.DAY_OF_WEEK,val);
        field.setValue(c.getTime());
    }

    /** Gets the hour portion as a numeric value */
    public int getHour() {
        // HOUR_OF_DAY is the 24-hour value, 0 to 23.
        return getCalendar().get(Calendar.HOUR_OF_DAY);
    }

    /** Set the hour, keep the other values the same */
    public void setHour(int val) {
        Calendar c = getCalendar();
        c.set(Calendar.HOUR_OF_DAY,val);
        field.setValue(c.getTime());
    }

    /** Gets the minutes portion as a numeric value */
    public int getMinute() {
        return getCalendar().get(Calendar.MINUTE);
    }

    /** Set the minutes, keep the other values the same */
    public void setMinute(int val) {
        Calendar c = getCalendar();
        c.set(Calendar.MINUTE,val);
        field.setValue(c.getTime());
    }

    /** Gets the month of the date (1-12) */
    public int getMonth() {
        // Calendar months are zero-based: March is held as 2 and returned as 3.
        return getCalendar().get(Calendar.MONTH)+1;
    }

    /** Sets the month of the date (1-12) */
    public void setMonth(int val) {
        Calendar c = getCalendar();
        // Converts back to zero-based: setMonth(12) sets 11, which is December.
        c.set(Calendar.MONTH,val-1);
        field.setValue(c.getTime());
    }

    /** Gets the seconds portion as a numeric value */
    public int getSecond() {
        return getCalendar().get(Calendar.SECOND);
    }

    /** Set the seconds, keep the other values the same */
    public void setSecond(int val) {
        Calendar c = getCalendar();
        c.set(Calendar.SECOND,val);
        field.setValue(c.getTime());
    }

    /** Get the date in the field as a string */
    public String getText() {
        return field.getText();
    }

    /** Gets the year of the date */
    public int getYear() {
        return getCalendar().get(Calendar.YEAR);
    }

    /** Sets the year of the date */
    public void setYear(int val) {
        Calendar c = getCalendar();
        c.set(Calendar.YEAR,val);
        field.setValue(c.getTime());
    }


    /** Gets the control's position in relation to the other controls on the form
     * in which it is displayed */
    public int getTabOrder() {
        return tabOrder;
    }

    /** Sets the control's position in relation to the other controls on the form
     * in which it is displayed */
    public void setTabOrder(int tabIndex) {
        // Only stored here; nothing in this class applies it to focus order.
        tabOrder = tabIndex;
    }

}
