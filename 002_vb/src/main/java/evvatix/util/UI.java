/*
 * Helps Swing code find the frame or scroll pane around a component and replay a mouse, key or
 * focus event on another component. Each forward method first builds a copy of the event whose
 * source is the target, and mouse events also get their point translated into the target's
 * coordinates. It then calls each listener of the matching kind that the target lists, directly
 * and on the calling thread. The event never passes through the event queue, so the target's own
 * event processing and its other kinds of listeners do not see it.
 */
package evvatix.util;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

/**
 * Swing helpers: the frame or scroll pane around a component, and handing an event on to another
 * component's own listeners, with that component as the source.
 */
public class UI {
    /**
     * Returns the JFrame that holds <i>c</i> (or <i>c</i> itself), or null when it is in none yet.
     */
    public static JFrame getJFrame(Component c) {
        if (c instanceof JFrame)
            return (JFrame) c;
        // getAncestorOfClass walks up the parent chain, so a component not yet added to any
        // JFrame, or held in another kind of window, gives null.
        return (JFrame) SwingUtilities.getAncestorOfClass(JFrame.class, c);
    }

    /**
     * Returns the JScrollPane whose viewport shows <i>c</i>, or null.
     */
    public static JScrollPane getScrollPane(Component c) {
        // Both levels are checked, so a component in a plain JViewport outside any JScrollPane
        // gives null. A component nested deeper inside the viewport's view also gives null, since
        // only the direct parent is looked at.
        if (c != null && c.getParent() instanceof JViewport && c.getParent().getParent() instanceof JScrollPane)
            return (JScrollPane) c.getParent().getParent();
        return null;
    }

    private static MouseEvent retarget(MouseEvent e, Component target) {
        // convertMouseEvent returns a new event whose source is the target, with x/y translated
        // from the original component's space: a click at (10, 5) in a child placed at (20, 30)
        // inside the target arrives at (30, 35).
        return SwingUtilities.convertMouseEvent(e.getComponent(), e, target);
    }

    public static void forwardMouseClicked(MouseEvent e, Component target) {
        MouseEvent ev = retarget(e, target);
        // Listeners are called one by one in a plain loop, so an exception thrown by one stops the
        // rest from being called.
        for (MouseListener l : target.getMouseListeners())
            l.mouseClicked(ev);
    }

    public static void forwardMousePressed(MouseEvent e, Component target) {
        MouseEvent ev = retarget(e, target);
        for (MouseListener l : target.getMouseListeners())
            l.mousePressed(ev);
    }

    public static void forwardMouseReleased(MouseEvent e, Component target) {
        MouseEvent ev = retarget(e, target);
        for (MouseListener l : target.getMouseListeners())
            l.mouseReleased(ev);
    }

    public static void forwardMouseEntered(MouseEvent e, Component target) {
        MouseEvent ev = retarget(e, target);
        for (MouseListener l : target.getMouseListeners())
            l.mouseEntered(ev);
    }

    public static void forwardMouseExited(MouseEvent e, Component target) {
        MouseEvent ev = retarget(e, target);
        for (MouseListener l : target.getMouseListeners())
            l.mouseExited(ev);
    }

    public static void forwardMouseDragged(MouseEvent e, Component target) {
        MouseEvent ev = retarget(e, target);
        for (MouseMotionListener l : target.getMouseMotionListeners())
            l.mouseDragged(ev);
    }

    public static void forwardMouseMoved(MouseEvent e, Component target) {
        MouseEvent ev = retarget(e, target);
        for (MouseMotionListener l : target.getMouseMotionListeners())
            l.mouseMoved(ev);
    }

    private static KeyEvent retarget(KeyEvent e, Component target) {
        // Key events carry no position, so a new event with the same id, time, extended modifiers,
        // key code, char and location is enough; consuming ev in a listener leaves e unconsumed.
        return new KeyEvent(target, e.getID(), e.getWhen(), e.getModifiersEx(), e.getKeyCode(), e.getKeyChar(),
            e.getKeyLocation());
    }

    public static void forwardKeyPressed(KeyEvent e, Component target) {
        KeyEvent ev = retarget(e, target);
        for (KeyListener l : target.getKeyListeners())
            l.keyPressed(ev);
    }

    public static void forwardKeyReleased(KeyEvent e, Component target) {
        KeyEvent ev = retarget(e, target);
        for (KeyListener l : target.getKeyListeners())
            l.keyReleased(ev);
    }

    public static void forwardKeyTyped(KeyEvent e, Component target) {
        KeyEvent ev = retarget(e, target);
        for (KeyListener l : target.getKeyListeners())
            l.keyTyped(ev);
    }

    private static FocusEvent retarget(FocusEvent e, Component target) {
        // Keeps the temporary flag and the opposite component, so listeners on the target see the
        // same focus transfer as the original.
        return new FocusEvent(target, e.getID(), e.isTemporary(), e.getOppositeComponent());
    }

    public static void forwardFocusGained(FocusEvent e, Component target) {
        FocusEvent ev = retarget(e, target);
        for (FocusListener l : target.getFocusListeners())
            l.focusGained(ev);
    }

    public static void forwardFocusLost(FocusEvent e, Component target) {
        FocusEvent ev = retarget(e, target);
        for (FocusListener l : target.getFocusListeners())
            l.focusLost(ev);
    }
}
