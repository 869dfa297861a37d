package evvatix.vb;

import evvatix.util.Variant;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;

/**
 * A JPanel with absolute layout that can draw a background image and forwards VB-style drawing and
 * scale properties to a VbGraphics. Disabling it disables the whole component tree while
 * remembering each child's own enabled state.
 */
public class VbPanel extends JPanel implements VbEnableable
{
	protected ButtonGroup buttonGroup = null;
	private boolean bordered = false;
	private boolean border3D = true;
	private Variant tag;
	private Image image = null;
	private VbGraphics graphics;
	private boolean ignoreRepaint = false;

	public VbPanel() {
		graphics = new VbGraphics(this);
		setLayout(null);
		setFont(Screen.getDefaultFont());
		// The graphics object needs the border insets. setBordered refreshes them whenever the
		// border changes.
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

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (image != null) {
			Insets insets = getInsets();
			// Example: a 10 by 10 image in a 35 by 25 panel with no insets is drawn at x 0, 10,
			// 20, 30 and y 0, 10, 20. Tiles past the edge are clipped.
			if (isPictureTiled()) {
				int imageWidth = image.getWidth(this);
				int imageHeight = image.getHeight(this);
				int w = getWidth() - insets.left - insets.right;
				int h = getHeight() - insets.top - insets.bottom;
				// the size is unknown until the image has loaded
				if (imageWidth > 0 && imageHeight > 0) {
					for (int y = insets.top; y < insets.top + h; y += imageHeight) {
						for (int x = insets.left; x < insets.left + w; x += imageWidth) {
							g.drawImage(image, x, y, this);
						}
					}
				}
			}
			else {
				g.drawImage(image, insets.left, insets.top, this);
			}
		}
		// Repaint listeners are notified after the image is drawn, so their drawing lands on top
		// of it.
		firePaint();
	}

	@Override
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		
		// The scale mode is switched to 3 only while the scale rectangle is copied from the new
		// bounds. The caller's mode is then restored.
		int mode = graphics.getScaleMode();
		graphics.setScaleMode(3);
		graphics.setScaleLeft(x);
		graphics.setScaleTop(y);
		graphics.setScaleWidth(width);
		graphics.setScaleHeight(height);
		graphics.setScaleMode(mode);
		
		// While the panel is disabled, a JLayeredPane child, if there is one, is resized to match
		// the new size.
		if (!isEnabled())
			setBounds(this, x, y, width, height);
	}

	public Variant getTag() {
		// The Variant is created lazily, so getTag never returns null. setTag updates this same
		// instance through set.
		if (tag == null)
			tag = new Variant();
		return tag;
	}

	public void setTag(Variant v) {
		getTag().set(v);
	}
	
	// resizes the LayeredPane in the container to the given size
	static void setBounds(java.awt.Container cont, int x, int y, int w, int h) {
		int ncomponents = cont.getComponentCount();
		for (int i = 0; i < ncomponents; i++) {
			java.awt.Component c = cont.getComponent(i);
			if (c instanceof JLayeredPane) {
				c.setBounds(0, 0, w, h);
				break;
			}
		}
	}

	/*
	 * java.awt.Containers do not support recursive setEnabled, so this
	 * iterates through the nested components, saving and restoring their states.
	 */
	@Override
	public void setEnabled(boolean b) {
		// On enable, states are restored before the map is cleared. On disable, the map is cleared
		// first so no entries from an earlier disable remain. Enabling without a prior disable
		// finds no entry and enables only the panel itself.
		if (b) {
			// restore enabled states to all components in the tree
			enableComponent(this, enabledStates);
			enabledStates.clear();
		}
		else {
			// disable all components in the tree
			enabledStates.clear();
			disableComponent(this, enabledStates);
		}
	}
	
    /** Sets only the enabled state of this component, to prevent circular references 
     *  This is called by disableComponent() and enableComponent()
     */
    @Override
    public void setEnabledNonrecursive(boolean b) {
    	// This bypasses the recursive override, so the tree walk can change this panel without
    	// starting another walk.
    	super.setEnabled(b);
    }
        
    // maintain a list of nested components in a Container so that when individual
    // components in the Container have changed their Enabled states, re-enabling
    // the parent doesn't reset all the children to the Enabled state to that
    // of the parent's Enabled state.  Also, re-enabling a Container enables all
    // the sub-components, again re-setting the enabled states of the subcomponents,
    // so the map of values is needed
	private Map enabledStates = new java.util.HashMap();
    
    /** 
     * Disables the rootcomp and all subcomponents.  
     * The rootcomp state is stored in the enabledStates using the comp as the key.
     * This allows state values to be set for individual subcomponents, which will be
     * restored when the rootcomp is re-enabled
     */
	public static void disableComponent(java.awt.Component comp, Map enabledStates) {
		if (comp == null) return;
		// The state is recorded before it is changed, so a child that was already disabled is
		// stored as false and stays disabled after re-enabling. Every descendant is visited.
		enabledStates.put(comp, Boolean.valueOf(comp.isEnabled()));
		
		// disable the rootcomp by calling setEnabledNonrecursive()
		if (comp instanceof VbEnableable)
			((VbEnableable) comp).setEnabledNonrecursive(false);   			            		
		else // apparently comp is some other type of component
			comp.setEnabled(false);
		
		if (comp instanceof java.awt.Container) {
			java.awt.Component[] comps = ((java.awt.Container)comp).getComponents();
			for (int i=0; i < comps.length; i++)
				disableComponent(comps[i], enabledStates);				    				
		}
	}
	
    /** 
     * Re-enables the rootcomp and all subcomponents.  
     * The rootcomp state is retrieved from the enabledStates using the comp as the lookup key value.
     * This allows state values to be set for individual subcomponents, which will be
     * restored when this container is re-enabled
     */
	public static void enableComponent(java.awt.Component comp, Map enabledStates) {
		if (comp == null) return;
		Boolean rootcompStateB = (Boolean)enabledStates.get(comp);
		boolean rootCompState = true;
		if (rootcompStateB != null)
			rootCompState = rootcompStateB.booleanValue();

		// set the rootcomp state by calling setEnabledNonrecursive()
		if (comp instanceof VbEnableable)
			((VbEnableable) comp).setEnabledNonrecursive(rootCompState);   			            		
		else // apparently comp is some other type of component
			comp.setEnabled(rootCompState);
		
		// Children are visited only when this component has a stored state. A component added
		// after the disable is set to enabled, and its subtree is left as it is.
		if (rootcompStateB != null && comp instanceof java.awt.Container) {
			java.awt.Component[] comps = ((java.awt.Container)comp).getComponents();
			for (int i=0; i < comps.length; i++)
				enableComponent(comps[i], enabledStates);				    				
		}
	}

	// Blocks mouse input to a container by covering it with a JLayeredPane, or removes that layer again
	static void enableChildren(java.awt.Container cont, boolean b) {
		if (b) {
			int ncomponents = cont.getComponentCount();
			for (int i = 0; i < ncomponents; i++) {
				java.awt.Component c = cont.getComponent(i);
				if (c instanceof JLayeredPane) {
					cont.remove(c);
					// Removing a child shifts later ones down, so the count and index step back to
					// avoid skipping one.
					ncomponents--;
					i--;
				}
			}
		}
		else {
			JLayeredPane pane = new JLayeredPane();
			pane.setBounds(0, 0, cont.getWidth(), cont.getHeight());
			// An empty mouse listener makes the pane a mouse target, so clicks stop there instead
			// of reaching the covered children.
			pane.addMouseListener(new java.awt.event.MouseAdapter() {});
			cont.add(pane, 0);
			// Focus leaves the covered children: the container takes it, or focus moves up the
			// cycle when it cannot.
			if (!cont.requestFocusInWindow())
				cont.transferFocusUpCycle();
		}
	}

	protected boolean isPictureTiled() {
		return false;
	}

	public boolean isBorder3D() {
		return border3D;
	}

	public void setBorder3D(boolean b) {
		if (border3D != b) {
			border3D = b;
			// Re-applies the current bordered flag so the border is rebuilt in the new style.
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

		graphics.setInsets(getInsets());
	}

	// Graphics methods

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

	public void setDrawStyle(int style) {
	}

	public int getDrawWidth() {
		return 0;
	}

	public void setDrawWidth(int width) {
	}

	@Override
	public void repaint() {
		// setFont, setForeground and setBackground set ignoreRepaint, so those property changes do
		// not schedule a repaint through this method.
		if (!ignoreRepaint)
			super.repaint();
	}
	
	@Override
	public void setFont(Font font) {
		ignoreRepaint = true;
		super.setFont(font);
		ignoreRepaint = false;
	}

	@Override
	public void setForeground(Color fg) {
		ignoreRepaint = true;
		super.setForeground(fg);
		ignoreRepaint = false;
	}
	
	@Override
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
	 * Buttons added this way share one ButtonGroup, so at most one of them is selected at a time.
	 */
	public void addExclusiveButton(AbstractButton obj) {
		add(obj);
		if (buttonGroup == null)
			buttonGroup = new ButtonGroup();
		buttonGroup.add(obj);
	}

	public void circle(double xc, double yc, boolean stepFromCurrent, double r, Color color, double start, double end, double aspect) {
		graphics.circle(xc, yc, stepFromCurrent, r, color, start, end, aspect);
	}

	public void cls() {
		// Paints the area inside the border at once via getGraphics. Example: a 100 by 50 panel
		// with insets of 2 on each side is filled as 96 by 46 at (2, 2). The current position is
		// then reset.
		Insets insets = getInsets();
		java.awt.Graphics g = getGraphics();
		if (g != null) {
			g.setColor(getBackground());
			java.awt.Dimension d = getSize();
			d.width -= insets.left + insets.right;
			d.height -= insets.top + insets.bottom;
			g.fillRect(insets.left, insets.top, d.width, d.height);
			g.dispose();
		}
		setCurrentX(0);
		setCurrentY(0);
	}

	public void line(double xx, double yy, boolean stepFromCurrent, double endxx, double endyy, boolean stepFromBegin, Color color, int rectFlags) {
		graphics.line(xx, yy, stepFromCurrent, endxx, endyy, stepFromBegin, color, rectFlags);
	}

	public void paintPicture(Image image, double x, double y, double width, double height) {
		graphics.paintPicture(image, x, y, width, height);
	}

	public Color point(double x, double y) {
		return graphics.point(x, y, image);
	}

	public void print(String str) {
		graphics.print(str);
	}

	public void pointSet(double x, double y, boolean stepFromCurrent, Color color) {
		graphics.pointSet(x, y, stepFromCurrent, color);
	}

	public double textWidth(String str) {
		FontMetrics fm = getFontMetrics(getFont());
		return fm.stringWidth(str);
	}

	public double textHeight(String str) {
		FontMetrics fm = getFontMetrics(getFont());
		// The result is the font's line height, whatever the string contains.
		return fm.getHeight();
	}

	protected void firePaint() {
		Object[] listeners = listenerList.getListenerList();
		java.util.EventObject e = null;
		// The listener list holds (class, listener) pairs and is walked back to front. The event
		// is created once, and only if a repaint listener exists.
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == RepaintListener.class) {
				if (e == null)
					e = new java.util.EventObject(this);
				((RepaintListener) listeners[i + 1]).repaintRequested(e);
			}
		}
	}

	public void addRepaintListener(RepaintListener listener) {
		listenerList.add(RepaintListener.class, listener);
	}

	public void removeRepaintListener(RepaintListener listener) {
		listenerList.remove(RepaintListener.class, listener);
	}

}
