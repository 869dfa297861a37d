/*
 * A Swing checkbox that uses the screen's default font, takes mnemonic-processed text and can be
 * bound to a DataSource. When a source is set, the checkbox registers with it and adds the shared
 * item-listener router. Incoming data changes are turned into a boolean and applied through
 * setValue. getDataValue reports the current selection.
 */
package evvatix.vb;

import evvatix.util.Variant;

import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

public class CheckBox extends JCheckBox
	implements DataBound, VbControl
{
	public CheckBox() {
		setFont(Screen.getDefaultFont());
		setHorizontalTextPosition(SwingConstants.RIGHT);
	}

	public void setValue(boolean b) {
		// Acts only when the state differs; an enabled box is changed with doClick, so listeners
		// see it like a user click, while a disabled one is set silently.
		if ( isSelected() != b )
			if (isEnabled())
				doClick();
			else
				setSelected(b);
	}

	public void setName(String name) {
		super.setName(name);
		// make sure we start unchecked
		setSelected(false);
	}

	// alignment values: 2 = box on the left, 4 = box on the right
	public int getAlignment() {
		return (getHorizontalTextPosition() == SwingConstants.RIGHT ? 2 : 4);
	}

	public void setAlignment(int alignBox) {
		// Any value other than 4 puts the box on the left.
		setHorizontalTextPosition(alignBox == 4 ? SwingConstants.LEFT : SwingConstants.RIGHT);
	}

	public void setAlignGraphical(boolean b) {
		if (b) {
			// Graphical alignment centres the text under the box.
			setHorizontalTextPosition(SwingConstants.CENTER);
			setVerticalTextPosition(SwingConstants.BOTTOM);
		} else {
			setHorizontalTextPosition(SwingConstants.RIGHT);
			setVerticalTextPosition(SwingConstants.CENTER);
		}
	}
	
	public void setText(String str) {
		super.setText(JForm.processMnemonic(this, str));
	}
	
	public String getTag() { return tag; }
	public void setTag(String s) { tag = s; }
	
	private String tag;

	public int getTabOrder() { return tabOrder; }
	public void setTabOrder(int tabIndex) { tabOrder = tabIndex; }

	private int tabOrder;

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
		if (dataSource != null) {
			// The old source is detached and the router removed before the new one is attached, so
			// the router is never added twice by this method.
			dataSource.removeDataBound(this);
			removeItemListener(DataBoundRouter.dbRouter);
		}
		if (ds != null) {
			ds.addDataBound(this);
			addItemListener(DataBoundRouter.dbRouter);
		}
		dataSource = ds;
	}
	
	public Variant getDataValue() {
		return new Variant(isSelected());
	}

	public void dataChanged(DataChangeEvent e) {
    // A null value unchecks the box.
    setValue(e.getValue() == null ? false : e.getValue().toBoolean());
	}

  private String dataField;
	private DataSource dataSource = null;
}
