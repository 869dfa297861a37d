/*
 * A vertical-by-default scroll bar whose setMaximum sizes the thumb from the range per pixel, then
 * widens the model's maximum by that thumb size, because the value can only reach maximum minus
 * the visible amount.
 */
package evvatix.vb;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JScrollBar;

/**
 * A scroll bar.
 */
public class ScrollBar extends JScrollBar implements VbControl {
	private String tag;
	private int tabOrder;

	public ScrollBar() {
		this(JScrollBar.VERTICAL);
	}

	public ScrollBar(int orientation) {
		super(orientation);
		setValues(0, getVisibleAmount(), 0, Short.MAX_VALUE + getVisibleAmount());
		setUnitIncrement(1);
		setBlockIncrement(1);
		setBorder(BorderFactory.createLineBorder(Color.gray));
	}

	public void setMinimum(int minimum) {
		super.setMinimum(minimum);
		adjustThumbSize();
	}

	public void setMaximum(int maximum) {
		super.setMaximum(maximum);
		adjustThumbSize();
		super.setMaximum(maximum + getVisibleAmount());
	}

	protected void adjustThumbSize() {
		int range = getMaximum() - getMinimum();
		int totalSize = getOrientation() == VERTICAL ? getHeight() : getWidth();
		if (totalSize == 0)
			totalSize = 100;
		// Range per pixel, at least 1; a range of 1000 on a 200-pixel bar gives 5, and a bar not
		// yet laid out counts as 100 pixels, giving 10.
		int size = range / totalSize;
		if (size < 1)
			size = 1;
		setVisibleAmount(size);
	}

	/** Gets/sets any extra data associated with the control */
	public String getTag() {
		return tag;
	}

	public void setTag(String s) {
		tag = s;
	}

	/** Gets/sets the order for the control in its parent's tab order. */
	public int getTabOrder() {
		return tabOrder;
	}

	public void setTabOrder(int tabIndex) {
		tabOrder = tabIndex;
	}

}
