/*
 * Wraps one Swing component in a scroll pane so they act as one control: the constructor places it
 * in the viewport, setComponent hooks this pane onto it as mouse, key and focus listener, and each
 * handler hands the event with this pane to UI. Colour, font, cursor, enabled, size and visibility
 * setters reach the component before the pane, and focus goes to the component when one is set.
 * Scroll bars are read and written as a small integer code.
 */
package evvatix.vb;

import evvatix.util.UI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.EventListener;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

/**
 * Wraps a Swing component in a scroll pane, forwarding mouse, key and focus
 * events and property changes, and offering Visual Basic style scroll bar
 * settings.
 */
public class ScrolledComponent extends JScrollPane implements FocusListener, KeyListener, MouseListener, MouseMotionListener {
	/**
	 * The wrapped component; while it is null every override below acts on the pane alone.
	 */
	private JComponent component = null;

	/**
	 * super puts the component in the viewport, and setComponent must follow so that this pane
	 * receives its events.
	 */
	ScrolledComponent(JComponent component) {
		super(component);
		setComponent(component);
	}

	public Component getComponent() {
		return component;
	}

	/**
	 * Moves only the listeners and this field, not the viewport's view. Motion listening is added
	 * lazily by addMouseMotionListener, yet removed here so a replaced component stops forwarding
	 * motion.
	 */
	public void setComponent(JComponent c) {
		if (component != null) {
			component.removeMouseListener(this);
			component.removeMouseMotionListener(this);
			component.removeKeyListener(this);
			component.removeFocusListener(this);
		}
		component = c;
		if (component != null) {
			component.addMouseListener(this);
			component.addKeyListener(this);
			component.addFocusListener(this);
		}
	}
	
	/** Returns 0 for no scroll bars, 1 horizontal, 2 vertical, 3 both */
	static int getScrollBarPolicy(JScrollPane scrollPane) {
		// Any policy other than NEVER counts as showing, so AS_NEEDED and ALWAYS read the same; a
		// pane given code 3 reads back 3.
		boolean horScrolls = scrollPane.getHorizontalScrollBarPolicy()!=JScrollPane.HORIZONTAL_SCROLLBAR_NEVER;
		boolean vertScrolls = scrollPane.getVerticalScrollBarPolicy()!=JScrollPane.VERTICAL_SCROLLBAR_NEVER;
		if (vertScrolls && horScrolls)
			return 3;
		else if (vertScrolls) 
			return 2;
		else if (horScrolls) 
			return 1;
		else 
			return 0;
	}

	/** Accepts 0 for no scroll bars, 1 horizontal, 2 vertical, anything else both as needed */
	static void setScrollBarPolicy(JScrollPane scrollPane, int s) {
		if (scrollPane == null)
			return;
		// Codes 1 and 2 force their bar to ALWAYS and hide the other; 3, a negative or any larger
		// code gives AS_NEEDED on both.
		switch (s) {
			case 0:
				scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
				scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
				break;
			case 1:
				scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
				scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
				break;
			case 2:
				scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
				scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
				break;
			default:
				scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
				break;
		}
	}

	public int getScrollBarPolicy() {
		return getScrollBarPolicy(this);
	}

	public void setScrollBarPolicy(int s) {
		setScrollBarPolicy(this, s);
	}

	public boolean hasFocus() {
		// if the component has the focus then we want to show that the 
		// ScrolledComponent also has focus
		if (component != null)
			return component.hasFocus();
		return super.hasFocus();
	}

	/**
	 * With a component wrapped, its result is returned and the pane never requests focus itself,
	 * so focus lands where keys are typed.
	 */
	public boolean requestFocus(boolean temporary) {
		// focus requests go to the wrapped component
		if (component != null)
			return component.requestFocus(temporary);
		return super.requestFocus(temporary);
	}

	public void requestFocus() {
		requestFocus(false);
	}
	
	/**
	 * Goes through requestFocus(false), so a wrapped component gets the request and its result is
	 * returned.
	 */
	public boolean requestFocusInWindow() {
		return requestFocus(false);
	}

	/* Set the background colour for the Component */
	public void setBackground(Color c) {
		if (component != null) 
			component.setBackground(c);
		super.setBackground(c);
	}

	public void setCursor(Cursor cursor) {
		if (component != null)
			component.setCursor(cursor);
		super.setCursor(cursor);
	}

	/** To enable/disable the Component */
	public void setEnabled(boolean b) {
		if (component != null) 
			component.setEnabled(b);
		super.setEnabled(b);
	}

	/** Set the default font to be used by the Component */
	public void setFont(Font f) {
		if (component != null) 
			component.setFont(f);
		super.setFont(f);
	}

	/* Set the foreground colour for the Component */
	public void setForeground(Color c) {
		if (component != null) 
			component.setForeground(c);
		super.setForeground(c);
	}

	/** This size is in pixels */
	public void setSize(Dimension d) {
		if (component != null) 
			component.setSize(d);
		super.setSize(d);
	}

	/** This size is in pixels */
	public void setSize(int width, int height) {
		if (component != null) 
			component.setSize(width, height);
		super.setSize(width, height);
	}

	public void setVisible(boolean b) {
		if (component != null) 
			component.setVisible(b);
		super.setVisible(b);
	}

	public void addMouseMotionListener(MouseMotionListener listener) {
		if (component != null) {
			// This pane is added to the component at most once, however many motion listeners
			// callers add, so each motion event is forwarded a single time.
			EventListener[] listeners = component.getListeners(MouseMotionListener.class);
			boolean alreadyAdded = false;
			for (int i=0; i<listeners.length; i++)
				if (listeners[i] == this)
					alreadyAdded = true;
			if (!alreadyAdded)
				component.addMouseMotionListener(this);
		}
		super.addMouseMotionListener(listener);
	}

	public void removeMouseMotionListener(MouseMotionListener listener) {
		// The count is of this pane's motion listeners before the given one is removed, so
		// component forwarding is dropped only when none were registered at the call.
		if (component != null && getListeners(MouseMotionListener.class).length==0) 
			component.removeMouseMotionListener(this);
		super.removeMouseMotionListener(listener);
	}

	/**
	 * Events caught on the wrapped component are handed, with this pane, to UI; the key and focus
	 * handlers below follow the same pattern.
	 */
	public void mouseClicked(MouseEvent e) {
		UI.forwardMouseClicked(e, this);
	}

	public void mousePressed(MouseEvent e) {
		UI.forwardMousePressed(e, this);
	}

	public void mouseReleased(MouseEvent e) {
		UI.forwardMouseReleased(e, this);
	}

	public void mouseEntered(MouseEvent e) {
		UI.forwardMouseEntered(e, this);
	}

	public void mouseExited(MouseEvent e) {
		UI.forwardMouseExited(e, this);
	}
	
	public void mouseDragged(MouseEvent e) {
		UI.forwardMouseDragged(e, this);
	}

	public void mouseMoved(MouseEvent e) {
		UI.forwardMouseMoved(e, this);
	}

	public void keyPressed(KeyEvent e) {
		UI.forwardKeyPressed(e, this);
	}

	public void keyReleased(KeyEvent e) {
		UI.forwardKeyReleased(e, this);
	}

	public void keyTyped(KeyEvent e) {
		UI.forwardKeyTyped(e, this);
	}

	public void focusGained(FocusEvent e) {
		UI.forwardFocusGained(e, this);
	}

	public void focusLost(FocusEvent e) {
		UI.forwardFocusLost(e, this);
	}
}
