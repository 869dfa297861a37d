package evvatix.swing;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import javax.swing.JComponent;

/**
 * A straight line across its bounds in the foreground colour: from the bottom-left to the
 * top-right corner when it slants up, else from the top-left to the bottom-right. A bounds as
 * thin as the line gives a horizontal or vertical line.
 */
public class DsLine extends JComponent {
	private final float lineWidth = 1f;
	private boolean slantingUp = false;

	public float getLineWidth() {
		return lineWidth;
	}

	public void setLineSlantingUp(boolean up) {
		slantingUp = up;
		repaint();
	}

	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setColor(getForeground());
		g2.setStroke(new BasicStroke(lineWidth));
		float half = lineWidth / 2;
		float right = getWidth() - half;
		float bottom = getHeight() - half;
		if (slantingUp)
			g2.draw(new Line2D.Float(half, bottom, right, half));
		else
			g2.draw(new Line2D.Float(half, half, right, bottom));
		g2.dispose();
	}
}
