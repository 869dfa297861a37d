package evvatix.vb;

/**
 * A Swing Panel, but implemented as a VbControl.
 */
public class PictureBox extends VbPanel implements VbControl {
    private int tabOrder;

    /**
     * Creates a bordered picture box.
     */
    public PictureBox() {
        // Picture boxes are bordered by default.
        setBordered(true);
	}

    /**
     * Returns the order that the component will be given the focus when Tab is pressed.
     */
    public int getTabOrder() {
        return tabOrder;
    }

    /**
     * Sets the order that the component will be given the focus when Tab is pressed.
     */
    public void setTabOrder(int tabIndex) {
        tabOrder = tabIndex;
    }

    /**
     * The picture box can always receive the focus.
     */
    public boolean isFocusable() {
        // Always true, so the picture box takes part in Tab focus order like other controls.
        return true;
    }
}
