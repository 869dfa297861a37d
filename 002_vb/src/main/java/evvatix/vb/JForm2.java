package evvatix.vb;

import evvatix.util.Variant;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JApplet;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

/**
 * The Jform2 Class is a used when converting VB code to java.
 * <p>Uses of this class have the following general form:
 * <pre>
 *      <code>class MyForm extends JForm2</code>
 * </pre>
 * and define the Form_Load, Form_Paint, Form_Activate, etc., methods
 * for that new class.  The methods that the user must define will be
 * called when it is appropriate to do so during the initialization
 * and running of a program.
 */
public class JForm2
   extends JPanel
   implements Form, WindowListener
{

   /**
    * Static and public, so every form class shares this one string.
    */
   public static final String copyright = "Copyright 1996-2004 Sample Vendor Ltd.";

   /**
    * Only initialize(int) sets this and only unload() clears it; init() leaves it untouched.
    * showForm and unload(JForm2) depend on it.
    */
   protected boolean initialized = false;
   protected boolean unloaded = false;
   protected boolean initInProgress = false;

   protected JFrame frame;
   protected JDialog dialog;
   protected Window window;
   protected int startUpPosition = 0;
   protected int locationX;
   protected int locationY;
   // for use with JRadioButtons.
   protected ButtonGroup buttonGroup = null;
   /**
    * One Font instance, shared as the starting font of every form.
    */
   protected static Font defaultFont = new Font("sansserif", Font.PLAIN, 10);

   /**
    * exitIfNoFormsLoaded treats the application as finished once no form in this list is
    * initialized.
    */
   private static Vector allforms = new Vector(12);

   public JForm2() {
      setFont(defaultFont);
   }

   /**
    * Capturing the image of this form is not supported.
    * @return always null.
    */
   public Image getImage() {
      return null;
   }

   /**
    * Printing this form is not supported; does nothing.
    */
   public void printForm() {}

   @Override
   protected void finalize() {
      // Form_Terminate runs only when the garbage collector finalizes the form, and it may never
      // run.
      Form_Terminate();
   }

   public void init() {
      // Stops a nested call, such as showForm from inside Form_Load, from running Form_Initialize
      // and Form_Load a second time.
      if (initInProgress) return;
      initInProgress = true;
      // Form_Initialize must run before Form_Load, because Form_Load may use what it sets up.
      try {
         Form_Initialize();
         Form_Load();
      } finally {
         initInProgress = false;
      }
      unloaded = false;
   }

   public void unload() {
      // The form stays a component and keeps its window; unload(JForm2) hides and disposes it
      // outside an applet.
      unloaded = true;
      initialized = false;
      allforms.removeElement(this);
   }

   public boolean isInitialized() {
      return initialized;
   }

   protected void initialize(int s) {
      initialized = true;
      if (!allforms.contains(this)) allforms.addElement(this);
   }

   public void dispose() {
      // Clearing all three references lets showForm build a new frame or dialog the next time the
      // form is shown.
      if (window != null) window.dispose();
      frame = null;
      dialog = null;
      window = null;
   }

   @Override
   public boolean isFocusable() {
      // this code is to prevent this form from getting
      // focus when it is shown if it contains at least
      // one focusable component. Otherwise, if this form
      // contains no components, the keystrokes might not be catch properly
      // without this code.
      int ncomponents = getComponentCount();
      // If any child can take focus, the form itself refuses it, so the child gets the keystrokes.
      for (int i = 0; i < ncomponents; i++) {
         Component c = getComponent(i);
         if (c.isVisible() && c.isEnabled() && c.isFocusable()) {
            return false;
         }
      }
      // With no focusable child, the form takes focus so it still receives key events.
      return true;
   }

   /**
    * Return the component with the corresponding name.
    */
   public Component getComponent(String name) {
      // Only direct children are searched, and the first match wins. Returns null when no child
      // has that name.
      int ncomponents = getComponentCount();
      for (int i = 0; i < ncomponents; i++) {
         Component c = getComponent(i);
         if (c.getName() != null && c.getName().equals(name)) {
            return c;
         }
      }
      return null;
   }

   @Override
   public void paintComponent(Graphics g) {
      super.paintComponent(g);
      // Form_Paint runs after Swing has painted the background, so its drawing is not painted
      // over.
      Form_Paint();
   }

   @Override
   public void setBounds(int x, int y, int width, int height) {
      super.setBounds(x, y, width, height);
      // Runs on every bounds change, including a move with no change in size.
      Form_Resize();
   }

   public void setFormSize(int width, int height) {
      Dimension d = new Dimension(width, height);
      // Preferred and minimum size are both set so that a later pack() keeps this size.
      setPreferredSize(d);
      setMinimumSize(d);
      if (window != null) window.setSize(width, height);
   }

   public int getFormX() {
      // The real window position is used when a window exists; otherwise the stored location is
      // used.
      if (window != null) return window.getX();
      return locationX;
   }

   public int getFormY() {
      if (window != null) return window.getY();
      return locationY;
   }

   public void setFormLocation(int x, int y) {
      locationX = x;
      locationY = y;
      if (window != null) window.setLocation(locationX, locationY);
   }

   public int getStartUpPosition() {
      return startUpPosition;
   }

   public void setStartUpPosition(int pos) {
      startUpPosition = pos;
   }

   @Override
   public synchronized void setCursor(Cursor cursor) {
      // Set on the whole window when there is one, so the cursor also covers the window's
      // decorations.
      if (window != null) window.setCursor(cursor);
      else
         super.setCursor(cursor);
   }

   public void add(JMenu menu) {
      // A frame gets a menu bar on its first menu. Later menus are added to that same bar.
      if (frame != null) {
         JMenuBar menuBar = frame.getJMenuBar();
         if (menuBar == null) {
            menuBar = new JMenuBar();
            frame.setJMenuBar(menuBar);
         }
         menuBar.add(menu);
      } else {
         // Outside a frame, menus are supported only in a JApplet; in any other case the menu is
         // dropped.
         Applet app = Application.getApplet(this);
         if (app instanceof JApplet) {
            JMenuBar menuBar = null;
            JApplet applet = (JApplet)app;
            int n = applet.getContentPane().getComponentCount();
            for (int i = 0; i < n; i++) {
               Component comp = applet.getContentPane().getComponent(i);
               if (comp instanceof JMenuBar) {
                  menuBar = (JMenuBar)comp;
                  break;
               }
            }
            if (menuBar == null) {
               menuBar = new JMenuBar();
               applet.getContentPane().add(menuBar, BorderLayout.NORTH);
            }
            menuBar.add(menu);
         }
      }
   }

   public String getTitle() {
      if (frame != null) return frame.getTitle();
      else if (dialog != null) return dialog.getTitle();
      // Without a frame or dialog, the title is always the empty string.
      return "";
   }

   public void setTitle(String title) {
      if (frame != null) frame.setTitle(title);
      else if (dialog != null) dialog.setTitle(title);
   }

   public Image getIcon() {
      if (frame != null) return frame.getIconImage();
      return null;
   }

   public void setIcon(String imageName) {
      if (frame != null) frame.setIconImage(Screen.loadImage(imageName));
   }

   public void setIcon(Image icon) {
      if (frame != null) frame.setIconImage(icon);
   }

   /**
    * Return the border style.
    * The border style can be one of:
    * <ul>
    * <li>1 (fixed single)
    * <li>2 (sizable)
    * </ul>
    */
   public int getBorderStyle() {
      if (frame != null) {
         if (frame.isResizable()) return 2;
         return 1;
      } else if (dialog != null) {
         if (dialog.isResizable()) return 2;
         return 1;
      }
      // With no window, the form counts as sizable (2).
      return 2;
   }

   /**
    * Set the border style.
    * The border style can be one of:
    * <ul>
    * <li>1 (fixed single)
    * <li>2 (sizable)
    * </ul>
    */
   public void setBorderStyle(int style) {
      if (frame != null) {
         // Any style other than 2 makes the window fixed size.
         if (style == 2) frame.setResizable(true);
         else
            frame.setResizable(false);
      } else if (dialog != null) {
         if (style == 2) dialog.setResizable(true);
         else
            dialog.setResizable(false);
      }
   }

   /**
    * Return the window state.
    * The window state can be one of:
    * <ul>
    * <li>0 (normal)
    * <li>1 (minimized)
    * </ul>
    */
   public int getWindowState() {
      if (frame != null && frame.getState() == Frame.ICONIFIED) {
         return 1;
      }
      return 0;
   }

   /**
    * Set the window state.
    * 1 iconifies the frame; 0 and 2 restore it to normal.
    */
   public void setWindowState(int style) {
      // Without a frame this does nothing. Values other than 0, 1 and 2 are ignored.
      if (frame == null) return;
      switch (style) {
         case 0:
            frame.setState(Frame.NORMAL);
            break;
         case 1:
            frame.setState(Frame.ICONIFIED);
            break;
         case 2:
            frame.setState(Frame.NORMAL);
            break;
      }
   }

   public Component getActiveControl() {
      if (window != null) return window.getFocusOwner();
      return null;
   }

   // for usage in Application class.
   public JDialog getDialog() {
      return dialog;
   }

   // find this form's frame.
   public JFrame getFrame() {
      // The frame is found among the ancestors and cached, and it also becomes the window for
      // later calls.
      if (frame == null && (frame = getFrame(this)) != null) window = frame;
      return frame;
   }

   private static JFrame getFrame(Component obj) {
      while (obj != null) {
         if (obj instanceof JFrame) return (JFrame)obj;
         obj = obj.getParent();
      }
      return null;
   }

   public static short buttonFlags(InputEvent e) {
      int modifiers = e.getModifiers();
      short buttons = 0;
      // Flags are 1 = left, 2 = middle, 4 = right; left plus right gives 5.
      if ((modifiers & InputEvent.BUTTON1_MASK) != 0) buttons |= 1;
      if ((e.getModifiersEx() & InputEvent.BUTTON2_DOWN_MASK) != 0
         || (e instanceof MouseEvent && ((MouseEvent)e).getButton() == MouseEvent.BUTTON2)) buttons |= 2;
      if ((modifiers & InputEvent.BUTTON3_MASK) != 0) buttons |= 4;
      return buttons;
   }

   public static short shiftFlags(InputEvent e) {
      int modifiers = e.getModifiers();
      short buttons = 0;
      // Flags are 1 = Shift, 2 = Ctrl, 4 = Alt; Shift plus Ctrl gives 3.
      if ((modifiers & InputEvent.SHIFT_MASK) != 0) buttons |= 1;
      if ((modifiers & InputEvent.CTRL_MASK) != 0) buttons |= 2;
      if ((e.getModifiersEx() & InputEvent.ALT_DOWN_MASK) != 0) buttons |= 4;
      return buttons;
   }

   /**
    * @see : WindowListener
    * @param e : the event
    */
   @Override
   public void windowClosing(WindowEvent e) {
      // Goes through the full unload sequence, so Form_QueryUnload or Form_Unload can cancel the
      // close.
      unload(this);
   }

   @Override
   public void windowActivated(WindowEvent e) {
      Form_Activate();
   }

   @Override
   public void windowDeactivated(WindowEvent e) {
      Form_Deactivate();
   }

   @Override
   public void windowOpened(WindowEvent e) {}

   @Override
   public void windowClosed(WindowEvent e) {}

   @Override
   public void windowIconified(WindowEvent e) {}

   @Override
   public void windowDeiconified(WindowEvent e) {}

   public void showForm() {
      showForm(0, null);
   }

   /**
    * Show this form. Outside an applet a frame is created for it,
    * or a dialog when modal is 1, if it has neither yet.
    */
   public void showForm(int modal, Form owner) {
      // Calls made while init() is running are ignored; the outer showForm finishes the work.
      if (initInProgress) return;
      setVisible(true);
      if (!initialized || (frame == null && dialog == null)) {
         // Inside an applet no window is created. The form only runs init() the first time.
         if (getApplet(this) != null) {
            // we are in an applet
            if (!initialized) {
               init();
               validate();
            }
         } else {
            if (frame == null && dialog == null) {
               if (modal == 1) {
                  // A modal dialog is owned by the owner's dialog if it has one, otherwise by the
                  // owner's frame. That frame may be null.
                  if (owner != null && owner instanceof JForm2) {
                     JForm2 ownerForm = (JForm2)owner;
                     JDialog d = ownerForm.getDialog();
                     if (d != null) {
                        dialog = new JDialog(d, true);
                     } else {
                        JFrame f = ownerForm.getFrame();
                        dialog = new JDialog(f, true);
                     }
                  }
                  // this form has no owner
                  if (dialog == null) dialog = new JDialog((Frame)null, true);
                  dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
                  window = dialog;
                  // The form must be in the content pane before init() and pack(), so pack() can
                  // size the window from the form's preferred size.
                  dialog.getContentPane().add(this, BorderLayout.CENTER);
               } else {
                  frame = new JFrame();
                  frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
                  window = frame;
                  frame.getContentPane().add(this, BorderLayout.CENTER);
               }
               // The listener is attached once, when the window is created, so window events call
               // Form_Activate, Form_Deactivate and unload.
               window.addWindowListener(this);
               init();
               window.pack();
            } else {
               // The frame or dialog already exists here, for example when getFrame found an
               // ancestor JFrame, or when an unloaded modal form is shown again.
               init();
               window.pack();
            }
         }
      }
      if (!isVisible()) setVisible(true);
      if (window != null) {
         // 3 places the window at the top left corner, 2 centers it on the screen
         if (startUpPosition == 3) {
            window.setLocation(0, 0);
         } else if (startUpPosition == 2) {
            // Centers the window: a 1024x768 screen and a 400x300 window give (312, 234).
            int x = (Screen.getWidth() - window.getWidth()) / 2;
            int y = (Screen.getHeight() - window.getHeight()) / 2;
            window.setLocation(x, y);
         } else {
            // Positions other than 2 and 3 use the location stored by setFormLocation, which
            // starts at (0, 0).
            window.setLocation(locationX, locationY);
         }
         window.setVisible(true);
      }
   }

   public void hideForm() {
      if (frame != null) {
         frame.setVisible(false);
      } else this.setVisible(false);
   }

   /**
    * LOAD
    * <br>Loads and shows the form. Does nothing if the form is null.
    */
   public static final void load(JForm2 form) {
      if (form != null) {
         form.showForm();
      }
   }

   /**
    * UNLOAD
    * <br>Unloads the form unless Form_QueryUnload or Form_Unload cancels it,
    * hiding and disposing it when not running in an applet, and exits
    * when no form is loaded any more.
    */
   public static final void unload(JForm2 form) {
      if (form != null && form.isInitialized()) {
         // Both the Variant and the int overloads are called, so a subclass may override either
         // one. Only the Variant one can cancel.
         Variant cancel = new Variant(false);
         // UnloadMode: 0 = the user has chosen the close command from the Control menu on the form.
         // 1 = the Unload statement is invoked from code.
         form.Form_QueryUnload(cancel, 1);
         // If Form_QueryUnload cancels, Form_Unload never runs and the form stays loaded.
         if (cancel.toBoolean()) return;
         form.Form_QueryUnload(0, 1);
         form.Form_Unload(cancel);
         if (cancel.toBoolean()) return;
         form.Form_Unload(0);
         form.unload();
         // Inside an applet the form is only marked unloaded; it is not hidden or disposed.
         Applet applet = getApplet(form);
         if (applet == null) {
            form.hideForm();
            form.dispose();
         }
      }
      // Runs even when the form is null or was not loaded.
      exitIfNoFormsLoaded();
   }

   private static final void exitIfNoFormsLoaded() {
      Enumeration forms = allforms.elements();

      while (forms.hasMoreElements()) {
         Form form = (Form)forms.nextElement();
         if (form != null && form.isInitialized()) {
            return;
         }
      }

      try {
         // Exceptions from System.exit, such as a SecurityException, are ignored, and execution
         // continues.
         System.exit(0);
      } catch (Exception e) {}
   }

   public static final Applet getApplet(Component obj) {
      while (obj != null) {
         if (obj instanceof Applet) return (Applet)obj;
         obj = obj.getParent();
      }
      return null;
   }

   /**
    * Bring the frame to the front when position is 0, otherwise send it to the back.
    * @param position 0/1
    */
   public void zOrder(int position) {
      if (frame == null) return;
      // Any position other than 0 sends the frame to the back.
      if (position == 0) frame.toFront();
      else
         frame.toBack();
   }

   /**
    * This event is executed before the form is displayed to users.
    */
   public void Form_Load() {}

   /**
    * This event is executed when the form is resized.
    */
   public void Form_Resize() {}

   public void Form_Unload(int Cancel) {}
   public void Form_Unload(Variant Cancel) {}

   public void Form_QueryUnload(Variant Cancel, int UnloadMode) {}
   public void Form_QueryUnload(int Cancel, int UnloadMode) {}

   /**
    * This event is executed when the form's window is activated.
    */
   public void Form_Activate() {}

   public void Form_Deactivate() {}

   public void Form_Paint() {}

   /**
    * This event is executed before the Form_Load event.
    * Use it to initialize variables required by code in the Form_Load event.
    */
   public void Form_Initialize() {}

   /**
    * This event is executed when the form is finalized.
    */
   public void Form_Terminate() {}

   /**
    * Return the scaleX measurement unchanged.
    */
   public double scaleX(double x, int fromScale, int toScale) {
      return x;
   }

   /**
    * Return the scaleY measurement unchanged.
    */
   public double scaleY(double y, int fromScale, int toScale) {
      return y;
   }

   public Variant getDataValue() {
      return null;
   }

   public String getDataField() {
      return null;
   }

   public void setDataField(String fieldName) {}

   public DataSource getDataSource() {
      return null;
   }

   public void setDataSource(DataSource ds) {}

   /**
    * LOAD
    * <br>Same as load(form).
    */
   public static final void Load(JForm2 form) {
      load(form);
   }

   /**
    * UNLOAD
    * <br>Same as unload(form).
    */
   public final void Unload(JForm2 form) {
      // Calls the static unload; the form this method is called on plays no part.
      unload(form);
   }
}
