package evvatix.vb;

import evvatix.util.Err;
import evvatix.util.UI;
import evvatix.util.Variant;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.PrintJob;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.URL;
import java.util.Properties;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.LayoutFocusTraversalPolicy;
import javax.swing.MenuElement;
import javax.swing.RootPaneContainer;
import javax.swing.UIManager;

/**
The JForm implements the methods and properties of Form.
**/
public class JForm extends VbPanel implements Form, WindowListener
{
	/** copyright notice */
	public static final String copyright = "Copyright 1996-2004 Acme Widgets, Inc.";

	protected boolean initialized = false;
	protected boolean unloaded = false;
	protected boolean initInProgress = false;
	protected JFrame frame = null;	// either frame or dialog has a value
	protected JDialog dialog = null;
	protected Window window = null;

	protected int startUpPosition = 0; // Manual
	protected int locationX;
	protected int locationY;
	/**
	 * paintComponent draws the watermark whenever state differs from this initial 'X';
	 * initialize(int) replaces it.
	 */
	private int state = 'X';
	private boolean isFocusTraversable = false;
	private boolean pictureTiled = false;
	private boolean scrollable = false;
	private Vector alignComponents = null;
	private Vector alignLocations = null;
	private FocusTraversalPolicy focusPolicy = null;

	public static FocusTraversalPolicy TAB_ORDER_FOCUS_TRAVERSAL_POLICY = null;
	public static FocusTraversalPolicy LAYOUT_FOCUS_TRAVERSAL_POLICY = null;

	static
	{
		// make all buttons on all forms display the mnemonics in VB fashion
		UIManager.put("Button.showMnemonics", Boolean.TRUE);

		// If these policy classes cannot be created, both fields stay null and
		// getFocusTraversalPolicy may return null.
		try
		{
			TAB_ORDER_FOCUS_TRAVERSAL_POLICY = new VbFocusPolicy();
			LAYOUT_FOCUS_TRAVERSAL_POLICY = new LayoutFocusTraversalPolicy();
		}
		catch (Throwable e)
		{
			String msg = "Requires version Java v1.4 or higher.";
			String title = "Please upgrade your version of Java.";
			JOptionPane.showMessageDialog(null, msg, title, JOptionPane.INFORMATION_MESSAGE);
		}
	}

	public JForm()
	{
		setFont(Screen.getDefaultFont());
	}

	/**
	 * Runs only when the garbage collector finalizes the form, so the timing of Form_Terminate is
	 * not fixed.
	 */
	protected void finalize()
	{
		// allows user code to free resources like JDBC Connection
		Form_Terminate();
	}

	/**
	This method executes <code>Form_Initialize()</code> and <code>Form_Load()</code>
	and then makes the <code>JForm</code> visible.
	**/
	public void init()
	{
		// Guards against re-entry: showForm also returns while initInProgress is set, so Form_Load
		// can call showForm without recursing. Note that init never sets initialized; only
		// initialize(int) does.
		if (initInProgress)
			return;
		initInProgress = true;
		try
		{
			Form_Initialize();
			Form_Load();
		}
		finally
		{
			initInProgress = false;
		}
		unloaded = false;
		// The form is made visible before setupFocusPolicy, which reads the visibility of the
		// children.
		setVisible(true);
		setupFocusPolicy();
	}

	/**
	This method is called when the <code>Form</code> is unloaded.
	**/
	public void unload()
	{
		// Leaves the window alone; clearing initialized makes the next showForm run init again.
		unloaded = true;
		initialized = false;
	}

	/**
	This method is used to test whether the <code>Form</code> has had
	it's 'initialize' event occur. The <code>initialize</code> method sets
	the initialized property to true.
	@return true if the <code>Form</code> has been initialized, false
	otherwise
	**/
	public boolean isInitialized()
	{
		return initialized;
	}

	/**
	Set the state of the form and mark it as initialized.
	**/
	protected void initialize(int newState)
	{
		state = newState;
		initialized = true;
	}

	/**
	This method calls the dispose method on JFrame or JDialog holding
	the <code>JForm</code>. This method does nothing if the JForm is used
	in an applet.
	**/
	public void dispose()
	{
		if (window != null)
			window.dispose();
		// Clearing both references makes the next showForm build a new window.
		frame = null;
		dialog = null;
		window = null;
	}

	/**
	This method is not used in Java.
	**/
	public void setWindowListMenu(JMenu menu) {}

	private void setupFocusPolicy()
	{
		try
		{
			if (focusPolicy != null)
			{
				// The policy goes on the top-level window, or on the applet when there is no
				// window.
				if (window != null)
					window.setFocusTraversalPolicy(focusPolicy);
				else
				{
					Applet app = Application.getApplet(this);
					if (app != null)
						app.setFocusTraversalPolicy(focusPolicy);
				}
			}
			// The form reports itself focusable only when no child is visible, enabled and
			// focusable, so focus lands on a child whenever one can take it.
			isFocusTraversable = getIsFocusTraversable();
		}
		catch (Throwable e)
		{
			String msg = "Requires version Java v1.4 or higher.";
			String title = "Please upgrade your version of Java.";
			JOptionPane.showMessageDialog(null, msg, title, JOptionPane.INFORMATION_MESSAGE);
		}
	}

	public FocusTraversalPolicy getFocusTraversalPolicy()
	{
		return (focusPolicy == null) ? LAYOUT_FOCUS_TRAVERSAL_POLICY : focusPolicy;
	}

	public void setFocusTraversalPolicy(FocusTraversalPolicy policy)
	{
		focusPolicy = policy;
		setupFocusPolicy();
		// The policy is also stored on the panel itself, so it applies both here and on the
		// enclosing window.
		super.setFocusTraversalPolicy(policy);
	}

	public boolean isFocusable()
	{
		return isFocusTraversable;
	}

	private boolean getIsFocusTraversable() throws Throwable
	{
		int ncomponents = this.getComponentCount();
		for (int i = 0; i < ncomponents; i++)
		{
			Component c = getComponent(i);
			if (c.isVisible() && c.isEnabled() && c.isFocusable())
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Depth-first search: a child's own name is checked before its descendants, and the first
	 * match in child order wins. A null container or name gives null.
	 */
	public static Component getComponent(Container cont, String name)
	{
		if (cont != null && name != null)
		{
			int ncomponents = cont.getComponentCount();
			Component c = null;
			for (int i = 0; i < ncomponents; i++)
			{
				c = cont.getComponent(i);
				if (name.equals(c.getName()))
					return c;
				if (c instanceof Container)
				{
					c = getComponent((Container) c, name);
					if (c != null)
						return c;
				}
			}
			return null;
		}
		return null;
	}

	public Component getComponent(String name)
	{
		return getComponent(this, name);
	}

	private void addChildren(Vector components, Component c)
	{
		if (c == null)
			return;
		// Recurses into every container, so controls nested in plain panels are collected too, in
		// depth-first order.
		Component[] children = (c instanceof Container) ? ((Container) c).getComponents() : null;
		if (children == null || children.length == 0)
			return;
		for (int i = 0; i < children.length; i++)
		{
			c = children[i];
			if (c instanceof VbControl || c instanceof TitledPanel)
				components.add(c);
			addChildren(components, c);
		}
	}

	public Component[] getAllComponents()
	{
		Vector components = new Vector();
		addChildren(components, this);
		Component[] componentItems = new Component[components.size()];
		for (int i = 0; i < componentItems.length; i++)
			componentItems[i] = (Component) components.get(i);
		return componentItems;
	}

	private void addMenus(Vector menus, MenuElement menu)
	{
		if (menu == null)
			return;
		MenuElement[] m = menu.getSubElements();
		if (m == null || m.length == 0)
			return;
		for (int i = 0; i < m.length; i++)
		{
			menu = m[i];
			// JMenu extends JMenuItem, so both menus and their items are collected; popup menus
			// are walked through but not added.
			if (menu instanceof JMenuItem)
				menus.add(menu);
			addMenus(menus, menu);
		}
	}

	public JMenuItem[] getAllMenus()
	{
		// getFrame may fall back to an enclosing JFrame. With no frame the result is an empty
		// array, never null.
		JFrame frame = getFrame();
		if (frame == null)
			return new JMenuItem[0];
		Vector menus = new Vector();
		addMenus(menus, getFrame().getJMenuBar());
		JMenuItem[] menuItems = new JMenuItem[menus.size()];
		for (int i = 0; i < menuItems.length; i++)
			menuItems[i] = (JMenuItem) menus.get(i);
		return menuItems;
	}

	public static JForm getForm(Component obj)
	{
		while (obj != null)
		{
			if (obj instanceof JForm)
				return (JForm) obj;
			else
				obj = obj.getParent();
		}
		return null;
	}

	protected boolean isPictureTiled()
	{
		return pictureTiled;
	}

	public void setPictureTiled(boolean tile)
	{
		pictureTiled = tile;
	}

	protected boolean isScrollable()
	{
		return scrollable;
	}

	public void setScrollable(boolean scroll)
	{
		scrollable = scroll;
		if (scroll && window != null && window.isVisible())
			addScrollPane();
	}

	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		// need to call in order to overwrite to the containers paint method
		// however, the type to paint to then is the type of the children - they also need to overwrite
		Form_Paint();

		if (state != 'X')
		{
			// draw watermark
			Color c = getBackground();
			// Each channel is raised by 10% and capped at 240, with the fraction dropped. Example:
			// 200 becomes 220, and 230 (253) becomes 240.
			c = new Color(Math.min((int) (c.getRed() * 1.1), 240), Math.min((int) (c.getGreen() * 1.1), 240), Math.min((int) (c.getBlue() * 1.1), 240));
			g.setColor(c);
			Dimension d = getSize();
			int w = d.width;
			int h = d.height;

			// These spacings are used only when no font metrics are available.
			int strWidth = 50;
			int strHeight = 12;
			Font f = new Font("Serif", Font.ITALIC, 22);
			g.setFont(f);
			FontMetrics fm = getFontMetrics(f);
			if (fm != null)
			{
				strWidth = fm.stringWidth("Acme Widgets Demo") + 20;
				strHeight = fm.getHeight() + 5;
			}

			for (int x = 5; x < w; x += strWidth)
			{
				for (int y = 20; y < h; y += strHeight)
				{
					g.drawString("Acme Widgets Demo", x, y);
				}
			}
		}
	}

	/**
	Layout the specified control in the <code>JForm</code> according to the align value
	(0=none, 1=top, 2=bottom, 3=left, 4=right).
	@param c the control to align in the <code>JForm</code>
	@param alignLocation the align property to apply to the control
	**/
	public void align(JComponent c, int alignLocation)
	{
		// Aligning a control again replaces its earlier entry; alignLocation 0 only removes it.
		if (alignComponents != null)
		{
			int i = alignComponents.indexOf(c);
			if (i >= 0)
			{
				alignComponents.remove(i);
				alignLocations.remove(i);
			}
		}
		if (alignLocation == 0)
			return;
		if (alignComponents == null)
		{
			alignComponents = new Vector();
			alignLocations = new Vector();
		}
		// Each new top or bottom control goes to index 0, so the one aligned last is laid out
		// outermost.
		if (alignLocation == 1 || alignLocation == 2)
		{
			// top control placed first is correct order
			alignComponents.add(0, c);
			alignLocations.add(0, new Integer(alignLocation));
		}
		else
		{
			alignComponents.add(c);
			alignLocations.add(new Integer(alignLocation));
		}
	}

	public void setBounds(int x, int y, int width, int height)
	{
		super.setBounds(x, y, width, height);
		// Form_Resize runs before the aligned controls are repositioned, so a handler sees the new
		// form size but the old control bounds.
		Form_Resize();
		if (alignComponents == null)
			return;
		int xLeft = 0;
		int xRight = 0;
		int yTop = 0;
		int yBottom = 0;
		for (int i = 0; i < alignComponents.size(); i++)
		{
			JComponent alignComponent = (JComponent) alignComponents.get(i);
			int alignLocation = ((Integer) alignLocations.get(i)).intValue();
			int compHeight = alignComponent.getHeight();
			int compWidth = alignComponent.getWidth();
			if (alignLocation == 1)
			{
				// Top and bottom entries sit at the front of the list, so they are laid out while
				// xLeft and xRight are still 0 and span the full width. Left and right controls
				// then fill the height left between them. Example: a 400x300 form with a 30-high
				// top bar and an 80-wide left panel gives the bar (0,0,400,30) and the panel
				// (0,30,80,270).
				alignComponent.setBounds(xLeft, yTop, width - xLeft - xRight, compHeight);
				yTop += compHeight;
			}
			else if (alignLocation == 2)
			{
				yBottom += compHeight;
				// Bottom controls stack upward from the lower edge. Example: a 20-high bar on a
				// 300-high form is placed at y 280.
				alignComponent.setBounds(xLeft, height - yBottom, width - xLeft - xRight, compHeight);
			}
			else if (alignLocation == 3)
			{
				alignComponent.setBounds(xLeft, yTop, compWidth, height - yTop - yBottom);
				xLeft += compWidth;
			}
			else if (alignLocation == 4)
			{
				xRight += compWidth;
				alignComponent.setBounds(width - xRight, yTop, compWidth, height - yTop - yBottom);
			}
		}
	}

	/**
	Resize the form to the given width and height.
	**/
	public void setFormSize(int width, int height)
	{
		// Setting both preferred and minimum size lets pack size the window to exactly this form
		// size.
		Dimension d = new Dimension(width, height);
		setPreferredSize(d);
		setMinimumSize(d);
		if (window != null)
			window.pack();
	}

	/**
	The x position of the <code>JForm</code>.
	**/
	public int getFormX()
	{
		// Before a window exists, this returns only the last value given to setFormLocation.
		if (window != null)
			return window.getX();
		else
			return locationX;
	}

	/**
	The y position of the <code>JForm</code>.
	**/
	public int getFormY()
	{
		if (window != null)
			return window.getY();
		else
			return locationY;
	}

	/**
	The location of the <code>JForm</code>.
	@param x left position
	@param y top position
	**/
	public void setFormLocation(int x, int y)
	{
		locationX = x;
		locationY = y;
		if (window != null)
			window.setLocation(locationX, locationY);
	}

	/**
	Return the way the window is positioned on the screen when it first appears.
	@return one of the following values:
	<ul>
	<li><code>Form.Manual</code>
	<li><code>Form.CenterOwner</code> centered over its opening owner form
	<li><code>Form.CenterScreen</code> centers the window on the desktop
	<li><code>Form.WindowsDefault</code> default position determined by platform
	</ul>
	**/
	public int getStartUpPosition()
	{
		return startUpPosition;
	}

	/**
	Set the position of the window on the screen.
	@param pos one of the following values:
	<ul>
	<li><code>Form.Manual</code>
	<li><code>Form.CenterOwner</code> centered over its opening owner form
	<li><code>Form.CenterScreen</code> centers the window on the desktop
	<li><code>Form.WindowsDefault</code> default position determined by platform
	</ul>
	**/
	public void setStartUpPosition(int pos)
	{
		startUpPosition = pos;
	}

	/**
	Set the cursor on the window holding the form, or on the form itself
	if there is no such window.
	**/
	public synchronized void setCursor(Cursor cursor)
	{
		// Set on the window so the cursor also covers its menu bar and borders.
		if (window != null)
		{
			window.setCursor(cursor);
		}
		else
			super.setCursor(cursor);
	}

	/**
	Add a menu to the menu bar of the JForm, creating the menu bar if needed.
	**/
	public void add(JMenu menu)
	{
		if (frame != null)
		{
			JMenuBar menuBar = frame.getJMenuBar();
			if (menuBar == null)
			{
				menuBar = new JMenuBar();
				frame.setJMenuBar(menuBar);
			}
			menuBar.add(menu);
		}
		else if (dialog != null)
		{
			JMenuBar menuBar = dialog.getJMenuBar();
			if (menuBar == null)
			{
				menuBar = new JMenuBar();
				dialog.setJMenuBar(menuBar);
			}
			menuBar.add(menu);
		}
		else
		{
			// check if form is already displayed in an applet
			Applet app = Application.getApplet(this);
			if (app instanceof JApplet)
			{
				JMenuBar menuBar = null;
				JApplet applet = (JApplet) app;
				// check if a menu bar is already there - if so just add menu
				int n = applet.getContentPane().getComponentCount();
				for (int i = 0; i < n; i++)
				{
					Component comp = applet.getContentPane().getComponent(i);
					if (comp instanceof JMenuBar)
					{
						menuBar = (JMenuBar) comp;
						break;
					}
				}
				if (menuBar == null)
				{
					menuBar = new JMenuBar();
					applet.getContentPane().add(menuBar, "North");
				}

				menuBar.add(menu);
			}
		}
	}

	/**
	Returns a string to use in the default title bar.
	@return the title
	**/
	public String getTitle()
	{
		if (frame != null)
			return frame.getTitle();
		else if (dialog != null)
			return dialog.getTitle();
		else
			return "";
	}

	/**
	The text displayed in the window's title bar.
	@param title the text in the title bar
	**/
	public void setTitle(String title)
	{
		if (frame != null)
			frame.setTitle(title);
		else if (dialog != null)
			dialog.setTitle(title);
	}

	/**
	The icon displayed in the window's menu bar, title bar, the taskbar,
	and when it is minimized.
	@return an Image for the icon
	**/
	public java.awt.Image getIcon()
	{
		if (frame != null)
			return frame.getIconImage();
		else
			return null;
	}

	/**
	The icon displayed in the window's menu bar, title bar, the taskbar,
	and when it is minimized.
	@param imageName the name of the image to load
	**/
	public void setIcon(String imageName)
	{
		if (frame != null)
			frame.setIconImage(Screen.loadImage(imageName));
	}

	/**
	The icon displayed in the window's menu bar, title bar, the taskbar,
	and when it is minimized.
	@param icon an Image
	**/
	public void setIcon(java.awt.Image icon)
	{
		if (frame != null)
			frame.setIconImage(icon);
	}

	/**
	The border style for the <code>JForm</code>.
	@return one of the following values:
	<ul>
	<li><code>Form.None</code>
	<li><code>Form.FixedSingle</code>
	<li><code>Form.Sizeable</code>
	</ul>
	**/
	public int getBorderStyle()
	{
		if (frame != null)
		{
			// Resizable maps to 2 (Sizeable) and fixed maps to 1; 0 is never returned. With no
			// window, 2 is returned.
			if (frame.isResizable())
				return 2;
			else
				return 1;
		}
		else if (dialog != null)
		{
			if (dialog.isResizable())
				return 2;
			else
				return 1;
		}
		else
			return 2;
	}

	/**
	Set the border style for the <code>JForm</code>.
	@param style one of the following values:
	<ul>
	<li><code>Form.None</code>
	<li><code>Form.FixedSingle</code>
	<li><code>Form.Sizeable</code>
	</ul>
	**/
	public void setBorderStyle(int style)
	{
		if (frame != null)
		{
			// Any style other than 2, including 0, makes the window fixed.
			if (style == 2)
				frame.setResizable(true);
			else
				frame.setResizable(false);
		}
		else if (dialog != null)
		{
			if (style == 2)
				dialog.setResizable(true);
			else
				dialog.setResizable(false);
		}
	}

	/**
	Return the window state of the <code>JForm</code>.
	@return form state, value can be one of the following:
	<ul>
	<li>1 - the window is minimized.</li>
	<li>0 - the window has its normal size.</li>
	</ul>
	**/
	public int getWindowState()
	{
		// Only a frame can report minimized; a dialog always gives 0.
		if (frame != null && frame.getState() == Frame.ICONIFIED)
			return 1;
		else
			return 0;
	}

	/**
	Set the window state of the <code>JForm</code>.
	@param style the form state, value can be one of the following:
	<ul>
	<li>0 - show the window with its normal size.</li>
	<li>1 - minimize the window.</li>
	<li>2 - maximize the window.</li>
	</ul>
	**/
	public void setWindowState(int style)
	{
		// Dialogs and applet forms ignore this, as do values other than 0, 1 and 2.
		if (frame == null)
			return;
		switch (style)
		{
		case 0:
			frame.setExtendedState(Frame.NORMAL);
			break;
		case 1:
			frame.setState(Frame.ICONIFIED);
			break;
		case 2:
			frame.setExtendedState(Frame.MAXIMIZED_BOTH);
			break;
		default: // do nothing
		}
	}

	/**
	Return the control on the JForm that has the current focus.
	**/
	public Component getActiveControl()
	{
		if (window != null)
		{
			return window.getFocusOwner();
		}
		return null;
	}

	/**
	Return the JDialog holding the Panel for the JForm.
	@return JDialog instance or null if the form is not shown in a dialog
	**/
	public JDialog getDialog()
	{
		return dialog;
	}

	/**
	Return the JFrame holding the Panel for the JForm.
	@return a JFrame instance that is owner of the form
	**/
	public JFrame getFrame()
	{
		if (frame == null)
			return UI.getJFrame(this);
		return frame;
	}

	/**
	Determine which buttons of the mouse are down.
	@return short with bit settings for which buttons are down
	(left 1, right 2, middle 4)
	**/
	public static short buttonFlags(InputEvent e)
	{
		int modifiers = e.getModifiers();
		short buttons = 0;
		// AWT BUTTON2 is the middle button and BUTTON3 the right one; they are mapped to 4 and 2
		// here. Example: left plus right gives 3.
		if ((modifiers & InputEvent.BUTTON1_MASK) != 0)
			buttons |= 1;
		if ((e.getModifiersEx() & InputEvent.BUTTON2_DOWN_MASK) != 0
			|| (e instanceof MouseEvent && ((MouseEvent)e).getButton() == MouseEvent.BUTTON2))
			buttons |= 4;
		if ((modifiers & InputEvent.BUTTON3_MASK) != 0)
			buttons |= 2;
		return buttons;
	}

	/**
	Determine which shift keys are down at the time of the event.
	@param e the mouse event
	@return a short with the following bit settings:
	<pre>
	Shift States        		Bit setting
	SHIFT key true    			1 (bit 0)
	Ctrl key true     			2 (bit 1)
	Alt key true      			4 (bit 2)
	</pre>
	**/
	public static short shiftFlags(InputEvent e)
	{
		int modifiers = e.getModifiers();
		short buttons = 0;
		// Example: Shift plus Alt gives 5.
		if ((modifiers & InputEvent.SHIFT_MASK) != 0)
			buttons |= 1;
		if ((modifiers & InputEvent.CTRL_MASK) != 0)
			buttons |= 2;
		if ((modifiers & InputEvent.ALT_MASK) != 0)
			buttons |= 4;
		return buttons;
	}

	//
	// WindowListener functions
	//
	public void windowClosing(WindowEvent e)
	{
		// Both windows created in showForm use DO_NOTHING_ON_CLOSE, so closing depends entirely on
		// appUnload.
		Application.appUnload(this);
	}

	public void windowActivated(WindowEvent e)
	{
		Screen.setActiveForm(this);
	}

	public void windowDeactivated(WindowEvent e) {}

	public void windowOpened(WindowEvent e) {}

	public void windowClosed(WindowEvent e) {}

	public void windowIconified(WindowEvent e) {}

	public void windowDeiconified(WindowEvent e) {}

	/**
	Display the <code>JForm</code>.
	**/
	public void showForm()
	{
		showForm(0, null);
	}

	/**
	Display the <code>JForm</code>.
	@param modal modal specifies if the <code>JForm</code> is modal
	(1) or not (0)
	@param owner owner is optional and specifies the owner of a
	modal <code>Form</code>
	**/
	public void showForm(int modal, Form owner)
	{
		if (initInProgress)
			return;

		// unload() sets initialized==false
		if (!initialized || (frame == null && dialog == null))
		{
			// Form is an applet so don't create frame or dialog
			if (Application.getApplet(this) != null)
			{
				if (!initialized)
				{
					init();
					validate();
					Screen.setActiveForm(this);
				}
			}
			else if (frame == null && dialog == null)
			{
				if (modal == 1)
				{
					// With no owner given, the active form owns the dialog.
					if (owner == null)
						owner = Screen.getActiveForm();
					if (owner != null && owner instanceof JForm)
					{
						JForm ownerForm = (JForm) owner;
						// An owner shown in a dialog owns the new dialog directly, so the new
						// dialog stays above it. Otherwise the owner's frame is used, and a null
						// owner frame gives an ownerless dialog.
						JDialog d = ownerForm.getDialog();
						if (d != null)
							dialog = new JDialog(d, true);
						else
						{
							JFrame f = ownerForm.getFrame();
							dialog = new JDialog(f, true);
						}
					}
					if (owner != null && owner instanceof MDIForm)
					{
						MDIForm ownerForm = (MDIForm) owner;
						JFrame f = ownerForm.getFrame();
						dialog = new JDialog(f, true);
					}
					if (dialog == null)
						dialog = new JDialog((Frame) null, true);

					// Closing is routed through windowClosing to Application.appUnload instead of
					// letting Swing hide or dispose the window.
					dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
					window = dialog;

					// The form is added to the window before init, so Form_Load runs with the form
					// already in place.
					dialog.getContentPane().add(JForm.this, "Center");
				}
				else
				{
					frame = new JFrame();
					frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
					window = frame;

					frame.getContentPane().add(JForm.this, "Center");
				}
				window.addWindowListener(JForm.this);

				// pack runs after init, so the window fits any size Form_Load set through
				// setFormSize.
				init();
				if (window != null)
					window.pack();
			}
			else
			{
				// A window kept after unload() is reused and only init runs again.
				init();
				if (window != null)
					window.pack();
			}
			if (scrollable)
				addScrollPane();

			// Registers the form each time it is loaded or reloaded.
			Application.appAddForm(null, JForm.this);
		}

		if (!isVisible())
		{
			setVisible(true);
			if (Application.getApplet(this) != null)
				Screen.setActiveForm(this);
		}

		if (window != null)
		{
			// 3 = platform default position, 2 = centered on the screen
			if (startUpPosition == 3)
				window.setLocation(0, 0);
			else if (startUpPosition == 2)
			{
				int x = (Screen.getWidth() - window.getWidth()) / 2;
				int y = (Screen.getHeight() - window.getHeight()) / 2;
				window.setLocation(x, y);
			}
			else
				window.setLocation(locationX, locationY);

			window.setVisible(true);
			// A modal dialog's setVisible blocks until the dialog is hidden, and dispose() may
			// clear window meanwhile, so window is checked again before toFront.
			if (window != null)
				window.toFront();
		}
	}

	/**
	Hide the <code>JForm</code>.
	**/
	public void hideForm()
	{
		if (window != null)
			window.setVisible(false);
		else
			setVisible(false);
	}

	public void addScrollPane()
	{
		// Only JFrame and JDialog hosts are wrapped; in an applet this does nothing.
		if (!(window instanceof RootPaneContainer))
			return;
		RootPaneContainer win = (RootPaneContainer) window;
		win.getContentPane().remove(JForm.this);
		win.getContentPane().add(new JScrollPane(JForm.this), "Center");
		window.pack();

		// determine size of form from children
		Component[] components = getComponents();
		// Preferred size comes from the farthest right and bottom child edges, but never less than
		// the current form size.
		int width = 0, height = 0;
		for (int i = 0; i < components.length; i++)
		{
			Component c = components[i];
			if (c.getX() + c.getWidth() > width)
				width = c.getX() + c.getWidth();
			if (c.getY() + c.getHeight() > height)
				height = c.getY() + c.getHeight();
		}
		if (getWidth() > width)
			width = getWidth();
		else
		{
			// small fudge factor
			width += 3;
			// When children reach past the form width, the window grows 16 pixels taller to make
			// room for the horizontal scroll bar. Example: a child at x 350, 100 wide, on a
			// 400-wide form gives a preferred width of 453.
			window.setSize(window.getWidth(), window.getHeight() + 16);
		}
		if (getHeight() > height)
			height = getHeight();
		else
		{
			// small fudge factor
			height += 3;
			window.setSize(window.getWidth() + 16, window.getHeight());
		}

		setPreferredSize(new Dimension(width, height));
	}

	/**
	Print the contents of the Form using a default printer.
	**/
	public final void printForm()
	{
		// getPrintJob returns null when the print dialog is cancelled, and then nothing is
		// printed.
		Frame printFrame = new Frame();
		PrintJob printJob = getToolkit().getPrintJob(printFrame, "Form Print", new Properties());
		if (printJob != null)
		{
			Graphics g = printJob.getGraphics();
			// The clip limits printing to the form's own bounds.
			g.setClip(getBounds());
			printAll(g);
			g.dispose();
			printJob.end();
		}
		printFrame.dispose();
	}

	/**
	The method can be used to change the z-order position of a JForm.
	@param position Z-order position - 0=front, 1=back
	**/
	public void zOrder(int position)
	{
		if (frame == null)
			return;

		// 0 brings the frame to front; any other value sends it back. Dialogs are not affected.
		if (position == 0)
			frame.toFront();
		else
			frame.toBack();
	}

	/**
	Event occurs when the <code>JForm</code> is loaded.
	**/
	public void Form_Load() {}

	/**
	Event occurs when a drag/drop operation is in progress, and the mouse
	is released over the form.

	@param Source identifies the control being dragged. The Source
	argument is an object that can be used to identify the
	specific control that recognized the event.
	@param X contains current x location of the form.
	@param Y contains current y location of the form.
	**/
	public void Form_DragDrop(Component Source, float X, float Y) {}

	/**
	Event occurs when a drag/drop operation is in progress
	and the mouse is either over the form:
	<pre>
	State
	0     Enter: Source control is being dragged within
	the range of a form.
	1     Leave: Source control is being dragged away
	from the form.
	2     Over: Source control is moved from one position
	to another within the form.
	</pre>
	**/
	public void Form_DragOver(Component Source, float X, float Y, int State) {}

	/**
	The Resize event is triggered when the size of a form changes.
	**/
	public void Form_Resize() {}

	/**
	Event occurs when a Form is unloaded.
	**/
	public void Form_Unload(int Cancel) {}

	/**
	Event occurs when a Form is unloaded.
	**/
	public void Form_Unload(Variant Cancel) {}

	/**
	Event occurs before a Form closes. The UnloadMode argument contains
	a value that indicates why a form is closing: 0 Unload method
	invoked from code. 1 The user has chosen the Close command from
	the Control menu on the form. 2 The Microsoft Windows Task Manager is
	closing the application 3 An MDI child form unloads because the MDI form
	closed. 4 An application is closing because the Windows or Exit command
	was selected.
	**/
	public void Form_QueryUnload(Variant Cancel, int UnloadMode) {}

	/**
	Event occurs before a Form closes.
	**/
	public void Form_QueryUnload(int Cancel, int UnloadMode) {}

	/**
	Event occurs as the Form first becomes active.
	**/
	public void Form_Activate() {}

	/**
	Event occurs as the Form first becomes deactive.
	**/
	public void Form_Deactivate() {}

	/**
	The Paint event is invoked when the form window is redrawn.
	**/
	public void Form_Paint() {}

	/**
	The Initialize event is used to intialize
	<code>JForm</code> level variables. It occurs before the
	<code>Load</code> event.
	**/
	public void Form_Initialize() {}

	/**
	The Form_Terminate event is invoked when the form is
	removed from memory.
	**/
	public void Form_Terminate() {}

	/**
	Show the specified URL: in the applet's browser when running as an
	applet, otherwise in a new window.
	@param url the URL to open
	**/
	public static void showURL(String url, Application app)
	{
		if (url == null)
			return;
		try
		{
			// app is dereferenced here, so it must be non-null.
			if (app.isAppletRunning())
			{
				Applet applet = app.getApplet();
				URL gotoURL = new URL(url);
				AppletContext context = applet.getAppletContext();
				context.showDocument(gotoURL);
			}
			else
			{
				// This constructor loads the page at once. A bad URL or a failed load is passed to
				// Err.set rather than thrown.
				JEditorPane editorPane = new JEditorPane(url);
				editorPane.setEditable(false);

				JFrame frame = new JFrame("Browse - " + url);
				frame.setSize(600, 600);
				frame.getContentPane().add(new JScrollPane(editorPane), "Center");
				frame.setVisible(true);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "fullstack");
		}
	}

	public static String processMnemonic(AbstractButton btn, String text)
	{
		if (text == null)
			return null;

		// Only the first '&' is used: it is removed and the character after it becomes the
		// mnemonic. Example: "&File" returns "File" with mnemonic 'F'.
		int mnemonicPos = text.indexOf('&');
		char mnemonic = '\0';
		if (mnemonicPos >= 0)
		{
			mnemonic = (mnemonicPos + 1 < text.length()) ? text.charAt(mnemonicPos + 1) : '\0';
			text = text.substring(0, mnemonicPos) + text.substring(mnemonicPos + 1);
		}
		if (mnemonicPos >= 0)
		{
			btn.setMnemonic(mnemonic);
		}
		return text;
	}

	public static void showPopupMenu(Menu menu, Component c, int x, int y)
	{
		if (menu == null || c == null)
			return;
		// x and y are relative to c.
		menu.getPopupMenu().show(c, x, y);
	}

	// abstract methods that JForm does not fully implement, but needs
	// so JForm can exist with other UI types that JApplication understands

	public Variant getDataValue()
	{
		// Placeholder data binding: forms have no bound value, so these return null and the
		// setters ignore their arguments.
		return null;
	}

	public String getDataField()
	{
		return null;
	}

	public void setDataField(String fieldName) {}

	public DataSource getDataSource()
	{
		return null;
	}

	public void setDataSource(DataSource ds) {}

}
