package evvatix.vb;

import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyVetoException;

import javax.swing.DefaultDesktopManager;
import javax.swing.JInternalFrame;

/**
 * Carries the maximized state over to the frame activated next, and selects another frame when one
 * closes.
 */
class MDIDesktopManager extends DefaultDesktopManager
{
    private MDIForm desktop;
    /**
     * The last frame passed to activateFrame.
     */
    JInternalFrame currentFrame;

    public MDIDesktopManager(MDIForm desktop)
    {
		this.desktop = desktop;
    }

    // Override closeFrame from DefaultDesktop manager to activate the next frame when
	// we close this one.

    public void closeFrame(JInternalFrame f)
    {
		activateNextFrame(f);	// call activate before we are removed from list.
		super.closeFrame(f);
    }

    public void activateFrame(JInternalFrame f)
    {
		// A veto from setMaximum skips the update of currentFrame.
		try
		{
			super.activateFrame(f);
			if (currentFrame != null && f != currentFrame &&
			currentFrame.isMaximum() && f.getClientProperty("JInternalFrame.frameType") != "optionDialog")
			{
				// Maximum state should move from current to new frame
				currentFrame.setMaximum(false);
				f.setMaximum(true);
			}
			currentFrame = f;
		}
		catch (PropertyVetoException e)
		{
		}
    }

    /**
	 * Activate the next frame, if there is one, without this frame in it.
	 * Otherwise, just leave.
	 */
    void activateNextFrame(JInternalFrame f)
    {
		Container c = f.getParent();
		if (c == null)
			return;

		JInternalFrame nextFrame = null;
		Component comp = null;
		// Takes the first other internal frame in component order, which in a layered pane runs
		// front to back.
		for (int i = 0; i < c.getComponentCount(); i++)
		{
			comp = c.getComponent(i);
			if (comp instanceof JInternalFrame && comp != f)
			{
				nextFrame = (JInternalFrame)comp;
				break;
			}
		}

		if (nextFrame != null)
		{
			try
			{
				nextFrame.setSelected(true);
			}
			catch (PropertyVetoException e2)
			{
			}
			// Calls activateFrame directly only when the selection has not already made this frame
			// current.
			if (nextFrame != currentFrame)
			{
				activateFrame(nextFrame);
			}
			nextFrame.moveToFront();
		}
		return;
	}
}
