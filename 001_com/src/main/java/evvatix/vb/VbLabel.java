/*
 * Shows one text value on a label and builds the label's border from three settings: outerBorder,
 * outlined and outline3D. Each border setter calls setBorders, which rebuilds the whole border
 * through createBorder and then repaints. The label takes its text from a DataSource: dataChanged
 * writes the new value as text, and getDataValue wraps the current text in a Variant.
 */
package evvatix.vb;

import evvatix.util.Variant;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class VbLabel extends JLabel implements DataBound, VbControl
{
	private int tabOrder;
	private char mnemonic = 0;
	private Component labelFor = null;
	private int outerBorder = 0;
	private boolean outline3D = true;
	private boolean outlined = false;

	public static final int NONE = 1;
	public static final int SINGLE_LINE = 2;
	public static final int LOWERED = 8;
	public static final int RAISED = 9;
	public static final int ETCHED = 10;
	public static final int ETCHED_RAISED = 11;

	private String dataField;

	public VbLabel() {
		setFont(Screen.getDefaultFont());
		// Opaque, so the label's background colour fills its whole area.
		setOpaque(true);
	}

	/**
	 * Gives a raised bevel with text centred both ways. Turning outline3D off means a later
	 * outline is drawn as a black line.
	 */
	public static void initSSPanel(VbLabel label) {
		label.setOuterBorder(VbLabel.RAISED);
		label.setHorizontalAlignment(JLabel.CENTER);
		label.setVerticalAlignment(JLabel.CENTER);
		label.setOutline3D(false);
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String s) {
		tag = s;
	}

	@Override
	public int getTabOrder() {
		return tabOrder;
	}

	public void setTabOrder(int tabIndex) {
		tabOrder = tabIndex;
	}

	public int getOuterBorder() {
		return outerBorder;
	}

	public void setOuterBorder(int val) {
		outerBorder = val;
		setBorders();
	}

	public boolean isOutlined() {
		return outlined;
	}

	public void setOutlined(boolean b) {
		outlined = b;
		setBorders();
	}

	public boolean isOutline3D() {
		return outline3D;
	}

	public void setOutline3D(boolean b) {
		// Rebuilds only on a real change, while the other two border setters rebuild every time.
		if (outline3D != b) {
			outline3D = b;
			setBorders();
		}
	}

	private Border createBorder(int type) {
		if (type == LOWERED)
			return BorderFactory.createLoweredBevelBorder();
		if (type == RAISED)
			return BorderFactory.createRaisedBevelBorder();
		if (type == ETCHED)
			return BorderFactory.createEtchedBorder();
		if (type == ETCHED_RAISED)
			return BorderFactory.createEtchedBorder(EtchedBorder.RAISED);
		if (type == SINGLE_LINE) {
			// SINGLE_LINE draws in the label's own foreground colour, and falls back to black when
			// no foreground is set.
			Color c = getForeground();
			if (c == null)
				c = Color.black;
			return BorderFactory.createLineBorder(c, 1);
		}
		// NONE and any unknown code give no border.
		return null;
	}

	/**
	 * Example: outerBorder RAISED, outlined true, outline3D false gives a black line outside a
	 * raised bevel, with the one-pixel gap innermost.
	 */
	protected Border createBorder() {
		Border b = null;
		if (outerBorder != 0) {
			if (b == null)
				b = createBorder(outerBorder);
			else
				b = BorderFactory.createCompoundBorder(b, createBorder(outerBorder));
		}
		if (outlined) {
			Border b2 = null;
			if (outline3D)
				b2 = BorderFactory.createLoweredBevelBorder();
			else
				b2 = BorderFactory.createLineBorder(Color.black, 1);
			if (b2 != null && b != null)
				b = BorderFactory.createCompoundBorder(b2, b);
			else
				b = b2;
		}

		// Adds one pixel of left padding even when no other border is set.
		return BorderFactory.createCompoundBorder(b, new EmptyBorder(0, 1, 0, 0));
	}

	protected void setBorders() {
		setBorder(createBorder());
		repaint();
	}

	// DataBound methods

	public String getDataField() {
		return dataField;
	}

	public void setDataField(String fieldName) {
		dataField = fieldName;
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource ds) {
		// The label leaves the old source before joining the new one, so switching does not leave
		// it in both. Passing null only detaches it.
		if (dataSource != null)
			dataSource.removeDataBound(this);
		if (ds != null)
			ds.addDataBound(this);
		dataSource = ds;
	}

	public Variant getDataValue() {
		return new Variant(getText());
	}

	public void dataChanged(DataChangeEvent e) {
		// A null value clears the text.
		setText((e.getValue() == null) ? "" : e.getValue().toString());
	}

	private DataSource dataSource = null;
	private String tag;

}
