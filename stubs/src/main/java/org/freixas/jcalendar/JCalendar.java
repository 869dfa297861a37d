// Stand-in for org.freixas.jcalendar.JCalendar (the JCalendar date chooser library), which no
// registry serves. A panel with a date spinner: the date and time with DISPLAY_DATE, else the time of day.
package org.freixas.jcalendar;

import java.awt.BorderLayout;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

public class JCalendar extends JPanel {
	public static final int DISPLAY_DATE = 1;

	private final JSpinner spinner = new JSpinner(new SpinnerDateModel());

	public JCalendar(int selectedComponents, boolean isTodayDisplayed) {
		super(new BorderLayout());
		spinner.setEditor(new JSpinner.DateEditor(spinner,
				(selectedComponents & DISPLAY_DATE) != 0 ? "M/dd/yyyy hh:mm:ss a" : "hh:mm:ss a"));
		add(spinner, BorderLayout.CENTER);
	}

	public void setDate(Date d) {
		spinner.setValue(d);
	}

	public Date getDate() {
		return (Date) spinner.getValue();
	}

	public void setEnabled(boolean b) {
		super.setEnabled(b);
		spinner.setEnabled(b);
	}
}
