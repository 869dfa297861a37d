package evvatix.vb;

import evvatix.swing.IconList;

import javax.swing.JTabbedPane;

/**
 * TabStrip is a VB like control for showing several panes or
 * card layouts in the same area.
 *
 * @see JForm
 */
public class TabStrip extends JTabbedPane implements VbControl
{
	protected IconList imagelist = null;     // the IconList to use for the tab images
	private int tabOrder;

	/**
	 * Initialize the number of panes in this strip.
	 * @param n the new Tab count
	 */
	public void initTabs(int n)
	{
		// Counts from the current tab count, so this only adds panes; an n at or below the count
		// changes nothing. Each new Tab gets its zero-based index and an empty title.
		for (int i = getTabCount(); i < n; i++)
			addTab("", new Tab(this, i));
	}

	/**
	 * Get the Tab with the specified index.
	 * @param n the Tab index, zero relative
	 * @return the specified Tab
	 */
	public Tab getTab(int n)
	{
		// Every component here is expected to be a Tab; any other component at n fails the cast.
		return (Tab)getComponentAt(n);
	}

	/**
	 * Get the Tab with the specified key value.
	 * @param k the Key value to match
	 * @return a Tab with the matching key.
	 */
	public Tab getTab(String k)
	{
		if (k == null)
			return null;
		// Counts components, not tabs; the first Tab whose key equals k is returned.
		int n = getComponentCount();
		for (int i = 0; i < n; i++)
			if (k.equals(getTab(i).getKey()))
				return getTab(i);
		return null;
	}

	/**
	 * get the tab keyboard order
	 * @return the tab keyboard order
	 */
	public int getTabOrder() { return tabOrder; }

	/**
	 * Set the tab keyboard order
	 * @param n the tab keyboard order
	 */
	public void setTabOrder(int n) { tabOrder= n; }
	/**
	 * Return the IconList used for the Tab images
	 * @return the Tab images
	 */
	public IconList getImageList()
	{
		return imagelist;
	}

	/**
	 * set the IconList to use for the Tab images
	 * @param imglist the new Tab images
	 */
	public void setImageList(IconList imglist)
	{
		imagelist = imglist;
	}
}
