package evvatix.vb;

import java.awt.Color;
import java.awt.Font;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * A JPanel with a title and a border.  Used similar to a GroupBox in VB.
 */
public class TitledPanel extends JPanel implements VbEnableable {
    private String tag;
    private TitledBorder border = null;
    private boolean bordered = true;
    private int optionValue = -1;
    protected ButtonGroup buttonGroup = null;
    public static final int LEFT = TitledBorder.LEFT;
    public static final int CENTER = TitledBorder.CENTER;
    public static final int RIGHT = TitledBorder.RIGHT;

    /**
     * Initialize a group box.
     */
    public TitledPanel() {
        super();
        // With a null layout, children must be positioned with explicit bounds.
        setLayout(null);
        setFont(Screen.getDefaultFont());
        border = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder());
        setBorder(border);
        // Runs the full enable path once, so enabledStates and the title colour start in a known
        // state.
        setEnabled(true);
    }

    /**
     * The string of text displayed with the border of the panel.
     */
    public String getTitle() {
        return border.getTitle();
    }


    public void setTitle(String s) {
        border.setTitle(s);
        repaint();
    }

    /**
     * A string that can be stored with the control.  It has
     * no meaning to the control.  If you need to get at the underlying
     * object use the Combo or List's getSelectedItem method instead.
     */
    public String getTag() {
        return this.tag;
    }

    /**
     * Stores information about the control.  It has no
     * meaning to the control.  If you need to get at information about
     * the underlying objects in a control use the Combo or List's
     * getSelectedItem method instead.
     */
    public void setTag(String s) {
        this.tag = s;
    }

    /**
     * Sets the font for both the title and the panel.
     */
    public void setFont(Font f) {
        // The constructor calls setFont before the border is created, so the null check is
        // required there.
        if (border != null) {
            border.setTitleFont(f);
        }
        super.setFont(f);
    }

    public void setForeground(Color c) {
        if (border != null) {
            border.setTitleColor(c);
        }
        super.setForeground(c);
    }

    /**
     * Sets the border brightness automatically.
     */
    public void setBackground(Color c) {
        // If the darkest channel is below 65, the etched border switches to light colours so it
        // stays visible. Lighter colours set later do not switch it back.
        if (Math.min(Math.min(c.getRed(), c.getGreen()), c.getBlue()) < 65) {
            if (border != null) {
                border.setBorder(new EtchedBorder(EtchedBorder.LOWERED, Color.white, Color.lightGray));
            }
        }
        super.setBackground(c);
    }

    /**
     * True if the border is displayed.  The border is by default.
     */
    public boolean isBordered() {
        return bordered;
    }

    /**
     * Show or hide the border.  The border is by default.
     */
    public void setBordered(boolean b) {
        // The border object is kept while hidden, so title, font and alignment return when it is
        // shown again.
        bordered = b;
        if (b) {
            setBorder(border);
        } else {
            setBorder(null);
        }
    }

    /**
     * Get the alignment of the title.
     */
    public int getAlignment() {
        return border.getTitleJustification();
    }

    /**
     * Set the alignment of the title.
     */
    public void setAlignment(int align) {
        border.setTitleJustification(align);
    }


    /**
     * Buttons that are placed in a group can only have one selected at a time.  This
     * function automatically places any buttons you add in a group.  The default value
     * for the group is the option button with its value set to optionValue.  See the property.
     */
    public void addExclusiveButton(AbstractButton obj) {
        // The button is added both to the panel and to a group that is created on first use.
        add(obj);

        if (buttonGroup == null) {
            buttonGroup = new ButtonGroup();
        }
        buttonGroup.add(obj);

        if (obj instanceof OptionButton) {
            // A button is clicked only if a default value of 0 or more was set and matches this
            // button. doClick selects it and fires its action listeners.
            if (optionValue >= 0) {
                if (((OptionButton) obj).getOptionValue() == optionValue) {
                    ((OptionButton) obj).doClick();
                }
            }
        }
    }

    /**
     * After determining which button in the group is selected this function
     * returns the value associated with the button.  See the
     * getOptionValue method in OptionButton.
     */
    public int getOptionValue() {
        // The selected button's value is stored in optionValue. With nothing selected, the last
        // stored value is returned (-1 initially).
        Enumeration buttons = null;
        if (buttonGroup != null) {
            buttons = buttonGroup.getElements();
        }

        if (buttons != null) {
            for (; buttons.hasMoreElements(); ) {
                Object o = buttons.nextElement();
                if (o instanceof OptionButton) {
                    if (((OptionButton) o).isSelected()) {
                        optionValue = ((OptionButton) o).getOptionValue();
                        break;
                    }
                }
            }
        }
        return optionValue;
    }

    /**
     * Set which button is the default value for this group of option buttons.
     * You will normally want to use this function before you add the
     * buttons to the control.
     */
    public void setOptionValue(int val) {
        // The value is stored even if no button matches. Only the first matching button is
        // clicked.
        optionValue = val;

        Enumeration buttons = null;
        if (buttonGroup != null) {
            buttons = buttonGroup.getElements();
        }

        if (buttons != null) {
            Object o;
            for (; buttons.hasMoreElements(); ) {
                o = buttons.nextElement();
                if (o instanceof OptionButton) {
                    if (((OptionButton) o).getOptionValue() == val) {
                        ((OptionButton) o).doClick();
                        return;
                    }
                }
            }
        }
    }


    public void setBounds(int x, int y, int w, int h) {
        super.setBounds(x, y, w, h);
        // While disabled, bounds are also passed to VbPanel.setBounds.
        if (!isEnabled()) {
            VbPanel.setBounds(this, x, y, w, h);
        }
    }

    public void setEnabled(boolean b) {
        if (b) {
            // Children are switched before the panel itself. The same enabledStates map must be
            // passed on both disable and enable.
            VbPanel.enableComponent(this, enabledStates);
        } else {
            VbPanel.disableComponent(this, enabledStates);
        }
        super.setEnabled(b);
        if (b) {
            // A null title colour lets the border fall back to the look-and-feel default.
            border.setTitleColor(null);
        } else {
            // A disabled title is drawn in a darker shade of the background, or gray when there is
            // none.
            if (getBackground() == null) {
                border.setTitleColor(Color.gray);
            } else {
                border.setTitleColor(getBackground().darker());
            }
        }
    }


    /**
     * Enable or disable the panel component without affecting the children
     */
    public void setEnabledNonrecursive(boolean b) {
        // Changes only this panel's own state; the children and enabledStates are left untouched.
        super.setEnabled(b);
    }

    /**
     * Field initializers run before the constructor body, so the map exists when the constructor
     * calls setEnabled.
     */
    private Map enabledStates = new HashMap();
}
