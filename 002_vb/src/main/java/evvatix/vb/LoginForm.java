/*
 * Shows a modal login dialog and returns a JDBC connection opened with the entered user ID and
 * password against the URL it displays. getConnection builds the dialog, fills in the URL and
 * user, and shows it. Because the dialog is modal, that call blocks until actionPerformed disposes
 * it. The connection comes back through the con field, which stays null unless a login succeeds.
 */
package evvatix.vb;

public class LoginForm extends java.awt.Dialog implements java.awt.event.ActionListener {

    public LoginForm() {
        super(new java.awt.Frame(), true);
        setLayout(null);
        setBackground(java.awt.Color.lightGray);
        setSize(361,155);
        setVisible(false);
        label1.setText("User ID:");
        add(label1);
        label1.setBounds(12,18,96,18);
        label2.setText("Password:");
        add(label2);
        label2.setBounds(12,48,90,18);
        add(txtUserID);
        txtUserID.setBounds(108,18,240,20);
        txtPassword.setEchoChar('*');
        add(txtPassword);
        txtPassword.setBounds(108,48,240,20);
        btnLogin.setLabel("Login");
        add(btnLogin);
        btnLogin.setBounds(66,114,84,24);
        btnCancel.setLabel("Cancel");
        add(btnCancel);
        btnCancel.setBounds(204,114,84,24);
        label3.setText("Database URL:");
        add(label3);
        label3.setBounds(12,78,96,18);
        txtURL.setEditable(false);
        add(txtURL);
        txtURL.setBackground(java.awt.Color.lightGray);
        txtURL.setBounds(108,78,240,20);
        setTitle("Please Login to the Database");
        btnLogin.addActionListener(this);
        btnCancel.addActionListener(this);
    }


    public static java.sql.Connection getConnection(String databaseURL, String user) {
        LoginForm frm = new LoginForm();
        frm.txtURL.setText(databaseURL);
        frm.txtUserID.setText(user);
        // Blocks here until dispose runs in actionPerformed, so con is only read after the dialog
        // has closed.
        frm.setVisible(true);
        return frm.con;
    }

    public void setVisible(boolean b) {
        if(b) {
            // The dialog always opens at the fixed screen point 300,300.
            setLocation(300,300);
        }
        super.setVisible(b);
    }



    public void actionPerformed(java.awt.event.ActionEvent e) {
        if (e.getSource() == btnLogin) {
            String connectstr="";
            try {
                // On success the connection is kept in con, and dispose ends the wait in
                // getConnection. On SQLException the dialog stays open so the user can retry, with
                // the error shown in the title.
                con = java.sql.DriverManager.getConnection(txtURL.getText(), txtUserID.getText(), txtPassword.getText());
                dispose();
            }
            catch (java.sql.SQLException ex) {
                setTitle("Login error " + ex.getErrorCode() + ": " + ex.toString());
                String msg = "Error: " + ex.toString() + "\n" +
                    "Error code: " + ex.getErrorCode() + " DatabaseURL: " + txtURL.getText();
                System.out.println(msg);
            }
        }
        else
            dispose();
    }

    public void addNotify() {
        // The size is read before super.addNotify because insets are known only once the peer
        // exists. The 361x155 area then grows by the insets, and each child moves by the left and
        // top inset. The flag stops this from running twice.
        java.awt.Dimension d = getSize();
        super.addNotify();
        if (fComponentsAdjusted)
            return;
        setSize(getInsets().left + getInsets().right + d.width, getInsets().top + getInsets().bottom + d.height);
        java.awt.Component components[] = getComponents();
        for (int i = 0; i < components.length; i++) {
            java.awt.Point p = components[i].getLocation();
            p.translate(getInsets().left, getInsets().top);
            components[i].setLocation(p);
        }
        fComponentsAdjusted = true;
    }

    boolean fComponentsAdjusted = false;

    java.sql.Connection con = null;
    java.awt.Label label1 = new java.awt.Label();
    java.awt.Label label2 = new java.awt.Label();
    java.awt.TextField txtUserID = new java.awt.TextField();
    java.awt.TextField txtPassword = new java.awt.TextField();
    java.awt.Button btnLogin = new java.awt.Button();
    java.awt.Button btnCancel = new java.awt.Button();
    java.awt.Label label3 = new java.awt.Label();
    java.awt.TextField txtURL = new java.awt.TextField();
}
