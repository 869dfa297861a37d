/*
 * Builds a modal About dialog owned by the main window's frame. It shows an icon, the application
 * title, a part number chosen by the build variant, the version with its time stamp, and the
 * running Java version, Java home, user name, working directory and operating system. The
 * constructor stores the main window and then calls init, which lays out every label in a
 * two-level FormLayout grid and packs the dialog. Close disposes the dialog, and a License
 * Information button is wired to the main window's help broker but kept hidden.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.help.CSH;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

/**
 * All content is built once in init and never refreshed, so the system details are those read when
 * the dialog was constructed.
 */
public class frm_About extends JDialog
{
  /**
   * Used as the component name in init.
   */
  public static final String FORM_NAME = "About";
  /**
   * Kept only so init can read its help broker, so it must be assigned before init runs.
   */
  private frm_MDIMain mdiMain;

  public frm_About(frm_MDIMain aMDIMain)
  {
    // The third argument makes the dialog modal, so it blocks input to the owner frame while it is
    // shown.
    super(aMDIMain.getFrame(), "Help/About", true);

    mdiMain = aMDIMain;

    // init reads mdiMain, so it has to run after the field is set above.
    this.init();
  }

  public void init()
  {
    this.setName(FORM_NAME);

    JPanel pane = (JPanel) this.getContentPane();

    // The outer grid has columns gap, growing content, gap and default, and rows gap, content and
    // gap, so content placed at column 2, row 2 gets a margin on every side.
    pane.setLayout(new FormLayout(new ColumnSpec[] {FormFactory.RELATED_GAP_COLSPEC,
      new ColumnSpec("default:grow(1.0)"),
      FormFactory.RELATED_GAP_COLSPEC,
      FormFactory.DEFAULT_COLSPEC},

      new RowSpec[] {FormFactory.NARROW_LINE_GAP_ROWSPEC,
      FormFactory.DEFAULT_ROWSPEC,
      FormFactory.NARROW_LINE_GAP_ROWSPEC}));

    // This is a fixed screen position, and pack at the end changes only the size, not this
    // location.
    this.setLocation(250, 250);

    // In the inner grid, column 2 holds the icon and is at least 52 pixels wide, and column 4
    // holds the text. Its 19 rows alternate narrow gaps on odd rows with content on even rows 2 to
    // 18.
    JPanel inputPanel = new JPanel(new FormLayout(new ColumnSpec[] {FormFactory.RELATED_GAP_COLSPEC,
      new ColumnSpec("max(52px;default)"),
      FormFactory.RELATED_GAP_COLSPEC,
      FormFactory.DEFAULT_COLSPEC,
      FormFactory.RELATED_GAP_COLSPEC},

      new RowSpec[] {FormFactory.NARROW_LINE_GAP_ROWSPEC,
      FormFactory.DEFAULT_ROWSPEC,
      FormFactory.NARROW_LINE_GAP_ROWSPEC,
      FormFactory.DEFAULT_ROWSPEC,
      FormFactory.NARROW_LINE_GAP_ROWSPEC,
      FormFactory.DEFAULT_ROWSPEC,
      FormFactory.NARROW_LINE_GAP_ROWSPEC,
      FormFactory.DEFAULT_ROWSPEC,
      FormFactory.NARROW_LINE_GAP_ROWSPEC,
      FormFactory.DEFAULT_ROWSPEC,
      FormFactory.NARROW_LINE_GAP_ROWSPEC,
      FormFactory.DEFAULT_ROWSPEC,
      FormFactory.NARROW_LINE_GAP_ROWSPEC,
      FormFactory.DEFAULT_ROWSPEC,
      FormFactory.NARROW_LINE_GAP_ROWSPEC,
      FormFactory.DEFAULT_ROWSPEC,
      FormFactory.NARROW_LINE_GAP_ROWSPEC,
      FormFactory.DEFAULT_ROWSPEC,
      FormFactory.NARROW_LINE_GAP_ROWSPEC}));

    inputPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
    inputPanel.setOpaque(false);

    pane.add(inputPanel, new CellConstraints("1, 1, 1, 1, fill, fill"));

    JLabel mniIconLbl = new JLabel(new ImageIcon(EM_Support.getImagesFolder() + "icon 48x48.png"));

    // Starting at row 2 and spanning 17 rows, the icon covers rows 2 through 18 of column 2 and is
    // aligned to the top.
    inputPanel.add(mniIconLbl, new CellConstraints("2, 2, 1, 17, fill, top"));

    JLabel ipAddressLabel = new JLabel();

    ipAddressLabel.setFont(new Font("", Font.BOLD, 20));
    ipAddressLabel.setHorizontalTextPosition(SwingConstants.LEFT);
    // Shows the application title in bold 20-point text on row 2.
    ipAddressLabel.setText(Proteus_AMT_EM.Title);
    inputPanel.add(ipAddressLabel, new CellConstraints(4, 2, CellConstraints.LEFT, CellConstraints.CENTER));

    JLabel v1CommunityStringLabel = new JLabel();

    v1CommunityStringLabel.setHorizontalAlignment(SwingConstants.LEFT);
    // A variant of exactly "MNI" selects the first part-number text, and every other variant gets
    // the second.
    if (Version.VariantString.equals("MNI")) {
      v1CommunityStringLabel.setText("MNI Part# 4600041-02");
    } else {
      v1CommunityStringLabel.setText("Part# 4600293-02");
    }
    inputPanel.add(v1CommunityStringLabel, new CellConstraints(4, 4, CellConstraints.LEFT, CellConstraints.CENTER));

    JLabel versionLabel = new JLabel();
    versionLabel.setHorizontalAlignment(SwingConstants.LEFT);
    // Reads as "Version", then the version string, then the time stamp in parentheses.
    versionLabel.setText("Version " + Version.VersionString
                          + " (" + Version.TimeStamp + ")");
    inputPanel.add(versionLabel, new CellConstraints(4, 6, CellConstraints.LEFT, CellConstraints.CENTER));

    JLabel javaVersionLabel = new JLabel();
    javaVersionLabel.setHorizontalAlignment(SwingConstants.LEFT);
    // This row and the ones below read JVM system properties when the dialog is built, and Java
    // string concatenation prints an absent property as null after its caption.
    javaVersionLabel.setText("Java version: " + System.getProperty("java.version"));
    inputPanel.add(javaVersionLabel, new CellConstraints(4, 8, CellConstraints.LEFT, CellConstraints.CENTER));

    JLabel javaHomeLabel = new JLabel();
    javaHomeLabel.setHorizontalAlignment(SwingConstants.LEFT);
    javaHomeLabel.setText("Java home: " + System.getProperty("java.home"));
    inputPanel.add(javaHomeLabel, new CellConstraints(4, 10, CellConstraints.LEFT, CellConstraints.CENTER));

    JLabel userLabel = new JLabel();
    userLabel.setHorizontalAlignment(SwingConstants.LEFT);
    userLabel.setText("User: " + System.getProperty("user.name"));
    inputPanel.add(userLabel, new CellConstraints(4, 12, CellConstraints.LEFT, CellConstraints.CENTER));

    JLabel workingDirLabel = new JLabel();
    workingDirLabel.setHorizontalAlignment(SwingConstants.LEFT);
    workingDirLabel.setText("Working directory: " + System.getProperty("user.dir"));
    inputPanel.add(workingDirLabel, new CellConstraints(4, 14, CellConstraints.LEFT, CellConstraints.CENTER));

    JLabel osLabel = new JLabel();
    osLabel.setHorizontalAlignment(SwingConstants.LEFT);
    osLabel.setText("OS: " + System.getProperty("os.name") + " " + System.getProperty("os.version"));
    inputPanel.add(osLabel, new CellConstraints(4, 16, CellConstraints.LEFT, CellConstraints.CENTER));

    JPanel buttonPanel = new JPanel();
    // The button panel spans columns 2 through 4 on the last content row and is centred under both
    // the icon and the text.
    inputPanel.add(buttonPanel, "2, 18, 3, 1, center, center");

    JButton licenseButton = new JButton();

    // DisplayHelpFromSource opens the help topic registered on the source component, so this ID
    // chooses the topic the button would show.
    CSH.setHelpIDString(licenseButton, "Quick_Start");

    // Without a help broker the button is disabled instead of being wired.
    if (mdiMain.helpBroker != null) {
      licenseButton.addActionListener(new CSH.DisplayHelpFromSource(mdiMain.helpBroker));
    } else {
      licenseButton.setEnabled(false);
    }

    licenseButton.setHorizontalTextPosition(SwingConstants.CENTER);
    licenseButton.setText("License Information");
    // The button is hidden whatever the branch above did, so Close is the only button the user
    // sees.
    licenseButton.setVisible(false);
    buttonPanel.add(licenseButton);

    JButton closeButton = new JButton();

    closeButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Disposing the dialog releases its window and ends its modal display.
        dispose();
      }
    });

    closeButton.setHorizontalTextPosition(SwingConstants.CENTER);
    closeButton.setText("Close");
    buttonPanel.add(closeButton);

    pane.add(inputPanel, new CellConstraints("2, 2, 1, 1, fill, fill"));

    // Sizes the dialog to the preferred layout of everything added, so it must come after the last
    // add.
    this.pack();
  }
}
