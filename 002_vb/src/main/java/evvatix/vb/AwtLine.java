package evvatix.vb;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

/**
 * A component that draws a line between two points given in twips.
 * The points are scaled using the scale mode of the {@code AwtPanel} it is in.
 * @see VbGraphics
 */
public class AwtLine extends Component
{
    // twips coords
    public float x = -1;  
    public float y = -1;
    public float x2 = -1;
    public float y2 = -1;

    /** The color in which the line is drawn */
    public Color lineColor = Color.black;

    /** The thickness of the line in pixels. */
    public byte lineWidth = 1;

    /**
     * Paints the line between its two end points.
     */
    public void paint(Graphics g)
    {
        g.setColor(lineColor);
        // Ends are converted from twips on every paint, so a change of the panel's scale mode
        // takes effect without resetting them.
        VbGraphics.drawLine(g, scaleX(x), scaleY(y), scaleX(x2), scaleY(y2), lineWidth);
    }

    /** Adjusts the bounds to encompass the endpoints of the line. */
    public synchronized void setupBounds()
    {
        // Uses the parent's scale, so the result depends on the line already being in its panel.
        int x = scaleX(this.x);
        int y = scaleY(this.y);
        int x2 = scaleX(this.x2);
        int y2 = scaleY(this.y2);

        int xBounds = Math.min(x, x2);                    
        int yBounds = Math.min(y, y2);
        // Bounds are left unchanged while either end maps to a negative position, such as the
        // initial -1.
        if (xBounds < 0 || yBounds < 0) return;
        // account for the line thickness plus one pixel
        int width = Math.abs(x2 - x) + lineWidth + 1;
        int height = Math.abs(y2 - y) + lineWidth + 1;
        // Bounds start at the parent's origin, so paint can draw in the parent's coordinates. For
        // example, ends (10,20) and (50,20) at width 1 give a size of 52 by 22.
        setBounds(0, 0, xBounds + width, yBounds + height);
    }

    /** Returns the color of the line. */
    public Color getLineColor() 
    {
        return lineColor;
    }

    /** Changes the color of the line. */
    public void setLineColor(Color color)
    {
        lineColor = color;
    }

    /** Returns the thickness of the line in pixels. */
    public int getLineWidth() 
    {
        return lineWidth;
    }

    /** Changes the thickness of the line. */
    public void setLineWidth(int width)
    {
        // Stored as a byte, so values outside -128..127 wrap; for example, 200 becomes -56.
        lineWidth = (byte)width;
    }

    /** Returns the x coordinate of the one end of the line. */
    public float getX1() { return x; }
    
    /** Sets the x coordinate of the one end of the line. */
    public void setX1(float x) { this.x = x; setupBounds(); }

    /** Returns the x coordinate of the other end of the line. */
    public float getX2() { return x2; }
    
    /** Sets the x coordinate of the other end of the line. */
    public void setX2(float x) { this.x2 = x; setupBounds(); }

    /** Returns the y coordinate of the one end of the line. */
    public float getY1() { return y; }
    
    /** Sets the y coordinate of the one end of the line. */
    public void setY1(float y) { this.y = y; setupBounds(); }

    /** Returns the y coordinate of the other end of the line. */
    public float getY2() { return y2; }
    
    /** Sets the y coordinate of the other end of the line. */
    public void setY2(float y) { this.y2 = y; setupBounds(); }

    // 3 is the twips scale mode
    private int scaleX(float x)
    {
        // Inside an AwtPanel, the panel converts from twips to its own scale mode; anywhere else a
        // fixed twip-to-pixel factor is used.
        if (getParent() instanceof AwtPanel) {
            AwtPanel panel = (AwtPanel)getParent();
            return (int)panel.scaleX(x, panel.getScaleMode(), 3);
        }
        else
            return (int)(x * Screen.pixelsPerTwip);
    }

    private int scaleY(float y)
    {
        if (getParent() instanceof AwtPanel) {
            AwtPanel panel = (AwtPanel)getParent();
            return (int)panel.scaleY(y, panel.getScaleMode(), 3);
        }
        else
            return (int)(y * Screen.pixelsPerTwip);
    }
}
