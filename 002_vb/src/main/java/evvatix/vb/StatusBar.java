package evvatix.vb;

import evvatix.util.Variant;
import evvatix.util.VbCollection;

/**
 * Creates an object in which you can display several types of information
 * at one time about the state of your application.
 *
 * <br><br>
 *  <b>Properties</b><br>
 * <table border=0 cellpadding=2 cellspacing=2 width="100%">
 * <tr><td valign="top" nowrap>
 *	Panels<br>
 * </td></tr>
 * </table>
 */
public class StatusBar extends javax.swing.JPanel implements java.awt.event.ActionListener {
	private VbCollection panels = new VbCollection();
	private int style;
	private static final int hgap = 1;
	private javax.swing.Timer timer;
	private boolean resumeTimer;

	/**
	 * Creates an empty StatusBar. You can add StatusPanels
	 * to a StatusBar by calling initPanels with the number of panels
	 * needed.
	 */
	public StatusBar() {
		super(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, hgap, hgap));
	}


	/**
	 * Call the initPanels method of this control to initialize the
	 * panels collection. The method takes one argument, numPanels, which specifies
	 * the number of panels the control should initially contain.
	 */
	public void initPanels(int numPanels) {
		// The refresh timer is made once, only when more than one panel is requested, and fires
		// every 1000 ms on the event thread.
		if (numPanels > 1 && timer == null) {
			final int period = 1000;
			timer = new javax.swing.Timer(period, this);
			timer.start();
		}
		int existingPanels = panels.getCount();
		// Only adds panels beyond those already present and never removes any: with 2 existing,
		// initPanels(4) adds 2.
		while (numPanels-- > existingPanels) {
			StatusPanel panel = new StatusPanel();
			add(panel);
			panels.add(new Variant(panel));
		}
	}

	/**
	 * Called by Timer default value is to execute every second.
	 * It calls update on each of the panels.
	 */
	public void actionPerformed(java.awt.event.ActionEvent e) {
		int numPanels = panels.getCount();
		for (int i = 1; i <= numPanels; i++) {
			StatusPanel panel = getPanel(i);
			panel.update();
		}
	}

	/**
	 * Sets the update interval of the panels; a value of zero or less
	 * stops the updates.
	 */
	public void setDelay(int millisec) {
		// Requires the timer made by initPanels with more than one panel; otherwise timer is null
		// and this throws NullPointerException.
		if (millisec <= 0) {
			timer.stop();
		}
		else {
			timer.setDelay(millisec);
			if (!timer.isRunning()) {
				timer.restart();
			}
		}
	}

	/**
	 * Sets the bounds and scales the panels to fill the width.
	 */
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		// A zero size would scale every preferred width to 0, and later calls could never scale
		// them back up.
		if (width == 0 || height == 0) return;
		int numPanels = panels.getCount();
		// Starting at 1 keeps the divisor nonzero when there are no panels.
		double totalWidth = 1;
		// totalWidth will equal the sum of the
		// preferred widths of the panels
		// plus the summation of hgaps between panels
		// which actually is 1 less than there being a hgap
		// to the right of every panel after the 1st
		int i;
		for (i = 1; i <= numPanels; i++) {
			StatusPanel panel = getPanel(i);
			totalWidth += panel.getPreferredSize().width;
		}
		totalWidth += hgap * (numPanels - 1);
		// factor is what the actual width needs to be multiplied
		// by to get the preferred width set for the panel
		// so that the sum will equal the width of the status bar
		double factor = width / totalWidth;
		for (i = 1; i <= numPanels; i++) {
			StatusPanel panel = getPanel(i);
			// all panels will have the same preferred height
			panel.setPreferredSize(new java.awt.Dimension(
				(int)(panel.getPreferredSize().width * factor), height));
		}
	}

	/**
	 * Returns a panel of a StatusBar.
	 */
	public StatusPanel getPanel(int index) {
		return (StatusPanel)panels.getItem(index).toObject();
	}

	/**
	 * Returns a panel of a StatusBar.
	 */
	public StatusPanel getPanel(String key) {
		return (StatusPanel)panels.getItem(key).toObject();
	}

	/**
	 * Allows getting a label without accessing the panels collection.
	 */
	public String getText() {
		// Only a bar with exactly one panel has a text; otherwise this returns null and setText
		// does nothing.
		if (panels.getCount() == 1) {
			StatusPanel panel = getPanel(1);
			return panel.getText();
		}
		return null;
	}

	/**
	 * Allows setting a label without accessing the panels collection.
	 */
	public void setText(String text) {
		if (panels.getCount() == 1) {
			StatusPanel panel = getPanel(1);
			panel.setText(text);
		}
	}

	/**
	 * Restarts the refresh timer, if it was running when the bar was removed.
	 */
	public void addNotify() {
		super.addNotify();
		if (timer != null && resumeTimer) {
			timer.start();
		}
	}

	/**
	 * Stops the refresh timer while the bar is not displayed.
	 */
	public void removeNotify() {
		if (timer != null) {
			resumeTimer = timer.isRunning();
			timer.stop();
		}
		super.removeNotify();
	}

	public VbCollection getPanels() {
		return panels;
	}

}
