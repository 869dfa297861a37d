package evvatix.vb;

import evvatix.util.Variant;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.List;
import java.awt.MenuBar;
import java.awt.PrintJob;
import java.awt.Scrollbar;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Properties;

/**
 * A panel that implements the {@code Form} interface.
 * When shown it is placed in its own {@code Frame}, or in a modal {@code Dialog};
 * inside an applet it is shown in place.
 * <p>
 * This class also calls the Visual Basic style {@code Form_Resize} and {@code Form_Paint}
 * events from the AWT {@code setBounds} and {@code paint} methods.
 */
public class AwtForm extends AwtPanel implements WindowListener, Form
{
    public static final String copyright = "Copyright 1996-2004 Sample Vendor";

    private String tag;

    protected boolean initialized = false;
    protected boolean unloaded = false;

    protected boolean initInProgress = false;

    /** If not null then the form is a frame rather than a dialog. */
    protected Frame frame = null;

    /** If not null then the form is a dialog window. */
    protected Dialog dialog = null;

    /** If not null then contains the dialog or frame. */
    protected Window window = null;

    /** The form's startup position. */
    protected int startUpPosition = 0;

    // store the locationX and locationY in case the form is hidden and reshown again
    protected int locationX, locationY;

    // store the width and height in case the form is hidden and reshown again
    protected Dimension prefSize = new Dimension(150, 250);

    // -- really private members --

    /** 'X' until {@link #initialize(int)} sets another state. */
    private int state = 'X';

    /**
     * Creates an {@code AwtForm}.
     */
    public AwtForm()
    {
        setBackground(SystemColor.control);
        setFont(Screen.getDefaultFont());
    }

    /**
     * Form_Terminate runs only when the collector finalizes the form, at no fixed time and
     * possibly never.
     */
    protected void finalize()
    {
        Form_Terminate();
    }

    /**
     * Prepares the form for showing.
     * This calls {@code Form_Initialize} and then {@code Form_Load}.
     */
    public void init()
    {
        // Guards against re-entry: if Form_Initialize or Form_Load calls init or showForm, that
        // call returns at once instead of running the events a second time.
        if (initInProgress) return;
        initInProgress = true;

        try {
            Form_Initialize();
            Form_Load();
        } finally {
            initInProgress = false;
        }

        // This does not set initialized; only initialize(int) does, and showForm's "already
        // loaded" branches depend on that.
        unloaded = false;

        // The panel is made visible only after both load events have finished.
        setVisible(true);
    }

    // unload is called when the form is dismissed (but may still be visible)
    public void unload()
    {
        // Only the flags change; the window is not disposed and may stay on screen.
        unloaded = true;
        initialized = false;
    }

    // called to see if the form has been initialized, but not yet unloaded
    public boolean isInitialized()
    {
        return initialized;
    }

    /**
     * Records the state and marks the form as initialized.
     */
    protected void initialize(int s) { state = s; initialized = true; }

    /**
     * Destroys the underlying {@code Frame} or {@code Dialog} if they exist.
     */
    public void dispose()
    {
        // After disposal showForm treats the form as never shown and builds a new Frame or Dialog.
        if (window != null) window.dispose();
        frame = null;
        dialog = null;
        window = null;
    }

    /** See VbForm.Paint */
    // This is overridden here so that it calls the Visual Basic equivalent
    public void paint(Graphics g)
    {
        super.paint(g);

        Form_Paint();

        // The overlay is drawn after Form_Paint, so it covers whatever the form painted. Each
        // colour channel is raised by 10% and capped at 240; for example, 200 becomes 220 and 230
        // becomes 240.
        if (state != 'X') {// display only demo
            Color c = getBackground();
            c = new Color(Math.min((int) (c.getRed() * 1.1), 240),
                          Math.min((int) (c.getGreen() * 1.1), 240),
                          Math.min((int) (c.getBlue() * 1.1), 240));
            g.setColor(c);
            Dimension d = getSize();
            int w = d.width;
            int h = d.height;
            int strWidth = 50;
            int strHeight = 12;
            Font f = new Font("Serif", Font.ITALIC, 22);
            g.setFont(f);
            FontMetrics fm = getFontMetrics(f);
            if (fm != null) {
                strWidth = fm.stringWidth("Sample Vendor Demo") + 20;
                strHeight = fm.getHeight() + 5;
            }

            int x, y;
            // Column step is the text width plus 20 and row step is the font height plus 5. The
            // steps fall back to 50 and 12 when no metrics are available.
            for (x = 5; x < w; x += strWidth) {
                for (y = 20; y < h; y += strHeight) {
                    g.drawString("Sample Vendor Demo", x, y);
                }
            }
        }
    }

    /**
     * Returns the component with the specified name, if it exists among the
     * form's components.
     * @param name is the name to search for.
     * @return the component or null if not found.
     */
    public Component getComponent(String name)
    {
        int ncomponents = getComponentCount();
        for (int i = 0; i < ncomponents; ++i) {
            Component c = getComponent(i);
            // Only direct children are searched; unnamed children are skipped and the first match
            // wins.
            if (c.getName() != null && c.getName().equals(name)) return c;
        }
        return null;
    }

    /** Returns the stored preferred size of the form. */
    public Dimension getPreferredSize()
    {
        // Returns the stored object itself, so changing it changes the size used by pack.
        return prefSize;
    }

    /** Moves and resizes the form and then calls {@code Form_Resize}.
      * @param x is the new x location.
      * @param y is the new y location.
      * @param width is the new width.
      * @param height is the new height.
      */
    public void setBounds(int x, int y, int width, int height)
    {
        // Form_Resize runs after the new bounds are applied, even when they did not change.
        super.setBounds(x, y, width, height);
        Form_Resize();
    }

    /** Changes the size of the form. 
      * @param width is the new width.
      * @param height is the new height.
      */
    public void setFormSize(int width, int height)
    {
        // Before the window exists only the size is recorded; pack picks it up through
        // getPreferredSize.
        prefSize = new Dimension(width, height);
        // also resize if it has been displayed before
        if (window != null)
            window.setSize(width, height);
    }

    /** Returns the form location x coordinate. */
    public int getFormX()
    {
        // Once windowed, the live window position is returned rather than the stored one.
        if (window != null) return window.getLocation().x;
        return locationX;
    }

    /** Returns the form location y coordinate. */
    public int getFormY()
    {
        if (window != null) return window.getLocation().y;
        return locationY;
    }

    /** Changes the form location. 
      * @param x is the new x location.
      * @param y is the new y location.
      */
    public void setFormLocation(int x, int y)
    {
        // Stored even when windowed, so showForm's default placement reuses these coordinates.
        locationX = x;
        locationY = y;
        // also move the form if it has been displayed before
        if (window != null)
            window.setLocation(locationX, locationY);
    }

    /** 
      * Returns the startup position for a form. 
      */
    public int getStartUpPosition()
    {
        return startUpPosition;
    }

    /**
      * Sets the startup position for a form. 
      */
    public void setStartUpPosition(int pos)
    {
        startUpPosition = pos;
    }

    /**
     * Sets the form's cursor.
     * If the form has a window then it sets the window's cursor rather than the form's cursor.
     */
    public synchronized void setCursor(Cursor cursor)
    {
        // Set on the window so the cursor applies across the whole window, not only this panel.
        if (window != null) {
            window.setCursor(cursor);
        }
        else
            super.setCursor(cursor);
    }

    /** 
      * Adds a top level {@code Menu} to the form's {@code MenuBar}, creating
      * the {@code MenuBar} if needed. This only has an effect if the form has a frame.
      */
    public void add(java.awt.Menu menu)
    {
        // Menus added before showForm creates a frame, or when the form is a dialog, are dropped.
        if (frame != null) {
            MenuBar menuBar = frame.getMenuBar();
            if (menuBar == null) {
                menuBar = new MenuBar();
                frame.setMenuBar(menuBar);
            }
            menuBar.add(menu);
        }
    }

    /** Returns a user specified value associated with this form. */
    public String getTag()
    {
        return tag;
    }

    /** Associates a user specified value with this form. */
    public void setTag(String s)
    {
        tag = s;
    }

    /** Returns the name of the form window. */
    public String getTitle()
    {
        if (frame != null) return frame.getTitle();
        if (dialog != null) return dialog.getTitle();
        // Returns an empty string rather than null when there is no window.
        return "";
    }

    /** Sets the name of the form window. */
    public void setTitle(String title)
    {
        if (frame != null)
            frame.setTitle(title);
        else if (dialog != null)
            dialog.setTitle(title);
    }

    /** Returns the form icon image if it has one. */
    public Image getIcon()
    {
        if (frame != null) return frame.getIconImage();
        return null;
    }

    /** Sets the form icon image loaded by name. */
    public void setIcon(String imageName)
    {
        if (frame != null) frame.setIconImage(Screen.loadImage(imageName));
    }

    /** Sets the form icon image to the specified image. 
      * The icon image can be loaded using the {@code Screen.loadImage()} method.
      */
    public void setIcon(Image icon)
    {
        if (frame != null) frame.setIconImage(icon);
    }

    /** Returns the border style currently in use: 2 if resizable, otherwise 1. */
    public int getBorderStyle()
    {
        if (frame != null)
            return frame.isResizable() ? 2 : 1;
        else if (dialog != null) 
            return dialog.isResizable() ? 2 : 1;
        // With no window the form reports the resizable style.
        return 2;
    }

    /** Sets the border style of the form. */
    public void setBorderStyle(int style)
    { 
        if (frame != null) {
            // Any style other than 2 makes the window fixed-size. Before a window exists nothing
            // is stored, so the setting is lost.
            if (style == 2)
                frame.setResizable(true);
            else
                frame.setResizable(false);
        }
        else if (dialog != null) {
            if (style == 2)
                dialog.setResizable(true);
            else
                dialog.setResizable(false);
        }
    }

    /** 
      * Returns the AWT component that has focus on the form's frame. 
      * @return the component with focus, or null if the form has no frame.
      */
    public Component getActiveControl()
    {
        if (frame != null)
            return frame.getFocusOwner();
        else
            return null;
    }

    /**
     * Returns the {@code Dialog} if it has one.
     * This only returns a value if the form is being displayed as a modal dialog.
     */
    public Dialog getDialog()
    {
        return dialog;
    }

    /**
     * Returns the {@code Frame} of the form.
     * If no frame has been created for the form it searches up the component tree
     * until it finds a {@code Frame} or returns null.
     */
    public Frame getFrame()
    {
        // Caches the first ancestor Frame, if any. Once cached, menus, title, icon and border
        // calls act on that ancestor frame. A null result is searched again on the next call.
        if (frame == null) frame = getFrame(this);
        return frame;
    }

    /**
     * Finds the frame for the specified Component.
     * @return the frame for the specified Component. It returns null if it doesn't
     * find the frame.
     */
    public static Frame getFrame(Component obj)
    {
        while (obj != null) {
            if (obj instanceof Frame) return (Frame)obj;
            obj = obj.getParent();
        }
        return null;
    }

    /** Converts the AWT mouse buttons to VbGraphics mouse button flags. */
    static public short buttonFlags(InputEvent e)
    {
        // Button 1 maps to 1, button 3 to 2 and button 2 to 4; for example, buttons 1 and 3 held
        // together give 3.
        int modifiers = e.getModifiers();
        short buttons = 0;
        if ((modifiers & InputEvent.BUTTON1_MASK) != 0) buttons |= 1;
        if ((e.getModifiersEx() & InputEvent.BUTTON2_DOWN_MASK) != 0
            || (e instanceof MouseEvent && ((MouseEvent)e).getButton() == MouseEvent.BUTTON2)) buttons |= 4;
        if ((modifiers & InputEvent.BUTTON3_MASK) != 0) buttons |= 2;
        return buttons;
    }

    /** Converts the AWT click shift keys to VbGraphics shift keys flags. */
    static public short shiftFlags(InputEvent e)
    {
        // Shift maps to 1, Ctrl to 2 and Alt to 4.
        int modifiers = e.getModifiers();
        short buttons = 0;
        if ((modifiers & InputEvent.SHIFT_MASK) != 0) buttons |= 1;
        if ((modifiers & InputEvent.CTRL_MASK) != 0)  buttons |= 2;
        if ((e.getModifiersEx() & InputEvent.ALT_DOWN_MASK) != 0)  buttons |= 4;
        return buttons;
    }

    // WindowListener interface

    /** Unloads the form through the application when its window is closing. */
    public void windowClosing(WindowEvent e)
    {
        // Closing goes through the application's unload handling; the window is not disposed here.
        Application.appUnload(this);
    }

    /** Does nothing. */
    public void windowOpened(WindowEvent e) { }
    /** Makes this the active form. */
    public void windowActivated(WindowEvent e) {
        Screen.setActiveForm(this);
    }
    /** Does nothing. */
    public void windowDeactivated(WindowEvent e) { }
    /** Does nothing. */
    public void windowClosed(WindowEvent e) { }
    /** Does nothing. */
    public void windowIconified(WindowEvent e) { }
    /** Does nothing. */
    public void windowDeiconified(WindowEvent e) { }

    // Form interface

    /** 
     * A convenience method to allow a {@code Form} to be showed without having
     * to specify modal or non-modal options or an owner form.
     * @see #showForm(int,Form)
     */
    public void showForm()
    {
        showForm(0, null);
    }

    /**
     * The {@code showForm} method creates the window for {@code Form} objects based on 
     * the specified options. You must use {@code showForm} to make the form visible.
     * If the form was previously loaded it will activate the window and display
     * it if necessary.
	 * @param modal is 1 for a modal dialog; otherwise the form gets its own frame.
	 * @param owner is the {@code Form} for the parent window.
	 */
    public void showForm(int modal, Form owner)
    {
        // A show request made during Form_Initialize or Form_Load is ignored.
        if (initInProgress) return;

        // The panel is hidden first and shown again below only if init has not already made it
        // visible.
        setVisible(false);

        // An already loaded form with a window is only re-placed and brought to the front below.
        if (initialized && window != null) {
            // do nothing
        }
        else if (Application.getApplet(this) != null) {
            // In an applet no window is created; the panel is shown in place and loaded only once.
            if (!initialized) {
                init();
                validate();
                Screen.setActiveForm(this);
            }
        }
        else if (window == null) {
            if (modal == 1) {
                // With no owner given, the active form becomes the owner.
                if (owner == null) owner = Screen.getActiveForm();
                // A dialog owner must own the new dialog so the nested modal dialog stays above
                // it. Otherwise the owner's frame is used, which may be null.
                if (owner != null && owner instanceof AwtForm) {
                    AwtForm ownerForm = (AwtForm) owner;
                    Dialog d = ownerForm.getDialog();
                    if (d != null)
                        dialog = new Dialog(d, null, true);
                    else {
                        Frame f = ownerForm.getFrame();
                        dialog = new Dialog(f, true);
                    }
                }
                // A modal dialog with no owner is created when no AwtForm owner is available.
                if (dialog == null) dialog = new Dialog((Frame)null, true);
                window = dialog;
                dialog.add(this, BorderLayout.CENTER);
            }
            else {
                frame = new Frame();
                frame.setLayout(new BorderLayout());
                window = frame;
                frame.add(this, BorderLayout.CENTER);
            }
            // Registered before loading, so closing and activation events reach this form.
            window.addWindowListener(this);
            // Runs after the panel is placed in its window, so Form_Load can set the title, menus
            // and border style. It runs before pack, so a size set during load is used.
            init();
            if (window != null) window.pack();

            // enlarge the window when the insets report a negative bottom
            Insets insets = window.getInsets();
            // Some platforms report a negative bottom inset. The height grows by that amount; for
            // example, a bottom inset of -4 adds 4 pixels.
            if (insets.bottom < 0) {
                Dimension d = window.getPreferredSize();
                d.height += -insets.bottom;
                window.setSize(d);
            }
        }
        else {
            // The window exists but the form was unloaded, so it loads again. Re-packing resets
            // the window to the stored preferred size.
            init();
            if (window != null) window.pack();
        }

        if (!isVisible()) {
            setVisible(true);
            if (Application.getApplet(this) != null)
                Screen.setActiveForm(this);
        }
        if (window != null) {
            // Position 3 puts the window at the top left and 2 centres it. Any other value uses
            // the stored location, which replaces where the user last moved it. For example, a
            // 400x300 window on a 1024x768 screen is placed at (312,234).
            if (startUpPosition == 3) {
                window.setLocation(0, 0);
            }
            else if (startUpPosition == 2) {
                Dimension d = window.getSize();
                int x = (Screen.getWidth() - d.width) / 2;
                int y = (Screen.getHeight() - d.height) / 2;
                window.setLocation(x, y);
            }
            else
                window.setLocation(locationX, locationY);
            // For a modal dialog this call blocks until the dialog is hidden, so toFront and
            // appAddForm run only after it closes. The window can be cleared by then, hence the
            // null check.
            window.setVisible(true);
            if (window != null) window.toFront();
        }

        // The form is registered with the application on every call, including re-shows.
        Application.appAddForm(null, this);
    }

    /**
     * The {@code hideForm} method does not unload a {@code Form}, but removes one from a
	 * visible state in the application.
     */
    public void hideForm()
    {
        if (window != null) {
            window.setVisible(false);
        }
        else
            setVisible(false);
    }

    /** 
      * Prints the form as shown on the screen on the default printer.
      */
    public final void printForm()
    {
        PrintJob printJob;
        // A new Frame serves as the print dialog's parent. A null job, as when the user cancels,
        // prints nothing.
        Frame printFrame = new Frame();
        printJob = getToolkit().getPrintJob(printFrame, "Form Print", new Properties());
        printFrame.dispose();
        if (printJob != null) {
            Graphics g = printJob.getGraphics();
            // Output is clipped to the form's bounds before the whole component tree is printed.
            g.setClip(getBounds());
            printAll(g);
            g.dispose();
            printJob.end();
        }
    }

    /**
     * The {@code zOrder} method places the current form at the front (top) or back 
     * of the z-order within its context.
     */
    public void zOrder(int position)
    {
        // Has no effect in an applet or before the form is shown.
        if (window == null) return;

        // 0 brings the window to the front; any other value sends it to the back.
        if (position == 0) 
            window.toFront();
        else
            window.toBack();
    }

    /** 
     * Returns the state of a window. Unimplemented.
     * @return always zero.
     */
    public int getWindowState()
    {
        return 0;
    }

    /**
     * Changes the state of a window. Unimplemented; does nothing.
     */
    public void setWindowState(int style) { }

    /** Does nothing by default. Called from init() and can be overridden in a subclass. */
    public void Form_Load() { }

    /** See VbForm.DragDrop. This does nothing by default. */
    public void Form_DragDrop(Component Source, float X, float Y) { }

    /** See VbForm.DragOver. This does nothing by default. */
    public void Form_DragOver(Component Source, float X, float Y, int State) { }

    /** See VbForm.Resize. This does nothing by default and can be overridden to handle resize events. */
    public void Form_Resize() { }

    /** See VbForm.Unload. This does nothing by default and can be overridden to handle unload events. */
    public void Form_Unload(int Cancel) { }
    /** See VbForm.Unload. This does nothing by default and can be overridden to handle unload events. */
    public void Form_Unload(Variant Cancel) { }

    /** See VbForm.QueryUnload. This does nothing by default and can be overridden to handle queryunload events. */
    public void Form_QueryUnload(Variant Cancel, int UnloadMode) { }
    /** See VbForm.QueryUnload. This does nothing by default and can be overridden to handle queryunload events. */
    public void Form_QueryUnload(int Cancel, int UnloadMode) { }

    /** See VbForm.Activate. This does nothing by default and can be overridden to handle activate events. */
    public void Form_Activate() { }

    /** See VbForm.Deactivate. This does nothing by default and can be overridden to handle deactivate events. */
    public void Form_Deactivate() { }

    // Paint is supported and is called from the paint() method
    /** See VbForm.Paint. This does nothing by default and can be overridden to handle paint events. */
    public void Form_Paint() { }

    /** This does nothing by default and can be overridden to handle initialize events. */
    // Called from init()
    public void Form_Initialize() { }
    /** This does nothing by default and can be overridden to handle terminate events. */
    // Called from finalize()
    public void Form_Terminate() { }

    /**
     * Initializes the list box with the strings.
     * Does nothing if either argument is null.
     * @param obj is the list box.
     * @param arr is the array of strings.
     */
    public void initializeList(List obj, String[] arr)
    {
        // Items are appended after any existing entries; the list is not cleared first.
        if (arr == null || obj == null) return;
        for (int i = 0; i < arr.length; ++i)
            obj.add(arr[i]);
    }

    /**
     * Initializes the combo box with the strings.
     * Does nothing if either argument is null.
     * @param obj is the combo box.
     * @param arr is the array of strings.
     */
    public void initializeList(Choice obj, String[] arr)
    {
        if (arr == null || obj == null) return;
        for (int i = 0; i < arr.length; ++i)
            obj.add(arr[i]);
    }

    /** 
     * Initializes a scrollbar for use.
     * This sets the value, min, max, unit increment, and block increment 
     * to convenient values.
     */
    public static void initScrollbar(Scrollbar scrollbar)
    {
        // Keeps the visible amount and sets the range 0 to 32767, the largest 16-bit signed value.
        // Unit and block steps are both 1.
        scrollbar.setValues(0, scrollbar.getVisibleAmount(), 0, 32767);
        scrollbar.setUnitIncrement(1);
        scrollbar.setBlockIncrement(1);
    }

}
