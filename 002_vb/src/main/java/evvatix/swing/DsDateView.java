/*
 * Shows one month of the held Calendar as a title and a seven-column grid of day buttons, and lets
 * clicks change that date. Every change (the previous and next buttons, setCalendar, or a day
 * click) updates or replaces the single calendar field and then calls build, which rebuilds the
 * title and the whole grid from it. getCalendar and setCalendar clone, so callers never share the
 * field.
 */
package evvatix.swing;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * A month view: the month and year with buttons to the previous and next month, and a grid of
 * its days; clicking a day makes it the date.
 */
public class DsDateView extends JPanel {
	private Calendar calendar = Calendar.getInstance();
	private final JLabel title = new JLabel("", SwingConstants.CENTER);
	/**
	 * Zero rows lets the grid take any number of rows. Components fill seven per row, so the order
	 * of adds sets the weekday columns.
	 */
	private final JPanel days = new JPanel(new GridLayout(0, 7));

	public DsDateView() {
		super(new BorderLayout());
		JButton prev = new JButton("<");
		JButton next = new JButton(">");
		prev.addActionListener(e -> addMonths(-1));
		next.addActionListener(e -> addMonths(1));
		JPanel head = new JPanel(new BorderLayout());
		head.add(prev, BorderLayout.WEST);
		head.add(title, BorderLayout.CENTER);
		head.add(next, BorderLayout.EAST);
		add(head, BorderLayout.NORTH);
		add(days, BorderLayout.CENTER);
		build();
	}

	/** A copy of the date shown; change it and pass it to setCalendar. */
	public Calendar getCalendar() {
		return (Calendar) calendar.clone();
	}

	public void setCalendar(Calendar c) {
		calendar = (Calendar) c.clone();
		build();
	}

	private void addMonths(int n) {
		// Calendar.add clamps the day. From 31 January, +1 gives the last day of February, so the
		// highlighted day can change.
		calendar.add(Calendar.MONTH, n);
		build();
	}

	private void build() {
		title.setText(new SimpleDateFormat("MMMM yyyy").format(calendar.getTime()));
		// Without removeAll, every build would append another full grid.
		days.removeAll();
		String[] names = new DateFormatSymbols().getShortWeekdays();
		int first = calendar.getFirstDayOfWeek();
		for (int i = 0; i < 7; i++)
			days.add(new JLabel(names[(first - 1 + i) % 7 + 1], SwingConstants.CENTER));
		Calendar c = (Calendar) calendar.clone();
		c.set(Calendar.DAY_OF_MONTH, 1);
		// These are empty cells before day 1. A month starting on Sunday (1) with first = 2 gives
		// (1-2+7)%7 = 6.
		int blank = (c.get(Calendar.DAY_OF_WEEK) - first + 7) % 7;
		for (int i = 0; i < blank; i++)
			days.add(new JLabel());
		int today = calendar.get(Calendar.DAY_OF_MONTH);
		for (int d = 1; d <= c.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
			final int day = d;
			JToggleButton b = new JToggleButton(String.valueOf(d), d == today);
			b.setMargin(new Insets(0, 0, 0, 0));
			b.addActionListener(e -> {
				calendar.set(Calendar.DAY_OF_MONTH, day);
				build();
			});
			days.add(b);
		}
		// Revalidate is needed after changing children so the grid is laid out again.
		revalidate();
		repaint();
	}
}
