package com.obtarel.jem;

import java.awt.AWTEvent;
import java.awt.Cursor;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Transparent panel over the MDI Main Frame. It only takes mouse input when
 * it has mouse listeners or a non-default cursor.
 */

public class EM_UserDetectorGlassPane extends JPanel implements AWTEventListener {

    private final JFrame frame;
    private final frm_MDIMain mdiMain;
    
    public EM_UserDetectorGlassPane(frm_MDIMain mdiMain) {
        // The null layout and the non-opaque panel let the frame's contents show through.
        super(null);
        this.frame = mdiMain.getFrame();
        this.mdiMain = mdiMain;
        setOpaque(false);
    }
    
    /**
     * Repaints on mouse events that happen within the frame.
     * @param event dispatched event.
     */
    @Override
    public void eventDispatched(AWTEvent event) {
        if (event instanceof MouseEvent) {
            if (!SwingUtilities.isDescendingFrom(((MouseEvent)event).getComponent(), frame)) {
                return;
            }
            repaint();
        }  
    }
 
    @Override
    public boolean contains(int x, int y) {
        // Returning false lets mouse input pass to the components underneath. The cursor is
        // compared by reference to the shared predefined instance.
        if ((getMouseListeners().length > 0) ||
            (getMouseMotionListeners().length > 0) ||
            (getMouseWheelListeners().length > 0) ||
            getCursor() != Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)) {
            return super.contains(x, y);
        }
        return false;
    }
    
}
