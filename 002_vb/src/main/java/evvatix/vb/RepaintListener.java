package evvatix.vb;

import java.util.EventListener;
import java.util.EventObject;

/**
 * <code>RepaintListener</code> is notified when a repaint is requested.
 */

public interface RepaintListener extends EventListener {

    /**
     * Called when a repaint is requested.
     *
     * @param e the event associated with the repaint request
     */
    void repaintRequested(EventObject e);
}
