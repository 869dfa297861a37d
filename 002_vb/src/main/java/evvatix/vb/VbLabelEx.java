/*
 * A word-wrapping DsLabel that adds an optional outline around whatever border DsLabel itself
 * builds, and shows a DataSource field as its text. While bound, the label also has the shared
 * DataBoundRouter.dbRouter as a text listener; setDataSource adds and removes that listener
 * together with the source registration so the two stay paired.
 */
package evvatix.vb;

import evvatix.swing.DsLabel;
import evvatix.util.Variant;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * A label control that extends <code>DsLabel</code>.
 * Supports data binding through a <code>DataSource</code>.
 * @see DataBoundRouter
 */
public class VbLabelEx extends DsLabel
	implements DataBound, VbControl
{
	private int tabOrder;
	private boolean outline3D = true;
	private boolean outlined = false;
	private String dataField;

	public VbLabelEx()
	{
		setFont(Screen.getDefaultFont());
		setWordWrap(true);
	}

	/**
	 * Set up the label to look like an SS panel.
	 */
	public static void initSSPanel(VbLabelEx label)
	{
		label.setOuterBorder(9); // raised
		label.setHorizontalAlignment(0); // center
		label.setVerticalAlignment(0); // center
		// The flat outline only shows once outlined is turned on.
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

	public boolean isOutlined() { return outlined; }
	public void setOutlined(boolean b)
	{ 
		outlined = b;
		setBorders();
	}

	public boolean isOutline3D() { return outline3D; }
	public void setOutline3D(boolean b)
	{
		// Rebuilds only on a real change, while setOutlined always rebuilds.
		if (outline3D != b)
		{
			outline3D = b;
			setBorders();
		}
	}

	protected Border createBorder()
	{
		Border parentBorder = super.createBorder();
		Border b = null;

		if (outlined)
		{
			if (outline3D == true)
				b = BorderFactory.createLoweredBevelBorder();
			else
				b = BorderFactory.createLineBorder(Color.black, 1);

			// The outline sits outside the parent's border; with no parent border the outline
			// stands alone, and when not outlined the parent's border is returned unchanged.
			if (b != null && parentBorder != null)
				b = BorderFactory.createCompoundBorder(b, parentBorder);
		}

		return (b == null ? parentBorder : b);
	}

	// ----------------------- DataBound implementation

	public String getDataField() { return dataField; }
	public void setDataField(String fieldName) { dataField = fieldName; }

	public DataSource getDataSource() { return dataSource; }
	public void setDataSource(DataSource ds) 
	{
		// The old source and the router listener are dropped before the new pair is added; passing
		// null leaves the label unbound with no router listener from here.
		if (dataSource != null)
		{
			dataSource.removeDataBound(this);
			removeTextListener(DataBoundRouter.dbRouter);
		}

		if (ds != null)
		{
			ds.addDataBound(this);
			addTextListener(DataBoundRouter.dbRouter);
		}

		dataSource = ds; 
	}

	public Variant getDataValue() { return new Variant(getText()); }
	
	public void dataChanged(DataChangeEvent e) 
	{
		// A null value clears the text.
		setText(e.getValue() == null ? "" : e.getValue().toString());
	}

	private DataSource dataSource = null;
	private String tag;
}
