package evvatix.vb;

import evvatix.util.UI;
import evvatix.util.Variant;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.event.WindowStateListener;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * MDIForm is a Java implementation of VB's MDIForm. A container that can
 * have child windows.
 */
public class MDIForm extends JDesktopPane implements Form,
	ComponentListener, WindowListener, WindowStateListener,
	InternalFrameListener
{
	public static final String copyright = "Copyright 1996-2005 Sample Vendor, Inc.";

	/** Used to determine whether form initialize has been called. */
	protected boolean initialized = false;

	/** Used to determine whether the form has been unloaded and its resources freed.*/
	protected boolean unloaded = false;
	protected JFrame frame;
	/**
	 * The most recently constructed MDIForm; child forms are shown inside it.
	 */
	protected static MDIForm mdiForm = null;
	protected int startUpPosition = 0;
	protected int locationX;
	protected int locationY;
	protected JMenu windowListMenu = null;
	private MDIDesktopManager manager = null;
	private int normalWidth;
	private int normalHeight;
	private int normalX;
	private int normalY;
	private static final int FRAME_OFFSET = 20;

	/**
	 * Creates the MDI form, registers it as the MDI container for child forms
	 * and installs its desktop manager.
	 */
	public MDIForm()
	{
		setFont(Screen.getDefaultFont());
		// A second MDIForm replaces the first for every child form shown afterwards.
		mdiForm = this;
		manager = new MDIDesktopManager(this);
		setDesktopManager(manager);
	}

	protected void finalize()
	{
		// Runs only when the garbage collector finalizes the form.
		Form_Terminate();
	}

	/** Creates the controls and components and fires the Form_Load event. */
	public void init()
	{
		// Form_Initialize runs before Form_Load; init does not set initialized, only
		// initialize(int) does, and until then every showForm calls init again.
		Form_Initialize();
		Form_Load();
		unloaded = false;
	}

	/** Marks the form as unloaded and no longer initialized. */
	public void unload()
	{
		unloaded = true;
		initialized = false;
	}

	/**
	 * Primarily used to determine whether form initialize has been called on a newly created form.
	 * @return true if the form has been initialized.
	 */
	public boolean isInitialized()
	{
		return initialized;
	}

	/**
	 * Marks the form as initialized.
	 */
	protected void initialize(int s)
	{
		// The argument is ignored.
		initialized = true;
	}

	/** Disposes the frame if one was created for the form. */
	public void dispose()
	{
		if (frame != null)
			frame.dispose();
		// With frame null, the next showForm builds a new JFrame.
		frame = null;
	}

    public Component getComponent(String name)
    {
		// Searches direct children only and returns the first with that name, or null.
		int ncomponents = getComponentCount();
		for (int i=0; i<ncomponents;i++)
		{
			Component c = getComponent(i);
			if (c.getName() != null && c.getName().equals(name))
				return c;
		}
		return null;
    }

	/** calls Form_Resize event.
      @param width of the container in pixels.
      @param height of the container in pixels.
	 */
	public void setSize(int width, int height)
	{
		super.setSize(width, height);
		// Form_Resize runs after the new size is applied, and only for calls through setSize(int,
		// int).
		Form_Resize();
	}

	/**
	 * Sets the size of the window. This method can be called prior to the window being shown
	 * to establish the size of the window.
	 * @param width the width of the window
	 * @param height the height of the window
	 */
	public void setFormSize(int width, int height)
	{
		Dimension d = new Dimension(width, height);
		// pack uses the preferred size; the minimum keeps layouts from shrinking the form below
		// it.
		setPreferredSize(d);
		setMinimumSize(d);
		if (frame != null)
		{
			// A visible form is re-packed from the preferred size; a hidden one has the frame
			// sized directly.
			if (isVisible())
			{
				frame.pack();
			}
			else
			{
				frame.setSize(width, height);
			}
		}
	}

	/**
	 * Gets the x position of the window relative to the screen.
	 * @return the x position of the window
	 */
	public int getFormX()
	{
		if (frame != null)
            return frame.getX();
		// Without a frame, returns the location last given to setFormLocation, which defaults to
		// 0.
		return locationX;
	}

	/**
	 * Gets the y position of the window relative to the screen.
	 * @return the y position of the window
	 */
	public int getFormY()
	{
		if (frame != null)
            return frame.getY();
		return locationY;
	}

	/**
	 * Gets the Normal x position of the window relative to the screen. This can be different than getX if
	 * the frame is in the Maximized state.
	 * @return normal x position of the window
	 */
	public int getNormalX()
	{
		// With a frame, returns the value last passed to setNormalX (0 if never set); it is not
		// read from the frame.
		if (frame != null)
            return normalX;
		return locationX;
	}

	/**
	 * Sets the normal x position of the window relative to the screen.
	 * @param x is the "Normal" x value for the frame if it is in the Maximized state.
	 */
	public void setNormalX(int x)
	{
		normalX = x;
	}

	/**
	 * Gets the Normal y position of the window relative to the screen. This can be different than getY if
	 * the frame is in the Maximized state.
	 * @return normal y position of the window
	 */
	public int getNormalY()
	{
		// With a frame, returns the value last passed to setNormalY (0 if never set).
		if (frame != null)
            return normalY;
		return locationY;
	}

	/**
	 * Sets the normal y position of the window relative to the screen.
	 * @param y is the "Normal" y value for the frame if it is in the Maximized state.
	 */
	public void setNormalY(int y)
	{
		normalY = y;
	}

	/**
	 * Gets the Normal width of the window. This can be different than getWidth if
	 * the frame is in the Maximized state.
	 * @return normal width position of the window
	 */
	public int getNormalWidth()
	{
		// With a frame, returns the value last passed to setNormalWidth (0 if never set).
		if (frame != null)
            return normalWidth;
		return getWidth();
	}

	/**
	 * Sets the Normal width of the window. This can be different than getWidth if
	 * the frame is in the Maximized state.
	 * @param w normal width position of the window
	 */
	public void setNormalWidth(int w)
	{
		normalWidth = w;
	}

	/**
	 * Gets the Normal height of the window. This can be different than getHeight if
	 * the frame is in the Maximized state.
	 * @return normal height position of the window.
	 */
	public int getNormalHeight()
	{
		// With a frame, returns the value last passed to setNormalHeight (0 if never set).
		if (frame != null)
            return normalHeight;
		return getHeight();
	}

	/**
	 * Sets the Normal height of the window. This can be different than getHeight if
	 * the frame is in the Maximized state.
	 * @param h normal height position of the window
	 */
	public void setNormalHeight(int h)
	{
		normalHeight = h;
	}

	/**
	 * Sets the position of the window relative to the screen.
	 * @param x the x position of the window
	 * @param y the y position of the window
	 */
	public void setFormLocation(int x, int y)
	{
		// Stored even without a frame; showForm applies it when startUpPosition is neither 2 nor
		// 3.
		locationX = x;
		locationY = y;
		if (frame != null)
		{
            frame.setLocation(locationX, locationY);
		}
	}

	/**
	 * Gets the StartUpPosition of the form.
	 * @return 2 to center on the screen, 3 to place at the top left corner; other values use the form location
	 */
	public int getStartUpPosition()
	{
		return startUpPosition;
	}

	/**
	 * Sets the StartUpPosition of the form.
	 * @param pos 2 to center on the screen, 3 to place at the top left corner; other values use the form location
	 */
	public void setStartUpPosition(int pos)
	{
		startUpPosition = pos;
	}

	/**
	 * Adds a menu to the frame's menubar.
	 */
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
	}

	/**
	 * Adds a window to this container and adds a menu item to the window list if
	 * setWindowListMenu() was called.
	 */
	public void add(JInternalFrame win)
	{
		super.add(win);
		// Frames added before setWindowListMenu get no menu item and no removal on close.
		if (windowListMenu != null)
		{
			win.addInternalFrameListener(this);

			MenuItem menu = new MenuItem();
			String title = win.getTitle();
			// Falls back to the component name when the title is null or empty; the name may still
			// be null.
			if (title == null || title.equals(""))
				title = win.getName();
			menu.setText(title);
			// The tag holds the frame itself, so the action listener and internalFrameClosed find
			// it by identity.
			menu.setTag(win);
			menu.setName(title);
			windowListMenu.add(menu);

			menu.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					if (e.getSource() instanceof MenuItem)
					{
						MenuItem menu = (MenuItem)e.getSource();
						Object winobj = menu.getTagObject();
						if (winobj instanceof JInternalFrame)
						{
							JInternalFrame f = (JInternalFrame)winobj;
							// Restored before it is shown, so a minimized window comes back at
							// normal size; a veto is ignored.
							if (f.isIcon())
							{
								try
								{
									f.setIcon(false);
								}
								catch (Exception ex) { }
							}
							f.setVisible(true);
						}
					}
				}
			});
		}
	}

	/**
	 * Sets a reference to the JMenu that is updated when child forms are created
	 * from inside an MDIForm. MenuItems are added or deleted from this JMenu.
	 */
	public void setWindowListMenu(JMenu menu)
	{
		windowListMenu = menu;
	}

	/**
	 * Gets the title in the title bar.
	 */
	public String getTitle()
	{
		if (frame != null)
			return frame.getTitle();
		return "";
	}

	/**
	 * Sets the title in the title bar.
	 * @param title the title
	 */
	public void setTitle(String title)
	{
		if (frame != null)
		{
			frame.setTitle(title);
		}
	}

	/**
	 * Gets the icon shown when the window is minimized.
	 */
	public Image getIcon()
	{
		if (frame != null)
			return frame.getIconImage();
		return null;
	}

	/**
	 * Sets the icon shown when the window is minimized.
	 * @param imageName the name of the image to use as the icon
	 */
	public void setIcon(String imageName)
	{
		if (frame != null)
			frame.setIconImage(Screen.loadImage(imageName));
	}

	/**
	 * Sets the icon shown when the window is minimized.
	 * @param icon the image to use as the icon
	 */
	public void setIcon(Image icon)
	{
		if (frame != null)
			frame.setIconImage(icon);
	}

	/**
	 * Always returns null; the MDI form has no image.
	 */
	public Image getImage()
	{
		return null;
	}

	/**
	 * Returns the state of the window: Iconic(1) when minimized, otherwise Normal(0).
	 */
	public int getWindowState()
	{
		if (frame != null)
		{
			// A maximized frame reports Normal(0).
			if (frame.getState() == JFrame.ICONIFIED)
				return 1;
		}
		return 0;
	}

	/**
	 * Sets the state of the window (Normal, Minimized or Maximized).
	 * @param style one of Normal(0), Iconic(1), Maximized(2)
	 */
	public void setWindowState(int style)
	{
		// Without a frame the request is dropped, not stored.
		if (frame == null) return;
		switch(style)
		{
		// JFrame.NORMAL (0) and ICONIFIED (1) equal VB's 0 and 1; Maximized uses the literal 2
		// because MAXIMIZED_BOTH is 6.
		case JFrame.NORMAL:
			frame.setExtendedState(JFrame.NORMAL);
			break;
		case JFrame.ICONIFIED:
			frame.setState(JFrame.ICONIFIED);
			break;
		case 2:
			// Falls back to Normal where the toolkit cannot maximize.
			if (frame.getToolkit().isFrameStateSupported(JFrame.MAXIMIZED_BOTH))
	    		frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
			else
				frame.setState(JFrame.NORMAL);
			break;
		}
	}

	/**
	 * Returns the active Container or Component of the JFrame.
	 */
	public Component getActiveControl()
	{
		if (frame != null)
		{
			return frame.getFocusOwner();
		}
		return null;
	}

	/**
	 * Returns a JFrame or creates one if there isn't one already.
	 */
	public JFrame getFrame()
	{
		if (frame == null)
			frame = UI.getJFrame(this);
		return frame;
	}

	/**
	 * Translates mouse button modifier flags into VB button flags (1, 2, 4).
	 * @param e the input event whose modifiers are translated
	 * @return the corresponding button value
	 */
	public static short buttonFlags(InputEvent e)
	{
		// In AWT, BUTTON3_MASK equals META_MASK, so the Meta key also sets 4 here; left and right
		// buttons together give 1|4 = 5.
		int modifiers = e.getModifiers();
		short buttons = 0;
		if ((modifiers & InputEvent.BUTTON1_MASK) != 0)
			buttons |= 1;
		if ((e.getModifiersEx() & InputEvent.BUTTON2_DOWN_MASK) != 0
			|| (e instanceof MouseEvent && ((MouseEvent)e).getButton() == MouseEvent.BUTTON2))
			buttons |= 2;
		if ((modifiers & InputEvent.BUTTON3_MASK) != 0)
			buttons |= 4;
		return buttons;
	}

	/**
	 * Translates Shift, Ctrl and Alt modifiers into VB shift flags (1, 2, 4).
	 * @param e the input event whose modifiers are translated
	 * @return the corresponding shift value
	 */
	public static short shiftFlags(InputEvent e)
	{
		// Shift and Ctrl together give 1|2 = 3.
		int modifiers = e.getModifiers();
		short buttons = 0;
		if ((modifiers & InputEvent.SHIFT_MASK) != 0)
			buttons |= 1;
		if ((modifiers & InputEvent.CTRL_MASK) != 0)
			buttons |= 2;
		if ((e.getModifiersEx() & InputEvent.ALT_DOWN_MASK) != 0)
			buttons |= 4;
		return buttons;
	}

	// WindowListener implementation **************************************************************

	/**
	 * Default implementation of the windowClosing event from the WindowListener interface.
	 * Unloads the form by calling Application.appUnload().
	 */
	public void windowClosing(WindowEvent e)
	{
		Application.appUnload(this);
	}

    public void windowActivated(WindowEvent e)
    {
	}

    public void windowDeactivated(WindowEvent e)
    {
	}

    public void windowOpened(WindowEvent e)
    {
	}

    public void windowClosed(WindowEvent e)
    {
	}

    public void windowIconified(WindowEvent e)
    {
	}

    public void windowDeiconified(WindowEvent e)
    {
	}

    public void windowStateChanged(WindowEvent e)
    {
	}

    // ComponentListener ****************************************************************************

    public void componentHidden(ComponentEvent e)
    {
	}

    public void componentMoved(ComponentEvent e)
    {
	}

    public void componentResized(ComponentEvent e)
    {
	}

    public void componentShown(ComponentEvent e)
    {
	}

	// InternalFrameListener ************************************************
    // Child windows added to the window list are removed from the menu when they are closed.

    public void internalFrameClosing(InternalFrameEvent e)
    {
	}

    public void internalFrameActivated(InternalFrameEvent e)
    {
	}

    public void internalFrameDeactivated(InternalFrameEvent e)
    {
	}

    public void internalFrameOpened(InternalFrameEvent e)
    {
	}

    public void internalFrameClosed(InternalFrameEvent e)
    {
		if (windowListMenu != null)
		{
			int ncomponents = windowListMenu.getMenuComponentCount();
			// Returns after the first match, so the loop never runs past the removed item with a
			// stale count.
			for (int i=0; i<ncomponents; i++)
			{
				Component c = windowListMenu.getMenuComponent(i);
				if (c instanceof MenuItem)
				{
					MenuItem menu = (MenuItem)c;
					Object winobj = menu.getTagObject();
					// Matches by identity against the frame stored as the item's tag.
					if (winobj == e.getSource())
					{
						windowListMenu.remove(menu);
						return;
					}
				}
			}
		}
	}

    public void internalFrameIconified(InternalFrameEvent e)
    {
	}

    public void internalFrameDeiconified(InternalFrameEvent e)
    {
	}

	/**
	 * Shows the MDIForm.
	 */
	public void showForm()
	{
		showForm(0, null);
	}

	/**
	 * Shows the MDIForm ignoring modal or owner arguments and
	 * fires the Load event if the Form has not been loaded yet.
	 */
	public void showForm(int modal, Form owner)
	{
		setVisible(false);
		// Since init never sets initialized, this branch runs on every show and calls init again.
		if (!initialized || frame == null)
		{
			if (frame == null)
			{
				frame = new JFrame();
				JScrollPane scrollPane = new JScrollPane();
				// The desktop pane sits in a scroll pane, so its preferred size, not the window
				// size, decides when scroll bars appear.
				scrollPane.getViewport().add(this);
				frame.getContentPane().add(scrollPane, "Center");
				frame.addComponentListener(this);
				frame.addWindowListener(this);
				frame.addWindowStateListener(this);
				// pack runs before init, so the first window size comes from the preferred size
				// set before showForm; setFormSize during Form_Load sizes the frame directly
				// because the pane is hidden then.
				frame.pack();
                init();
			}
			else
			{
				init();
			}
			setVisible(true);
		}
   		if (frame != null)
   		{
   			if (startUpPosition == 3)
   			{
				frame.setLocation(0, 0);
			}
			else if (startUpPosition == 2)
			{
				// With a screen 1280 by 1024 and a frame 800 by 600, the frame goes to (240, 212).
				int x = (Screen.getWidth() - frame.getWidth()) / 2;
				int y = (Screen.getHeight() - frame.getHeight()) / 2;
				frame.setLocation(x, y);
			}
			else
			{
   				frame.setLocation(locationX, locationY);
			}
			frame.setVisible(true);
		}
		// Called on every show, including repeated ones.
		Application.appAddForm(null, this);
	}

	/**
	 * Makes the JFrame invisible.
	 */
	public void hideForm()
	{
		if (frame != null)
			frame.setVisible(false);
		else
			setVisible(false);
	}

	public void printForm()
	{
	}

	/**
	 * Sets the z-order of the window.
	 * @param position vbBringToFront=0, vbSendToBack=1
	 */
	public void zOrder(int position)
	{
		if (frame == null)
			return;
		if (position == 0)
			frame.toFront();
		else
			frame.toBack();
	}

	public void Form_Load()
	{
	}

	public void Form_DragDrop(Component Source, float X, float Y)
	{
	}

	public void Form_DragOver(Component Source, float X, float Y, int State)
	{
	}

	public void Form_Resize()
	{
	}

	public void Form_Unload(int Cancel)
	{
	}

	public void Form_Unload(Variant Cancel)
	{
	}

	public void Form_QueryUnload(Variant Cancel, int UnloadMode)
	{
	}

	public void Form_QueryUnload(int Cancel, int UnloadMode)
	{
	}

	public void Form_Activate()
	{
	}

	public void Form_Deactivate()
	{
	}

	/**
	 * Called just before the Form and its components are created and before the Form is
	 * visible. Override this factory method to create the controls, components,
	 * and resources that the Form requires and to set the initial control values.
	 */
	public void Form_Initialize()
	{
	}

	/** Perform cleanup when a form is terminated. */
	public void Form_Terminate()
	{
	}

	/** Returns the data-bound value; the MDI form has none. */
	public Variant getDataValue()
	{
		return null;
	}

	/**
	 * Sets the control to the name of the field in the data source
	 * that will be associated with the data-bound component.
	 * @param fieldName the database field to bind to
	 */
	public void setDataField(String fieldName)
	{
	}

	public String getDataField()
	{
		return null;
	}

	/**
	 * Sets the data source for a component.
	 * @param ds the data source of this control
	 */
	public void setDataSource(DataSource ds)
	{
	}

	/**
	 * Gets the data source for a component.
	 * @return the data source of this control
	 */
	public DataSource getDataSource()
	{
		return null;
	}

	/**
	 * Arranges all the child forms of the MDI form.
	 * @param arrangeType the arrangement of the child forms:
	 * 0 cascade, 1 tile horizontal, 2 tile vertical; other values do nothing
	 */
	public void arrange(int arrangeType)
	{
		// Other values do nothing.
		switch(arrangeType)
		{
		case 0:
			cascadeFrames();
			break;
		case 1:
			tileFramesHorizontal();
			break;
		case 2:
			tileFramesVertical();
			break;
		}
	}

	/**
	 * Returns number of frames not Iconic.
	 */
	private int numberNormalSize(JInternalFrame [] frames)
	{
		int nFrames = 0;
		for (int i = 0; i < frames.length; i++)
		{
			if (!frames[i].isIcon())
				nFrames++;
		}
		return nFrames;
	}

	/**
	 * Cascade all Frames inside the desktop pane
	 */
	public void cascadeFrames()
	{
		int x = 0;
		int y = 0;
		JInternalFrame allFrames[] = getAllFrames();
		int nFrames = numberNormalSize(allFrames);
		// place the frames
		int frameHeight = (getBounds().height - 5) - nFrames * FRAME_OFFSET;
		int frameWidth = (getBounds().width - 5) - nFrames * FRAME_OFFSET;
		// Runs backwards, so the last frame in the array sits at (0,0) and the first is offset the
		// most.
		for (int i = allFrames.length - 1; i >= 0; i--)
		{
			if (!allFrames[i].isIcon())
			{
				allFrames[i].setSize(frameWidth,frameHeight);
				allFrames[i].setLocation(x,y);
				x = x + FRAME_OFFSET;
				y = y + FRAME_OFFSET;
			}
		}
	}

	/**
	 * Tile all Frames inside the desktop pane getting priority for horizontal tiling
	 */
	public void tileFramesHorizontal()
	{
		JInternalFrame allFrames[] = getAllFrames();
		int nFrames = numberNormalSize(allFrames);
		if (nFrames == 0)
			return;
		// More than 3 frames are tiled in a grid instead.
		if (nFrames > 3)
		{
			tileFramesRowCol(false);
			return;
		}
		// Make the tiles only as wide as the parent Frame, but the height is spread depending upon the number of frames
		int frameWidth = getBounds().width;
		// Integer division leaves any remainder unused at the bottom: 500 / 3 = 166, which leaves
		// 2 pixels.
		int frameHeight = getBounds().height/nFrames;
		int x = 0;
		int y = 0;
		for (int i = 0; i < allFrames.length; i++)
		{
			if (!allFrames[i].isIcon())
			{
				allFrames[i].setSize(frameWidth,frameHeight);
				allFrames[i].setLocation(x,y);
				y = y + frameHeight;
			}
		}
	}

	/**
	 * Tile all Frames inside the desktop pane getting priority for vertical tiling
	 */
	public void tileFramesVertical()
	{
		JInternalFrame allFrames[] = getAllFrames();
		int nFrames = numberNormalSize(allFrames);
		if (nFrames == 0)
			return;
		if (nFrames > 3)
		{
			tileFramesRowCol(true);
			return;
		}
		// Make the tiles only as tall the parent Frame, but the width is spread depending upon the number of frames
		int frameWidth = getBounds().width / nFrames;
		int frameHeight = getBounds().height;
		int x = 0;
		int y = 0;
		for (int i = 0; i < allFrames.length; i++)
		{
			if (!allFrames[i].isIcon())
			{
				allFrames[i].setSize(frameWidth,frameHeight);
				allFrames[i].setLocation(x,y);
				x = x + frameWidth;
			}
		}
	}

	/**
	 * Tile all Frames inside the desktop pane in a grid of rows and columns
	 * @param favorVert If true, use more columns than rows.
	 *                  If false, use more rows than columns.
	 */
	public void tileFramesRowCol(boolean favorVert)
	{
		JInternalFrame allFrames[] = getAllFrames();
		int nFrames = numberNormalSize(allFrames);
		// At least one non-iconified frame is needed, otherwise dim is 0 and the divisions fail;
		// the tile methods return early in that case.
		int dim = (int) Math.sqrt(nFrames);
		int rows = dim;
		int cols = dim;

		// (n + dim - 1) / dim is n / dim rounded up, so rows * cols is always at least n: 5 frames
		// give dim 2 and a 2 by 3 grid (3 by 2 when favorVert is false), and 10 frames give 3 rows
		// by 4 columns.
		if (favorVert)
			cols = (nFrames + dim - 1) / rows;
		else
			rows = (nFrames + dim - 1) / cols;

		int frameWidth = getBounds().width / cols;
		int frameHeight = getBounds().height / rows;
		int x = 0;
		int y = 0;
		// cell index among the frames that are not iconified
		int n = 0;
		for (int i = 0; i < allFrames.length; i++)
		{
			if (!allFrames[i].isIcon())
			{
				allFrames[i].setSize(frameWidth,frameHeight);
				// Cells are filled row by row, counting only non-iconified frames.
				x = (n % cols) * frameWidth;
				y = (n/cols) * frameHeight;
				allFrames[i].setLocation(x,y);
				n++;
			}
		}
	}

	public double scaleX(double x, int fromScale, int toScale)
	{
		// Values are returned unchanged; no scale conversion is done.
		return x;
	}

	public double scaleY(double y, int fromScale, int toScale)
	{
		return y;
	}

	public void setAllSize(Dimension d)
	{
		// Minimum, maximum and preferred are set to the same size, so layouts keep the form at
		// exactly that size.
		setMinimumSize(d);
		setMaximumSize(d);
		setPreferredSize(d);
	}

	public void setAllSize(int width, int height)
	{
		setAllSize(new java.awt.Dimension(width, height));
	}

}
