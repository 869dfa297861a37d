/*
 * A Swing navigation bar that opens a Recordset on demand from a connection string and record
 * source, then moves through its records with buttons. The constructor lays out first, previous,
 * caption, next and last in one GridBagLayout row, and sends every button click to
 * actionPerformed. getRecordset connects when needed, picks a command type, opens the recordset
 * and attaches each DataBound kept in the component's listenerList. That list lets setRecordset
 * move the listeners to another recordset. Setters store values in fields and pass them to the
 * connection or recordset only while those are not yet connected or open.
 */
package evvatix.vb;

import evvatix.ado.AdoError;
import evvatix.ado.Connection;
import evvatix.ado.Recordset;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/** *

A Swing JComponent object that is part of the Visual/Swing framework.
*/
public class Data extends JComponent implements DataSource, ActionListener {
    protected String tag;
    /**
     * Caption cell between the previous and next buttons. Its weights of 22 are the only nonzero
     * ones in the layout, so it takes all spare width and height.
     */
    protected JLabel label = new JLabel();
    // SymbolButton symbols: 0 previous, 1 first, 2 next, 3 last, 4 add new
    protected SymbolButton MoveFirstBtn = new SymbolButton(1),
            MovePrevBtn = new SymbolButton(0),
            MoveNextBtn = new SymbolButton(2),
            MoveLastBtn = new SymbolButton(3),
            AddNewBtn;
    /**
     * Every navigation button gets this size as its minimum, maximum and preferred size, which
     * fixes it at 20 by 23 pixels.
     */
    protected Dimension btnSize = new Dimension(20, 23);
    protected Insets noMargin = new Insets(0, 0, 0, 0);

    /**
     * Stays null until connect or setConnection supplies one. getRecordset calls connect only
     * while it is null.
     */
    protected Connection con = null;
    /**
     * Created lazily by getRecordset. setConnection resets it to null, and the next getRecordset
     * call then opens a new one.
     */
    protected Recordset rs = null;
    protected String recordSource;
    protected String userName;
    protected String password;
    protected String url;
    protected String driver;
    protected int connectionTimeout;
    protected int commandTimeout;
    /**
     * cursorType and lockType are passed to rs.open when getRecordset creates the recordset.
     */
    protected int cursorType = 3;
    protected int lockType = 3;
    /**
     * A value of -1 (or 8) makes getRecordset classify the record source on each open. Any other
     * value is passed to the recordset unchanged.
     */
    protected int commandType = -1;
    protected int maxRecords = 0;
    /**
     * In actionPerformed, 0 means moving past either end returns to the first or last record. An
     * EOFAction of 2 adds a new record instead.
     */
    protected int BOFAction = 0;
    protected int EOFAction = 0;

    /** Constructs a Data object */
    public Data() {
        label.setBackground(Color.white);
        label.setOpaque(true);
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setText("");

        MoveFirstBtn.setMaximumSize(btnSize);
        MoveFirstBtn.setMinimumSize(btnSize);
        MoveFirstBtn.setPreferredSize(btnSize);

        MovePrevBtn.setMaximumSize(btnSize);
        MovePrevBtn.setMinimumSize(btnSize);
        MovePrevBtn.setPreferredSize(btnSize);

        MoveNextBtn.setMaximumSize(btnSize);
        MoveNextBtn.setMinimumSize(btnSize);
        MoveNextBtn.setPreferredSize(btnSize);

        MoveLastBtn.setMaximumSize(btnSize);
        MoveLastBtn.setMinimumSize(btnSize);
        MoveLastBtn.setPreferredSize(btnSize);

        // Columns 0 to 4 hold first, previous, caption, next and last. showAddNewButton uses
        // column 5.
        setLayout(new GridBagLayout());
        setBorder(BorderFactory.createLoweredBevelBorder());

        add(MoveFirstBtn, new GridBagConstraints(
                0,0,1,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.VERTICAL,
                noMargin,0,0
                                ));
        add(MovePrevBtn, new GridBagConstraints(
                1,0,1,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.VERTICAL,
                noMargin,0,0
                                ));
        add(label, new GridBagConstraints(
                2,0,1,1,22,22,GridBagConstraints.CENTER,GridBagConstraints.BOTH,
                noMargin,21,12
                                ));
        add(MoveNextBtn, new GridBagConstraints(
                3,0,1,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.VERTICAL,
                noMargin,0,0
                                ));
        add(MoveLastBtn, new GridBagConstraints(
                4,0,1,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.VERTICAL,
                noMargin,0,0
                                ));

        // All buttons share this listener, and actionPerformed tells them apart by event source.
        MoveFirstBtn.addActionListener(this);
        MovePrevBtn.addActionListener(this);
        MoveNextBtn.addActionListener(this);
        MoveLastBtn.addActionListener(this);
    }

    /**
     * initRDC
     */
    public static void initRDC(Data vbControl) {
        // Sets a fixed command type of 1, so getRecordset passes it through instead of classifying
        // the record source.
        vbControl.commandType = 1;
    }

    /**
     * showAddNewButton
     *
     * @param show
     */
    public void showAddNewButton(boolean show) {
        // Repeated calls with the same flag do nothing. Hiding the button detaches the listener
        // and drops the button, and a later show builds a fresh one.
        if (show && AddNewBtn == null) {
            AddNewBtn = new SymbolButton(4);
            AddNewBtn.setMaximumSize(btnSize);
            AddNewBtn.setMinimumSize(btnSize);
            AddNewBtn.setPreferredSize(btnSize);
            add(AddNewBtn, new GridBagConstraints(
                    5,0,1,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.VERTICAL,
                    noMargin,0,0
                                    ));
            AddNewBtn.addActionListener(this);
        } else if (!show && AddNewBtn != null) {
            remove(AddNewBtn);
            AddNewBtn.removeActionListener(this);
            AddNewBtn = null;
        }
    }

    /**
     * AddDataBound
     *
     * @param l
     */
    public void addDataBound(DataBound l) {
        // The listener is kept in listenerList as well as on the current recordset, so
        // addListeners can attach it to any recordset opened later.
        listenerList.add(DataBound.class,l);
        if (rs != null)
            rs.addDataBound(l);
    }

    /**
     * removeDataBound
     *
     * @param l
     */
    public void removeDataBound(DataBound l) {
        listenerList.remove(DataBound.class,l);
        if (rs != null)
            rs.removeDataBound(l);
    }

    /**
     * getConnectionString
     *
     * @return
     */
    public String getConnectionString() {
        // Once a connection exists, its own string is reported rather than the stored url.
        if (con != null)
            return con.getConnectionString();
        else
            return url;
    }

    /**
     * setConnectionString
     *
     * @param newUrl
     * @param newDriver
     */
    public void setConnectionString(String newUrl,String newDriver) {
        // Null or empty arguments keep the previous url or driver, so a caller can change just one
        // of them.
        if (newUrl != null && !newUrl.equals(""))
            url = newUrl;
        if (newDriver != null && !newDriver.equals(""))
            driver = newDriver;
    }

    /**
     * setConnectionString
     *
     * @param newUrl
     * @param newUserName
     * @param newPassword
     * @param newDriver
     */
    public void setConnectionString(String newUrl,String newUserName,
            String newPassword,String newDriver) {
        // Only null is skipped here. An empty user name or password is stored, unlike in
        // setUserName and setPassword.
        if (newUserName != null)
            userName = newUserName;
        if (newPassword != null)
            password = newPassword;
        setConnectionString(newUrl,newDriver);
    }

    /**
     * getUserName
     *
     * @return
     */
    public String getUserName() {
        return userName;
    }

    /**
     * setUserName
     *
     * @param val
     */
    public void setUserName(String val) {
        // An empty string leaves the previous name in place.
        if (!val.equals(""))
            userName = val;
    }

    /**
     * getPassword
     *
     * @return
     */
    public String getPassword() {
        return password;
    }

    /**
     * setPassword
     *
     * @param val
     */
    public void setPassword(String val) {
        if (!val.equals(""))
            password = val;
    }

    /**
     * getConnectionTimeout
     *
     * @return
     */
    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    /**
     * setConnectionTimeout
     *
     * @param val
     * @exception evvatix.ado.AdoError
     */
    public void setConnectionTimeout(int val) throws AdoError {
        connectionTimeout = val;
        // The field is always updated, but a connection that is already connected keeps its old
        // timeout.
        if (con != null && !con.isConnected())
            con.setConnectionTimeout(val);
    }

    /**
     * getCommandTimeout
     *
     * @return
     */
    public int getCommandTimeout() {
        return commandTimeout;
    }

    /**
     * setCommandTimeout
     *
     * @param val
     */
    public void setCommandTimeout(int val) {
        commandTimeout = val;
        if (con != null && !con.isConnected())
            con.setCommandTimeout(val);
    }

    /**
     * getRecordSource
     *
     * @return
     */
    public String getRecordSource() {
        return recordSource;
    }

    /**
     * setRecordSource
     *
     * @param s
     */
    public void setRecordSource(String s) throws AdoError {
        // A non-empty source reopens the current recordset on the new text, or creates one through
        // getRecordset. A null or empty source is only stored.
        recordSource = s;
        if (s != null && !s.equals("")) {
            if (rs != null) {
                rs.close();
                rs.open(recordSource);
            } else
                getRecordset();
        }
    }

    /**
     * getCursorType
     *
     * @return
     */
    public int getCursorType() {
        return cursorType;
    }

    /**
     * setCursorType
     *
     * @param val
     * @exception evvatix.ado.AdoError
     */
    public void setCursorType(int val) throws AdoError {
        cursorType = val;
        // An open recordset keeps its cursor type; the stored value applies to the next recordset
        // getRecordset creates. The same holds for lockType and maxRecords below.
        if (rs != null && !rs.isOpen())
            rs.setCursorType(val);
    }

    /**
     * getLockType
     *
     * @return
     */
    public int getLockType() {
        return lockType;
    }

    /**
     * setLockType
     *
     * @param val
     * @exception evvatix.ado.AdoError
     */
    public void setLockType(int val) throws AdoError {
        lockType = val;
        if (rs != null && !rs.isOpen())
            rs.setLockType(val);
    }

    /**
     * getCommandType
     *
     * @return
     */
    public int getCommandType() {
        return commandType;
    }

    /**
     * setCommandType
     *
     * @param val
     */
    public void setCommandType(int val) {
        commandType = val;
    }

    /**
     * getMaxRecords
     *
     * @return
     */
    public int getMaxRecords() {
        return maxRecords;
    }

    /**
     * setMaxRecords
     *
     * @param val
     * @exception evvatix.ado.AdoError
     */
    public void setMaxRecords(int val) throws AdoError {
        maxRecords = val;
        if (rs != null && !rs.isOpen())
            rs.setMaxRecords(val);
    }

    /**
     * getBOFAction
     *
     * @return
     */
    public int getBOFAction() {
        return BOFAction;
    }

    /**
     * setBOFAction
     *
     * @param val
     */
    public void setBOFAction(int val) {
        BOFAction = val;
    }

    /**
     * getEOFAction
     *
     * @return
     */
    public int getEOFAction() {
        return EOFAction;
    }

    /**
     * setEOFAction
     *
     * @param val
     */
    public void setEOFAction(int val) {
        EOFAction = val;
    }

    /**
     * getCaption
     *
     * @return
     */
    public String getCaption() {
        return label.getText();
    }

    /**
     * setCaption
     *
     * @param s
     */
    public void setCaption(String s) {
        label.setText(s);
    }

    /**
     * getRecordset
     *
     * @return
     */
    public Recordset getRecordset() {
        // Returns the existing recordset unchanged. With no record source and no recordset, it
        // returns null.
        if (rs == null && recordSource != null) {
            try {
                if (con == null)
                    connect();
                // The trimmed text is stored back, so later calls and getRecordSource see it
                // without surrounding spaces.
                recordSource = recordSource.trim();
                // pick the command type from the record source: SQL text or table
                int type = commandType;
                // For example, with commandType -1 the text is sent as type 1 (SQL) if
                // Recordset.isSqlStatement accepts it, or type 2 (table) if not. The field itself
                // stays -1.
                if (commandType == -1 || commandType == 8) {
                    if (Recordset.isSqlStatement(recordSource))
                        type = 1;
                    else
                        type = 2;
                }
                rs = new Recordset();
                // maxRecords must be set before open for the limit to take effect on this
                // recordset.
                rs.setMaxRecords(maxRecords);
                rs.open(recordSource,con,cursorType,lockType,type);
                // Positions on the first record unless the result is empty, so bound controls
                // start on a row.
                if (!rs.isEOF())
                    rs.moveFirst();
                // Bound controls are attached only after the open succeeds.
                addListeners(rs);
            } catch (AdoError adoError) {
                // Prefixes the message with the parent's name when it has one. For example, parent
                // "Form1" and name "Data1" give "Form1.Data1.getRecordset: ...". The prefix is
                // just "Data" only when both names are null.
                String n = getName();
                if (getParent() != null && getParent().getName() != null)
                    n = getParent().getName() + "." + n;
                if (n == null)
                    n = "Data";
                System.out.println(n + ".getRecordset: " + adoError);
                // A failed open leaves rs null, so the next call tries again.
                rs = null;
            }
        }
        return rs;
    }

    /**
     * setRecordset
     *
     * @param r
     */
    public void setRecordset(Recordset r) {
        if (r != rs) {
            // addListeners runs while rs still holds the old recordset, so each listener is
            // detached from it and attached to r. Passing the current recordset does nothing.
            addListeners(r);
            rs = r;
        }
    }

    /**
     * getConnection
     *
     * @return
     * @method public
     */
    public Connection getConnection() {
        return con;
    }

    /**
     * setConnection
     *
     * @param newConnection - param
     * @method public
     */
    public void setConnection(Connection newConnection) {
        // Closes and drops the current recordset, so the next getRecordset opens a new one on this
        // connection.
        if (rs != null) {
            removeListeners(rs);
            try {
                if (rs.isOpen())
                    rs.close();
            } catch (Exception e) {
                // A failure to close is printed and ignored, and the connection is replaced
                // anyway.
                System.out.println("Data.setConnection: " + e);
            }
        }
        con = newConnection;
        rs = null;
    }

    /**
     * updateRecord
     *
     * @method public
     */
    public void updateRecord() {
        if (rs != null) {
            try {
                // Errors from update are printed, not thrown, and the record position is left as
                // the recordset has it.
                rs.update();
            } catch (AdoError adoError) {
                System.out.println("Data.updateRecord: " + adoError);
            }
        }
    }

    /**
     * getTag
     *
     * @return tag
     * @method public
     */
    public String getTag() {
        return tag;
    }

    /**
     * setTag
     *
     * @param s - param
     * @method public
     */
    public void setTag(String s) {
        tag = s;
    }

    /**
     * Refresh the data from the database
     */
    public void requery() throws AdoError {
        if (rs != null) {
            // Does not create a recordset if none is open yet. Errors from requery go to the
            // caller.
            rs.requery();
        }
    }

    /**
     * connect
     *
     * @method protected
     */
    protected void connect() {
        // Does nothing if a connection exists or url or driver is unset. A failed open is printed
        // and leaves con null.
        if (con == null && url != null && driver != null) {
            try {
                con = Connection.openConnection(url,userName,password,driver);
            } catch (AdoError adoError) {
                System.out.println("Data.connect(): " + adoError);
            }
        }
    }

    /**
     * addListeners
     *
     * @param r
     * @method protected
     */
    protected void addListeners(Recordset r) {
        Object[] ll = listenerList.getListenerList();
        // getListenerList returns class and listener pairs. Stepping down by 2 from length-2
        // visits each pair; for example, two listeners give length 4 and indices 2 then 0.
        for (int i = ll.length-2; i >= 0; i -= 2) {
            if (ll[i] == DataBound.class) {
                if (r != null)
                    r.addDataBound((DataBound)ll[i+1]);
                // When r replaces the current recordset, each listener is also detached from the
                // current one, so it stays on only one recordset.
                if (r != rs && rs != null)
                    rs.removeDataBound((DataBound)ll[i+1]);
            }
        }
    }

    /**
     * removeListeners
     *
     * @param r
     * @method protected
     */
    protected void removeListeners(Recordset r) {
        Object[] ll = listenerList.getListenerList();
        for (int i = ll.length-2; i >= 0; i -= 2) {
            // Mirrors addListeners, but only detaches listeners from r and never touches the field
            // rs.
            if (ll[i] == DataBound.class) {
                if (r != null)
                    r.removeDataBound((DataBound)ll[i+1]);
            }
        }
    }

    /**
     * initControls
     *
     * @param vbControl - param
     * @method public static
     */
    public static void initControls(Data vbControl) {
        // Opens the recordset up front, so bound controls get their values before any button is
        // pressed.
        vbControl.getRecordset();
    }

    /**
     * actionPerformed
     *
     * @param e - param
     * @method public
     */
    public void actionPerformed(ActionEvent e) {
        // This local shadows the field and may create the recordset on first use. Without one, the
        // click is ignored.
        Recordset rs = getRecordset();
        if (rs == null)
            return;
        try {
            if (e.getSource() == MoveFirstBtn) {
                rs.moveFirst();
            } else if (e.getSource() == MovePrevBtn) {
                rs.movePrevious();
                // Stepping back past the first record returns to it when BOFAction is 0. Any other
                // value leaves the recordset at BOF.
                if (rs.isBOF() && BOFAction == 0)
                    rs.moveFirst();
            } else if (e.getSource() == MoveNextBtn) {
                rs.moveNext();
                if (rs.isEOF()) {
                    // Past the last record: EOFAction 0 moves back to the last record, 2 adds a
                    // new one, and any other value stays at EOF.
                    if (EOFAction == 0)
                        rs.moveLast();
                    else if (EOFAction == 2)
                        rs.addNew();
                }
            } else if (e.getSource() == MoveLastBtn) {
                rs.moveLast();
            } else if (e.getSource() == AddNewBtn) {
                rs.addNew();
            }
        } catch (AdoError adoError) {
            // Prints the recordset as well, to show where navigation stopped.
            System.out.println("Data.actionPerformed: " + adoError);
            System.out.println(rs);
        }
    }
}
