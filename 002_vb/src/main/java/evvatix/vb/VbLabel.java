/*
 * A Swing label whose border is built from an outer-border style code plus an optional outline,
 * and which shows a DataSource field as its text. Every border setter ends in setBorders, which
 * rebuilds the whole border from the current fields through createBorder and repaints, so those
 * fields alone decide the look. Binding goes through setDataSource, which moves the label's
 * registration between sources; the bound source then pushes values in through dataChanged.
 */
package evvatix.vb;

import evvatix.util.Variant;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * A label control that extends <code>javax.swing.JLabel</code>.
 * Supports data binding through a <code>DataSource</code>.
 */
public class VbLabel extends JLabel
	implements DataBound, VbControl
{
	private int tabOrder;
	private char mnemonic = '\0';
	private Component labelFor = null;
	/**
	 * Zero means no outer border; any other code is matched against the style constants below, and
	 * an unmatched code, NONE included, yields no border.
	 */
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

//--------------------------------
// construction
//--------------------------------

	public VbLabel()
	{
		setFont(Screen.getDefaultFont());
		setOpaque(true);
	}

	/**
	 * Set up the label to look like an SS panel.
	 */
	public static void initSSPanel(VbLabel label)
	{
		label.setOuterBorder(RAISED);
		label.setHorizontalAlignment(CENTER);
		label.setVerticalAlignment(CENTER);
		// A flat outline only shows once setOutlined(true) is also called, and is then a one-pixel
		// black line.
		label.setOutline3D(false);
	}

//=========================
// properties and methods
//=========================

	// tag --------------------------------

	public String getTag() { return tag; }
	public void setTag(String s) { tag = s; }

	// tabOrder --------------------------------

	public int getTabOrder() { return tabOrder; }
	public void setTabOrder(int tabIndex) { tabOrder = tabIndex; }

	// border --------------------------------

	public int getOuterBorder() { return outerBorder; }
	public void setOuterBorder(int val)
	{ 
		outerBorder = val;
		setBorders(); 
	}

	public boolean isOutlined() { return outlined; }
	public void setOutlined(boolean b)
	{ 
		outlined = b;
		setBorders();
	}

	public boolean isOutline3D() { return outline3D; }
	public void setOutline3D(boolean b)
	{
		// Unlike setOutlined, the border is rebuilt only when the value really changes.
		if (outline3D != b)
		{
			outline3D = b;
			setBorders();
		}
	}

	private Border createBorder(int type)
	{
		if (type == LOWERED)
			return BorderFactory.createLoweredBevelBorder();

		if (type == RAISED)
			return BorderFactory.createRaisedBevelBorder();

		if (type == ETCHED)
			return BorderFactory.createEtchedBorder();

		if (type == ETCHED_RAISED)
			return BorderFactory.createEtchedBorder(EtchedBorder.RAISED);

		// The line color is read when the border is built, so a later foreground change shows only
		// after some setter rebuilds the border.
		if (type == SINGLE_LINE)
		{
			Color c = getForeground();
			if (c == null)
				c = Color.black;
			return BorderFactory.createLineBorder(c, 1);
		}
		return null;
	}

	protected Border createBorder()
	{
		Border b = null;

		if (outerBorder != 0)
		{
			if (b == null)
				b = createBorder(outerBorder);
			else
				b = BorderFactory.createCompoundBorder(b, createBorder(outerBorder));
		}
		// The outline wraps the outer style, since createCompoundBorder takes the outside border
		// first: RAISED plus a 3D outline gives a lowered bevel around a raised bevel.
		if (outlined)
		{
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
		return b;
	}

	protected void setBorders()
	{
		setBorder(createBorder()); 
		repaint();
	}

	// ----------------------- DataBound implementation

	public String getDataField() { return dataField; }
	public void setDataField(String fieldName) { dataField = fieldName; }

	public DataSource getDataSource() { return dataSource; }
	public void setDataSource(DataSource ds) 
	{
		// Leaving the old source first keeps the label on at most one source; null just detaches
		// it.
		if (dataSource != null)
		{
			dataSource.removeDataBound(this);
		}

		if (ds != null)
		{
			ds.addDataBound(this);
		}

		dataSource = ds; 
	}

	public Variant getDataValue() { return new Variant(getText()); }
	
	public void dataChanged(DataChangeEvent e) 
	{
		// A null value clears the text instead of showing "null".
		setText(e.getValue() == null ? "" : e.getValue().toString());
	}

	private DataSource dataSource = null;
	private String tag;
}
