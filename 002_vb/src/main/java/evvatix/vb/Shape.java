package evvatix.vb;

import java.awt.SystemColor;

/**
 * Draws any one of several simple shapes. Use the Shape control to
 * add rectangles, squares, ovals, rounded rectangles, or
 * rounded squares to a form.
 *
 *<br>
 *<b>Properties</b><br>
 *<table border=0 cellpadding=2 cellspacing=2 width="100%">
 *  <tr><td>
 *	BackStyle, BorderColor, BorderWidth, Bordered,
 *		FillColor, FillStyle, Shape<br>
 *  </td></tr>
 *</table>
 */
public class Shape extends java.awt.Component {
	private String tag;

	/**
	 * Shape, fill style and back style hold the codes listed on their getters.
	 */
	private byte shape = 0;
	private java.awt.Color fillColor = java.awt.Color.white;
	private byte fillStyle = 1;
	private byte backStyle = 0;
	private java.awt.Color borderColor = java.awt.Color.black;
	private byte borderWidth = 1;
	private boolean bordered = true;


	/** Creates a new Shape control. */
	public Shape() {
		setBackground(SystemColor.window);
	}

	public void paint(java.awt.Graphics g) {
		java.awt.Dimension size = getSize();
		// Width and height are one less than the size, so a shape drawn at (0,0) ends on the last
		// pixel column and row: a 50x30 control spans 0..49 by 0..29.
		int x = 0, y = 0, width = size.width - 1, height = size.height - 1;
		int borderWidth = this.borderWidth;
		// An opaque back (0) maps to style 0 and any other value to style 1; the background color
		// is used unless the next step picks the fill.
		byte style = (byte)(backStyle == 0 ? 0 : 1);
		java.awt.Color color = getBackground();

		// A solid fill (0) switches to the fill color and style 0.
		if (fillStyle == 0) {
			style = fillStyle;
			color = fillColor;
		}

		if (borderWidth == 1) {
			VbGraphics.drawShape(g, x, y, width, height, shape, color, style, borderColor, bordered);
		}
		else {
			// Style 1 draws borderWidth nested shapes, each 1 pixel further in on every side:
			// width 3 on a 50x30 control draws at (0,0,49,29), (1,1,47,27) and (2,2,45,25).
			if (style == 1) {
				for (int i = 0; i < borderWidth; i++) {
					VbGraphics.drawShape(g, x, y, width, height, shape, color, style, borderColor, bordered);
					width -= 2;
					height -= 2;
					x++;
					y++;
				}
			}
			else {
				// Otherwise, when bordered, the full area is painted in the border color, then the interior is
				// drawn over it inset by borderWidth - 1, so width 3 leaves a 2 pixel ring.
				if (bordered) {
					VbGraphics.drawShape(g, x, y, width + 1, height + 1, shape, borderColor, (byte)0, borderColor, false);
				}
				borderWidth = bordered ? borderWidth - 1 : 0;
				VbGraphics.drawShape(g, x + borderWidth, y + borderWidth, width - borderWidth * 2, height - borderWidth * 2, shape, color, style, borderColor, false);
			}
		}
	}


	/**
	 * Sets the background color of the shape and repaints it.
	 */
	public void setBackground(java.awt.Color color) {
		super.setBackground(color);
		repaint();
	}

	/**
	 * Gets or sets the color of a shape's border.
	 */
	public java.awt.Color getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(java.awt.Color color) {
		borderColor = color;
		repaint();
	}

	/**
	 * Gets or sets the width of a shape's border.
	 * <p>
	 * Set this property to an integer value representing the width in
	 * pixels of the border. The default setting is 1 pixel.
	 */
	public int getBorderWidth() {
		return ((int)borderWidth);
	}

	public void setBorderWidth(int width) {
		// The cast keeps only the low 8 bits, so values outside -128..127 wrap: 300 is stored as
		// 44.
		borderWidth = (byte)width;
		repaint();
	}

	/**
	 * Gets or sets a value indicating whether a border should be drawn.
	 */
	public boolean isBordered() {
		return bordered;
	}

	public void setBordered(boolean border) {
		bordered = border;
		repaint();
	}

	/**
	 * Gets or sets the color used to fill the interior of the shape.
	 */
	public java.awt.Color getFillColor() {
		return fillColor;
	}

	public void setFillColor(java.awt.Color color) {
		fillColor = color;
		repaint();
	}

	/**
	 * Gets or sets the fill style for a shape.
	 * <p>
	 * <table border=0 cellpadding=2 cellspacing=2 width="100%">
	 * <tr><td><tt>Value</tt></td><td>Description</td></tr>
	 * <tr><td>0</td><td>Solid</td></tr>
	 * <tr><td>1</td><td>Transparent (default)</td></tr>
	 * </table>
	 */
	public int getFillStyle() {
		return ((int)fillStyle);
	}

	public void setFillStyle(int style) {
		fillStyle = (byte)style;
		repaint();
	}

	/**
	 * Gets or sets a value indicating whether a shape's background is
	 * opaque or transparent.
	 * <p>
	 * <table border=0 cellpadding=2 cellspacing=2 width="100%">
	 * <tr><td><tt>Value</tt></td><td>Description</td></tr>
	 * <tr><td>0</td><td>Opaque (default)</td></tr>
	 * <tr><td>1</td><td>Transparent </td></tr>
	 * </table>
	 */
	public int getBackStyle() {
		return ((int)backStyle);
	}

	public void setBackStyle(int style) {
		backStyle = (byte)style;
		repaint();
	}

	/**
	 * Gets or sets the shape of a control.
	 * <p>
	 * <table border=0 cellpadding=2 cellspacing=2 width="100%">
	 * <tr><td><tt>Value</tt></td><td>Description</td></tr>
	 * <tr><td>0</td><td>Rectangle (default)</td></tr>
	 * <tr><td>1</td><td>Square </td></tr>
	 * <tr><td>2</td><td>Oval </td></tr>
	 * <tr><td>3</td><td>Circle </td></tr>
	 * <tr><td>4</td><td>Rounded Rectangle </td></tr>
	 * <tr><td>5</td><td>Rounded Square </td></tr>
	 * </table>
	 */
	public int getShape() {
		return ((int)shape);
	}

	public void setShape(int s) {
		shape = (byte)s;
		repaint();
	}

	/**
	 * Gets or sets an expression that stores any extra data you
	 * need associated with the control.
	 */
	public String getTag() {
		return tag;
	}

	public void setTag(String s) {
		tag = s;
	}

}
