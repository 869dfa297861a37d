/*
 * A lightweight component that draws a straight line between (x, y) and (x2, y2), which are kept
 * in the parent's scale units. Painting and sizing both turn those units into pixels through
 * scaleX and scaleY, and paint then draws the line with the current color and width. Each endpoint
 * setter calls setupBounds right away to resize the component. Colour and width setters do not, so
 * a new width only changes the size at the next endpoint update.
 */
package evvatix.vb;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

public class Line
   extends Component
{
   private String tag;
   public float x = -1;
   public float y = -1;
   public float x2 = -1;
   public float y2 = -1;
   public Color lineColor = Color.black;
   public byte lineWidth = 1;

   @Override
   public void paint(Graphics g) {
      g.setColor(lineColor);
      VbGraphics.drawLine(g, scaleX(x), scaleY(y),
         scaleX(x2), scaleY(y2), lineWidth);
   }

   public synchronized void setupBounds() {
      int x = scaleX(this.x);
      int y = scaleY(this.y);
      int x2 = scaleX(this.x2);
      int y2 = scaleY(this.y2);

      int xBounds = Math.min(x, x2);
      int yBounds = Math.min(y, y2);

      // If either smallest scaled coordinate is negative, the current bounds are kept. An endpoint
      // that still holds its starting -1 can cause this.
      if (xBounds < 0 || yBounds < 0) {
         return;
      }

      // Bounds always start at 0,0 and reach the far end plus the line width plus one pixel. For
      // example, x=10, x2=50 and lineWidth 1 give width 42 and a bounds width of 52.
      int width = Math.abs(x2 - x) + lineWidth + 1;
      int height = Math.abs(y2 - y) + lineWidth + 1;
      setBounds(0, 0, xBounds + width, yBounds + height);
   }

   public Color getLineColor() {
      return lineColor;
   }

   public void setLineColor(Color color) {
      this.lineColor = color;
   }

   public int getLineWidth() {
      return lineWidth;
   }

   public void setLineWidth(int width) {
      // The byte cast wraps any width outside -128..127.
      this.lineWidth = (byte)width;
   }

   public float getX1() {
      return x;
   }

   public void setX1(float x) {
      this.x = x;
      setupBounds();
   }

   public float getX2() {
      return x2;
   }

   public void setX2(float x) {
      this.x2 = x;
      setupBounds();
   }

   public float getY1() {
      return y;
   }

   public void setY1(float y) {
      this.y = y;
      setupBounds();
   }

   public float getY2() {
      return y2;
   }

   public void setY2(float y) {
      this.y2 = y;
      setupBounds();
   }

   // converts from the parent's scale mode to scale mode 3
   private int scaleX(float x) {
      if (getParent() instanceof VbPanel) {
         VbPanel panel = (VbPanel)getParent();
         return (int)panel.scaleX(x, panel.getScaleMode(), 3);
      }
      return (int)(x * Screen.pixelsPerTwip);
   }

   private int scaleY(float y) {
      if (getParent() instanceof VbPanel) {
         VbPanel panel = (VbPanel)getParent();
         return (int)panel.scaleY(y, panel.getScaleMode(), 3);
      }
      return (int)(y * Screen.pixelsPerTwip);
   }

   public String getTag() {
      return tag;
   }

   public void setTag(String tag) {
      this.tag = tag;
   }
}
