/*
 * Builds a Swing password-change form on a JGoodies FormLayout grid. The constructor creates every
 * field and button and installs a 9-column, 19-row layout; initLayout then names the widgets,
 * places them in grid cells and installs the keyboard focus policy. The form shows one
 * new-password pair, then authentication and privacy password pairs under a titled separator, then
 * an OK/Cancel strip. The label and separator getters build their components lazily, and
 * getLbl_clipwd also adds the heading label and the bevelled background panel, so initLayout
 * should run exactly once after construction.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.DefaultComponentFactory;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.vb.CommandButton;
import evvatix.vb.JForm;
import evvatix.vb.PasswordTextBox;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.border.EmptyBorder;

/**
 * Creates the components in the constructor so that they already exist when initLayout and the
 * inner focus policy refer to them.
 */
public class Layout_PwdChange extends JForm {

    /**
     * Defines a fixed Tab/Shift-Tab cycle over the six password fields and the OK and Cancel
     * buttons. The two copy-down buttons are never returned, so traversal through this policy
     * skips them.
     */
    class PwdChangeFocusTraversalPolicy extends FocusTraversalPolicy {

        /**
         * The forward path is CLIPwd, CLIPwd2, AuthPwd, AuthPwd2, PrivPwd, PrivPwd2, OK, Cancel,
         * then back to CLIPwd. aComponent must be non-null, because equals is called on it.
         */
        public Component getComponentAfter(Container aContainer, Component aComponent) {
            if (aComponent.equals(pwd_CLIPwd)) {
                return pwd_CLIPwd2;
            }
            if (aComponent.equals(pwd_CLIPwd2)) {
                // When the authentication field is hidden, forward traversal jumps straight from
                // the confirm field to OK, leaving out all four SNMPv3 fields.
                if (pwd_AuthPwd.isVisible()) {
                    return pwd_AuthPwd;
                }
                return cmdOk;
            }
            if (aComponent.equals(pwd_AuthPwd)) {
                return pwd_AuthPwd2;
            }
            if (aComponent.equals(pwd_AuthPwd2)) {
                return pwd_PrivPwd;
            }
            if (aComponent.equals(pwd_PrivPwd)) {
                return pwd_PrivPwd2;
            }
            if (aComponent.equals(pwd_PrivPwd2)) {
                return cmdOk;
            }
            if (aComponent.equals(cmdOk)) {
                return cmdCancel;
            }
            if (aComponent.equals(cmdCancel)) {
                return pwd_CLIPwd;
            }
            // A component outside the cycle, such as a copy-down button, gets null, so the policy
            // gives no successor from it.
            return null;
        }

        /**
         * Walks the same cycle in reverse, so Shift-Tab from CLIPwd wraps round to Cancel.
         */
        public Component getComponentBefore(Container aContainer, Component aComponent) {
            if (aComponent.equals(pwd_PrivPwd2)) {
                return pwd_PrivPwd;
            }
            if (aComponent.equals(pwd_PrivPwd)) {
                return pwd_AuthPwd2;
            }
            if (aComponent.equals(pwd_AuthPwd2)) {
                return pwd_AuthPwd;
            }
            if (aComponent.equals(pwd_AuthPwd)) {
                return pwd_CLIPwd2;
            }
            if (aComponent.equals(pwd_CLIPwd2)) {
                return pwd_CLIPwd;
            }
            if (aComponent.equals(pwd_CLIPwd)) {
                return cmdCancel;
            }
            if (aComponent.equals(cmdCancel)) {
                return cmdOk;
            }
            if (aComponent.equals(cmdOk)) {
                // The backward path checks the visibility of PrivPwd2 rather than AuthPwd. When
                // PrivPwd2 is hidden, Shift-Tab from OK lands on the CLI confirm field.
                if (pwd_PrivPwd2.isVisible()) {
                    return pwd_PrivPwd2;
                }
                return pwd_CLIPwd2;
            }
            return null;
        }

        /**
         * Focus starts in the first new-password field, matching tab order 1.
         */
        public Component getDefaultComponent(Container aContainer) {
            return pwd_CLIPwd;
        }

        public Component getFirstComponent(Container aContainer) {
            return pwd_CLIPwd;
        }

        /**
         * Cancel is last because the forward cycle wraps from it back to CLIPwd.
         */
        public Component getLastComponent(Container aContainer) {
            return cmdCancel;
        }
    }


    /**
     * Created lazily by getLbl_overall, which getLbl_clipwd calls on its first use.
     */
    private JLabel lbl_overall;
    
    public static final String FORM_NAME = "PwdChange";
    public static final String titleText = "Password Change";
    private JPanel panel_1;
    private JPanel mainPanel;
    public JLabel lbl_privpwd2;
    public JLabel lbl_privpwd;
    public JLabel lbl_authpwd;
    public JLabel lbl_authpwd2;
    private JLabel lbl_clipwd2;
    private JLabel lbl_clipwd;
    public PasswordTextBox pwd_CLIPwd;
    public PasswordTextBox pwd_CLIPwd2;
    public PasswordTextBox pwd_AuthPwd;
    public PasswordTextBox pwd_AuthPwd2;
    public PasswordTextBox pwd_PrivPwd;
    public PasswordTextBox pwd_PrivPwd2;
    public CommandButton cmdCopyDownCLI;
    public CommandButton cmdCopyDownAuth;
    public CommandButton cmdCancel;
    public CommandButton cmdOk;
    public JSeparator separator_2;
    /**
     * Typed as JComponent because the titled separator from DefaultComponentFactory is not a
     * JSeparator.
     */
    public JComponent separator_1;

    public Layout_PwdChange() {
        pwd_CLIPwd = new PasswordTextBox();
        pwd_CLIPwd2 = new PasswordTextBox();
        pwd_AuthPwd = new PasswordTextBox();
        pwd_AuthPwd2 = new PasswordTextBox();
        pwd_PrivPwd = new PasswordTextBox();
        pwd_PrivPwd2 = new PasswordTextBox();
        cmdCopyDownCLI = new CommandButton();
        cmdCopyDownAuth = new CommandButton();
        cmdCancel = new CommandButton();
        cmdOk = new CommandButton();
        panel_1 = new JPanel();
        mainPanel = new JPanel();
        setSize(413, 259);
        // Columns: 3 is the right-aligned label column, 5 is the growing field column, 7 holds the
        // copy-down buttons, and the rest are gaps. Rows: 2 holds the heading, 5 and 7 the
        // new-password pair, 9 separator_1, 10 and 12 the auth pair, 13 separator_2, 14 and 16 the
        // privacy pair, and 19 the buttons. The two 8dlu rows give the separators a fixed height.
        FormLayout formLayout = new FormLayout(new ColumnSpec[]{FormFactory.RELATED_GAP_COLSPEC, FormFactory.RELATED_GAP_COLSPEC, new ColumnSpec("right:max(60dlu;default)"), FormFactory.RELATED_GAP_COLSPEC, new ColumnSpec("max(100dlu;default):grow(1.0)"), FormFactory.RELATED_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC, FormFactory.RELATED_GAP_COLSPEC, FormFactory.RELATED_GAP_COLSPEC}, new RowSpec[]{FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, new RowSpec("8dlu"), FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, new RowSpec("8dlu"), FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC});
        setLayout(formLayout);
    }

    public void initLayout() {
        try {
            setName("PwdChange");
            setTitle("Security / Password Change");
            setScaleHeight(6900D);
            setScaleWidth(7215D);
            // Installed before any field is added; it overrides default focus order for the whole
            // form.
            setFocusTraversalPolicy(new PwdChangeFocusTraversalPolicy());
            EM_Support.setFormLocation(this, 92, 120);
            pwd_CLIPwd.setName("pwd_CLIPwd");
            pwd_CLIPwd.setHorizontalAlignment(2);
            pwd_CLIPwd.setText("");
            // The string spec "5, 5, 1, 1, fill, fill" puts the field in column 5, row 5, spanning
            // one cell, stretched both ways so it widens with the growing column.
            add(pwd_CLIPwd, new CellConstraints("5, 5, 1, 1, fill, fill"));
            // The tab-order numbers 1 to 8 follow the same sequence as the focus policy's forward
            // path.
            pwd_CLIPwd.setTabOrder(1);
            // This first call to getLbl_clipwd also adds the heading and the background panel, so
            // it must stay in initLayout.
            add(getLbl_clipwd(), new CellConstraints(3, 5));
            // Starting at column 3 and spanning 6 columns, this covers columns 3 through 8, from
            // the label column to just before the right edge gap.
            add(getSeparator_1(), new CellConstraints(3, 9, 6, 1));
            add(getLbl_clipwd2(), new CellConstraints(3, 7));
            // Spanning 4 columns from column 5 covers columns 5 to 8, so this plain separator sits
            // under the field and button columns only.
            add(getSeparator_2(), new CellConstraints(5, 13, 4, 1));
            add(getLbl_authpwd(), new CellConstraints(3, 10));
            add(getLbl_authpwd2(), new CellConstraints(3, 12));
            add(getLbl_privpwd(), new CellConstraints(3, 14));
            add(getLbl_privpwd2(), new CellConstraints(3, 16));
            pwd_CLIPwd2.setName("pwd_CLIPwd2");
            pwd_CLIPwd2.setHorizontalAlignment(2);
            pwd_CLIPwd2.setText("");
            add(pwd_CLIPwd2, new CellConstraints("5, 7, 1, 1, fill, fill"));
            pwd_CLIPwd2.setTabOrder(2);
            cmdCopyDownCLI.setName("cmd_CopyDownCLI");
            add(cmdCopyDownCLI, new CellConstraints("7, 7"));
            cmdCopyDownCLI.setToolTipText("Press this to copy this modified password down into the two password fields below.");
            cmdCopyDownCLI.setMargin(new Insets(2, 1, 2, 1));
            // The path is the images folder with the file name appended. No action listener is
            // attached here, so the copy behaviour in the tooltip is wired elsewhere.
            cmdCopyDownCLI.setIcon(new ImageIcon((new StringBuilder()).append(EM_Support.getImagesFolder()).append("small_arrow_down.gif").toString()));
            pwd_AuthPwd.setName("pwd_AuthPwd");
            pwd_AuthPwd.setHorizontalAlignment(2);
            pwd_AuthPwd.setText("");
            add(pwd_AuthPwd, new CellConstraints("5, 10, 1, 1, fill, fill"));
            pwd_AuthPwd.setTabOrder(3);
            pwd_AuthPwd2.setName("pwd_AuthPwd2");
            pwd_AuthPwd2.setHorizontalAlignment(2);
            pwd_AuthPwd2.setText("");
            add(pwd_AuthPwd2, new CellConstraints("5, 12, 1, 1, fill, fill"));
            pwd_AuthPwd2.setTabOrder(4);
            cmdCopyDownAuth.setName("cmd_CopyDownAuth");
            add(cmdCopyDownAuth, new CellConstraints("7, 12"));
            cmdCopyDownAuth.setToolTipText("Press this to copy this modified password down into the password field below.");
            cmdCopyDownAuth.setMargin(new Insets(2, 1, 2, 1));
            cmdCopyDownAuth.setIcon(new ImageIcon((new StringBuilder()).append(EM_Support.getImagesFolder()).append("small_arrow_down.gif").toString()));
            pwd_PrivPwd.setName("pwd_PrivPwd");
            pwd_PrivPwd.setHorizontalAlignment(2);
            pwd_PrivPwd.setText("");
            add(pwd_PrivPwd, new CellConstraints("5, 14, 1, 1, fill, fill"));
            pwd_PrivPwd.setTabOrder(5);
            pwd_PrivPwd2.setName("pwd_PrivPwd2");
            pwd_PrivPwd2.setHorizontalAlignment(2);
            pwd_PrivPwd2.setText("");
            add(pwd_PrivPwd2, new CellConstraints("5, 16, 1, 1, fill, fill"));
            pwd_PrivPwd2.setTabOrder(6);
            // A one-row, three-column GridLayout gives the buttons equal widths with a 10-pixel
            // gap between them. Only two buttons are added, so the third cell stays empty.
            panel_1.setBorder(new EmptyBorder(5, 5, 5, 5));
            GridLayout gridLayout = new GridLayout();
            gridLayout.setHgap(10);
            gridLayout.setRows(1);
            gridLayout.setColumns(3);
            panel_1.setLayout(gridLayout);
            cmdOk.setName("cmdOk");
            panel_1.add(cmdOk);
            cmdOk.setText("&OK");
            cmdOk.setTabOrder(7);
            cmdOk.setMargin(new Insets(2, 17, 2, 17));
            // Makes Enter anywhere in the root pane fire OK. getRootPane must already be available
            // when initLayout runs.
            getRootPane().setDefaultButton(cmdOk);
            cmdCancel.setName("cmdCancel");
            panel_1.add(cmdCancel);
            cmdCancel.setText("&Cancel");
            cmdCancel.setTabOrder(8);
            cmdCancel.setMargin(new Insets(2, 17, 2, 17));
            // Columns 3 to 5 in row 19 place the button strip below the background panel, which
            // ends at row 17.
            add(panel_1, new CellConstraints(3, 19, 3, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT));
        }
        catch (Exception e) {
            // The exception is recorded and not rethrown, so a failure part-way leaves the
            // components added so far in place.
            Err.set(e, "Layout_PwdChange");
        }
    }

    protected JLabel getLbl_clipwd() {
        if (lbl_clipwd == null) {
            // The panel has no layout and no children; it serves only as a bevel frame behind the
            // grid.
            mainPanel.setLayout(null);
            add(getLbl_overall(), new CellConstraints(3, 2, 3, 1));
            // Spanning 9 columns and 17 rows, the panel covers the whole grid except rows 18 and
            // 19, which hold the buttons. Because it is not opaque, the fields overlapping it stay
            // visible.
            add(mainPanel, new CellConstraints(1, 1, 9, 17));
            mainPanel.setOpaque(false);
            mainPanel.setBorder(new javax.swing.border.BevelBorder(0));
            lbl_clipwd = new JLabel();
            lbl_clipwd.setText("New Password");
        }
        return lbl_clipwd;
    }

    protected JLabel getLbl_clipwd2() {
        if (lbl_clipwd2 == null) {
            lbl_clipwd2 = new JLabel();
            lbl_clipwd2.setText("New Password (confirm)");
        }
        return lbl_clipwd2;
    }

    protected JLabel getLbl_authpwd2() {
        if (lbl_authpwd2 == null) {
            lbl_authpwd2 = new JLabel();
            lbl_authpwd2.setText("Authentication Password (confirm)");
        }
        return lbl_authpwd2;
    }

    protected JLabel getLbl_authpwd() {
        if (lbl_authpwd == null) {
            lbl_authpwd = new JLabel();
            lbl_authpwd.setText("Authentication Password");
        }
        return lbl_authpwd;
    }

    protected JLabel getLbl_privpwd() {
        if (lbl_privpwd == null) {
            lbl_privpwd = new JLabel();
            lbl_privpwd.setText("Privacy Password");
        }
        return lbl_privpwd;
    }

    protected JLabel getLbl_privpwd2() {
        if (lbl_privpwd2 == null) {
            lbl_privpwd2 = new JLabel();
            lbl_privpwd2.setText("Privacy Password (confirm)");
        }
        return lbl_privpwd2;
    }

    protected JLabel getLbl_overall() {
        if (lbl_overall == null) {
            lbl_overall = new JLabel();
            lbl_overall.setName("lbl_overall");
            lbl_overall.setText("Please change your password now ...");
        }
        return lbl_overall;
    }

    protected JComponent getSeparator_1() {
        if (separator_1 == null) {
            // Creates a separator with the SNMPv3 title text, heading the authentication and
            // privacy rows beneath it.
            separator_1 = DefaultComponentFactory.getInstance().createSeparator("SNMPv3");
        }
        return separator_1;
    }

    protected JSeparator getSeparator_2() {
        if (separator_2 == null) {
            separator_2 = new JSeparator();
        }
        return separator_2;
    }


}
