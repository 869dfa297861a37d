/*
 * Builds the Swing layout for a "Connect" login dialog whose public controls hold a connection
 * choice, a target, a username and password, and authentication and privacy protocol fields with
 * their passwords. The constructor only marks the form as a focus cycle root, and nothing is
 * placed until initLayout runs jbInit. jbInit places an outer frame in a single growing cell, then
 * lays every control on an eight-column, fourteen-row JGoodies grid inside that frame. Some
 * controls are put in the same grid cells, so what shows there depends on which of them are
 * visible.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.CommonDialog;
import evvatix.vb.JForm;
import evvatix.vb.PasswordTextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;

import java.awt.Insets;

import javax.swing.JPanel;

public class Layout_ConnectLogin extends JForm
{

    /**
     * The controls are public and created with the form, so other code can read and change them
     * directly; only their placement and defaults are set here.
     */
    public ComboBox cmb_IpAddr = new ComboBox();
    public static final String FORM_NAME = "Connect";
    public JPanel panel;
    public TitledPanel Frame1 = new TitledPanel();
    public CommandButton cmd_Filename = new CommandButton();
    public ComboBox cmb_SerialPort = new ComboBox();
    public CommonDialog CommonDialog1 = new CommonDialog();
    public VbLabel lbl_ConnectArg = new VbLabel();
    public CommandButton btn_Ok = new CommandButton();
    public CommandButton btn_Cancel = new CommandButton();
    public ComboBox cmb_Connection = new ComboBox();
    public VbLabel lbl_UserName = new VbLabel();
    public ComboBox cmb_UserList = new ComboBox();
    public VbLabel lbl_Password = new VbLabel();
    public PasswordTextBox txt_Password = new PasswordTextBox();
    public VbLabel lbl_AuthProt = new VbLabel();
    public ComboBox cmb_AuthProt = new ComboBox();
    public VbLabel lbl_AuthPhrase = new VbLabel();
    public PasswordTextBox txt_AuthPhrase = new PasswordTextBox();
    public VbLabel lbl_PrivProt = new VbLabel();
    public ComboBox cmb_PrivProt = new ComboBox();
    public VbLabel lbl_PrivPhrase = new VbLabel();
    public PasswordTextBox txt_PrivPhrase = new PasswordTextBox();

    public Layout_ConnectLogin()
    {
        setFocusCycleRoot(true);
    }
    
    /**
     * Any exception from jbInit is passed to Err.set under the tag "frm_ConnectLogin" instead of
     * being rethrown, so this returns normally even if only part of the layout was built.
     */
    public void initLayout()
    {
        try
        {
            jbInit();
        }
        catch (Exception _e_)
        {
            Err.set(_e_,"frm_ConnectLogin");
        }
    }
    private void jbInit() throws Exception
    {
        // One column and one row, both set to grow, so Frame1 fills the whole form when it is
        // resized.
        this.setLayout(new FormLayout("default:grow(1.0)", "pref:grow(1.0)"));
        this.setName("Connect");
        this.setScaleMode(0);
        this.setBorderStyle(0x03);
        this.setTitle("Connect");
        this.setScaleHeight(1409.135D);
        this.setScaleWidth(3844.983D);
        EM_Support.setFormLocation(this, 112, 129);
        this.Frame1.setName("Frame1");
        this.Frame1.setFocusCycleRoot(true);
        this.add(this.Frame1, new CellConstraints("1, 1, fill, fill"));
        // Odd rows are related gaps and even rows (2 to 14) hold content. Column 2 holds the
        // labels, at least 70dlu wide. Column 4 begins the input area, and a span of 4 from there
        // covers columns 4 to 7. Column 8 is a trailing gap.
        this.Frame1.setLayout(new FormLayout(new ColumnSpec[] {
            FormFactory.RELATED_GAP_COLSPEC, new ColumnSpec("max(70dlu;default):grow(0.5)"), FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec("default:grow(0.25)"), 
            new ColumnSpec("max(20dlu;default):grow(0.5)"), new ColumnSpec("max(50dlu;default):grow(1.0)"), new ColumnSpec("max(50dlu;default):grow(1.0)"), FormFactory.RELATED_GAP_COLSPEC
        }, new RowSpec[] {
            FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, 
            FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC
        }));
        panel = new JPanel();
        // The button panel takes row 14 across columns 1 to 7, so it lies under all input rows and
        // keeps to the left of the trailing gap column.
        Frame1.add(panel, new CellConstraints(1,14,7,1,CellConstraints.FILL, CellConstraints.DEFAULT));
        // The growing column 2 takes up the spare width, which pushes the two buttons in columns 4
        // and 6 to the right edge.
        panel.setLayout(new FormLayout(
            new ColumnSpec[] {
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec("default:grow(1.0)"),
                FormFactory.RELATED_GAP_COLSPEC,
                FormFactory.DEFAULT_COLSPEC,
                FormFactory.RELATED_GAP_COLSPEC,
                FormFactory.DEFAULT_COLSPEC,
                },
            new RowSpec[] {
                FormFactory.DEFAULT_ROWSPEC
                }));
        this.btn_Ok.setName("btn_Ok");
        this.btn_Ok.setText("C&onnect");
        this.btn_Ok.setRequestFocusEnabled(false);
        this.btn_Ok.setEnabled(true);
        this.btn_Ok.setMargin(new Insets(2, 17, 2, 17));
        panel.add(this.btn_Ok, new CellConstraints("4, 1, 1, 1, fill, fill"));
        // Pressing Enter anywhere in the dialog's root pane fires Connect. This needs the form to
        // already have a root pane at this point.
        this.getRootPane().setDefaultButton(this.btn_Ok);
        this.btn_Cancel.setName("btn_Cancel");
        this.btn_Cancel.setMargin(new Insets(2, 17, 2, 17));
        this.btn_Cancel.setText("&Cancel");
        this.btn_Cancel.setEnabled(true);
        panel.add(this.btn_Cancel, new CellConstraints("6, 1, 1, 1, fill, fill"));
        this.cmb_SerialPort.setName("cmb_SerialPort");
        this.cmb_SerialPort.removeAllItems();
        // cmb_SerialPort, cmb_IpAddr, cmd_Filename and lbl_ConnectArg all sit in row 2 starting at
        // column 4 or 5. They overlap in the same cells, beside cmb_Connection in column 2.
        this.Frame1.add(this.cmb_SerialPort, new CellConstraints("5, 2, 3, 1, fill, center"));
        this.cmb_SerialPort.setStyle(2);
        this.cmd_Filename.setName("cmd_Filename");
        // Spans columns 4 to 7, which also covers the label at column 4 and the combo boxes placed
        // from column 5.
        this.Frame1.add(this.cmd_Filename, new CellConstraints("4, 2, 4, 1, fill, center"));
        this.cmd_Filename.setText("Command1");
        this.lbl_ConnectArg.setName("lbl_ConnectArg");
        this.Frame1.add(this.lbl_ConnectArg, new CellConstraints("4, 2, 1, 1, right, center"));
        this.lbl_ConnectArg.setHorizontalAlignment(4);
        this.lbl_ConnectArg.setText("Label2");
        this.cmb_Connection.setName("cmb_Connection");
        this.cmb_Connection.removeAllItems();
        this.Frame1.add(this.cmb_Connection, new CellConstraints("2, 2, 1, 1, fill, center"));
        this.cmb_Connection.setStyle(2);
        this.cmb_Connection.initializeList(null);
        this.cmb_Connection.initializeItemData(null);
        this.cmb_IpAddr.setName("cmb_IpAddr");
        this.cmb_IpAddr.removeAllItems();
        this.Frame1.add(this.cmb_IpAddr, new CellConstraints("5, 2, 3, 1, fill, center"));
        this.cmb_IpAddr.setText("127.0.0.0");
        this.cmb_IpAddr.setEditable(true);
        this.lbl_UserName.setName("lbl_username");
        // Row 4 holds the username, and its editable combo box starts with "admin".
        this.Frame1.add(this.lbl_UserName, new CellConstraints("2, 4, 1, 1, right, center"));
        this.lbl_UserName.setText("Username");
        this.cmb_UserList.setName("cmb_UserList");
        this.cmb_UserList.removeAllItems();
        this.Frame1.add(this.cmb_UserList, new CellConstraints("4, 4, 4, 1, fill, center"));
        this.cmb_UserList.setEditable(true);
        this.cmb_UserList.setText("admin");
        this.lbl_Password.setName("lbl_Password");
        // lbl_Password and txt_Password take row 6, the same cells that lbl_AuthProt and
        // cmb_AuthProt use below.
        this.Frame1.add(this.lbl_Password, new CellConstraints("2, 6, 1, 1, right, center"));
        this.lbl_Password.setText("Password");
        this.txt_Password.setName("txt_Password");
        this.Frame1.add(this.txt_Password, new CellConstraints("4, 6, 4, 1, fill, center"));
        // Echoing '*' hides typed characters. The same is done for the two protocol password
        // fields.
        this.txt_Password.setEchoChar('*');
        this.txt_Password.setText("");
        this.lbl_AuthProt.setName("lbl_AuthProt");
        this.Frame1.add(this.lbl_AuthProt, new CellConstraints("2, 6, 1, 1, right, center"));
        this.lbl_AuthProt.setText("Authentication Protocol");
        this.cmb_AuthProt.setName("cmb_AuthProt");
        this.cmb_AuthProt.removeAllItems();
        this.Frame1.add(this.cmb_AuthProt, new CellConstraints("4, 6, 4, 1, fill, center"));
        this.cmb_AuthProt.setEditable(true);
        this.cmb_AuthProt.setText("<none>");        
        this.lbl_AuthPhrase.setName("lbl_AuthPhrase");
        // Rows 8, 10 and 12 hold the authentication password, privacy protocol and privacy
        // password, each with a label in column 2 and a field across columns 4 to 7.
        this.Frame1.add(this.lbl_AuthPhrase, new CellConstraints("2, 8, 1, 1, right, center"));
        this.lbl_AuthPhrase.setText("Authentication Password");
        this.txt_AuthPhrase.setName("txt_AuthPhrase");
        this.Frame1.add(this.txt_AuthPhrase, new CellConstraints("4, 8, 4, 1, fill, center"));
        this.txt_AuthPhrase.setEchoChar('*');
        this.txt_AuthPhrase.setText("");       
        this.lbl_PrivProt.setName("lbl_Privprot");
        this.Frame1.add(this.lbl_PrivProt, new CellConstraints("2, 10, 1, 1, right, center"));
        this.lbl_PrivProt.setText("Privacy Protocol");
        this.cmb_PrivProt.setName("cmb_PrivProt");
        this.cmb_PrivProt.removeAllItems();
        this.Frame1.add(this.cmb_PrivProt, new CellConstraints("4, 10, 4, 1, fill, center"));
        this.cmb_PrivProt.setEditable(true);
        this.cmb_PrivProt.setText("<none>");        
        this.lbl_PrivPhrase.setName("lbl_PrivPhrase");
        this.Frame1.add(this.lbl_PrivPhrase, new CellConstraints("2, 12, 1, 1, right, center"));
        this.lbl_PrivPhrase.setText("Privacy Password");
        this.txt_PrivPhrase.setName("txt_PrivPhrase");
        this.Frame1.add(this.txt_PrivPhrase, new CellConstraints("4, 12, 4, 1, fill, center"));
        this.txt_PrivPhrase.setEchoChar('*');
        this.txt_PrivPhrase.setText("");      

    }

}
