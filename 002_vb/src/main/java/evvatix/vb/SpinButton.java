package evvatix.vb;

/**
 * Provides up/down buttons for incrementing or decrementing values.
 *
 * <br>
 *<b>Properties</b><br>
 *<table border=0 cellpadding=2 cellspacing=2 width="100%">
 *  <tr><td><tt>HasChangedUp<br>
 *  Max, Min, Orientation</tt></td></tr>
 *</table>
 */
public class SpinButton extends javax.swing.JScrollBar {
	private String tag;
	private int lastValue = 0;


    public SpinButton() {
        this(VERTICAL);
    }

    public SpinButton(int orientation) {
        super(orientation);
        // Value 0, extent 0, range -2000000 to 2000000; arrow and block steps both move by 1.
        setValues(0,0,-2000000,2000000);
        setUnitIncrement(1);
        setBlockIncrement(1);
        setVisibleAmount(0);
    }

	/**
	 * Returns a value indicating if a SpinButton control was clicked on
	 * its upper button.
	 */
	public boolean hasChangedUp() {
		// Compares with the value held before the last setValue. A smaller value means a move
		// toward the minimum, which the top arrow does on a vertical bar; equal values give false.
		if (getValue() < lastValue) {
			return true;
		}
		return false;
	}

	public void setValue(int val) {
		lastValue = getValue();
		super.setValue(val);
	}

    public String getTag() {
    	return tag;
    }

    public void setTag(String s) {
    	tag = s;
    }

}
