// Stand-in for org.freixas.jcalendar.JCalendarCombo (the JCalendar date chooser library), which no
// registry serves. A combo box whose list holds the days of the chosen date's month, in the date
// format; when editable, any date in that format can be typed.
package org.freixas.jcalendar;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JComboBox;

public class JCalendarCombo extends JComboBox<String> {
	private DateFormat dateFormat = DateFormat.getDateInstance();
	private Date date = new Date();

	public JCalendarCombo(int selectedComponents, boolean isTodayDisplayed) {
		setDate(date);
	}

	public void setDateFormat(DateFormat f) {
		dateFormat = f;
		setDate(date);
	}

	public void setDate(Date d) {
		date = d;
		removeAllItems();
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		int month = cal.get(Calendar.MONTH);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		while (cal.get(Calendar.MONTH) == month) {
			addItem(dateFormat.format(cal.getTime()));
			cal.add(Calendar.DAY_OF_MONTH, 1);
		}
		setSelectedItem(dateFormat.format(d));
	}

	public Date getDate() {
		Object text = isEditable() ? getEditor().getItem() : getSelectedItem();
		try {
			date = dateFormat.parse(String.valueOf(text));
		} catch (ParseException ex) {
			// text that is no date leaves the last date in place
		}
		return date;
	}
}
