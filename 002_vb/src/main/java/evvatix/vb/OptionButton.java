package evvatix.vb;

import javax.swing.JRadioButton;

/**
 * A Swing radio button, but implemented as a VbControl.
 */
public class OptionButton extends JRadioButton implements VbControl {
    private String tag;
    private int tabOrder;
    private int optionValue;

    /**
     * Constructor OptionButton
     */
    public OptionButton() {
        setFont(Screen.getDefaultFont());
        setHorizontalTextPosition(RIGHT);
    }

    /**
     * Selects or deselects the button. Selecting an enabled button clicks it,
     * so that the other buttons of its group are deselected.
     */
    public void setValue(boolean b) {
        // Nothing happens when the state is unchanged, so an already selected button is not
        // clicked again.
        if (isSelected() != b) {
            // doClick runs only for an enabled button being selected. A disabled button, or a
            // deselection, changes the state directly with setSelected.
            if (b && isEnabled()) {
                // this doClick causes the button group to deselect all other buttons
                doClick();
            } else {
                setSelected(b);
            }
        }
    }

    /**
     * Returns the value assigned to this option. For use in Select routines.
     */
    public int getOptionValue() {
        return optionValue;
    }

    /**
     * Assigned the value to this option. For use in Select routines.
     */
    public void setOptionValue(int val) {
        optionValue = val;
    }

    /**
     * Returns the alignment of the label, either LEFT or RIGHT
     */
    public int getAlignment() {
        // This reports where the box sits, not where the text sits. Text on the RIGHT means the
        // box is on the left, so LEFT is returned. The default set in the constructor therefore
        // reads as LEFT.
        return getHorizontalTextPosition()== RIGHT? LEFT : RIGHT;
    }
    /**
     * Sets the alignment of the label, either LEFT or RIGHT
     * Left really means the button is on the right.
     */
    public void setAlignment(int alignBox) {
        setHorizontalTextPosition(alignBox==RIGHT? LEFT : RIGHT);
    }

    /**
     * Sets if the component should be align in a vertical layout with a center text position
     * rather than a horizontal layout with a side text position.
     */
    public void setAlignGraphical(boolean b) {
        if (b) {
            setHorizontalTextPosition(CENTER);
            setVerticalTextPosition(BOTTOM);
        } else {
            // Restores the constructor defaults, which getAlignment reports as LEFT.
            setHorizontalTextPosition(RIGHT);
            setVerticalTextPosition(CENTER);
        }
    }

    /**
     * Assigned the text to the button after processing its mnemonic marker.
     */
    public void setText(String str) {
        super.setText(JForm.processMnemonic(this,str));
    }

    /**
     * Returns used-defined information about the component.
     * Typically this information describes the component or gives some global identification
     * that can be used in code to take some specific action.
     */
    public String getTag() {
        return tag;
    }

    /**
     * Sets user-defined information about the component.
     * Typically this information describes the component or gives some global identification
     * that can be used in code to take some specific action.
     */
    public void setTag(String s) {
        tag = s;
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
}
