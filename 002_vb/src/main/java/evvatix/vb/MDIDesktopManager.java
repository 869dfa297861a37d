package evvatix.vb;

import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyVetoException;

import javax.swing.DefaultDesktopManager;
import javax.swing.JInternalFrame;

/**
 * Keeps track of the active frame and carries the maximized state over when another frame is
 * activated.
 */
class MDIDesktopManager extends DefaultDesktopManager {
   private MDIForm desktop;
   JInternalFrame currentFrame;

   public MDIDesktopManager(MDIForm desktop) {
      this.desktop = desktop;
   }

   /**
      Activates another frame before the given frame is closed.
   */
   public void closeFrame(JInternalFrame f) {
		// Must run before super.closeFrame, because the next frame is found through f's parent.
		activateNextFrame(f);
      super.closeFrame(f);
   }

   /**
      Maintains the currentFrame variable and maximizes an activated
      frame if the previous one was maximized.
   */
   public void activateFrame(JInternalFrame f) {
      try {
         super.activateFrame(f);

         // This keeps track of the current frame
         // Maximize the new frame if there is a current frame and the new frame is different
         //   from the current frame and the current frame is maximized

         if (currentFrame != null && f != currentFrame && currentFrame.isMaximum()
				&& f.getClientProperty("JInternalFrame.frameType") != "optionDialog") {
            currentFrame.setMaximum(false);
            f.setMaximum(true);
         }
         // Not reached when a maximize change is vetoed.
         currentFrame = f;
      } catch (PropertyVetoException e) {
      }
   }

	/**
		Activate the next frame whenever we know we are closing the
		currently active frame passed in.
	*/
	void activateNextFrame(JInternalFrame f) {
		Container c = f.getParent();
		if (c == null)
			return;

		JInternalFrame nextFrame = null;

		Component comp = null;
		// Picks the lowest-indexed other internal frame, which in a JLayeredPane is the frontmost.
		for (int i = 0; i < c.getComponentCount(); i++) {
			comp = c.getComponent(i);
			if (comp instanceof JInternalFrame && comp != f) {
				nextFrame = (JInternalFrame)comp;
				break;
			}
		}

		if (nextFrame != null) {
			try {
				nextFrame.setSelected(true);
			} catch (PropertyVetoException e) {
			}

			// Selecting may already have made it current; this avoids activating it twice.
			if (nextFrame != currentFrame)
				activateFrame(nextFrame);

			nextFrame.moveToFront();
		}
	}

} /* end class MDIDesktopManager */
