/*
 * Builds a status window for a radio link: a Swing internal frame whose centre panel places two
 * unit images, a link image, connecting lines and placeholder labels for a near end and a far end
 * at fixed positions, with a counter label above and a logo banner below. The constructor calls
 * init, which sizes the frame, fills it through jbInit, adds the panels and then shows it, so a
 * new instance is visible as soon as it is built. A daemon timer started in init raises a counter
 * shared by every instance every three seconds and hands the label update to the Swing event
 * thread. Closing the frame cancels that timer.
 */
package com.obtarel.jem.oldprototype;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;

import evvatix.vb.ImageList;
import evvatix.vb.Line;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbImage;
import evvatix.vb.VbLabel;
import evvatix.vb.VbTimer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class LinkView extends JInternalFrame {
    /**
     * Centre panel holding every status component; jbInit gives it a null layout, so each child
     * appears only where its own bounds or line coordinates put it.
     */
    JPanel frm_status = new JPanel();
    private JPanel bottomBanner = new JPanel();

    /**
     * Static, so one value is shared by all LinkView instances; each open view's timer increments
     * it, and with two views open it grows by two every period.
     */
    private static int counter = 0;
    /**
     * The text is taken from counter when the instance is created, so a view opened after another
     * has counted to 7 starts by showing 7.
     */
    private JLabel lblCounter = new JLabel(counter + "");
    /**
     * Created and started in init and cancelled by the close listener; one timer per frame.
     */
    private Timer timer;
    private final static int MY_POLL_RATE = 5;
    public LinkView() {
        // The arguments give no title and turn off resizing, closing, maximizing and iconifying;
        // init later turns maximizing and resizing back on, while closing stays off.
        super(null, false, false, false, false);
        // The same colour is set on frm_status in jbInit, and frm_status is made transparent in
        // init, so the whole centre shows one background.
        setBackground(new Color( 128, 127, 254 ));
        getContentPane().setBackground(new Color( 128, 127, 254 ));


        // Any exception from init is printed and the constructor still returns, possibly with a
        // partly built frame.
        try {
            init();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Initialization
     */
    public void init() {
        // The icon path is the images folder from EM_Support joined directly with the file name,
        // so that folder string must end with a separator.
        setFrameIcon(new ImageIcon( EM_Support.getImagesFolder() + "icon 16x16.PNG"));
        getContentPane().setLayout(new BorderLayout());
        // The size follows the screen, so on a 1920x1080 screen the frame is 1870x890, placed at
        // the top-left corner.
        setSize(getToolkit().getScreenSize().width - 50, getToolkit().getScreenSize().height - 190);
        setLocation(0,0);
        setMaximizable(true);
        setIconifiable(false);
        setResizable(true);

        // A failure inside jbInit is printed here and the steps below still run, so the frame
        // shows whatever components were added before the failure.
        try {
            jbInit();
        } catch(Exception ex){
            ex.printStackTrace();
        }

        // Transparent so the content pane's background shows through the centre panel.
        frm_status.setOpaque(false);
        // Added with no constraint, which BorderLayout treats as the centre region, leaving north
        // for the counter and south for the banner.
        getContentPane().add(frm_status);
        // Because of the null layout the panel has no computed size, so this minimum is given
        // explicitly.
        frm_status.setMinimumSize(new Dimension(775, 528));
        getContentPane().add(lblCounter, BorderLayout.NORTH);
        getContentPane().add(bottomBanner, BorderLayout.SOUTH);
        lblCounter.setFont(new Font("verdana", Font.BOLD, 15));

        // A daemon timer, so it does not keep the JVM alive once other threads have ended.
        timer = new Timer(true);
        // The first run is immediate, so the counter goes up once as soon as the frame is built
        // and then every 3000 ms.
        timer.schedule(new CounterTask(), 0, 3000);
        // when this window is activated, keep it behind the other internal frames
        addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameActivated(InternalFrameEvent e) {
                moveToBack();
            }

            // Without this cancel the task would keep running after the frame closes, still
            // incrementing the shared counter and updating a label no one sees.
            public void internalFrameClosed(InternalFrameEvent e) {
                timer.cancel();
            }
        });
        // show window
        show();
    }

    /**
     * Only delegates to JInternalFrame.show; init calls it as its last step.
     */
    public void show(){
        super.show();
    }

    /**
     * Runs on the timer's background thread, not on the Swing event thread.
     */
    private class CounterTask extends TimerTask {
        public void run() {
            try {

                 // Locks on the class object rather than on one frame, because counter is static
                 // and the timers of several frames may increment it at once.
                 synchronized (LinkView.class) {
                     counter++;
                 }

                 // Swing components must be changed on the event dispatch thread, so the label
                 // update is queued with invokeLater instead of done here.
                 Runnable showSbMsg = new Runnable() {
                public void run() {
                       // Reads counter when the runnable runs, so it can show a value that other
                       // timers have raised since this task's increment.
                       lblCounter.setText(counter + "");
                }
                 };
                 SwingUtilities.invokeLater(showSbMsg);


              } catch (final Exception ex) {
                 // Errors are printed and also shown in a dialog parented to this frame's root
                 // pane.
                 ex.printStackTrace();
                 JOptionPane.showMessageDialog(getRootPane(), ex.getMessage(),
                       "Error", JOptionPane.ERROR_MESSAGE);

              }

        }
     }

    private int my_window_arg = 0;
    private String my_window_name = "";
    private int[] my_major_colors = new int[2];
    private int[] my_minor_colors = new int[2];
    private int[] my_power_colors = new int[2];
    public  VbImage ne = new VbImage();
    public  VbImage fe = new VbImage();
    public  VbLabel lbl_fe_ip_addr = new VbLabel();
    public  VbLabel lbl_FePriPos = new VbLabel();
    public  VbLabel lbl_product = new VbLabel();
    public  VbLabel lbl_FeSecFreq = new VbLabel();
    public  VbLabel lbl_ne_est_ber = new VbLabel();
    public  VbImage img_link = new VbImage();
    public  VbLabel lbl_fe2_ip_addr = new VbLabel();
    public  VbImage img_logo = new VbImage();
    public  VbLabel lbl_fe_radio_name = new VbLabel();
    public  VbLabel lbl_NeSecPos = new VbLabel();
    public  ImageList ilst_link = new ImageList(2);
    public  VbLabel lbl_ne_ip_addr = new VbLabel();
    public  VbLabel lbl_fe_tx_power = new VbLabel();
    public  VbLabel lbl_fe_tx_freq = new VbLabel();
    public  VbLabel lbl_ne_rsl = new VbLabel();
    public  VbLabel lbl_FeSecPos = new VbLabel();
    public  VbLabel lbl_NeSecFreq = new VbLabel();
    public  VbLabel lbl_fe2_radio_name = new VbLabel();
    public  TitledPanel frm_ident = new TitledPanel();
    public  VbLabel lbl_ne2_ip_addr = new VbLabel();
    public  VbLabel lbl_fe2_tx_freq = new VbLabel();
    public  VbLabel lbl_FeSecIp = new VbLabel();
    public  VbLabel lbl_ne_tx_freq = new VbLabel();
    public  VbLabel lbl_ne_tx_power = new VbLabel();
    public  VbLabel lbl_fe_est_ber = new VbLabel();
    public  VbLabel lbl_ne2_radio_name = new VbLabel();
    public  VbLabel lbl_ne_radio_name = new VbLabel();
    public  VbLabel lbl_NePriPos = new VbLabel();
    public  VbLabel lbl_fe_rsl = new VbLabel();
    public  VbLabel lbl_NeSecIp = new VbLabel();
    public  VbLabel lbl_ne2_tx_freq = new VbLabel();
    public  VbTimer Timer1 = new VbTimer("LinkView");
    public  Line Line1_0	= new Line();
    public  Line Line1_1	= new Line();
    public  Line Line2_0	= new Line();
    public  Line Line2_1	= new Line();
    public  Line Line3_0	= new Line();
    public  Line Line3_1	= new Line();
    public  VbLabel Label1_0	= new VbLabel();
    public  VbLabel Label1_1	= new VbLabel();
    public  VbLabel Label1_2	= new VbLabel();
    public  VbLabel Label1_3	= new VbLabel();
    public  VbLabel Label1_4	= new VbLabel();
    public  VbLabel Label1_5	= new VbLabel();
    public  VbLabel Label1_6	= new VbLabel();
    public  VbLabel Label1_7	= new VbLabel();
    public  VbLabel Label1_8	= new VbLabel();
    public  VbLabel Label1_9	= new VbLabel();
    public  VbLabel Label1_10	= new VbLabel();
    public  VbLabel Label1_11	= new VbLabel();

    private void jbInit() throws Exception {
        // With a null layout nothing is resized or moved with the window; moving a component means
        // editing its coordinates here.
        frm_status.setLayout(null);
        // The second setName call below replaces this one, so the panel keeps the name
        // "frm_status".
        frm_status.setName("frm_LinkView");
        frm_status.setBackground(new Color( 128, 127, 254 ));
        frm_status.setName("frm_status");
        frm_status.setVisible(true);

        ne.setName("ne");
        frm_status.add(ne);
        // The near-end and far-end units share the same image, stretched to fill each 620x55
        // rectangle.
        ne.setImage(new ImageIcon(EM_Support.getImagesFolder() + "Unit.png").getImage());
        ne.setStretchToFit(true);
        ne.setVisible(true);
        // Near unit at y 50 and far unit at y 320, with the link image at y 172 sitting between
        // them.
        ne.setBounds(new Rectangle(80, 50, 620, 55));

        fe.setName("fe");
        frm_status.add(fe);
        fe.setImage(new ImageIcon(EM_Support.getImagesFolder() + "Unit.png").getImage());
        fe.setStretchToFit(true);
        fe.setVisible(true);
        fe.setBounds(new Rectangle(80, 320, 620, 55));

        // The lines form two connectors from shared endpoints: Line2_1 runs (480,1200) to
        // (1320,1200), Line1_1 drops from (480,1200) to (480,3120), and Line3_1 continues from
        // (480,3120) to (4200,3120).
        Line3_1.setName("Line3");
        frm_status.add(Line3_1);
        Line3_1.setLineWidth(2);
        Line3_1.setX1(480.0F);
        Line3_1.setX2(4200.0F);
        Line3_1.setY1(3120.0F);
        Line3_1.setY2(3120.0F);
        Line3_1.setVisible(true);

        Line1_1.setName("Line1");
        frm_status.add(Line1_1);
        Line1_1.setLineWidth(2);
        Line1_1.setX1(480.0F);
        Line1_1.setX2(480.0F);
        Line1_1.setY1(1200.0F);
        Line1_1.setY2(3120.0F);
        Line1_1.setVisible(true);

        // The default cursor and tooltip are set here; no click handler is attached in this class.
        img_link.setName("img_link");
        frm_status.add(img_link);
        img_link.setImage(new ImageIcon(EM_Support.getImagesFolder() + "antenna connect.jpg").getImage());
        img_link.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
        img_link.setStretchToFit(true);
        img_link.setToolTipText("ODU Configuration");
        img_link.setVisible(true);
        img_link.setBounds(new Rectangle(278, 172, 213, 81));

        Line1_0.setName("Line1");
        frm_status.add(Line1_0);
        Line1_0.setLineWidth(2);
        Line1_0.setX1(11040.0F);
        Line1_0.setX2(11040.0F);
        Line1_0.setY1(3120.0F);
        Line1_0.setY2(5160.0F);
        Line1_0.setVisible(true);

        // Value labels use 26-point plain text; the near-end row is at y 112 and the far-end row
        // at y 264, with BER at x 72, transmit power at x 464 and RSL at x 608.
        lbl_ne_rsl.setName("lbl_ne_rsl");
        frm_status.add(lbl_ne_rsl);
        lbl_ne_rsl.setOpaque(false);
        // Placeholder text; nothing in this class changes it after construction.
        lbl_ne_rsl.setText("-46");
        lbl_ne_rsl.setVisible(true);
        lbl_ne_rsl.setBounds(new Rectangle(608, 112, 140, 33));
        lbl_ne_rsl.setFont(new Font("SansSerif", 0, 26));

        lbl_fe_rsl.setName("lbl_fe_rsl");
        frm_status.add(lbl_fe_rsl);
        lbl_fe_rsl.setOpaque(false);
        lbl_fe_rsl.setText("-46");
        lbl_fe_rsl.setVisible(true);
        lbl_fe_rsl.setBounds(new Rectangle(608, 264, 140, 33));
        lbl_fe_rsl.setFont(new Font("SansSerif", 0, 26));

        lbl_ne_tx_power.setName("lbl_ne_tx_power");
        frm_status.add(lbl_ne_tx_power);
        lbl_ne_tx_power.setOpaque(false);
        lbl_ne_tx_power.setText("16.0");
        lbl_ne_tx_power.setVisible(true);
        lbl_ne_tx_power.setBounds(new Rectangle(464, 112, 140, 33));
        lbl_ne_tx_power.setFont(new Font("SansSerif", 0, 26));

        lbl_fe_tx_power.setName("lbl_fe_tx_power");
        frm_status.add(lbl_fe_tx_power);
        lbl_fe_tx_power.setOpaque(false);
        lbl_fe_tx_power.setText("16.0");
        lbl_fe_tx_power.setVisible(true);
        lbl_fe_tx_power.setBounds(new Rectangle(464, 264, 140, 33));
        lbl_fe_tx_power.setFont(new Font("SansSerif", 0, 26));

        lbl_ne_est_ber.setName("lbl_ne_est_ber");
        frm_status.add(lbl_ne_est_ber);
        lbl_ne_est_ber.setOpaque(false);
        lbl_ne_est_ber.setText("<1E-13");
        lbl_ne_est_ber.setVisible(true);
        lbl_ne_est_ber.setBounds(new Rectangle(72, 112, 300, 33));
        lbl_ne_est_ber.setFont(new Font("SansSerif", 0, 26));

        lbl_fe_est_ber.setName("lbl_fe_est_ber");
        frm_status.add(lbl_fe_est_ber);
        lbl_fe_est_ber.setOpaque(false);
        lbl_fe_est_ber.setText("<1E-13");
        lbl_fe_est_ber.setVisible(true);
        lbl_fe_est_ber.setBounds(new Rectangle(72, 264, 300, 33));
        lbl_fe_est_ber.setFont(new Font("SansSerif", 0, 26));

        // Each caption sits 32 pixels below its value row (112 to 144 for the near end, 264 to 296
        // for the far end) in bold 10-point text.
        Label1_0.setName("Label1");
        frm_status.add(Label1_0);
        Label1_0.setOpaque(false);
        Label1_0.setText("Est. BER");
        Label1_0.setVisible(true);
        Label1_0.setBounds(new Rectangle(72, 144, 65, 17));
        Label1_0.setFont(new Font("SansSerif", 1, 10));

        Label1_1.setName("Label1");
        frm_status.add(Label1_1);
        Label1_1.setOpaque(false);
        Label1_1.setText("Est. BER");
        Label1_1.setVisible(true);
        Label1_1.setBounds(new Rectangle(72, 296, 65, 17));
        Label1_1.setFont(new Font("SansSerif", 1, 10));

        Label1_2.setName("Label1");
        frm_status.add(Label1_2);
        Label1_2.setHorizontalAlignment(4);
        Label1_2.setOpaque(false);
        Label1_2.setText("RSL (dBm)");
        Label1_2.setVisible(true);
        Label1_2.setBounds(new Rectangle(608, 144, 65, 17));
        Label1_2.setFont(new Font("SansSerif", 1, 10));

        Label1_3.setName("Label1");
        frm_status.add(Label1_3);
        Label1_3.setHorizontalAlignment(4);
        Label1_3.setOpaque(false);
        Label1_3.setText("TxPwr (dBm)");
        Label1_3.setVisible(true);
        // Starts at x 456 and is 81 wide, so it ends at 537 and sits under the power value that
        // begins at x 464.
        Label1_3.setBounds(new Rectangle(456, 144, 81, 17));
        Label1_3.setFont(new Font("SansSerif", 1, 10));

        Label1_4.setName("Label1");
        frm_status.add(Label1_4);
        Label1_4.setHorizontalAlignment(4);
        Label1_4.setOpaque(false);
        Label1_4.setText("TxPwr (dBm)");
        Label1_4.setVisible(true);
        Label1_4.setBounds(new Rectangle(456, 296, 81, 17));
        Label1_4.setFont(new Font("SansSerif", 1, 10));

        Label1_5.setName("Label1");
        frm_status.add(Label1_5);
        Label1_5.setHorizontalAlignment(4);
        Label1_5.setOpaque(false);
        Label1_5.setText("RSL (dBm)");
        Label1_5.setVisible(true);
        Label1_5.setBounds(new Rectangle(608, 296, 65, 17));
        Label1_5.setFont(new Font("SansSerif", 1, 10));

        // Header rows are at y 8 for the near end and y 384 for the far end, each with an end
        // caption at x 72, radio name at 144, "IP:" at 328, address at 360, frequency caption at
        // 496 and frequency at 584.
        lbl_NePriPos.setName("lbl_NePriPos");
        frm_status.add(lbl_NePriPos);
        lbl_NePriPos.setHorizontalAlignment(4);
        lbl_NePriPos.setOpaque(false);
        lbl_NePriPos.setText("Near End:");
        lbl_NePriPos.setVisible(true);
        lbl_NePriPos.setBounds(new Rectangle(72, 8, 65, 17));
        lbl_NePriPos.setFont(new Font("SansSerif", 1, 10));

        lbl_FePriPos.setName("lbl_FePriPos");
        frm_status.add(lbl_FePriPos);
        lbl_FePriPos.setHorizontalAlignment(4);
        lbl_FePriPos.setOpaque(false);
        lbl_FePriPos.setText("Far End:");
        lbl_FePriPos.setVisible(true);
        lbl_FePriPos.setBounds(new Rectangle(72, 384, 65, 17));
        lbl_FePriPos.setFont(new Font("SansSerif", 1, 10));

        Label1_8.setName("Label1");
        frm_status.add(Label1_8);
        Label1_8.setHorizontalAlignment(4);
        Label1_8.setOpaque(false);
        Label1_8.setText("IP:");
        Label1_8.setVisible(true);
        Label1_8.setBounds(new Rectangle(328, 8, 25, 17));
        Label1_8.setFont(new Font("SansSerif", 1, 10));

        Label1_9.setName("Label1");
        frm_status.add(Label1_9);
        Label1_9.setHorizontalAlignment(4);
        Label1_9.setOpaque(false);
        Label1_9.setText("IP:");
        Label1_9.setVisible(true);
        Label1_9.setBounds(new Rectangle(328, 384, 25, 17));
        Label1_9.setFont(new Font("SansSerif", 1, 10));

        Label1_10.setName("Label1");
        frm_status.add(Label1_10);
        Label1_10.setHorizontalAlignment(4);
        Label1_10.setOpaque(false);
        Label1_10.setText("TxFreq (MHz):");
        Label1_10.setVisible(true);
        Label1_10.setBounds(new Rectangle(496, 8, 81, 17));
        Label1_10.setFont(new Font("SansSerif", 1, 10));

        Label1_11.setName("Label1");
        frm_status.add(Label1_11);
        Label1_11.setHorizontalAlignment(4);
        Label1_11.setOpaque(false);
        Label1_11.setText("TxFreq (MHz):");
        Label1_11.setVisible(true);
        Label1_11.setBounds(new Rectangle(496, 384, 81, 17));
        Label1_11.setFont(new Font("SansSerif", 1, 10));

        // Header values use 12-point plain text, smaller than the 26-point readings in the middle
        // rows.
        lbl_ne_radio_name.setName("lbl_ne_radio_name");
        frm_status.add(lbl_ne_radio_name);
        lbl_ne_radio_name.setOpaque(false);
        lbl_ne_radio_name.setText("NE Radio");
        lbl_ne_radio_name.setVisible(true);
        lbl_ne_radio_name.setBounds(new Rectangle(144, 8, 185, 17));
        lbl_ne_radio_name.setFont(new Font("SansSerif", 0, 12));

        lbl_fe_radio_name.setName("lbl_fe_radio_name");
        frm_status.add(lbl_fe_radio_name);
        lbl_fe_radio_name.setOpaque(false);
        lbl_fe_radio_name.setText("FE Radio");
        lbl_fe_radio_name.setVisible(true);
        lbl_fe_radio_name.setBounds(new Rectangle(144, 384, 185, 17));
        lbl_fe_radio_name.setFont(new Font("SansSerif", 0, 12));

        lbl_ne_ip_addr.setName("lbl_ne_ip_addr");
        frm_status.add(lbl_ne_ip_addr);
        lbl_ne_ip_addr.setOpaque(false);
        // Fixed sample address shown until something else sets the text.
        lbl_ne_ip_addr.setText("192.168.0.1");
        lbl_ne_ip_addr.setVisible(true);
        lbl_ne_ip_addr.setBounds(new Rectangle(360, 8, 105, 17));
        lbl_ne_ip_addr.setFont(new Font("SansSerif", 0, 12));

        lbl_fe_ip_addr.setName("lbl_fe_ip_addr");
        frm_status.add(lbl_fe_ip_addr);
        lbl_fe_ip_addr.setOpaque(false);
        lbl_fe_ip_addr.setText("192.168.0.2");
        lbl_fe_ip_addr.setVisible(true);
        lbl_fe_ip_addr.setBounds(new Rectangle(360, 384, 105, 17));
        lbl_fe_ip_addr.setFont(new Font("SansSerif", 0, 12));

        lbl_ne_tx_freq.setName("lbl_ne_tx_freq");
        frm_status.add(lbl_ne_tx_freq);
        lbl_ne_tx_freq.setOpaque(false);
        lbl_ne_tx_freq.setText("7,123.000");
        lbl_ne_tx_freq.setVisible(true);
        lbl_ne_tx_freq.setBounds(new Rectangle(584, 8, 105, 17));
        lbl_ne_tx_freq.setFont(new Font("SansSerif", 0, 12));

        lbl_fe_tx_freq.setName("lbl_fe_tx_freq");
        frm_status.add(lbl_fe_tx_freq);
        lbl_fe_tx_freq.setOpaque(false);
        lbl_fe_tx_freq.setText("8,123.000");
        lbl_fe_tx_freq.setVisible(true);
        lbl_fe_tx_freq.setBounds(new Rectangle(584, 384, 105, 17));
        lbl_fe_tx_freq.setFont(new Font("SansSerif", 0, 12));

        // Second connector, mirroring the first: Line3_0 runs (7320,3120) to (11040,3120), Line1_0
        // drops from (11040,3120) to (11040,5160), and Line2_0 runs back from (10200,5160) to
        // (11040,5160).
        Line3_0.setName("Line3");
        frm_status.add(Line3_0);
        Line3_0.setLineWidth(2);
        Line3_0.setX1(7320.0F);
        Line3_0.setX2(11040.0F);
        Line3_0.setY1(3120.0F);
        Line3_0.setY2(3120.0F);
        Line3_0.setVisible(true);

        Line2_1.setName("Line2");
        frm_status.add(Line2_1);
        Line2_1.setLineWidth(2);
        Line2_1.setX1(480.0F);
        Line2_1.setX2(1320.0F);
        Line2_1.setY1(1200.0F);
        Line2_1.setY2(1200.0F);
        Line2_1.setVisible(true);

        Line2_0.setName("Line2");
        frm_status.add(Line2_0);
        Line2_0.setLineWidth(2);
        Line2_0.setX1(10200.0F);
        Line2_0.setX2(11040.0F);
        Line2_0.setY1(5160.0F);
        Line2_0.setY2(5160.0F);
        Line2_0.setVisible(true);

        // Seven columns and two rows: row 1 is a narrow gap above the content row, and column 4
        // grows with the frame so the name label is pushed to the right edge.
        bottomBanner.setLayout(new FormLayout(
                        new ColumnSpec[] {
                                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                                FormFactory.DEFAULT_COLSPEC,
                                FormFactory.RELATED_GAP_COLSPEC,
                                new ColumnSpec("right:default:grow(1.0)"),
                                FormFactory.RELATED_GAP_COLSPEC,
                                FormFactory.DEFAULT_COLSPEC,
                                FormFactory.LABEL_COMPONENT_GAP_COLSPEC},
                        new RowSpec[] {
                                FormFactory.NARROW_LINE_GAP_ROWSPEC,
                                new RowSpec("fill:default")}));
        // White background sets the banner apart from the blue centre panel.
        bottomBanner.setBackground(Color.white);
        // Unlike the other images, the logo path is built from the current working directory, so
        // it is found only when the program is started from the folder holding resources.
        JLabel mniIconLbl = new JLabel(
               new ImageIcon(new File("").getAbsolutePath()+"/resources/logo.jpg"));
        // Logo goes in column 2, row 2, filling its cell.
        bottomBanner.add(mniIconLbl, new CellConstraints(2, 2, CellConstraints.FILL, CellConstraints.FILL));
        JLabel nameLabel = new JLabel();
        nameLabel.setFont(new java.awt.Font("Verdana", 1, 25));
        nameLabel.setText("Proteus AMT");
        // Placed in the growing column 4 and aligned right, so extra width opens space between the
        // logo and this label.
        bottomBanner.add(nameLabel, new CellConstraints(4, 2, CellConstraints.RIGHT, CellConstraints.FILL));

    }
}
