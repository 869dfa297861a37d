package evvatix.vb;

/**
 * Adds a slider control to a form.
 *
 *<br><br>
 *<b>Properties</b><br>
 *<table border=0 cellpadding=2 cellspacing=2 width="100%">
 *  <tr><td>
 *	Enabled, Min, Max, NumTicks, Value, Visible
 *  </td></tr>
 *</table>
 */
public class Slider extends javax.swing.JSlider implements VbControl {
	private String tag;
	private boolean BorderVisible = false;
	private int tabOrder;


    public Slider() {
        // Range 0 to 10, starting at 0, with a tick at every step.
        super(0,10,0);
        setFont(Screen.getDefaultFont());
        setPaintTicks(true);
        setMinorTickSpacing(1);
        // A 1 pixel empty border gives the same insets as the 1 pixel line border of
        // setBordered(true), so toggling keeps the layout size.
        setBorder(javax.swing.BorderFactory.createEmptyBorder(1,1,1,1));
    }

    public String getTag() {
    	return tag;
    }

    public void setTag(String s) {
    	tag = s;
    }

    public int getTabOrder() {
    	return tabOrder;
    }

    public void setTabOrder(int tabIndex) {
    	tabOrder = tabIndex;
    }

	/**
	 * Assigns property value.
	 */
	public void setValue(int val) {
		// An unchanged value skips the synchronous repaint.
		if (val != getValue()) {
			super.setValue(val);
			paintImmediately(0, 0, getWidth(), getHeight());
		}
	}

	public int getNumTicks() {
		// Needs a nonzero minor tick spacing; the defaults give (10 - 0) / 1 = 10.
		return (getMaximum()-getMinimum())/getMinorTickSpacing();
	}

	/**
	 * Gets or sets a value indicating whether to display a border.
	 */
	public boolean isBordered() {
		return BorderVisible;
	}

	public void setBordered(boolean val) {
		BorderVisible = val;
		javax.swing.border.Border b = null;
		if (BorderVisible) {
			b = javax.swing.BorderFactory.createLineBorder(java.awt.Color.black, 1);
		}
		else {
			b = javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1);
		}
		setBorder(b);
	}

	/**
	 * Gets or sets a value indicating whether to display a border.
	 */
	public void setBorderVisible(boolean val) {
		setBordered(val);
	}

}
