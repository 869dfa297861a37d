/*
 * Adapts a tree component to a property-style interface with the root node hidden. The tree can
 * wrap itself in a JScrollPane or unwrap again on demand. While wrapped, visibility calls go to
 * the scroll pane, so the pane and its tree show and hide together. A style number packs three
 * display options into bits. getStyle rebuilds that number from the live tree settings each time,
 * so it also reflects changes made through other setters.
 */
package evvatix.vb;

import evvatix.swing.DsTree;
import evvatix.util.UI;

import java.awt.Container;

import javax.swing.JScrollPane;
import javax.swing.tree.TreeSelectionModel;

public class TreeView extends DsTree {
	private String tag = null;

	/**
	 * Private bits combined into the public style values, so each style number is the sum of its
	 * parts: 5 is LINES plus ICON.
	 */
	private static final int ICON = 1;
	private static final int PLUS = 1 << 1;
	private static final int LINES = 1 << 2;
	public static final int TextOnly = 0;
	public static final int PictureText = ICON;
	public static final int PlusMinusText = PLUS;
	public static final int PlusPictureText = PLUS | ICON;
	public static final int TreelinesText = LINES;
	public static final int TreelinesPictureText = LINES | ICON;
	public static final int TreelinesPlusMinusText = LINES | PLUS;
	public static final int TreelinesPlusMinusPictureText = LINES | PLUS | ICON;

	public TreeView() {
		setRootVisible(false);
	}

	public boolean isScrollable() {
		return (UI.getScrollPane(this) != null);
	}

	/**
	 * Does nothing when the state already matches. Otherwise the component moves between its
	 * container and a new scroll pane, and the bounds are carried across so it keeps its place and
	 * size.
	 */
	public void setScrollable(boolean scrollable) {
		if (scrollable == isScrollable())
				return;
		Container cont = getParent();
		JScrollPane scrollPane = UI.getScrollPane(this);
		// While wrapped, the tree's own parent is the pane's viewport, so the container to edit is
		// the pane's parent.
		if (scrollPane != null)
			cont = scrollPane.getParent();
		if (scrollable) {
			cont.remove(this);
			scrollPane = new JScrollPane(this);
			scrollPane.setBounds(getBounds());
			cont.add(scrollPane);
			revalidate();
			scrollPane.repaint();
		}
		else if (scrollPane != null) {
			cont.remove(scrollPane);
			cont.add(this);
			setBounds(scrollPane.getBounds());
		}
	}

	public boolean isVisible() {
		JScrollPane scrollPane = UI.getScrollPane(this);
		if (scrollPane == null)
			return super.isVisible();
		return scrollPane.isVisible();
	}

	public void setVisible(boolean visible) {
		JScrollPane scrollPane = UI.getScrollPane(this);
		if (scrollPane == null)
			super.setVisible(visible);
		else
			scrollPane.setVisible(visible);
	}

	public boolean isSingleSelection() {
		return getSelectionModel().getSelectionMode() == TreeSelectionModel.SINGLE_TREE_SELECTION;
	}

	public void setSingleSelection(boolean singleSelection) {
		JScrollPane scrollPane = UI.getScrollPane(this);
		if (singleSelection) {
			getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		}
		else {
			getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		}
	}

	public int getStyle() {
		int style = 0;
		if (isIconVisible())
			style |= ICON;
		if (getShowsRootHandles())
			style |= PLUS;
		if (!getClientProperty("JTree.lineStyle").equals("None"))
			style |= LINES;
		return style;
	}

	/*
	 * 0 - TextOnly 1 - PictureText 2 - PlusMinusText 3 - PlusPictureText 4 -
	 * TreelinesText 5 - TreelinesPictureText 6 - TreelinesPlusMinusText 7 -
	 * TreelinesPlusMinusPictureText
	 */

	public void setStyle(int style) {
		// Style 6, for example, has LINES and PLUS set but not ICON, giving angled lines, root
		// handles and no icons.
		if ((style & LINES) > 0)
			putClientProperty("JTree.lineStyle", "Angled");
		else
			putClientProperty("JTree.lineStyle", "None");
		if ((style & ICON) > 0)
			setIconVisible(true);
		else
			setIconVisible(false);
		if ((style & PLUS) > 0)
			setShowsRootHandles(true);
		else
			setShowsRootHandles(false);
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String val) {
		tag = val;
	}
}
