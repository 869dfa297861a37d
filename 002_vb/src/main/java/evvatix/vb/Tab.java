package evvatix.vb;

import evvatix.util.Variant;

/**
 * Visual Basic's tabstrip is not the same as the Swing JTabbedPane, so
 * an object is needed to simulate a Tab collection object.
 *
 */
public class Tab extends VbPanel
{
    /**
     * 0-based position in the tabstrip; the tab is found only by this position, so inserting or
     * removing earlier tabs makes it act on another tab.
     */
    private int index;
    private String key;
    private javax.swing.JTabbedPane tabstrip;
    private Variant imageKey = null;

    /**
     * Creates a new tab for the specified Tab Strip.
     */
    public Tab(javax.swing.JTabbedPane tabstrip, int index) {
        this.index = index;
        this.tabstrip = tabstrip;
    }

    public String getCaption() {
        return tabstrip.getTitleAt(index);
    }

    public void setCaption(String s) {
        tabstrip.setTitleAt(index, s);
    }

    /**
     * Exposed 1-based, so internal 0 reads as 1.
     */
    public int getIndex() {
        return index+1;
    }

    public void setIndex(int i) {
        // the index is 1-based outside and 0-based inside
        index = i-1;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Returns true if this tab is the selected tab.
     */
    public boolean isSelected() {
        return index == tabstrip.getSelectedIndex();
    }

    public void setSelected(boolean selected) {
        // Passing false leaves the selection unchanged.
        if (selected) {
            tabstrip.setSelectedIndex(index);
        }
    }

    /**
     * Gets or sets the index or key of an image in the ImageList
     * associated with the tab.
     */
    public Variant getImageVal() {
        return imageKey;
    }

    public void setImage(int index) {
        // The key is recorded even when no icon can be set.
        imageKey = new Variant(index);
		if (tabstrip instanceof TabStrip) {
			evvatix.swing.IconList imagelist = ((TabStrip)tabstrip).getImageList();
			if (imagelist != null) {
				// The parameter hides the field, so this.index is the tab position and index is
				// the image index.
				tabstrip.setIconAt(this.index, imagelist.getIcon(index));
			}
		}
	}

    public void setImage(String key) {
        imageKey = new Variant(key);
		if (tabstrip instanceof TabStrip) {
			evvatix.swing.IconList imagelist = ((TabStrip)tabstrip).getImageList();
			if (imagelist != null) {
				tabstrip.setIconAt(index, ImageList.getIcon(key, imagelist));
			}
		}
	}

}
