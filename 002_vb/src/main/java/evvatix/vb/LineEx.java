/*
 * Keeps a line's endpoints in the parent's scale units and places this DsLine subclass tightly
 * around them. Each endpoint setter calls setupBounds straight away, so the bounds follow every
 * change. Either endpoint may come first in the stored values.
 */
package evvatix.vb;

import evvatix.swing.DsLine;

public class LineEx
   extends DsLine
{
   private String tag;
   public float x = -1;
   public float y = -1;
   public float x2 = -1;
   public float y2 = -1;

   public synchronized void setupBounds() {
      int x = scaleX(this.x);
      int y = scaleY(this.y);
      int x2 = scaleX(this.x2);
      int y2 = scaleY(this.y2);

      int xBounds = Math.min(x, x2);
      int yBounds = Math.min(y, y2);

      if (xBounds < 0 || yBounds < 0) {
         return;
      }

      int width = Math.abs(x2 - x);
      int height = Math.abs(y2 - y);

      // When width is 0, adding 1 to the denominator avoids dividing by zero. So x=x2=20 with y=10
      // and y2=40 gives slope 30.
      double slope = (double)(y2 - y) / (x2 - x + (width == 0 ? 1 : 0));

      int lineWidth = Math.round(getLineWidth());
      // A box thinner than the line is widened to the line width and shifted back by half. For
      // example, height 0 with lineWidth 4 moves yBounds up 2 and sets height 4.
      if (width < lineWidth) {
         xBounds = xBounds - lineWidth / 2;
         width = lineWidth;
      }

      if (height < lineWidth) {
         yBounds = yBounds - lineWidth / 2;
         height = lineWidth;
      }

      // A positive slope, where y grows with x, is drawn as not slanting up. A zero or negative
      // slope slants up, so x=0, x2=40, y=30, y2=10 gives -0.5, which slants up.
      if (slope > 0.0) {
         setLineSlantingUp(false);
      } else {
         setLineSlantingUp(true);
      }
      setBounds(xBounds, yBounds, width, height);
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
