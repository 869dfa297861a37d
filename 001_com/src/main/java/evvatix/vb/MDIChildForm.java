package evvatix.vb;

import java.awt.Dimension;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * A child form that lives in a JInternalFrame on the MDI form, or in its own JFrame when no MDI
 * form exists; it listens to its own internal frame.
 */
public class MDIChildForm extends JForm implements InternalFrameListener
{
	public static final String copyright = "Copyright 1996-2005 Sample Vendor, Inc.";

	/**
	 * Set while showForm runs, so nested calls return at once and setWindowState only records the
	 * state.
	 */
	protected boolean showInProgress = false;
	protected JInternalFrame frame = null;
	protected boolean sizable = false;
	protected boolean minButton = true;
	protected boolean maxButton = true;
	/**
	 * 0 Normal, 1 Iconic, 2 Maximized; kept so a state set before or during showForm is applied
	 * once the frame is shown.
	 */
	protected int windowState = 0;
	/**
	 * When true, closing the internal frame does not unload the form.
	 */
	private boolean cancelUnload = false;

	public MDIChildForm()
	{
	}

	public void setInitialized(boolean b)
	{
		initialized = b;
	}

	public boolean isInitialized()
	{
		return initialized;
	}

	public void init()
	{
		// Cleared before super.init() so a cancel from an earlier load does not carry over, while
		// one set during super.init() still holds.
		cancelUnload = false;

		super.init();
	}

	public void dispose()
	{
		super.dispose();
		if (frame != null)
			frame.dispose();
		// With frame null, a later showForm builds a new internal frame.
		frame = null;
	}

	public void setName(String name)
	{
		if (frame != null)
			frame.setName(name);
		super.setName(name);
	}

	public void setCancelUnload(boolean cancelUnload)
	{
		this.cancelUnload = cancelUnload;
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
		setPreferredSize(d);
		setMinimumSize(d);
		if (frame != null)
		{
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
	 * Gets the x position of the window.
	 * @return the x position of the window
	 */
	public int getFormX()
	{
		if (frame != null)
            return frame.getX();
		return 0;
	}

	/**
	 * Gets the y position of the window.
	 * @return the y position of the window
	 */
	public int getFormY()
	{
		if (frame != null)
            return frame.getY();
		return 0;
	}

	/**
	 * Sets the position of the window.
	 * @param x the x position of the window
	 * @param y the y position of the window
	 */
	public void setFormLocation(int x, int y)
	{
		if (frame != null)
		{
            frame.setLocation(x, y);
		}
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
	 * Gets the title in the title bar.
	 */
	public String getTitle()
	{
		if (frame != null)
			return frame.getTitle();
		// Without a frame the title is not stored, and showForm builds the internal frame from
		// this value.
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
	 * Gets the icon of the internal frame.
	 */
	public Image getIcon()
	{
		// The frame icon may be any Icon; only an ImageIcon yields an Image, otherwise null.
		if (frame != null && frame.getFrameIcon() instanceof ImageIcon)
		{
			return ((ImageIcon)frame.getFrameIcon()).getImage();
		}
		return null;
	}

	/**
	 * Sets the icon of the internal frame.
	 * @param imageName the name of the image to use as the icon
	 */
	public void setIcon(String imageName)
	{
		if (frame != null)
			frame.setFrameIcon(new ImageIcon(Screen.loadImage(imageName)));
	}

	/**
	 * Sets the icon of the internal frame.
	 * @param icon the image to use as the icon
	 */
	public void setIcon(Image icon)
	{
		if (frame != null)
			frame.setFrameIcon(new ImageIcon(icon));
	}

	/**
	 * Determines if the window has a border.
	 * @return Fixed Single(1) or Sizable(2)
	 */
	public int getBorderStyle()
	{
		// Reports Sizable(2) until a frame exists; None(0) is never returned.
		if (frame != null)
		{
			if (sizable)
				return 2;
			else
				return 1;
		}
		return 2;
	}

	/**
	 * Determines if the window has a border.
	 * @param style one of FixedSingle(1), Sizable(2), or None(0)
	 */
	public void setBorderStyle(int style)
	{
		// Kept for showForm, which passes it as the resizable argument when it creates the frame.
		if (style == 2)
			sizable = true;
		else
			sizable = false;
		// Only Sizable(2) makes the frame resizable.
		if (frame != null)
		{
			if (style == 2)
				frame.setResizable(true);
			else
				frame.setResizable(false);
		}
	}

    /**
     * Returns the state of the window (normal, minimized or maximized).
     */
    public int getWindowState()
    {
		if (frame != null)
		{
			// Iconic is checked first, so a frame that is both iconified and maximized reports 1.
			if (frame.isIcon())
				return 1;
			if (frame.isMaximum())
				return 2;
		}
		// A shown frame that is neither iconified nor maximized is normal; otherwise the stored
		// state is reported.
		if (frame != null && !showInProgress)
			return 0;
		return windowState;
    }

    /**
     * Sets the state of the window (normal, minimized or maximized).
     * @param style one of Normal(0), Iconic(1), Maximized(2)
     */
    public void setWindowState(int style)
    {
		windowState = style;
		// During showForm only the value is stored; showForm applies it after clearing
		// showInProgress.
		if (frame != null && !showInProgress)
		{
			// A veto (PropertyVetoException) is ignored and windowState keeps the requested value;
			// styles other than 0, 1 and 2 are only stored.
			try
			{
				switch (style)
				{
				case 0:
					frame.setMaximum(false);
					frame.setIcon(false);
					break;
				case 1:
					frame.setIcon(true);
					break;
				case 2:
					frame.setMaximum(true);
					break;
				}
			}
			catch (Exception e)
			{
			}
		}
	}

	public boolean getMaxButton()
	{
		return maxButton;
	}

	public void setMaxButton(boolean val)
	{
		// Also used by showForm as the maximizable argument of a new frame.
		maxButton = val;
		if (frame != null)
			frame.setMaximizable(val);
	}

	public boolean getMinButton()
	{
		return minButton;
	}

	public void setMinButton(boolean val)
	{
		// Also used by showForm as the iconifiable argument of a new frame.
		minButton = val;
		if (frame != null)
			frame.setIconifiable(val);
	}

	public JInternalFrame getInternalFrame()
	{
		return frame;
	}

	void printStats(String msg)
	{
		// Requires both a frame and a tag.
		System.out.println(msg + " " + getTag().toString() + " "+frame.getBounds());
	}

    // InternalFrameListener ************************************************

    /**
	 * Default implementation of the internalFrameClosing event from the InternalFrameListener
	 * interface. Unloads this form unless unloading has been cancelled.
	 */
    public void internalFrameClosing(InternalFrameEvent e)
    {
		// The frame uses DO_NOTHING_ON_CLOSE, so while cancelUnload is set it stays open.
		if (!cancelUnload)
			Application.appUnload(this);
	}

    /**
	 * Default implementation of the internalFrameActivated event from the InternalFrameListener
	 * interface. Sets the active form of the Screen object to this child form.
	 */
    public void internalFrameActivated(InternalFrameEvent e)
    {
		Screen.setActiveForm(this);
	}

    public void internalFrameDeactivated(InternalFrameEvent e)
    {
	}

    public void internalFrameOpened(InternalFrameEvent e)
    {
	}

    public void internalFrameClosed(InternalFrameEvent e)
    {
	}

    public void internalFrameIconified(InternalFrameEvent e)
    {
	}

    public void internalFrameDeiconified(InternalFrameEvent e)
    {
	}

	/**
	 * Shows the child form.
	 */
	public void showForm()
	{
		showForm(0, null);
	}

	 /**
	  * Shows the form in a JInternalFrame of the MDI form, or in its own JFrame
	  * when there is no MDI form. Modal forms are shown by the base class.
	  * @param modal 0 for modeless or 1 for Modal dialog
	  * @param owner The Form that owns this dialog.
	  */
	 public void showForm(int modal, Form owner)
	 {
		 if (modal == 1)
		 {
			 // Modal forms are shown by the base class without the internal frame.
			 frame = null;
			 super.showForm(modal, owner);
			 return;
		 }
		 else if (showInProgress)
		 {
			 return;
		 }
		 showInProgress = true;
		 // Hidden while the frame is built so the form appears only after init and pack.
		 setVisible(false);
		 if (!initialized)
		 {
			 if (frame == null)
			 {
				 if (MDIForm.mdiForm != null)
				 {
					 // Arguments are title, resizable, closable, maximizable, iconifiable; the
					 // frame is always closable.
					 JInternalFrame f = new JInternalFrame(getTitle(), sizable, true, maxButton, minButton);
					 frame = f;
                     // Closing goes only through internalFrameClosing, where cancelUnload can stop
                     // the unload.
                     f.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
                     f.getContentPane().add(this, "Center");
					 f.addInternalFrameListener(this);
					 // frame is assigned before init, so title, icon and size set during init
					 // reach the frame; the frame joins the MDI form after init, so its window
					 // list entry uses that title.
					 init();
					 MDIForm.mdiForm.add(f);
					 setVisible(true);
					 f.pack();
     				 // getFrame() first asks UI.getJFrame; the MDI form is shown only when that
     				 // gives no frame.
     				 if (MDIForm.mdiForm.getFrame() == null)
	    				 MDIForm.mdiForm.showForm();
		    		 if (!MDIForm.mdiForm.isVisible())
			    		 MDIForm.mdiForm.setVisible(true);
				 }
				 else
				 {
					 // The standalone JFrame is not kept in frame, so the frame-based setters and
					 // zOrder do nothing for it.
					 JFrame f = new JFrame();
                     f.getContentPane().add(this, "Center");
					 f.addWindowListener(this);
					 init();
					 f.pack();
					 f.setVisible(true);
				 }
			 }
			 else
			 {
				init();
			 }
		 }
		 if (!isVisible())
			 setVisible(true);
		 // Runs on every show, so a repeated show raises an existing frame.
		 if (frame != null)
		 {
		 	frame.setVisible(true);
		 	frame.toFront();
		 }
		 // Must be cleared before setWindowState, or the stored state would not reach the frame.
		 showInProgress = false;
		 setWindowState(windowState);
	}

	/**
	 * Hides the child form.
	 */
	public void hideForm()
	{
		if (frame != null)
			frame.setVisible(false);
		else
			setVisible(false);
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
}
