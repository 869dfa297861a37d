package evvatix.swing;

import java.awt.BorderLayout;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.text.DateFormatter;

/**
 * A field for a date and time, typed in the locale's short date and medium time form. When null
 * is allowed, an empty field means no date.
 */
public class DsDatePicker extends JPanel {
	protected JFormattedTextField field;
	private boolean nullAllowed = true;

	public DsDatePicker() {
		super(new BorderLayout());
		field = new JFormattedTextField(new DateFormatter(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM)) {
			public Object stringToValue(String text) throws ParseException {
				if (nullAllowed && (text == null || text.trim().length() == 0))
					return null;
				return super.stringToValue(text);
			}
		});
		add(field, BorderLayout.CENTER);
	}

	/** A new Calendar set to the field's date, or to now when the field has none. */
	public Calendar getCalendar() {
		Calendar c = Calendar.getInstance();
		if (field.getValue() instanceof Date)
			c.setTime((Date) field.getValue());
		return c;
	}

	/** When null is not allowed, an empty field is set to now. */
	public void setNullAllowed(boolean allowed) {
		nullAllowed = allowed;
		if (!allowed && field.getValue() == null)
			field.setValue(new Date());
	}
}
