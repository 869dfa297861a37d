package com.obtarel.jem.util;

import evvatix.vb.MDIForm;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JViewport;

/**
 * MDI desktop that grows its preferred size to cover every child window, so the scroll pane
 * around it shows scroll bars when a window is moved past the visible area.
 */
public class MDIDesktopPane extends MDIForm
{
	/**
	 * Sets the preferred size to the union of the visible children's bounds, never smaller than
	 * the viewport. Only a change of size revalidates.
	 */
	public void checkDesktopSize()
	{
		int width = 0;
		int height = 0;
		if (getParent() instanceof JViewport)
		{
			Dimension extent = ((JViewport)getParent()).getExtentSize();
			width = extent.width;
			height = extent.height;
		}
		Component[] children = getComponents();
		for (int i = 0; i < children.length; i++)
		{
			if (children[i].isVisible())
			{
				Rectangle r = children[i].getBounds();
				width = Math.max(width, r.x + r.width);
				height = Math.max(height, r.y + r.height);
			}
		}
		Dimension size = new Dimension(width, height);
		if (!size.equals(getPreferredSize()))
		{
			setPreferredSize(size);
			revalidate();
		}
	}
}
