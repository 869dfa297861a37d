/*
 * An AWT panel with no layout manager that paints an optional image at its inset origin and then
 * notifies a single repaint listener. Drawing state such as the current point, fill, draw mode and
 * scale lives in a VbGraphics created for this panel, and most drawing calls are passed on to it
 * unchanged. Option-style checkboxes added through addExclusiveButton share one lazily created
 * CheckboxGroup. cls paints directly with a short-lived Graphics and resets the drawing position
 * to the origin.
 */
package evvatix.vb;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.util.EventObject;

public class AwtPanel extends Panel {
	/**
	 * Created on the first addExclusiveButton call, then shared by every checkbox added that way,
	 * so they all form one exclusive set.
	 */
	protected CheckboxGroup optionButtonGroup = null;
	private String tag;
	private Image image = null;
  /**
   * Bound to this panel in the constructor; holds the drawing state behind every getter and setter
   * in the VbGraphics block.
   */
  private VbGraphics graphics;
  /**
   * Only one listener is kept, so registering another replaces the previous one.
   */
  protected RepaintListener repaintListener = null;
  /**
   * Null means no font has been set here, and getFont falls back to the inherited font.
   */
  private Font font = null;

	public AwtPanel() {
    graphics = new VbGraphics(this);
		// With no layout manager, child components keep whatever bounds they are given.
		setLayout(null);
	}
	public Image getImage() { return image; }
	/**
	 * Set the image.  Call repaint().
	 * @param imageName		name of the image to load
	 * @see evvatix.vb.Screen#loadImage
	 */
	public void setImage(String imageName) {
		// repaint schedules paint, which draws the newly loaded image.
		image = Screen.loadImage(imageName);
		repaint();
	}
	public void setImage(Image image) {
		this.image = image;
		repaint();
	}
	public void paint(Graphics g) {
		// The inherited painting runs first, then the image is drawn, and the listener runs last
		// so its drawing lands on top of the image.
		super.paint(g);
		
		if (image != null)  {
			Insets insets = getInsets();
			// Insets keep the image clear of the border area; on a plain Panel they are zero.
			g.drawImage(image, insets.left, insets.top, this);
		}
		firePaint();
	}
	
	public String getTag() { return tag; }
	public void setTag(String s) { tag = s; }	
		
	public Font getFont() {
    // Returns the font stored by setFont when one is set, otherwise the inherited font.
    if (font == null)
      return super.getFont();
    else
      return font;
  }
  
	public void setFont(Font f) {
    // Only the local field changes; textWidth and textHeight measure with this font through
    // getFont.
    font = f;
	}
	
	public int getWidth() { return getSize().width; }
	public int getHeight() { return getSize().height; }
	// VbGraphics properties
	public double getCurrentX() { return graphics.getCurrentX(); }
	public void setCurrentX(double x) { graphics.setCurrentX(x); }
	public double getCurrentY() { return graphics.getCurrentY(); }
	public void setCurrentY(double y) { graphics.setCurrentY(y); }
	public int getDrawMode() { return graphics.getDrawMode(); }
	public void setDrawMode(int mode) { graphics.setDrawMode(mode); }
	public Color getFillColor() { return graphics.getFillColor(); }
	public void setFillColor(Color color) { graphics.setFillColor(color); }
	public int getFillStyle() { return graphics.getFillStyle(); }
	public void setFillStyle(int style) { graphics.setFillStyle(style); }
  public double getScaleLeft() { return graphics.getScaleLeft(); }
  public void setScaleLeft(double x) { graphics.setScaleLeft(x); }
  public double getScaleTop() { return graphics.getScaleTop(); }
  public void setScaleTop(double y) { graphics.setScaleTop(y); }
  public double getScaleWidth() { return graphics.getScaleWidth(); }
  public void setScaleWidth(double w) { graphics.setScaleWidth(w); }
  public double getScaleHeight() { return graphics.getScaleHeight(); }
  public void setScaleHeight(double height) { graphics.setScaleHeight(height); }
	public int getScaleMode() { return graphics.getScaleMode(); }
  
	public void setScaleMode(int mode) { graphics.setScaleMode(mode); }
  public void scale(double x1, double y1, double x2, double y2) { graphics.scale(x1, y1, x2, y2); }
	public void scale() { graphics.scale(); }
  public double scaleX(double x, int fromScale, int toScale) { return graphics.scaleX(x, fromScale, toScale); }
  public double scaleY(double y, int fromScale, int toScale) { return graphics.scaleY(y, fromScale, toScale); }

	/**
	 * Cause the given button to act as part
	 * of an exclusive group of option buttons.
	 */
	public void addExclusiveButton(Checkbox obj) {
		// The checkbox is added to the panel first and then put into the shared group.
		add(obj);
		if (optionButtonGroup == null) {
			optionButtonGroup = new CheckboxGroup();
		}
		obj.setCheckboxGroup(optionButtonGroup);
	}

	public void circle(double x, double y, boolean relative, double radius, Color color, 
			double startAngle, double stopAngle, double aspect) {
		graphics.circle(x, y, relative, radius, color, startAngle, stopAngle, aspect);
	}
	
	public void cls() {
		// Fills the whole panel with the background colour right away, outside of paint.
		Graphics g = getGraphics();
		g.setColor(getBackground());
		Dimension d = getSize();
		g.fillRect(0, 0, d.width, d.height);
		// getGraphics returns a new context on each call, so it is released here.
		g.dispose();
		// Clearing also moves the drawing position back to the origin.
		setCurrentX(0);
		setCurrentY(0);
	}
	
	public void line(double x1, double y1, boolean relative1, double x2, double y2, boolean relative2, Color color, int style) {
		graphics.line(x1, y1, relative1, x2, y2, relative2, color, style);
	}
	
	public void paintPicture(Image picture, double x, double y, double width, double height) {
		graphics.paintPicture(picture, x, y, width, height);
	}

	public Color point(double x, double y) {
		// The panel's image is passed along with the coordinates.
		return graphics.point(x, y, image);
	}
	
	public void print(String str) { 
		graphics.print(str); 
	}

	public void pointSet(double x, double y, boolean relative, Color color) {
		graphics.pointSet(x, y, relative, color);
	}
	
	public double textWidth(String str) {
		FontMetrics fm = getFontMetrics(getFont());
		// Width in pixels of str in the current font.
		return fm.stringWidth(str);
	}
	
	public double textHeight(String str) {
		FontMetrics fm = getFontMetrics(getFont());
		// Uses the line height of the current font, so every string gives the same result.
		return fm.getHeight();
	}
	
	/**
	 * generate a Paint Event for the form
	 */
	protected void firePaint() {
		if( repaintListener != null ) {
			// The event's source is this panel.
			repaintListener.repaintRequested( new EventObject( this ) );
		}
	}

	/**
	* Register a listener for Paint events
	*/
	public void addRepaintListener( RepaintListener listener ) {
		repaintListener = listener;
	}

	/**
	 * Remove a RepaintListener from the form
	 */
	public void removeRepaintListener( RepaintListener listener ) {
		// Because only one listener is held, removing simply empties the slot.
		repaintListener = null;
	}

}
