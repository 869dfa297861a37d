package evvatix.vb;

import evvatix.util.Variant;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.util.EventObject;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;

/**
 * Simulates a Visual Basic PictureBox or Form surface.
 * It is a JPanel, so it can contain other components.
 */
public class VbPanel extends JPanel {
	protected ButtonGroup buttonGroup = null;
	private boolean bordered = false;
	private boolean border3D = true;
	private Variant tag;
	private VbGraphics graphics;
	private boolean ignoreRepaint = false;

	/**
	 * A null layout means children keep the bounds they are given. The graphics helper gets the
	 * current insets so drawing starts inside any border.
	 */
	public VbPanel() {
		graphics = new VbGraphics(this);
		setLayout(null);
		setFont(Screen.getDefaultFont());
		graphics.setInsets(getInsets());
	}

	public Image getImage() {
		return image;
	}

	public void setImage(String imageName) {
		image = Screen.loadImage(imageName);
	}

	public void setImage(Image image) {
		this.image = image;
	}

	/**
	 * Paints this component.
	 * 
	 * @param g  the current graphics context to use for drawing
	 */
	public void paintComponent(Graphics g) {
		// The superclass fills the background first, so the picture is drawn over it.
		super.paintComponent(g);
		if (image != null) {
			Insets insets = getInsets();
			if (isPictureTiled()) {
				int imageWidth = image.getWidth(this);
				int imageHeight = image.getHeight(this);
				int w = getWidth() - insets.left - insets.right;
				int h = getHeight() - insets.top - insets.bottom;
				// the size is unknown (-1) while the image is still loading
				if (imageWidth > 0 && imageHeight > 0)
					for (int y = insets.top; y < insets.top + h; y += imageHeight)
						for (int x = insets.left; x < insets.left + w; x += imageWidth)
							g.drawImage(image, x, y, this);
			}
			else {
				g.drawImage(image, insets.left, insets.top, this);
			}
		}
		// Listeners run after the picture is drawn, so anything they paint lands on top of it.
		firePaint();
	}

	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		// The caller's scale mode is saved here and restored below, after the scale is synced to
		// the new bounds.
		int mode = graphics.getScaleMode();
		// temporarily switch to pixel scale mode
		graphics.setScaleMode(3);
		graphics.setScaleLeft(x);
		graphics.setScaleTop(y);
		graphics.setScaleWidth(width);
		graphics.setScaleHeight(height);
		graphics.setScaleMode(mode);
		// While disabled, the blocking pane added by enableChildren is resized too, so it keeps
		// covering every child.
		if (!isEnabled())
			setBounds(this, x, y, width, height);
	}

	/**
	 * @property="Variant"
	 */
	public Variant getTag() {
		// The tag is created on first use, so this never returns null.
		if (tag == null)
			tag = new Variant();
		return tag;
	}

	/**
	 * @property="Variant"
	 */
	public void setTag(Variant v) {
		// The value is stored through the existing tag, so the Variant returned earlier by getTag
		// stays the same object.
		getTag().set(v);
	}

	/**
	 * The pane sits at the container's origin, so only w and h matter. Only the first JLayeredPane
	 * child is resized.
	 */
	static void setBounds(Container cont, int x, int y, int w, int h) {
		int ncomponents = cont.getComponentCount();
		for (int i = 0; i < ncomponents; i++) {
			Component c = cont.getComponent(i);
			if (c instanceof JLayeredPane) {
				c.setBounds(0, 0, w, h);
				break;
			}
		}
	}

	public void setEnabled(boolean b) {
		// Children are blocked or unblocked before the panel's own enabled state changes.
		enableChildren(this, b);
		super.setEnabled(b);
	}

	/**
	 * Passing true removes every JLayeredPane child. Passing false adds one at index 0, which is
	 * the top of the z-order. Two false calls add two panes, and one true call removes both.
	 */
	static void enableChildren(Container cont, boolean b) {
		if (b) {
			int ncomponents = cont.getComponentCount();
			for (int i = 0; i < ncomponents; i++) {
				Component c = cont.getComponent(i);
				if (c instanceof JLayeredPane) {
					cont.remove(c);
					// Removal shifts later children down one slot, so the count and the index step
					// back to recheck the same slot.
					ncomponents--;
					i--;
				}
			}
		}
		else {
			// disable container by placing a JLayeredPane on top of all this
			// window's components which intercepts all mouse presses
			// so the components can't get the events
			JLayeredPane pane = new JLayeredPane();
			pane.setBounds(0, 0, cont.getWidth(), cont.getHeight());
			// An empty listener is enough to make the pane consume mouse events, so they never
			// reach the components underneath.
			pane.addMouseListener(new MouseAdapter() {
			});
			cont.add(pane, 0);
			// Focus moves off any child that now sits under the pane. If the panel itself can't
			// take focus, focus goes up one cycle.
			if (!cont.requestFocusInWindow())
				cont.transferFocusUpCycle();
		}
	}

	/**
	 * Subclasses return true to repeat the picture across the whole area.
	 */
	protected boolean isPictureTiled() {
		return false;
	}

	/**
	 * Null means no picture is painted.
	 */
	private Image image = null;

	public boolean isBorder3D() {
		return border3D;
	}

	public void setBorder3D(boolean b) {
		if (border3D != b) {
			// The border is rebuilt in the new style. When bordered is false it stays off.
			border3D = b;
			setBordered(bordered);
		}
	}

	public boolean isBordered() {
		return bordered;
	}

	public void setBordered(boolean b) {
		bordered = b;
		if (b) {
			if (border3D)
				setBorder(BorderFactory.createLoweredBevelBorder());
			else
				setBorder(BorderFactory.createLineBorder(Color.black));
		}
		else
			setBorder(null);
		// Insets change with the border, and the graphics helper needs them to keep drawing inside
		// it.
		graphics.setInsets(getInsets());
	}

	public double getCurrentX() {
		return graphics.getCurrentX();
	}

	public void setCurrentX(double x) {
		graphics.setCurrentX(x);
	}

	public double getCurrentY() {
		return graphics.getCurrentY();
	}

	public void setCurrentY(double y) {
		graphics.setCurrentY(y);
	}

	public int getDrawMode() {
		return graphics.getDrawMode();
	}

	public void setDrawMode(int mode) {
		graphics.setDrawMode(mode);
	}

	public int getDrawStyle() {
		return 0;
	}

	public void setDrawStyle(int style) {}

	public int getDrawWidth() {
		return 0;
	}

	public void setDrawWidth(int width) {}

	/**
	 * Calls are skipped while a font or color setter is running.
	 */
	public void repaint() {
		if (!ignoreRepaint)
			super.repaint();
	}

	/**
	 * overriden to set the font without triggering a repaint
	 */
	public void setFont(Font font) {
		ignoreRepaint = true;
		super.setFont(font);
		ignoreRepaint = false;
	}

	/**
	 * overriden to set the foreground without triggering a repaint
	 */
	public void setForeground(Color fg) {
		ignoreRepaint = true;
		super.setForeground(fg);
		ignoreRepaint = false;
	}

	/**
	 * overriden to set the background without triggering a repaint
	 */
	public void setBackground(Color bg) {
		ignoreRepaint = true;
		super.setBackground(bg);
		ignoreRepaint = false;
	}

	public Color getFillColor() {
		return graphics.getFillColor();
	}

	public void setFillColor(Color color) {
		graphics.setFillColor(color);
	}

	public int getFillStyle() {
		return graphics.getFillStyle();
	}

	public void setFillStyle(int style) {
		graphics.setFillStyle(style);
	}

	public double getScaleLeft() {
		return graphics.getScaleLeft();
	}

	public void setScaleLeft(double x) {
		graphics.setScaleLeft(x);
	}

	public double getScaleTop() {
		return graphics.getScaleTop();
	}

	public void setScaleTop(double y) {
		graphics.setScaleTop(y);
	}

	public double getScaleWidth() {
		return graphics.getScaleWidth();
	}

	public void setScaleWidth(double w) {
		graphics.setScaleWidth(w);
	}

	public double getScaleHeight() {
		return graphics.getScaleHeight();
	}

	public void setScaleHeight(double height) {
		graphics.setScaleHeight(height);
	}

	public int getScaleMode() {
		return graphics.getScaleMode();
	}

	public void setScaleMode(int mode) {
		graphics.setScaleMode(mode);
	}

	public void scale(double x, double y, double x2, double y2) {
		graphics.scale(x, y, x2, y2);
	}

	public void scale() {
		graphics.scale();
	}

	public double scaleX(double x, int fromScale, int toScale) {
		return graphics.scaleX(x, fromScale, toScale);
	}

	public double scaleY(double y, int fromScale, int toScale) {
		return graphics.scaleY(y, fromScale, toScale);
	}
	
	/**
	 * The group is created on the first call. Only one button in it can be selected at a time.
	 */
	public void addExclusiveButton(AbstractButton obj) {
		add(obj);
		if (buttonGroup == null)
			buttonGroup = new ButtonGroup();
		buttonGroup.add(obj);
	}

	/**
	 * Draw a circle in the VbPanel surface
	 * 
	 * @param xc center x coordinate
	 * @param yc center y coordinate
	 * @param r radius; either width or height
	 * @param color of line to be drawn; null means use current foreground color
	 * @param start starting angle of the arc to be drawn
	 * @param end ending angle of the arc to be drawn
	 * @param aspect aspect ratio
	 */
	public void circle(double xc, double yc, boolean stepFromCurrent, double r, Color color, double start,
			double end, double aspect) {
		graphics.circle(xc, yc, stepFromCurrent, r, color, start, end, aspect);
	}

	/**
	 * Clear the contents of this panel by filling with the background color.
	 */
	public void cls() {
		// This draws straight through getGraphics, which returns null until the panel is
		// displayable. The fill is not kept: the next paintComponent repaints the background and
		// picture. For example, a 100x80 panel with 2-pixel insets is filled as 96x76 at (2,2).
		Insets insets = getInsets();
		Graphics g = getGraphics();
		if (g != null) {
			g.setColor(getBackground());
			Dimension d = getSize();
			d.width -= insets.left + insets.right;
			d.height -= insets.top + insets.bottom;
			g.fillRect(insets.left, insets.top, d.width, d.height);
			g.dispose();
		}
		// Printing restarts at the origin.
		setCurrentX(0);
		setCurrentY(0);
	}

	/**
	 * Draw a line from (xx, yy) to (endxx, endyy).
	 * 
	 * @param xx x coordinate of start point
	 * @param yy y coordinate of start point
	 * @param endxx x coordinate of end point
	 * @param endyy y coordinate of end point
	 * @param color of line to be drawn; null means use current foreground color
	 */
	public void line(double xx, double yy, boolean stepFromCurrent, double endxx, double endyy,
			boolean stepFromBegin, Color color, int rectFlags) {
		graphics.line(xx, yy, stepFromCurrent, endxx, endyy, stepFromBegin, color, rectFlags);
	}

	/**
	 * Paint a picture in the control surface
	 * 
	 * @param image is a java.awt.Image object
	 * @param x - left edge of picture to be placed in control surface
	 * @param y - top edge of picture to be placed in control surface
	 * @param width - width of picture to be placed in control surface
	 * @param height - height of picture to be placed in control surface
	 */
	public void paintPicture(Image image, double x, double y, double width, double height) {
		graphics.paintPicture(image, x, y, width, height);
	}

	/**
	 * Return the color of the point at (x, y).
	 * 
	 * @param x x coordinate of point
	 * @param y y coordinate of point
	 * @return Color at specified point
	 */
	public Color point(double x, double y) {
		return graphics.point(x, y, image);
	}

	/**
	 * Display characters in the VbPanel at the current Graphics x and y locations.
	 */
	public void print(String str) {
		graphics.print(str);
	}

	/**
	 * Set a point to be drawn
	 * 
	 * @param x x coordinate of point to be drawn
	 * @param y y coordinate of point to be drawn
	 * @param color of point to be drawn; null means use current foreground color
	 */
	public void pointSet(double x, double y, boolean stepFromCurrent, Color color) {
		graphics.pointSet(x, y, stepFromCurrent, color);
	}

	/**
	 * Return the width, in pixels, of the specified string.
	 */
	public double textWidth(String str) {
		// The result is in pixels of the component font, whatever the scale mode.
		FontMetrics fm = getFontMetrics(getFont());
		return fm.stringWidth(str);
	}

	/**
	 * Return the height, in pixels, of a line of text in the current font.
	 */
	public double textHeight(String str) {
		FontMetrics fm = getFontMetrics(getFont());
		// Only the font is used, so every string gives the same height.
		return fm.getHeight();
	}

	protected void firePaint() {
		// listenerList holds (class, listener) pairs, so the walk steps by 2 and starts from the
		// end. The last listener added is notified first. A single event is created, and only if a
		// listener matches.
		Object[] listeners = listenerList.getListenerList();
		EventObject e = null;
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == (repaintListenerClass == null ? (repaintListenerClass = loadClass("evvatix.vb.RepaintListener"))
					: repaintListenerClass)) {
				if (e == null)
					e = new EventObject(this);
				((RepaintListener)listeners[i + 1]).repaintRequested(e);
			}
		}
	}

	/**
	 * The Class is loaded by name on first use and shared by add, remove and fire.
	 */
	static Class repaintListenerClass;

	/**
	 * Add a repaint listener to the component to 
	 * enable internal components and others to be notified 
	 * when this component is repainted.
	 * This can be used when graphics will be drawn on this.
	 */
	public void addRepaintListener(RepaintListener listener) {
		listenerList.add(repaintListenerClass == null ? (repaintListenerClass = loadClass("evvatix.vb.RepaintListener"))
				: repaintListenerClass, listener);
	}

	/**
	 * Removes a repaint listener from the component.
	 */
	public void removeRepaintListener(RepaintListener listener) {
		listenerList.remove(
				repaintListenerClass == null ? (repaintListenerClass = loadClass("evvatix.vb.RepaintListener"))
						: repaintListenerClass, listener);
	}

	/**
	 * The checked exception becomes an Error so the lookup can be used inline in expressions.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
