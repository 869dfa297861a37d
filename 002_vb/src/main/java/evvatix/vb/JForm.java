package evvatix.vb;

import evvatix.util.Err;
import evvatix.util.UI;
import evvatix.util.Variant;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.BorderLayout;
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
 * A Form is a basic container for user controls.
 * The JForm class handles any basic routing of events received by the window.
 * The closing window event is routed to the appropriate handling
 * action of the Application class.
 * The window activated event makes this form the active form of the Screen.
 */
public class JForm extends VbPanel implements Form, WindowListener
{
public static final String copyright = "Copyright 1996-2004 Example Soft, Inc.";

	protected boolean initialized = false;
	protected boolean unloaded = false;
	protected boolean initInProgress = false;
	protected JFrame frame = null;
	protected JDialog dialog = null;
	protected Window window = null;

	protected int startUpPosition = 0;
	protected int locationX, locationY;

	/**
	 * Stays 'X' unless initialize(int) changes it; any other value makes paintComponent tile the
	 * overlay text across the form.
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
		UIManager.put("Button.showMnemonics", Boolean.TRUE);	
		
		try
		{
			TAB_ORDER_FOCUS_TRAVERSAL_POLICY = new VbFocusPolicy();
			LAYOUT_FOCUS_TRAVERSAL_POLICY = new LayoutFocusTraversalPolicy();
		}
		catch (Throwable t)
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

	protected void finalize()
	{
		Form_Terminate();
	}

/**
 * Initialize the form controls and variables, called by show and load methods.
 * Events Form_Initilize and Form_Load are called by this routine and can
 * be overriden by the user.
 */
	public void init()
	{
		// Stops re-entry: if Form_Initialize or Form_Load shows or loads this form again, that
		// call returns at once and the events are not run a second time.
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
		setVisible(true);

		// Runs after Form_Load so the controls added there count when deciding whether the form
		// itself can take the focus.
		setupFocusPolicy();
	}

/**
 * Mark the form as unloaded, called by Unload statement.
 * The form is no longer considered initialized afterwards.
 */
	public void unload()
	{
		unloaded = true;
		// The next showForm runs init and the load events again.
		initialized = false;
	}

	public boolean isInitialized()
	{
		return initialized;
	}

	protected void initialize(int s)
	{
		state = s;
		initialized = true;
	}

/**
 * Dypose the form's window if it is a jframe or jdialog,
 * this should be called when a jform is unloaded
 */
	public void dispose()
	{
		if (window != null)
			window.dispose();
		// Clearing these makes the next showForm build a new window.
		frame = null;
		dialog = null;
		window = null;
	}

	public void setWindowListMenu(JMenu menu)
	{
	}

	private void setupFocusPolicy()
	{
		try 
		{
			if (focusPolicy != null)
			{
				if (window != null)			
					window.setFocusTraversalPolicy(focusPolicy);
				else
				{
					Applet app = Application.getApplet(this);
					if( app != null ) //if form is on applet
						app.setFocusTraversalPolicy(focusPolicy);
				}
			}
			// The result is cached; controls added, shown or enabled later change isFocusable only
			// when init or setFocusTraversalPolicy runs again.
			isFocusTraversable = getIsFocusTraversable();
		}
		catch (Throwable t2)
		{
			String msg = "Requires version Java v1.4 or higher.";
			String title = "Please upgrade your version of Java.";
			JOptionPane.showMessageDialog(null, msg, title, JOptionPane.INFORMATION_MESSAGE);
			return;
		}
	}

	/** Gets the focus traversal policy.
	*/
	public FocusTraversalPolicy getFocusTraversalPolicy() 
	{
		// Falls back to the layout policy, which is null if the static setup failed.
		return focusPolicy == null ? LAYOUT_FOCUS_TRAVERSAL_POLICY : focusPolicy;
	}
		
    /** Sets the focus traversal policy.
	*/
	public void setFocusTraversalPolicy(FocusTraversalPolicy policy)
	{
		// Stored first so setupFocusPolicy applies it to the window or applet.
		this.focusPolicy = policy;
		setupFocusPolicy();
		super.setFocusTraversalPolicy(policy);
	}
    
	/** Can the form itself take the focus ?
	* @return True if no visible, enabled child component can take the focus
	*/
	public boolean isFocusable()
	{
		return isFocusTraversable;
	}
	
	/**
	 * Only direct children are checked, not nested ones; a form with no children gives true.
	 */
	private boolean getIsFocusTraversable() throws Throwable
	{	
		int ncomponents = getComponentCount();
		Component c = null;
		
		for (int i = 0; i < ncomponents; i++) 
		{
			c = getComponent(i);
			if (c.isVisible() && c.isEnabled() && c.isFocusable())
				return false;			
		}		
		return true;
	}

/**
 * Return the first component found with a matching name.
 * @param cont Container to look for named component
 * @param name of component
 * @return Component with matching name
 */
	public static Component getComponent(Container cont, String name)
	{
		// Depth first: each child's own name is checked before its descendants, and those before
		// later siblings.
		if (cont == null || name == null)
			return null;

		int ncomponents = cont.getComponentCount();
		Component c = null;
		
		for (int i = 0; i < ncomponents; i++) 
		{
		  c = cont.getComponent(i);
			if (name.equals(c.getName()))
				return c;
			if (c instanceof Container)
			{
				c = getComponent((Container)c, name);
				if (c != null)
					return c;
			}
		}
		
		return null;
	}

/**
 * Return the first component found with a matching name.
 * @param name of component
 * @return Component with matching name
 */
	public Component getComponent(String name)
	{
		return getComponent(this, name);
	}

	private void addChildren(Vector components, Component c)
	{
		if (c == null)
			return;

		Component[] children;
		if (c instanceof Container)
			children = ((Container)c).getComponents();
		else
			children = null;
		if (children == null || children.length == 0)
			return;
			
		for (int i = 0; i < children.length; i++)
		{
			c = children[i];
			// Other containers are not listed but are still searched.
			if (c instanceof VbControl || c instanceof TitledPanel) 
				components.add(c);
			addChildren(components, c);
		}
	}

/**
 * Return a array of all components that extend VbControl or TitledPanel in a container.
 *   The items are placed in order of creation. Items in child containers
 *  are placed after the child container.
 * @return Array of all VbControls and TitledPanels found in the container
 */
	public Component[] getAllComponents()
	{
		Vector components = new Vector<Component>();
		
		addChildren(components, this);

		Component[] componentItems = new Component[components.size()];
		for (int i = 0; i < componentItems.length; i++)
			componentItems[i] = (Component)components.get(i);
		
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
			if (menu instanceof JMenuItem) 
				menus.add(menu);
			addMenus(menus, menu);
		}
	}

/**
 * Return a array of all menus that extend JMenuItem in form.
 *   The items are placed in order of creation. Items in sub menus
 *  are placed after their parent menu.
 * @return Array of all JMenuItems found in the form's menu bar
 */
	public JMenuItem[] getAllMenus()
	{
		JFrame frame = getFrame();
		if (frame == null)
			return new JMenuItem[0];
		
		Vector menus = new Vector<JMenuItem>();
		
		// getFrame may return a frame found from the form's parents when the form has none of its
		// own.
		addMenus(menus, getFrame().getJMenuBar());

		JMenuItem[] menuItems = new JMenuItem[menus.size()];
		for (int i = 0; i < menuItems.length; i++)
			menuItems[i] = (JMenuItem)menus.get(i);
		
		return menuItems;
	}

	public static JForm getForm(Component obj)
	{
		// The component itself counts; null if no form encloses it.
		while (obj != null)
		{
			if (obj instanceof JForm)
				return (JForm)obj;
			obj = obj.getParent();
		}
		return null;
	}

/** Indicates whether the background picture is tiled.
 * @return If true the picture paints tiled vertically and horizontally
 */
  protected boolean isPictureTiled() { return pictureTiled; }
  public void setPictureTiled(boolean tile) { pictureTiled = tile; }

/** Indicates whether the form has scroll bars.
 * @return The form has scrollbars
 */
	protected boolean isScrollable() { return scrollable; }
	public void setScrollable(boolean scroll)
	{
		scrollable = scroll;
		// Otherwise showForm adds the scroll pane when it builds the window.
		if (scroll && window != null && window.isVisible())
			addScrollPane();
	}

	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		Form_Paint();
		if (state != 'X')
		{
			Color c = getBackground();
			// Each channel is scaled by 1.1 and capped at 240, e.g. a background of 200,220,230
			// gives 220,240,240.
			c = new Color( Math.min((int)(c.getRed() * 1.1),240),
				Math.min((int)(c.getGreen() * 1.1),240),
				Math.min((int)(c.getBlue() * 1.1),240));
			g.setColor(c);
			Dimension d = getSize();
			int w = d.width;
			int h = d.height;
			int strWidth = 50;
			int strHeight = 12;
			Font f = new Font("Serif", Font.ITALIC, 22);
			g.setFont(f);
			FontMetrics fm = getFontMetrics(f);
			if (fm != null)
			{
				// Without font metrics the 50 by 12 spacing above is used.
				strWidth = fm.stringWidth("Example Soft Demo") + 20;
				strHeight = fm.getHeight() + 5;
			}
			// The text is repeated from (5,20), stepping by its width plus 20 across and its line
			// height plus 5 down.
			for (int x = 5; x < w; x += strWidth)
				for (int y = 20; y < h; y += strHeight)
					g.drawString("Example Soft Demo", x, y);
		}
	}

/**
 * Align a component on an edge of the form.
 * @param c Object to align
 * @param alignLocation Possible values are:
 * <code class="example">
 *   0: none
 *   1: top
 *   2: bottom
 *   3: left
 *   4: right
 * </code>
 * @see VbPanel
 */
	public void align(JComponent c, int alignLocation)
	{
		if (alignComponents != null)
		{
			// Aligning a component again drops its old entry, so each component is listed at most
			// once; 0 only removes it.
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
			alignComponents = new Vector<JComponent>();
			alignLocations = new Vector<Integer>();
		}

		// top and bottom components are laid out first so left and right ones fit between them
		if (alignLocation == 1 || alignLocation == 2)
		{
			// Inserting at the front puts the most recently aligned top or bottom component
			// outermost.
			alignComponents.add( 0, c);
			alignLocations.add( 0, new Integer(alignLocation));
		}
		else
		{
			alignComponents.add(c);
			alignLocations.add( new Integer(alignLocation));
		}
	}

	public void setBounds(int x, int y, int width, int height)
	{
		// Bounds are applied before Form_Resize so the handler sees the new size; aligned children
		// are then placed from the width and height passed in.
		super.setBounds(x, y, width, height);
		
		Form_Resize();
		
		if (alignComponents == null)
			return;

		int xLeft = 0;
		int xRight = 0;
		int yTop = 0;
		int yBottom = 0;
		// Example: a 400x300 form with a 30 high top bar and a 100 wide left panel gives the bar
		// (0,0,400,30) and the panel (0,30,100,270).
		for (int i = 0; i < alignComponents.size(); i++)
		{
			JComponent alignComponent = (JComponent)alignComponents.get(i);
			int alignLocation = ((Integer)alignLocations.get(i)).intValue();
			int compHeight = alignComponent.getHeight();
			int compWidth = alignComponent.getWidth();

			if (alignLocation == 1)
			{
				alignComponent.setBounds( xLeft, yTop, width - xLeft - xRight, compHeight);
				yTop += compHeight;
			}
			else if (alignLocation == 2)
			{
				// Bottom and right edges are grown before placing, so each new one sits inside
				// those already placed.
				yBottom += compHeight;
				alignComponent.setBounds(xLeft, height - yBottom, width - xLeft - xRight, compHeight);
			}
			else if (alignLocation == 3)
			{
				alignComponent.setBounds( xLeft, yTop, compWidth, height - yTop - yBottom);
				xLeft += compWidth;
			}
			else if (alignLocation == 4)
			{
				xRight += compWidth;
				alignComponent.setBounds(width - xRight, yTop, compWidth, height - yTop - yBottom);
			}
		}
	}

	public void setFormSize(int width, int height)
	{
		Dimension d = new Dimension(width, height);
		// Preferred and minimum sizes are both set so pack sizes the window to exactly this.
		setPreferredSize(d);
		setMinimumSize(d);
		if (window != null)
			window.pack();
	}

/**
 * Return the left edge position of the form
 * @return The left edge position of the form
 * @see getFormY()
 * @see getLeft()
 * @see getTop()
 */
	public int getFormX()
	{
		if (window != null)
			return window.getX();
		return locationX;
	}
/**
 * Return the top edge position of the form
 * @return The upper edge position of the form
 * @see getFormX()
 * @see getLeft()
 * @see getTop()
 */
	public int getFormY()
	{
		if (window != null)
			return window.getY();
		return locationY;
	}
	public void setFormLocation(int x, int y)
	{
		// Stored even with no window, so showForm can use it when it creates one.
		locationX = x;
		locationY = y;
		if (window != null)
			window.setLocation( locationX, locationY);
	}

	public int getStartUpPosition() { return startUpPosition; }
	public void setStartUpPosition(int pos) { startUpPosition = pos; }

/**
 * Set the mouse cursor for the entire form
 * @param cursor The new mouse cursor
 */
	public synchronized void setCursor(Cursor cursor)
	{
		if (window != null)
			window.setCursor(cursor);
		else
			super.setCursor(cursor);
	}

	/**
 * Add a menu item to the top of the form.
 */
 
 
	public void add(JMenu menu)
	{
		// The menu goes to the frame, else the dialog, else a JApplet's content pane; on an applet
		// an existing JMenuBar is reused, otherwise a new one is placed at the north edge. With
		// none of these the menu is not added anywhere.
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
			Applet app = Application.getApplet(this);
			
			if( app instanceof JApplet )
			{
				JMenuBar menuBar = null;
				JApplet applet = (JApplet)app;
				int n = applet.getContentPane().getComponentCount();
								
				for( int i=0; i < n; i++ )
				{
					Component comp = applet.getContentPane().getComponent(i);				
					
					if( comp instanceof JMenuBar )
					{
						menuBar = (JMenuBar)comp;
						break;
					}
				}
				
				if( menuBar == null )
				{
					menuBar = new JMenuBar();
					applet.getContentPane().add(menuBar, BorderLayout.NORTH);
				}			
				menuBar.add(menu);
				return;
			}		
		}
	}
	
/**
 * Return the name displayed on the form caption.
 */
	public String getTitle()
	{
		if (frame != null)
			return frame.getTitle();
		if (dialog != null)
			return dialog.getTitle();
		// A form without its own frame or dialog, such as one on an applet, has no caption.
		return "";
	}
	public void setTitle(String title)
	{
		if (frame != null)
			frame.setTitle(title);
		else if (dialog != null)
			dialog.setTitle(title);
	}
/**
 * Return the image icon displayed on the form caption.
 */
	public Image getIcon()
	{
		if (frame != null)
			return frame.getIconImage();
		return null;
	}
	public void setIcon(String imageName)
	{
		if (frame != null)
			frame.setIconImage(Screen.loadImage(imageName));
	}
	public void setIcon(Image icon)
	{
		if (frame != null)
			frame.setIconImage(icon);
	}

	/**
	 * 2 means resizable and 1 fixed; a form without its own window reports 2.
	 */
	public int getBorderStyle()
	{
		if (frame != null)
		{
			if (frame.isResizable())
				return 2;
			return 1;
		}
		if (dialog != null)
		{
			if (dialog.isResizable())
				return 2;
			return 1;
		}
		return 2;
	}
	public void setBorderStyle(int style)
	{
		if (frame != null)
		{
			// Any style other than 2 makes the window fixed size.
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
 * Return the current window state of the form:
 * 1 when minimized, otherwise 0.
 */
	public int getWindowState()
	{
		// Only a frame can report minimized; dialogs and applet forms always give 0.
		if (frame != null)
		{
			if (frame.getState() == JFrame.ICONIFIED)
				return 1;
		}
		return 0; 
	}

/**
 * Set the current window state of the form
 * Valid values are:
 * 0: normal
 * 1: minimized
 * 2: maximized
 */
	public void setWindowState(int style)
	{
		if (frame == null)
			return;
		switch(style)
		{
			case 0:
				frame.setExtendedState(JFrame.NORMAL);
				break;
			case 1:
				frame.setState(JFrame.ICONIFIED); 
				break;
			case 2:
				frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
				break;
		}
	}

/**
 * Return the control that has the focus on the form.
 */
	public Component getActiveControl()
	{
		if (window != null)
			return window.getFocusOwner();
		return null;
	}

/**
 * Return the dialog that displays the form.
 */
	public JDialog getDialog() { return dialog; }
/**
 * Return the frame that displays the form.
 */
	public JFrame getFrame()
	{
		if (frame == null)
			return UI.getJFrame(this);
		return frame;
	}

/**
 * Return the button flags from mouse event.
 * The flags might include:<pre>
 * 1: left button
 * 2: right button
 * 4: middle button
 * </pre>
 */
	public static short buttonFlags(InputEvent e)
	{
		// The middle button (BUTTON2) maps to 4 and the right button (BUTTON3) to 2, e.g. left
		// plus right gives 3.
		int modifiers = e.getModifiers();
		short buttons = 0;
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
 * Return the shift flags from an input event.
 * The flags might include:<pre>
 * 1: shift
 * 2: ctrl
 * 4: alt
 * </pre>
 * Also look at KeyEvent for improved flags.
 */
	public static short shiftFlags(InputEvent e)
	{
		// Example: ctrl plus shift gives 3.
		int modifiers = e.getModifiers();
		short buttons = 0;
		if ((modifiers & InputEvent.SHIFT_MASK) != 0)
			buttons |= 1;
		if ((modifiers & InputEvent.CTRL_MASK) != 0)
			buttons |= 2;
		if ((modifiers & InputEvent.ALT_MASK) != 0)
			buttons |= 4;
		return buttons;
	}

  public void windowClosing(WindowEvent e)
  {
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

  public void showForm() { showForm(0, null); }
/**
 * Show the form.
 * @param modal 1 shows the form in a modal dialog, any other value in a frame.
 * @param owner form owning the modal dialog, the active form if null.
 */
	public void showForm(int modal, Form owner)
	{
		// A show call made while init is running is ignored.
		if (initInProgress)
			return;
		
		// Hiding first makes the !isVisible branch below run on every call, so applet forms become
		// active each time they are shown.
		setVisible(false);
		
		// A window is built only on first show or after unload or dispose; otherwise the existing
		// window is reused.
		if (!initialized || (frame == null && dialog == null))
		{
			if (Application.getApplet(this) != null) // if form is on applet
			{ 
				// Applet forms get no window of their own and are initialized only once.
				if (!initialized)
				{
					init();
					validate();
				  Screen.setActiveForm(this);
				}
			}
			else if (frame != null || dialog != null)
			{
				init();
		                if (window != null) 
					window.pack();
			}
			else
			{
				if (modal == 1)
				{
					// The dialog is parented to the owner's dialog if it has one, else to its
					// frame; with no usable owner it has no parent.
					if (owner == null)
						owner = Screen.getActiveForm();
				
					if (owner != null && owner instanceof JForm)
					{
						JForm ownerForm = (JForm)owner;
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
						MDIForm ownerForm = (MDIForm)owner;
						JFrame f = ownerForm.getFrame();
						dialog = new JDialog(f, true);
					}					
					if (dialog == null)
						dialog = new JDialog((Frame)null, true);
					
					// Closing does nothing by itself; windowClosing passes it to
					// Application.appUnload.
					dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
					window = dialog;
					dialog.getContentPane().add(this, BorderLayout.CENTER);
				}
				else
				{
					frame = new JFrame();
					frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
					window = frame;
					frame.getContentPane().add(this, BorderLayout.CENTER);
				}
				window.addWindowListener(this);
				
				// Runs after window is set so setupFocusPolicy puts any custom policy on this
				// window rather than on an applet.
				init();
				if (window != null) 
					window.pack();
			}
		
			// Added after pack, since addScrollPane repacks and sizes from the laid-out children.
			if (scrollable)
				addScrollPane();
			Application.appAddForm(null, this);
		}

		if (!isVisible())
		{
			setVisible(true);
			if (Application.getApplet(this) != null)
			{
				Screen.setActiveForm(this);
			}
		}

		if (window != null)
		{
			// 3: screen default, 2: center of screen, otherwise the stored location
			if (startUpPosition == 3)
			{
				window.setLocation(0, 0);
			}
			else if (startUpPosition == 2)
			{
				// Example: a 400x300 window on a 1024x768 screen is placed at (312,234).
				int x = (Screen.getWidth() - window.getWidth()) / 2;
				int y = (Screen.getHeight() - window.getHeight()) / 2;
				window.setLocation(x, y);
			}
			else
				window.setLocation(locationX, locationY);

			window.setVisible(true);
			if (window != null)
			{
				window.toFront();
			}
		}
	}

	public void hideForm()
	{
		if (window != null)
			window.setVisible(false);
		else
			setVisible(false);
	}

	public void addScrollPane()
	{
		// Only a JFrame or JDialog window can be given a scroll pane; without one this does
		// nothing.
		if (!(window instanceof RootPaneContainer))
			return;

		RootPaneContainer win = (RootPaneContainer)window;
		win.getContentPane().remove(this);
		win.getContentPane().add(new JScrollPane(this), BorderLayout.CENTER);
    	window.pack();
		// The preferred size is widened to the farthest child edge so the scroll pane can reach
		// every control.
		Component[] components = getComponents();
		int width = 0;
		int height = 0;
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
			// Content wider than the form brings a horizontal scroll bar, so the window is made 16
			// taller; taller content below makes it 16 wider for the vertical bar.
			width += 3;
			window.setSize(window.getWidth(), window.getHeight() + 16);
		}
		if (getHeight() > height)
			height = getHeight();
		else
		{
			height += 3;
			window.setSize(window.getWidth() + 16, window.getHeight());
		}
		setPreferredSize(new Dimension(width, height));
	}

/**
 * Print the form.
 */
	public final void printForm()
	{
		// getPrintJob returns null when the print dialog is cancelled, and then nothing is
		// printed.
		Frame printFrame = new Frame();
		PrintJob printJob = getToolkit().getPrintJob(printFrame, "Form Print", new Properties());
		if (printJob != null)
		{
			Graphics g = printJob.getGraphics();
			// Clips output to the form's own bounds.
			g.setClip(getBounds());
			printAll(g);
			g.dispose();
			printJob.end();
		}
		printFrame.dispose();
	}

/**
 * Move the form to the top or beneath the other windows.
 * @param position 0 (top) or 1 (beneath).
 */
	public void zOrder(int position)
	{
		// Only frames can be reordered; any position other than 0 sends the frame back.
		if (frame == null)
			return;
		if (position == 0)
			frame.toFront();
		else
			frame.toBack();
	}

	public void Form_Load() {}
	public void Form_DragDrop(Component Source, float X, float Y) {}
	public void Form_DragOver(Component Source, float X, float Y, int State) {}
	public void Form_Resize() {}
	public void Form_Unload(int Cancel) {}
	public void Form_Unload(Variant Cancel) {}
	public void Form_QueryUnload(Variant Cancel, int UnloadMode) {}
	public void Form_QueryUnload(int Cancel, int UnloadMode) {}
	public void Form_Activate() {}
	public void Form_Deactivate() {}
	public void Form_Paint() {}
	public void Form_Initialize() {}
	public void Form_Terminate() {}

	public static void showURL(String url, Application app)
	{
		if( url == null )
			return;
		
		try
		{
			// app must not be null. In an applet the browser shows the page; otherwise a 600x600
			// window loads it itself. A bad URL or failed load is reported through Err rather than
			// thrown.
			if( app.isAppletRunning() )
			{
				Applet applet = app.getApplet();
				
				URL gotoURL = new URL(url);
				AppletContext context = applet.getAppletContext();
				context.showDocument(gotoURL);	
			}
			else
			{
				final JEditorPane editorPane = new JEditorPane(url);
				editorPane.setEditable(false);
				JFrame frame = new JFrame("Browse - " + url);
				frame.setSize(600, 600);
				frame.getContentPane().add(new JScrollPane(editorPane), BorderLayout.CENTER);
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

		char mnemonic = 0;
		// Only the first '&' counts; it is removed and the character after it becomes the
		// mnemonic, e.g. "&File" gives "File" with mnemonic 'F'.
		int mnemonicPos = text.indexOf('&');

		if (mnemonicPos >= 0)
		{
			mnemonic = mnemonicPos + 1 < text.length() ? text.charAt(mnemonicPos + 1) : 0;
			text = text.substring(0, mnemonicPos) + text.substring(mnemonicPos + 1);
		}

		if (mnemonicPos >= 0)
			btn.setMnemonic(mnemonic);

		return text;
	}


	public static void showPopupMenu(Menu menu, Component c, int x, int y)
	{
		if( menu == null || c == null)
			return;
		menu.getPopupMenu().show(c, x, y);
	}

	public Variant getDataValue()  { return null; }
	public String getDataField() { return null; }
	public void setDataField(String fieldName) {}
	public DataSource getDataSource() { return null; }
	public void setDataSource(DataSource ds) {}
}
