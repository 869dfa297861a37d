package evvatix.swing;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * A tree whose nodes carry a text and a data object. The root is a DsTree.Node; nodes are added
 * through the DefaultTreeModel.
 */
public class DsTree extends JTree {
	private boolean iconVisible = true;

	public DsTree() {
		super(new DefaultTreeModel(new Node("")));
		putClientProperty("JTree.lineStyle", "Angled");
		// The root is expanded as it gets children, so they show when the root is hidden.
		getModel().addTreeModelListener(new TreeModelListener() {
			public void treeNodesInserted(TreeModelEvent e) {
				if (e.getTreePath().getPathCount() == 1)
					expandPath(e.getTreePath());
			}

			public void treeNodesChanged(TreeModelEvent e) {
			}

			public void treeNodesRemoved(TreeModelEvent e) {
			}

			public void treeStructureChanged(TreeModelEvent e) {
			}
		});
	}

	public boolean isIconVisible() {
		return iconVisible;
	}

	/** Shows or hides the node icons. */
	public void setIconVisible(boolean visible) {
		iconVisible = visible;
		DefaultTreeCellRenderer r = new DefaultTreeCellRenderer();
		if (!visible) {
			r.setLeafIcon(null);
			r.setOpenIcon(null);
			r.setClosedIcon(null);
		}
		setCellRenderer(r);
	}

	/** The nodes below the root, in depth-first order. */
	public Nodes getNodes() {
		List<Node> list = new ArrayList<Node>();
		Object root = getModel().getRoot();
		if (root instanceof DefaultMutableTreeNode) {
			Enumeration<TreeNode> e = ((DefaultMutableTreeNode) root).preorderEnumeration();
			e.nextElement();
			while (e.hasMoreElements()) {
				Object n = e.nextElement();
				if (n instanceof Node)
					list.add((Node) n);
			}
		}
		return new Nodes(list);
	}

	/** A tree node: its user object is the text, and it carries a data object. */
	public static class Node extends DefaultMutableTreeNode {
		private Object data;

		public Node(String text) {
			super(text);
		}

		public Object getData() {
			return data;
		}

		public void setData(Object data) {
			this.data = data;
		}
	}

	/** A snapshot of the tree's nodes. */
	public static class Nodes {
		private final List<Node> nodes;

		Nodes(List<Node> nodes) {
			this.nodes = nodes;
		}

		public int getCount() {
			return nodes.size();
		}

		public Node getNode(int index) {
			return nodes.get(index);
		}
	}
}
