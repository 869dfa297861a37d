package evvatix.vb;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.image.PixelGrabber;

/**
 * Provides a Visual Basic style graphics engine for drawing on a component.
 * The drawing and scaling logic is kept here so that controls can share it.
 */
public class VbGraphics
{
	/**
	 * Current position is kept in pixels, before insets are added; the getters and setters convert
	 * through the current scale.
	 */
	private int currentX = 0;
	private int currentY = 0;
	private Color fillColor = Color.black;
	/**
	 * 1 means transparent, so closed circles and boxes are only outlined.
	 */
	private short fillStyle = 1;
	/**
	 * Only 10 changes drawing (XOR in line); every other value paints normally.
	 */
	private byte drawMode = 13;

	// implement scaling. 0-7 dimension units
	private short scaleMode = -1;
	private double scaleTop = 0.0; 
	private double scaleLeft = 0.0;
	private double scaleWidth = 0.0;
	private double scaleHeight = 0.0;
	private double scaleWidth0 = 0.0;
	private double scaleHeight0 = 0.0;
		
	private double pixelsPerUnitX;
	private double pixelsPerUnitY;

	private static double two_pi = 6.283185307179586;
	private static double radToDeg = 360.0 / two_pi;

	Insets insets = null;
	Component component;

//-------------------------
// construction
//-------------------------

	/**
	 * Creates the graphics object for the component.
	 * @param component Component to draw upon.
	 */
	public VbGraphics(Component component)
	{
		this.component = component;
		// scaleMode starts at -1 so the same-mode check never skips this call; with both sizes
		// still 0 it only sets the twip ratios.
		setScaleMode(1); // twips
	}

//=========================
// properties and methods
//=========================

	// inset positions on the component where it can draw

	public Insets getInsets() { return insets; }
	public void setInsets(Insets i) { insets = i; }

//--------- currentX
	
	public double getCurrentX() { return scalePixelsX(currentX); }
	public void setCurrentX(double x) { currentX = scaleToPixelsX(x); }

//--------- currentY
	
	public double getCurrentY() { return scalePixelsY(currentY); }
	public void setCurrentY(double y) { currentY = scaleToPixelsY(y); }

//--------- fillColor
		
	public Color getFillColor() { return fillColor; }
	public void setFillColor(Color color) { fillColor = color; }

//--------- fillStyle
	
	public int getFillStyle() { return fillStyle; }
	/**
	 * Only the low 8 bits are kept, sign-extended: 300 becomes 44 and 255 becomes -1.
	 */
	public void setFillStyle(int style) { fillStyle = (short)(byte)style; }

//--------- drawMode
	
	public int getDrawMode() { return drawMode; }
	/**
	 * Truncated to a byte, so 266 is stored as 10 and turns on XOR drawing.
	 */
	public void setDrawMode(int mode) { drawMode = (byte)mode; }


//--------------------------------
// scaling
//--------------------------------

	/**
	 * Returns the x component of the left most point on the component.
	 */
	public double getScaleLeft() { return scaleLeft; }
	/**
	 * Sets the x component of the left most point on the component
	 * @param x The x coordinate.
	 */
	public void setScaleLeft(double x)
	{
		scaleLeft = x;
		// Only the origin moves; the pixel ratios are unchanged.
		scaleMode = 0; // user defined scale
	}

	/**
	 * Returns the y component of the top most point on the component.
	 */
	public double getScaleTop() { return scaleTop; }
	/**
	 * Sets the y component of the top most point on the component
	 * @param y The y coordinate.
	 */
	public void setScaleTop(double y)
	{
		scaleTop = y;
		scaleMode = 0; // user defined scale
	}

	/**
	 * Returns the width in scale units, of the component. 
	 */
	public double getScaleWidth() { return scaleWidth; }
	/**
	 * Sets the width of the component in scale units.
	 * @param w Width in scale units.
	 */
	public void setScaleWidth(double w)
	{
        // While a fixed mode is active and no width is set yet, the width is taken in current
        // units and kept in scaleWidth0 without leaving the mode; any later call switches to
        // user-defined scaling.
        if (scaleWidth == 0.0 && scaleMode != 0)
            scaleWidth0 = w;
        else
            scaleMode = 0;

		scaleWidth = w;
		// Fixed modes have constant ratios, so only a user-defined width changes pixelsPerUnitX.
		if (scaleMode == 0)
			pixelsPerUnitX = getPixelsPerUnitX(scaleMode);
	}

	/**
	 * Returns the height in scale units, of the component. 
	 */
	public double getScaleHeight() { return scaleHeight; }
	/**
	 * Sets the height of the component in scale units.
	 * @param height Height in scale units.
	 */
	public void setScaleHeight(double height)
	{
        if (scaleHeight == 0.0 && scaleMode != 0)
            scaleHeight0 = height;
        else
            scaleMode = 0;

		scaleHeight = height;
		if (scaleMode == 0)
			pixelsPerUnitY = getPixelsPerUnitY(scaleMode);
    }

	/**
	 * Returns the scale mode for the component.
	 */
	public int getScaleMode() { return scaleMode; }
	/**
	 * Sets the scale mode for the component
	 * @param mode The scale mode (0 user defined, 1 twips, 2 points, 3 pixels,
	 * 4 characters, 5 inches, 6 millimeters, 7 centimeters).
	 */
	public void setScaleMode(int mode)
	{
		// Reselecting the active mode leaves origin and sizes untouched.
		if (mode == scaleMode)
			return ;

		// make sure the last settings around and set by the scaleWidth/Height methods are used
		if (scaleWidth0 != 0.0)
			scaleWidth = scaleWidth0;

		if (scaleHeight0 != 0.0)
			scaleHeight = scaleHeight0;

		// Cleared so a saved size is applied only once.
		scaleWidth0 = 0.0;
		scaleHeight0 = 0.0;

		// scaleMode still holds the old mode, so sizes convert from the old units; this must run
		// before the assignment below.
		scaleWidth = scaleX(scaleWidth, scaleMode, mode);
		scaleHeight = scaleY(scaleHeight, scaleMode, mode);

		// Fixed modes always start at 0,0; user-defined mode keeps scaleLeft and scaleTop.
		if (mode > 0)
		{
			scaleTop = 0.0;
			scaleLeft = 0.0;
		}

		scaleMode = (short)mode;

		// Computed after the sizes are updated because mode 0 reads them.
		pixelsPerUnitX = getPixelsPerUnitX(mode);
		pixelsPerUnitY = getPixelsPerUnitY(mode);
	}

	/*
	 * Returns the number of pixels per horizontal scale unit for the 
	 * specified scale mode.
	 */
	double getPixelsPerUnitX(int scaleMode)
	{
		// Unknown modes, including the initial -1, count as 1 pixel per unit.
		double pixels = 1;
		switch (scaleMode)
		{
		case 1: // twips
			pixels = Screen.pixelsPerTwip; 
			break;
		case 2: // points
			pixels = Screen.pixelsPerPoint; 
			break;
		case 3: // pixels
			pixels = 1;
			break;
		case 4: // characters
			pixels = Screen.pixelsPerCharacterX; 
			break;
		case 5: // inches
			pixels = Screen.pixelsPerInch; 
			break;
		case 0: // user defined
			// A zero size would divide by zero, so 1 is used. Example: a 400-pixel-wide component
			// with scaleWidth 100 gives 4; a negative scaleWidth gives a negative ratio, so x
			// grows leftward.
			if (scaleWidth == 0.0 || component.getSize().width == 0)
				pixels = 1;
			else
				pixels = component.getSize().width / scaleWidth;
			break;
		case 6: // millimeters
			pixels = Screen.pixelsPerMillimeter; 
			break;
		case 7: // centimeters
			pixels = Screen.pixelsPerCentimeter; 
			break;
		}
		return pixels; 
	}

	/*
	 * Returns the number of pixels per vertical scale unit for the 
	 * specified scale mode.
	 */
	double getPixelsPerUnitY(int scaleMode)
	{
		double pixels = 1;
		switch (scaleMode)
		{
		case 1: // twips
			pixels = Screen.pixelsPerTwip; 
			break;
		case 2: // points
			pixels = Screen.pixelsPerPoint; 
			break;
		case 3: // pixels
			pixels = 1;
			break;
		case 4: // characters
			pixels = Screen.pixelsPerCharacterY; 
			break;
		case 5: // inches
			pixels = Screen.pixelsPerInch; 
			break;
		case 0: // user defined
			if (scaleHeight == 0.0 || component.getSize().height == 0)
				pixels = 1;
			else
				pixels = component.getSize().height / scaleHeight;
			break;
		case 6: // millimeters
			pixels = Screen.pixelsPerMillimeter; 
			break;
		case 7: // centimeters
			pixels = Screen.pixelsPerCentimeter; 
			break;
		}
		return pixels; 
	}

    /**
     * Use Scale method to define the coordinates for a component.
     */
	public void scale(double x, double y, double x2, double y2)
	{
		// Setting the left edge first switches to user-defined mode, so the width and height calls
		// always recompute the ratios. Example: scale(0, 0, 100, 50) on a 400 by 200 component
		// gives 4 pixels per unit on both axes.
		setScaleLeft(x);
		setScaleTop(y);
		setScaleWidth(x2 - x);
		setScaleHeight(y2 - y);
	}

    /**
     * Resets the scaling back to twips.
     */
	public void scale()
	{
		// Cleared here because setScaleMode returns early if twips are already active.
		scaleTop = 0.0; 
		scaleLeft = 0.0;
		setScaleMode(1);
	}

    /**
     * Converts a horizontal distance from one scale mode to another.
     * @param x Horizontal number of units in source.
     * @param fromScale The scale mode of the source.
     * @param toScale The scale mode of the destination.
     */
	public double scaleX(double x, int fromScale, int toScale)
	{
		double pixels = x * getPixelsPerUnitX(fromScale);
		return pixels / getPixelsPerUnitX(toScale);
	}

    /**
     * Converts a vertical distance from one scale mode to another.
     * @param y Vertical number of units in source.
     * @param fromScale The scale mode of the source.
     * @param toScale The scale mode of the destination.
     */
	public double scaleY(double y, int fromScale, int toScale)
	{
		double pixels = y * getPixelsPerUnitY(fromScale);
		return pixels / getPixelsPerUnitY(toScale);
	}

    /**
     * Converts the specified number of components horizontal units to the equivalent number 
     * of pixels.
     */
	public int scaleToPixelsX(double val) { return (int)((val - scaleLeft) * pixelsPerUnitX); }
    /**
     * Converts the specified number of components vertical units to the equivalent number 
     * of pixels.
     */
	public int scaleToPixelsY(double val) { return (int)((val - scaleTop) * pixelsPerUnitY); }
	/**
	 * Converts the specified number of pixels to the equivalent number of horizontal units
	 * on the component.
	 */
	public double scalePixelsX(int val) { return val / pixelsPerUnitX + scaleLeft; }
	/**
	 * Converts the specified number of pixels to the equivalent number of vertical units
	 * on the component.
	 */
	public double scalePixelsY(int val) { return val / pixelsPerUnitY + scaleTop; }

	/**
	 * Returns the color of the point on the image as specified by the x and y coordinates.
	 * @param x Horizontal coordinate in scale units.
	 * @param y Vertical coordinate in scale units.
	 * @param image Image to read from; the background color is returned if null.
	 */
	public Color point(double x, double y, Image image)
	{
		try
		{
			if (image == null)
				return component.getBackground();

			int[] pix = new int[1];
			// grabPixels blocks until the pixel arrives; if it fails without interruption, pix[0]
			// stays 0 and black is returned.
			PixelGrabber px = new PixelGrabber(image, scaleToPixelsX(x), scaleToPixelsY(y), 1, 1, pix, 0, 1);
			px.grabPixels();
			// Color(int) uses only the RGB bits, so alpha is dropped.
			return new Color(pix[0]);
		}
		catch (InterruptedException e)
		{
			return component.getBackground();
		}
	}

	/**
	 * Draws an ellipse, circle or arc on the component.
	 */
	public void circle(double xc, double yc, 
							 boolean stepFromCurrent, double r, 
							 Color color, double start, double end, double aspect)
	{
		int x = scaleToPixelsX(xc);
		int y = scaleToPixelsY(yc);
		// The radius uses horizontal units on both axes.
		int radius = (int)(r * pixelsPerUnitX);
		
		if (stepFromCurrent)
		{
			x += currentX;
			y += currentY;
		}

		// The centre becomes the current position, stored even when nothing can be drawn.
		currentX = x;
		currentY = y;
			
		// Example: radius 50 pixels with aspect 0.5 gives a 100 by 50 ellipse; aspect 2 gives 50
		// by 100.
		aspect = Math.abs(aspect);

		int height;
		int width = height = 2 * radius;

		if (aspect < 1.0)
			height = (int)(height * aspect);
		else
			width = (int)(width / aspect);

		x -= width / 2;
		y -= height / 2;
			
		// adjust size by 1
		width--;
		// drawOval spans width+1 by height+1 pixels, so one is taken off.
		height--;

		// inset
		if (insets != null)
		{
			x += insets.left;
			y += insets.top;
		}

		Graphics g = component.getGraphics();
		if (g == null) 
			return;

		Color c = color;
		// if color is null, the component's foreground color will be used.
		if (color == null)
			c = component.getForeground();
		if (c == null)
			c = Color.black;

		// if the arc angles are less than 360 degrees, then the circumference
		// line is left open between the starting and ending angles
		if (end - start < two_pi)
		{
			// convert radians to degrees
			// Radians are truncated to whole degrees: start 0, end π gives 0 and 180; 0.5 radians
			// gives 28.
			if (fillStyle != 1)
			{
				g.setColor(fillColor);
				g.fillArc(x, y, width, height, (int)(start * radToDeg), (int)((end - start) * radToDeg));
			}
			g.setColor(c);
			g.drawArc(x, y, width, height, (int)(start * radToDeg), (int)((end - start) * radToDeg));
		}
		// otherwise it is a complete circle or ellipse which is filled unless the fill style is transparent (1)
		else 
		{
			if (fillStyle != 1)
			{
				g.setColor(fillColor);
				g.fillOval(x, y, width, height);
			}
			g.setColor(c);
			g.drawOval(x, y, width, height);
		}
	}


	/*
	 * Draws a line, or a box when rectFlags is non zero (bit 2 fills the box
	 * with the line color), and moves the current position to the end point.
	 */

	public void line(double xx, double yy, boolean stepFromCurrent, 
						   double endxx, double endyy, boolean stepFromBegin, 
						   Color color, int rectFlags)
	{
		int x, y, endx, endy;

		x = scaleToPixelsX(xx);
		y = scaleToPixelsY(yy);

		// scaleToPixelsX subtracts scaleLeft, so a zero step would not be zero pixels with a
		// non-zero origin.
		if (stepFromCurrent && xx == 0.0 && yy == 0.0)
		{
			x = y = 0;
		}

		endx = stepFromBegin ? (int)(endxx * pixelsPerUnitX) : scaleToPixelsX(endxx);
		endy = stepFromBegin ? (int)(endyy * pixelsPerUnitY) : scaleToPixelsY(endyy);

		Graphics g = component.getGraphics();
		// Returns before the current position is updated, unlike circle.
		if (g == null) 
			return;

		Color c = color;
		// if color is null, the component's foreground color will be used.
		if (color == null)
			c = component.getForeground();
		if (c == null)
			c = Color.black;
		
		if (stepFromCurrent)
		{
			x += currentX;
			y += currentY;
		}

		// Applied after stepFromCurrent, so the end is relative to the final start.
		if (stepFromBegin)
		{
			endx += x;
			endy += y;
		}

		// Stored before insets so later relative steps stay in the same coordinates.
		currentX = endx;
		currentY = endy;

		// inset
		if (insets != null)
		{
			x += insets.left;
			y += insets.top;
			endx += insets.left;
			endy += insets.top;

			Dimension size = component.getSize();
			// Only the end is clamped: a 200-pixel-wide component with right inset 2 limits endx
			// to 197.
			if (endx > size.width - insets.right - 1)
				endx = size.width - insets.right - 1;
			if (endy > size.height - insets.bottom - 1)
				endy = size.height - insets.bottom - 1;
		}


		// draw mode 10 draws in XOR mode
		if (drawMode == 10)
		{
			// Drawing the same line twice in XOR mode restores the original pixels.
			g.setXORMode(component.getBackground());
		}
		else
			g.setPaintMode();

		if (rectFlags == 0)
		{
   			g.setColor(c);
			g.drawLine(x, y, endx, endy);
 		}
		else
		{
			// Example: x 10 and endx 20 give width 9, so the outline covers columns 10 to 19. An
			// end left of or above the start gives a negative size and AWT draws nothing.
			int width = endx - x - 1;
			int height = endy - y - 1;

			if ((rectFlags & 0x2) == 0x2)
			{
				g.setColor(c);
				g.fillRect(x, y, width, height);
			}
			else if (fillStyle != 1)
			{
				g.setColor(fillColor);
				g.fillRect(x, y, width, height);
			}
			g.setColor(c);
			g.drawRect(x, y, width, height);
		}
		g.dispose();
	}

    /**
     * Displays an image at the specified coordinates.
     * @param image The AWT image to paint.
     * @param xx X coordinate of upper left corner of picture.
     * @param yy Y coordinate of upper left corner of picture.
     * @param width Width of the picture; a negative value uses the image's own width
     * @param height Height of the picture; a negative value uses the image's own height
     */
	public void paintPicture(Image image, double xx, double yy, double width, double height)
	{
		Graphics g = component.getGraphics(); 
		if (g == null)
			return;

		int x = scaleToPixelsX(xx);
		int y = scaleToPixelsY(yy);

		// A negative size is taken from the image; getWidth and getHeight return -1 while it is
		// still loading.
		if (width >= 0 || height >= 0)
		{
			int w;
			if (width < 0)
				w = image.getWidth(component); 
			else
				w = (int)(width * pixelsPerUnitX);
	
			int h;
			if (height < 0)
				h = image.getHeight(component); 
			else
				h = (int)(height * pixelsPerUnitY);
	
			g.drawImage(image, x, y, w, h, component); 
		}
		else
			g.drawImage(image, x, y, component);
	}

	public void pointSet(double xx, double yy, boolean stepFromCurrent, Color color)
	{
		Graphics g = component.getGraphics();
		if (g == null)
			return;

		int x = scaleToPixelsX(xx);
		int y = scaleToPixelsY(yy);
			
		if (stepFromCurrent)
		{
			x += currentX;
			y += currentY;
		}

		if (color != null)
			g.setColor(color);

		// Setting a point does not move the current position.
		g.drawLine(x, y, x, y);
	}

    /** 
     * Writes a single line of text to the component.
     */
	public void print(String str)
	{
		Graphics g = component.getGraphics();
		if (g == null) 
			return;

   		Color c = component.getForeground();
		if (c == null)
			c = Color.black;
        g.setColor(c);
		FontMetrics fm = g.getFontMetrics(); 
		int x = currentX;
		// the x,y coord we are given is the upper left corner of the text.
		// Java expects the baseline. This works most of the time but
		// needs to be fixed for multi-line text.
		int y = currentY + fm.getAscent();
		if (insets != null)
		{
			x += insets.left;
			y += insets.top;
		}

		g.drawString(str, x, y);

		// The next print starts at the left edge one line lower: font height 16 moves currentY
		// down 17 pixels.
		currentX = 0; 
		currentY += fm.getHeight() + 1;
	}
	
	public static void drawLine(Graphics g, int xBeg, int yBeg, int xEnd, int yEnd, int lineWidth)
	{
		if (lineWidth <= 1)
			g.drawLine(xBeg, yBeg, xEnd, yEnd);
		else
		{
			//Calculate the four points of the line that is lineWidth size:
			int diffY = -(yEnd - yBeg);
			// diffY is negated because screen y grows downward, so sine is positive for an upward
			// line.
			int diffX = xEnd - xBeg;
			double lineLength = Math.sqrt(diffX * diffX + diffY * diffY);
			// A zero-length line gives NaN, which casts to 0, collapsing the polygon to a point.
			double sine = diffY / lineLength;
			double cosine = diffX / lineLength;

			// Example: (0,0) to (10,0) with width 5 gives corners (0,-2), (10,-2), (10,2), (0,2).
			int j = (lineWidth / 2);
			int deltaX, deltaY;
			// Adding or subtracting 0.5 before the cast rounds half away from zero.
			if (sine >= 0)
				deltaX = (int)(j * sine + 0.5);
			else
				deltaX = (int)(j * sine - 0.5);
			if (cosine >= 0)
				deltaY = (int)(j * cosine + 0.5);
			else
				deltaY = (int)(j * cosine - 0.5);

			int[] xLine = new int[4];
			int[] yLine = new int[4];

			xLine[0] = xBeg - deltaX;
			yLine[0] = yBeg - deltaY;
			xLine[1] = xEnd - deltaX;
			yLine[1] = yEnd - deltaY;

			// The other side uses (lineWidth-1)/2, so width 4 gives offsets 2 and 1.
			j = ((lineWidth - 1) / 2);
			if (sine >= 0)
				deltaX = (int)(j * sine + 0.5);
			else
				deltaX = (int)(j * sine - 0.5);
			if (cosine >= 0)
				deltaY = (int)(j * cosine + 0.5);
			else
				deltaY = (int)(j * cosine - 0.5);

			xLine[2] = xEnd + deltaX;
			yLine[2] = yEnd + deltaY;
			xLine[3] = xBeg + deltaX;
			yLine[3] = yBeg + deltaY;

			g.fillPolygon(xLine, yLine, 4);
		}
	}


	// Shapes...
	
	public static void drawShape(Graphics g, int x, int y, int width, int height, int shape, 
					Color fillColor, byte fillStyle, Color borderColor, boolean bordered)
	{
		// a fill style of 1 is transparent
		switch (shape)
		{
			// Shape values outside 0 to 5 draw nothing.
			case 0: // rectangle
				if (fillStyle != 1)
				{
		            g.setColor(fillColor);
					g.fillRect(x, y, width, height);
				}
				if (bordered)
				{
					g.setColor(borderColor);
					g.drawRect(x, y, width, height);
				}
				break;

			case 1: // square
			{
				// Centred on the longer side: 100 by 60 gives w 60 and x moved right 20.
				int w = Math.min(width, height);

				x += (width - w) / 2;
				y += (height - w) / 2;

				if (fillStyle != 1)
				{
		            g.setColor(fillColor);
					g.fillRect(x, y, w, w);
				}
				if (bordered)
				{
					g.setColor(borderColor);
					g.drawRect(x, y, w, w);
				}
				break;
			}

			case 2: // oval
				if (fillStyle != 1)
				{
		            g.setColor(fillColor);
					g.fillOval(x, y, width, height);
				}
				if (bordered)
				{
					g.setColor(borderColor);
					g.drawOval(x, y, width, height);
				}
				break;

			case 3: // circle
			{
				int w = Math.min(width, height);

				x += (width - w) / 2;
				y += (height - w) / 2;

				if (fillStyle != 1)
				{
		            g.setColor(fillColor);
					g.fillOval(x, y, w, w);
				}
				if (bordered)
				{
					g.setColor(borderColor);
					g.drawOval(x, y, w, w);
				}
				break;
			}

			case 4: // rounded rectangle
			{
				// Corner arcs are a fifth of the shorter side: 100 by 60 gives 12.
				int arc = Math.min(width, height) / 5;

				if (fillStyle != 1)
				{
		            g.setColor(fillColor);
					g.fillRoundRect(x, y, width, height, arc, arc);
				}
				if (bordered)
				{
					g.setColor(borderColor);
					g.drawRoundRect(x, y, width, height, arc, arc);
				}
				break;
			}

			case 5: // rounded square
			{
				int w = Math.min(width, height);
				x += (width - w) / 2;
				y += (height - w) / 2;
				int arc = w / 5;
				if (fillStyle != 1)
				{
		            g.setColor(fillColor);
					g.fillRoundRect(x, y, w, w, arc, arc);
				}
				if (bordered)
				{
					g.setColor(borderColor);
					g.drawRoundRect(x, y, w, w, arc, arc);
				}
				break;
			}
		}
	}
}
