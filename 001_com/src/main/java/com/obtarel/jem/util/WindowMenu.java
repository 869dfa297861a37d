/*
 * Rebuilds its items from the desktop's internal frames each time the menu is selected, so the
 * list follows whatever windows are open without tracking them opening or closing.
 */
package com.obtarel.jem.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;

import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Window menu that lists the desktop's child windows each time it opens; choosing one brings it
 * to the front.
 */
public class WindowMenu extends JMenu implements MenuListener
{
	private MDIDesktopPane desktop;

	public WindowMenu(MDIDesktopPane desktop)
	{
		super("Window");
		this.desktop = desktop;
		addMenuListener(this);
	}

	public void menuSelected(MenuEvent e)
	{
		// Drops the items of the previous opening; without this, entries would pile up on every
		// selection.
		removeAll();
		JInternalFrame[] frames = desktop.getAllFrames();
		for (int i = 0; i < frames.length; i++)
		{
			final JInternalFrame frame = frames[i];
			JMenuItem item = new JMenuItem(frame.getTitle());
			item.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					// A vetoed restore or selection is ignored, and the frame is still moved to
					// the front below.
					try
					{
						if (frame.isIcon())
							frame.setIcon(false);
						frame.setSelected(true);
					}
					catch (PropertyVetoException ex)
					{
					}
					frame.moveToFront();
				}
			});
			add(item);
		}
	}

	public void menuDeselected(MenuEvent e)
	{
	}

	public void menuCanceled(MenuEvent e)
	{
	}
}
