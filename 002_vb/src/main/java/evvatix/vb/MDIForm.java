package evvatix.vb;

import evvatix.util.UI;
import evvatix.util.Variant;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
   MDIForm provides an easy interface for JDesktopPane and JFrame.
   A VB MDI form is represented by an MDIForm. The MDIForm is itself
   a JDesktopPane that is shown inside a JFrame. Each of the
   child forms are added to it.
   @see evvatix.vb.Application
   @see evvatix.vb.JForm
   @see evvatix.vb.Form
*/
public class MDIForm
   extends JDesktopPane
   implements Form, WindowListener, InternalFrameListener
{
   public static final String copyright = "Copyright 1996-2005 Example Widgets Ltd.";

   protected boolean initialized = false;
   protected boolean unloaded = false;
   protected JFrame frame;
	/**
	 * Last MDIForm constructed. MDIChildForm.showForm uses it to decide between an internal frame
	 * and a separate JFrame.
	 */
	protected static MDIForm mdiForm = null;
	/**
	 * 3 puts the frame at the top-left, 2 centres it on the screen, and any other value uses
	 * locationX/locationY.
	 */
	protected int startUpPosition = 0; // VB_ManualPos
   protected int locationX;
   protected int locationY;
   protected JMenu windowListMenu = null;
   private MDIDesktopManager manager = null;
   private static final int FRAME_OFFSET = 20;

	public MDIForm() {
      setFont(Screen.getDefaultFont());
		// Every new MDIForm replaces the shared instance and gets its own desktop manager.
		mdiForm = this;

      manager = new MDIDesktopManager(this);
      setDesktopManager(manager);
	}

   /**
      Called by the Java virtual machine when this class
      is garbage collected.
   */
   protected void finalize() {
      Form_Terminate();
   }

	/**
      Initializes the form and loads it into memory by
      calling the Form_Intialize and Form_Load methods.
	*/
	public void init() {
		Form_Initialize();
		Form_Load();
		// Clears unloaded but leaves initialized alone; only initialize sets it.
		unloaded = false;
	}

	/**
		Notifies that the form should be unloaded. Subclasses of MDIForm should override
		this method to perform their own unloading when this method is called.
	*/
	public void unload() {
		unloaded = true;
		initialized = false;
	}

	/**
		Returns true if the form has been initialized.
	*/
	public boolean isInitialized() {
		return initialized;
	}

	/**
		Initializes the form and all components on the form. This is called
		to set a flag to indicate the form has been initialized so it can
		be initialized once.
	*/
	protected void initialize(int s) {
		// The argument is ignored.
		initialized = true;
	}

   /**
      Notifies that the form should be disposed. Subclasses of MDIForm should override
      this method to perform their own disposal when this method is called.
   */
   public void dispose() {
		if (frame != null) {
			frame.dispose();
		}
		frame = null;
   }

   /**
      Gets the java.awt.Component in this MDIForm with the specified name
      or null if no component exists with the name.

      @param name The name of the component to return
   */
   public Component getComponent(String name) {
      int ncomponents = getComponentCount();
      for (int i=0; i < ncomponents; i++) {
         Component c = getComponent(i);
         // Returns the first direct child with that name; unnamed children never match.
         if (c.getName() != null && c.getName().equals(name)) {
            return c;
         }
      }
      return null;
   }

   /**
    * Every resize through this overload fires Form_Resize.
    */
   public void setSize(int width, int height) {
      super.setSize(width, height);
      Form_Resize();
	}

	/**
		Sets the width and height of the form in pixels.

		@param width The desired form's width in pixels.
		@param height The desired form's height in pixels.
	*/
	public void setFormSize(int width, int height) {
      Dimension d = new Dimension(width, height);
      setPreferredSize(d);
      setMinimumSize(d);

      if (frame != null) {
			if (isVisible()) {
				frame.pack();
			} else {
				frame.setSize(width, height);
			}
		}
	}

   /**
      Gets the distance in pixels between the left edge of the screen
      and the left edge of the form.
   */
   public int getFormX() {
		if (frame != null) {
			return frame.getX();
	   } else {
         // With no frame, the stored location is returned, which showForm applies when the
         // position is manual.
         return locationX;
      }
   }

   /**
      Gets the distance in pixels between the top edge of the screen
      and the top edge of the form.
   */
   public int getFormY() {
		if (frame != null) {
			return frame.getY();
		} else {
         return locationY;
      }
   }

   /**
      Sets the distance in pixels between the left edge of the screen
      and the left edge of the form and the distance in pixels between
      the top edge of the screen and the top edge of the form
   */
   public void setFormLocation(int x, int y) {
      // Stored as well so a frame created later starts here.
      locationX = x;
      locationY = y;
		if (frame != null) {
			frame.setLocation(locationX, locationY);
		}
   }

   public int getStartUpPosition() {
      return startUpPosition;
   }

   public void setStartUpPosition(int pos) {
      startUpPosition = pos;
   }

   /**
      Adds the specified menu to the JFrame associated with this MDIForm.

      @param menu The menu to add
   */
   public void add(JMenu menu) {
      if (frame != null) {
         JMenuBar menuBar = frame.getJMenuBar();
         if (menuBar == null) {
            menuBar = new JMenuBar();
            frame.setJMenuBar(menuBar);
         }
         menuBar.add(menu);
      }
   }

	/**
		Adds the specified JInternalFrame and adds a menu
		item to this MDIForm windowList menu.

		@param win JInternalFrame to add
	*/
	public void add(JInternalFrame win) {
		super.add(win);

      // Only frames added after the window list menu is set get an entry and this listener. Frames
      // added earlier are never listed.
      if (windowListMenu != null) {
			win.addInternalFrameListener(this);
			final MenuItem menu = new MenuItem();
			String title = win.getTitle();
			// An untitled frame is listed under its component name.
			if (title == null || title.equals(""))
				title = win.getName();
			menu.setText(title);
			// The tag links the item to its frame for the click handler and for
			// internalFrameClosed.
			menu.setTag(win);
			menu.setName(title);

			windowListMenu.add(menu);

			menu.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
					if (e.getSource() instanceof MenuItem) {
						MenuItem menu = (MenuItem)e.getSource();
						Object winobj = menu.getTagObject();
						if (winobj instanceof JInternalFrame) {
                     JInternalFrame f = (JInternalFrame)winobj;
							// A minimized frame is restored first; a veto is ignored and the frame
							// is still made visible.
							if (f.isIcon()) {
								try {
									f.setIcon(false);
								} catch (Exception ex) {
								}
							}
							f.setVisible(true);
						}
					}
				}
			});
		}
	}

	/**
		Sets the WindowList menu item for this MDIForm.

		@param menu The MDIForm WindowList menu item
	*/
	public void setWindowListMenu(JMenu menu) {
		windowListMenu = menu;
	}

   /**
      Gets the text displayed in the title bar of the form.
      @return the text displayed in the title bar of the form.
   */
   public String getTitle() {
		if (frame != null) {
			return frame.getTitle();
		}
      return "";
   }

   /**
      Sets the text to display in the title bar of the form.
      @param title The text to display in the title bar.
   */
   public void setTitle(String title) {
      if (frame != null)
         frame.setTitle(title);
   }

   /**
      Gets the image displayed when the form is minimized.
      @return the image to be displayed when the form is minimized
   */
   public Image getIcon() {
		if (frame != null) {
			return frame.getIconImage();
		}
      return null;
   }

   /**
      Sets the icon to be displayed when the form is minimized.
      @param imageName The name the icon file
   */
   public void setIcon(String imageName) {
      if (frame != null) {
         frame.setIconImage(Screen.loadImage(imageName));
		}
   }

   /**
      Sets the icon to be displayed when the form is minimized.
      @param icon The icon to set.
   */
   public void setIcon(Image icon) {
      if (frame != null)
         frame.setIconImage(icon);
   }

   /**
      Gets the image displayed as the background of an MDIForm.
      @return the image to be displayed for the background of an MDIForm.
   */
   public Image getImage() {
      return null;
	}

   /**
      Gets the window state of this form.

      @return the current form window state: 0-normal or 1-minimized
   */
   public int getWindowState() {
		if (frame != null) {
			// A maximized frame reads as 0.
			return frame.getState() == Frame.ICONIFIED ? 1 : 0;
		}
      return 0;
   }

   /**
      Sets the window state of this form to the specified state.

      @param style The window state for this form: 0-normal or 1-minimized or 2 maximized
   */
   public void setWindowState(int style) {
		if (frame == null)
			return;

		switch (style) {
		case 0:
			frame.setExtendedState(Frame.NORMAL);
			break;

		case 1:
			frame.setState(Frame.ICONIFIED);
			break;

		case 2:
			frame.setExtendedState(Frame.MAXIMIZED_BOTH);
			break;
		}
   }

   /**
      Returns the control on this MDIForm that has the focus.

      @return the control on this MDIForm that has the focus.
   */
   public Component getActiveControl() {
		if (frame != null) {
			return frame.getFocusOwner();
		}
		return null;
	}

   /**
      Gets the parent JFrame of this form.
   */
   public JFrame getFrame() {
      if (frame == null) {
         // Found lazily from the enclosing JFrame, if any, and cached; may still return null.
         frame = UI.getJFrame(this);
      }
      return frame;
   }

   /**
      A utility method for mapping an input event (mouse event or key event)
      into button flags: 1-left, 2-middle, 4-right.
   */
   public static short buttonFlags(InputEvent e) {
      // Left plus right gives 1 | 4 = 5.
      int modifiers = e.getModifiers();
      short buttons = 0;
      // leftButton
      if ((modifiers & InputEvent.BUTTON1_MASK) != 0) {
         buttons |= 1;
      }
      // middleButton
      if ((e.getModifiersEx() & InputEvent.BUTTON2_DOWN_MASK) != 0
            || (e instanceof MouseEvent && ((MouseEvent)e).getButton() == MouseEvent.BUTTON2)) {
         buttons |= 2;
      }
      // rightButton
      if ((modifiers & InputEvent.BUTTON3_MASK) != 0) {
         buttons |= 4;
		}
		return buttons;
	}

   /**
      A utility method for mapping an input event (mouse event or key event)
      into modifier flags.
   */
   public static short shiftFlags(InputEvent e) {
      // Shift plus Ctrl gives 1 | 2 = 3; Alt adds 4.
      int modifiers = e.getModifiers();
      short buttons = 0;
      // shift
      if ((modifiers & InputEvent.SHIFT_MASK) != 0) {
         buttons |= 1;
      }
      // ctrl
      if ((modifiers & InputEvent.CTRL_MASK) != 0) {
         buttons |= 2;
      }
      // alt
      if ((e.getModifiersEx() & InputEvent.ALT_DOWN_MASK) != 0) {
         buttons |= 4;
		}
		return buttons;
	}

	/**
		Called when the user or a program calls the close() method of the window. The window
		can be hidden or disposed or the program can exit at this point.

		@param e The WindowEvent that caused this method to be called.
	*/
	public void windowClosing(WindowEvent e) {
		Application.appUnload(this);
	}

   public void windowActivated(WindowEvent e) {
	}

   public void windowDeactivated(WindowEvent e) {
	}

   public void windowOpened(WindowEvent e) {
	}

   public void windowClosed(WindowEvent e) {
	}

   public void windowIconified(WindowEvent e) {
	}

   public void windowDeiconified(WindowEvent e) {
	}

   public void internalFrameClosing(InternalFrameEvent e) {
	}

   public void internalFrameActivated(InternalFrameEvent e) {
	}

   public void internalFrameDeactivated(InternalFrameEvent e) {
	}

   public void internalFrameOpened(InternalFrameEvent e) {
	}

   public void internalFrameClosed(InternalFrameEvent e) {
		if (windowListMenu != null) {
			int ncomponents = windowListMenu.getMenuComponentCount();
			for (int i=0; i < ncomponents; i++) {
				Component c = windowListMenu.getMenuComponent(i);
				if (c instanceof MenuItem) {
					MenuItem menu = (MenuItem)c;
					Object winobj = menu.getTagObject();
					// Only the first item tagged with the closed frame is removed.
					if (winobj == e.getSource()) {
						windowListMenu.remove(menu);
						return;
					}
				}
			}
		}
	}

   public void internalFrameIconified(InternalFrameEvent e) {
	}

   public void internalFrameDeiconified(InternalFrameEvent e) {
	}

	/**
		Shows this form on the computer screen.
	*/
	public void showForm() {
		showForm(0, null);
	}

	/**
		Shows this form on the computer screen.

		@param modal The modal style, which can be either non-modal or system-modal
		@param owner The MDIForm that owns this form. This parameter is ignored.
	*/
	public void showForm(int modal, Form owner) {
		// Hidden while the frame is created and packed.
		setVisible(false);

		// Also covers a form that was unloaded but still has its frame; that case only runs init
		// again.
		if (!initialized || frame == null) {
			// create a separate frame for this form
			if (frame == null) {
				frame = new JFrame();
				JScrollPane scrollPane = new JScrollPane();
				// The desktop sits in a scroll pane, so children placed outside the visible area
				// can be reached by scrolling.
				scrollPane.getViewport().add(this);
				frame.getContentPane().add(scrollPane, "Center");
				frame.addWindowListener(this);
				// The frame is shown before init and pack run.
				frame.setVisible(true);

				init();

				setVisible(true);
				frame.pack();
			} else {
				init();
				setVisible(true);
			}

		}
		if (frame != null) {
			if (startUpPosition == 3 /* top-left corner */ ) {
				frame.setLocation(0, 0);
			} else if (startUpPosition == 2 /* centered on screen */ ) {
				// Example: screen 1024 wide and frame 800 wide gives x = 112. A frame larger than
				// the screen gets a negative offset.
				int x = (Screen.getWidth() - frame.getWidth()) / 2;
				int y = (Screen.getHeight() - frame.getHeight()) / 2;
				frame.setLocation(x, y);
			} else {
				frame.setLocation(locationX, locationY);
			}
			frame.setVisible(true);
		}
		// Runs on every call, including repeated shows of the same form.
		Application.appAddForm(null, this);
	}

	/**
		Hides this form from the computer screen.
	*/
	public void hideForm() {
		if (frame != null) {
			frame.setVisible(false);
		} else {
			setVisible(false);
		}
	}

	/**
		Printing an MDIForm is not supported; this does nothing.
	*/
	public void printForm() {
	}

	/**
		Specifies whether a form is moved to the front (z-order) or to the
		back of the display order.

		@param position The which position in the z-order to move to:
		0-moved to the front, or any other value-moved to the back
	*/
	public void zOrder(int position) {
		if (frame == null)
			return;

		if (position == 0)
			frame.toFront();
		else
			frame.toBack();
	}

	/////////////////////////////////////////////////////////////////////////
	// Form events
	/////////////////////////////////////////////////////////////////////////

	/**
		Called when the form is loading. Override this method to perform
		your own processing of the Form_Load event.
	*/
	public void Form_Load() {
	}

	/**
		Called when another control has been dropped onto this form or another
		form that this control belongs to.

		@param Source The control that has been dropped onto this form or one
		that this form belongs to.
		@param X
		@param Y
	*/
	public void Form_DragDrop(Component Source, float X, float Y) {
	}

	/**
		Called when the mouse has been moved from one location to another on
		this form or another form.

		@param Source The control that the mouse was moved to.
		@param X
		@param Y
		@param State indicates whether the mouse is being moved or is entering or leaving
		a target form.
	*/
	public void Form_DragOver(Component Source, float X, float Y, int State) {
	}

	public void Form_Resize() {
	}

	public void Form_Unload(int Cancel) {
	}

	public void Form_Unload(Variant Cancel) {
	}

	public void Form_QueryUnload(Variant Cancel, int UnloadMode) {
	}

	public void Form_QueryUnload(int Cancel, int UnloadMode) {
	}

	public void Form_Activate() {
	}

	public void Form_Deactivate() {
	}

	public void Form_Initialize() {
	}

	public void Form_Terminate() {
	}

	/////////////////////////////////////////////////////////////////////////
	// Database Methods
	/////////////////////////////////////////////////////////////////////////

	public Variant getDataValue() {
		return null;
	}

	public String getDataField() {
		return null;
	}

	public void setDataField(String fieldName) {
	}

	public DataSource getDataSource() {
		return null;
	}

	public void setDataSource(DataSource ds) {
	}

   /**
      Sets the ways child forms of an MDIForm are displayed.
      @param arrangeType The method to apply: 0-Cascade, 1-TileHorizontal, 2-TileVertical
   */
   public void arrange(int arrangeType) {
		// Other values do nothing.
		switch (arrangeType) {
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
	 * Minimized frames are left out of every layout below.
	 */
	private int numberNormalSize(JInternalFrame[] frames) {
		int nFrames = 0;
      for (int i = 0; i < frames.length; i++) {
			if (!frames[i].isIcon()) {
				nFrames++;
			}
		}
		return nFrames;
	}

	public void cascadeFrames() {
		int x = 0;
		int y = 0;
		JInternalFrame[] allFrames = getAllFrames();

		int nFrames = numberNormalSize(allFrames);

		//place the windows
		final int xOffset = 20;
		final int yOffset = 20;
		// Each frame shrinks by one offset per frame. With width 805 and 3 frames the width is
		// 740, and the last frame at x = 40 ends at 780.
		int frameHeight = (getBounds().height - 5) - nFrames * yOffset;
		int frameWidth = (getBounds().width - 5) - nFrames * xOffset;
		// Walks backwards, so index 0 is placed last at the largest offset.
		for (int i = allFrames.length - 1; i >= 0; i--) {
			if (!allFrames[i].isIcon()) {
         	allFrames[i].setSize(frameWidth, frameHeight);
				allFrames[i].setLocation(x, y);
				x = x + xOffset;
				y = y + yOffset;
			}
		}
	}

	public void tileFramesHorizontal() {
		JInternalFrame[] allFrames = getAllFrames();

		int nFrames = numberNormalSize(allFrames);
		if (nFrames == 0)
			return;

		//place the windows
		if (nFrames > 3) {
			tileFramesRowCol(false);
			return;
		}
		int frameWidth = getBounds().width;
		// Integer division leaves the remainder unused; height 601 with 2 frames gives 300 each.
		int frameHeight = getBounds().height / nFrames;
		int x = 0;
		int y = 0;
		for (int i = 0; i < allFrames.length; i++) {
			if (!allFrames[i].isIcon()) {
         	allFrames[i].setSize(frameWidth, frameHeight);
				allFrames[i].setLocation(x, y);
				y += frameHeight;
			}
		}
	}

	public void tileFramesVertical() {
		JInternalFrame[] allFrames = getAllFrames();

		int nFrames = numberNormalSize(allFrames);
		if (nFrames == 0)
			return;

		//place the windows
		if (nFrames > 3) {
			tileFramesRowCol(true);
			return;
		}
		int frameWidth = getBounds().width / nFrames;
		int frameHeight = getBounds().height;
		int x = 0;
		int y = 0;
		for (int i = 0; i < allFrames.length; i++) {
			if (!allFrames[i].isIcon()) {
         	allFrames[i].setSize(frameWidth, frameHeight);
				allFrames[i].setLocation(x, y);
				x += frameWidth;
			}
		}
	}

   public void tileFramesRowCol(boolean favorVert) {
		JInternalFrame[] allFrames = getAllFrames();

		int nFrames = numberNormalSize(allFrames);
		if (nFrames == 0)
			return;

		// The division rounds n / dim up, so rows × cols ≥ n. Example: 5 frames, dim 2, favorVert
		// gives 2 rows × 3 cols; otherwise 3 rows × 2 cols.
		int dim = (int)Math.sqrt(nFrames);
		int rows = dim;
		int cols = dim;
		if (favorVert) {
			cols = (nFrames + dim - 1) / rows;
		} else {
			rows = (nFrames + dim - 1) / cols;
		}
		int frameWidth = getBounds().width / cols;
		int frameHeight = getBounds().height / rows;
		int x = 0;
		int y = 0;
		// cell index counts only the frames that are not minimized
		int cell = 0;
		for (int i = 0; i < allFrames.length; i++) {
			if (!allFrames[i].isIcon()) {
				allFrames[i].setSize(frameWidth, frameHeight);
				// Filled row by row; with 3 cols, cell 4 lands at column 1, row 1.
				x = (cell%cols) * frameWidth;
				y = (cell/cols) * frameHeight;
				allFrames[i].setLocation(x, y);
				cell++;
			}
		}
	}

   /**
      Sets the minimum, maximum and preferred size of this form.
   */
   public void setAllSize(Dimension d) {
      // Equal minimum, maximum and preferred sizes fix the form at one size for layout managers.
      setMinimumSize(d);
      setMaximumSize(d);
      setPreferredSize(d);
   }

   /**
      Sets the minimum, maximum and preferred size of this form.
   */
   public void setAllSize(int width, int height) {
      setAllSize(new Dimension(width, height));
   }

   /**
    * Returns the value unchanged; the scale modes are ignored.
    */
   public double scaleX(double x, int fromScale, int toScale) {
		return x;
	}

   public double scaleY(double y, int fromScale, int toScale) {
		return y;
	}

} /* end class MDIForm */
