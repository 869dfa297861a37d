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
  MDIChildForm extends JForm but adds features of a JInternalFrame.
  It does not require additional frame windows like a MDIForm does.

  @see evvatix.vb.Application
  @see evvatix.vb.MDIForm
  @see evvatix.vb.JForm
  @see evvatix.vb.Form
*/
public class MDIChildForm
   extends JForm
   implements InternalFrameListener
{
   public static final String copyright = "Copyright 1996-2005 Example Widgets Ltd.";

   /**
    * Set only while showForm runs; repeat showForm calls return early, and setWindowState stores
    * the state without touching the frame.
    */
   protected boolean showInProgress = false;
   protected JInternalFrame frame = null;
	protected boolean sizable = true;
	protected boolean minButton = true;
	protected boolean maxButton = true;
	/**
	 * The requested state is kept here so it can be applied once showForm has built and shown the
	 * frame.
	 */
	protected int windowState = 0;

	public MDIChildForm() {
	}

   /**
      Notifies that the form should be disposed. Subclasses of MDIChildForm should override
      this method to perform their own disposal when this method is called.
   */
   public void dispose() {
		super.dispose();
		if (frame != null) {
			frame.dispose();
		}
		frame = null;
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

      // When visible, pack() sizes the frame from the preferred size set above; when hidden, the
      // frame is sized directly instead.
      if (frame != null) {
			if (isVisible()) {
				frame.pack();
			} else {
				frame.setSize(width, height);
			}
		}
	}

   /**
      Gets the distance in pixels between the left edge of the desktop
      and the left edge of the form.
   */
   public int getFormX() {
		if (frame != null) {
			return frame.getX();
		}
		return 0;
   }

   /**
      Gets the distance in pixels between the top edge of the desktop
      and the top edge of the form.
   */
   public int getFormY() {
		if (frame != null) {
			return frame.getY();
		}
		return 0;
   }

   /**
      Sets the distance in pixels between the left edge of the desktop
      and the left edge of the form and the distance in pixels between
      the top edge of the desktop and the top edge of the form
   */
   public void setFormLocation(int x, int y) {
		if (frame != null) {
			frame.setLocation(x, y);
		}
   }

   /**
      Adds the specified menu to the internal frame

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
		if (frame != null) {
			frame.setTitle(title);
		}
   }

   /**
      Gets the image displayed when the form is minimized.
      @return the image to be displayed when the form is minimized
   */
   public Image getIcon() {
      // Returns null when there is no frame or when the frame icon is not an ImageIcon.
      if (frame != null && frame.getFrameIcon() instanceof ImageIcon) {
         return ((ImageIcon)frame.getFrameIcon()).getImage();
		}
      return null;
   }

   /**
      Sets the icon to be displayed when the form is minimized.
      @param imageName The name the icon file
   */
   public void setIcon(String imageName) {
		if (frame != null) {
	      frame.setFrameIcon(new ImageIcon(Screen.loadImage(imageName)));
		}
   }

   /**
      Sets the icon to be displayed when the form is minimized.
      @param icon The icon to set.
   */
   public void setIcon(Image icon) {
      if (frame != null) {
			frame.setFrameIcon(new ImageIcon(icon));
		}
   }

   /**
      Gets the border style of the form. By default a form has
      the sizable border style.

      @return The border style for this form: 1-Fixed Single or
      2-Sizable.
   */
   public int getBorderStyle() {
		// Style 0 is stored as not sizable, so it reads back as 1; with no frame this always
		// reports 2.
		if (frame != null) {
			if (sizable)
				return 2;
			return 1;
		}
      return 2;
   }

   /**
      Sets the border style of the form. The border style determines whether
      a form can be sizable or fixed.

      @param style The border style for this form: 0-None or 1-Fixed Single or
      2-Sizable.
   */
   public void setBorderStyle(int style) {
      // Any style other than 2 makes the form fixed; the flag is kept so a frame created later in
      // showForm gets the same setting.
      if (style == 2)
         sizable = true;
      else
         sizable = false;
		if (frame != null) {
			if (style == 2)
				frame.setResizable(true);
			else
				frame.setResizable(false);
		}
   }

   /**
      Gets the window state of this form.

      @return the current form window state: 0-normal or 1-minimized or 2 maximized
   */
   public int getWindowState() {
		// The live frame state wins; a shown frame that is neither is normal.
		if (frame != null) {
			if (frame.isIcon())
				return 1;
			else if (frame.isMaximum())
				return 2;
		}
		if (frame != null && !showInProgress)
			return 0;
      return windowState;
   }

   /**
      Sets the window state of this form to the specified state.

      @param style The window state for this form: 0-normal or 1-minimized or 2 maximized
   */
   public void setWindowState(int style) {
		// Stored even with no frame, so showForm can apply it later.
		windowState = style;
      // Skipped during showForm; showForm calls this again after clearing the flag.
      if (frame != null && !showInProgress) {
			try {
				switch (style) {
				case 0:
					// Normal must undo both maximize and minimize. A vetoed change is ignored, and
					// values other than 0, 1 and 2 do nothing.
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
			} catch (Exception e) {
			}
      }
   }

   /**
      Determines whether the form has a maximize button.
      @return true if the form has a maximize button.
   */
   public boolean getMaxButton() {
      return maxButton;
   }

   /**
      Specifies whether the form has a maximize button.

      @param val Specify true if the form should have a maximize button.
   */
   public void setMaxButton(boolean val) {
      maxButton = val;
		if (frame != null)
			frame.setMaximizable(val);
   }

   /**
      Determines whether the form has a minimize button.
      @return true if the form has a minimize button.
   */
   public boolean getMinButton() {
      return minButton;
   }

   /**
      Specifies whether the form has a minimize button.

      @param val Specify true if the form should have a minimize button.
   */
   public void setMinButton(boolean val) {
      minButton = val;
		if (frame != null)
			frame.setIconifiable(val);
   }

	/**
      Gets the internal JInternalFrame
	*/
	public JInternalFrame getInternalFrame() {
		return frame;
	}

	/**
		For debugging show the dimensions of the form and
		the frame
	*/
	void printStats(String msg) {
		// Requires frame to be set.
		System.out.println(msg + " " + getName() + " " + frame.getBounds());
	}

	public void internalFrameClosing(InternalFrameEvent e) {
		// The internal frame is built with DO_NOTHING_ON_CLOSE, so closing only goes through
		// Application.appUnload.
		Application.appUnload(this);
	}

   public void internalFrameActivated(InternalFrameEvent e) {
		// Makes this the form Screen reports as active.
		Screen.setActiveForm(this);
	}

   public void internalFrameDeactivated(InternalFrameEvent e) {
	}

   public void internalFrameOpened(InternalFrameEvent e) {
	}

   public void internalFrameClosed(InternalFrameEvent e) {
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
		@param owner The form that owns this form. It is only used when the form is shown modal.
	*/
	public void showForm(int modal, Form owner) {
		// Modal forms are not hosted in the desktop. Frame is cleared so the frame-based accessors
		// use their no-frame defaults.
		if (modal == 1) {
			frame = null;
			super.showForm(modal, owner);
			return;
		}

		if (showInProgress)
			return;

		showInProgress = true;

		// Kept hidden while the frame is built and packed.
		setVisible(false);

		if (!initialized) {
			if (frame == null) {
				// With an MDIForm in existence the form goes into an internal frame; otherwise it
				// gets its own JFrame.
				if (MDIForm.mdiForm != null) {
					// Arguments are title, resizable, closable, maximizable and iconifiable. Frame
					// is still null here, so the title is "".
					JInternalFrame f = new JInternalFrame(getTitle(), sizable, true, maxButton, minButton);
					frame = f;
					f.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
					f.getContentPane().add(this, "Center");
					f.addInternalFrameListener(this);

					// init runs after the form is in the content pane and before the frame joins
					// the desktop.
					init();

					MDIForm.mdiForm.add(f);
					setVisible(true);
					// Packed after becoming visible so the preferred size set during init decides
					// the frame size.
					f.pack();

					// A child shown before its MDI parent brings the parent up first.
					if (MDIForm.mdiForm.getFrame() == null) {
						MDIForm.mdiForm.showForm();
					}
					if (!MDIForm.mdiForm.isVisible()) {
						MDIForm.mdiForm.setVisible(true);
					}
				} else {
					// create a separate frame for this form
					JFrame f = new JFrame();
					// Frame is not assigned on this path, so frame-based getters return their
					// defaults and setters do nothing.
					f.getContentPane().add(this, "Center");
					f.addWindowListener(this);

					init();

					f.pack();
					f.setVisible(true);
				}
			} else {
				// The frame already exists, so only init runs again.
				init();
			}
		}

      if (!isVisible()) {
         setVisible(true);
      }

		if (frame != null) {
			frame.setVisible(true);
		}

		// Cleared before setWindowState so the stored state reaches the frame.
		showInProgress = false;
		setWindowState(windowState);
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

}
