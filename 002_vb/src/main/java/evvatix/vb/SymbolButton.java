package evvatix.vb;

import java.awt.Font;
import java.awt.Graphics2D;

import javax.swing.UIManager;

/**
 * A JButton that paints a symbol, such as an arrow, a square, a circle,
 * a plus or a minus, instead of text.
 */

public class SymbolButton extends javax.swing.JButton
{
    public static final int LEFT_ARROW = 0;
    public static final int LEFT_ARROW_LINE = 1;
    public static final int RIGHT_ARROW = 2;
    public static final int RIGHT_ARROW_LINE = 3;
    public static final int RIGHT_ARROW_ASTERISK = 4;
    public static final int DOUBLE_LINE = 5;
    public static final int SQUARE = 6;
    public static final int CIRCLE = 7;
    public static final int DOUBLE_RIGHT_ARROW = 8;
    public static final int DOUBLE_LEFT_ARROW = 9;
    public static final int UP_ARROW = 10;
    public static final int DOWN_ARROW = 11;
    public static final int PLUS = 12;
    public static final int MINUS = 13;

    private int symbol;
    private java.awt.Paint symbolColor = java.awt.Color.black;

    /**
     * Shared by all instances and refreshed by whichever button last ran updateUI.
     */
    private static java.awt.Color shadow;
    private static java.awt.Color highlight;
    private static java.awt.Insets noInset = new java.awt.Insets(0, 0, 0, 0);
    private static java.awt.Dimension stdPrefSize = new java.awt.Dimension(18, 20);
    private static java.awt.Dimension stdMinSize = new java.awt.Dimension(6, 6);
    private static java.awt.Dimension stdMaxSize = new java.awt.Dimension(4681, 4681);


    /**
    * Constructors
    */
    public SymbolButton() {
        this(RIGHT_ARROW);
    }

    public SymbolButton(int symbol) {
		this.symbol = symbol;
        // setText is overridden to do nothing, so no text is ever shown and this call has no
        // effect.
        setText( null );
        setMinimumSize( stdMinSize );
        setMaximumSize( stdMaxSize );
        setPreferredSize( stdPrefSize );
        setRequestFocusEnabled(false);
        setDefaultCapable(false);
        updateUI();
	}

	public void updateUI() {
        super.updateUI();
        shadow = UIManager.getColor("controlShadow");
        highlight = UIManager.getColor("controlLtHighlight");
	}


	/* @return int - Symbol type
	 */
	public int getSymbol() {
		return symbol;
	}

	/**
	 * @param int symbol
	 */
	public void setSymbol(int symbol) {
		this.symbol = symbol;
	}

	/* @return Paint - Symbol color
	 */
	public java.awt.Paint getSymbolColor() {
		return symbolColor;
	}

	/**
	 * Set the symbol color manually by passing the Paint object in.
	 * @param Paint c
	 */
	public void setSymbolColor( java.awt.Paint c ) {
		symbolColor = c;
	}

    /**
     * @see java.awt.Component#setForeground
     */
    public void setForeground( java.awt.Color c ) {
        symbolColor = c;
        super.setForeground( c );
    }

    /**
    * Text is not usually needed for an arrow button.  We make sure
    * that this is the case.
    * No Args.
    */
    public void setText(String s) { }

    /**
    * Paint the button face and then the symbol, shifted while the
    * button is pressed and embossed while it is disabled.
	 */
    public void paintComponent(java.awt.Graphics g) {
        super.paintComponent(g);

        boolean pressed = getModel().isPressed();
        boolean enabled = isEnabled();

        int w = getWidth();
        int h = getHeight();

        // draw symbol
        if (pressed) {
            // While pressed the symbol shifts 1 pixel down and right; the matching translate below
            // restores the origin.
            g.translate(1,1);
        }

        ((Graphics2D)g).setPaint(symbolColor);
		if (enabled) {
			paintSymbol(g, symbol, w, h);
		}
		else {
			// A highlight copy offset by 1 pixel under a shadow copy at the normal place gives the
			// disabled, embossed look; setColor here replaces symbolColor.
			g.translate(1, 1);
			g.setColor(highlight);
			paintSymbol(g, symbol, w, h);
			g.translate(-1, -1);
			g.setColor(shadow);
			paintSymbol(g, symbol, w, h);
		}

        if (pressed) {
            g.translate(-1,-1);
        }
    }

	private static void paintSymbol(java.awt.Graphics g, int symbol, int w, int h) {
		// Two thirds of the smaller side, less 1: an 18x20 button gives min(12, 12) - 1 = 11.
		int size = Math.min(w / 3 * 2, h / 3 * 2);

		size--;
		if (symbol == UP_ARROW || symbol == DOWN_ARROW) {
			// The triangle is about size / 2 tall, so y centers that height: (20 - 5) / 2 = 7.
			paintTriangle(g, (w - size) / 2, (h - size / 2) / 2, size, symbol);
		}
		else if (symbol == SQUARE) {
			size--;
			g.fillRect((w - size) / 2, (h - size) / 2, size, size);
		}
		else if (symbol == CIRCLE) {
			size--;
			g.fillOval((w - size) / 2, (h - size) / 2, size, size);
		}
		else if (symbol == PLUS || symbol == MINUS) {
			if (symbol == PLUS) {
				// Bars are 3 pixels thick, starting 2 pixels left of or above the center.
				g.fillRect(w / 2 - 2, (h - size) / 2, 3, size);
			}
			g.fillRect((w - size) / 2, h / 2 - 2, size, 3);
		}
		else {
			// Horizontal arrows are about half as wide as tall: size 11 gives 6.
			int symbolWidth = (size + 1) / 2;
			int x = (w - symbolWidth) / 2;
			int y = (h - size) / 2;
			int right = x + symbolWidth - 1;
			int bottom = y + size - 1;

			if (symbol == LEFT_ARROW_LINE || symbol == DOUBLE_LINE) {
				x--;
				if (symbol != DOUBLE_LINE) {
					x--;
				}
				// x++ as an argument is read after the first x, so the lines fall at x and x + 1;
				// with the x++ below, a 1 pixel gap is left before the arrow.
				g.drawLine(x, y, x++, bottom);
				g.drawLine(x, y, x++, bottom);
				x++;
				right++;
			}
			if (symbol == DOUBLE_LEFT_ARROW) {
				// Both triangles are centered together; the second is drawn by the LEFT_ARROW step
				// below at x + symbolWidth.
				x = (w - symbolWidth * 2) / 2 - 1;
				paintTriangle(g, x, y, size, LEFT_ARROW);
				x += symbolWidth;
			}
			if (symbol == LEFT_ARROW || symbol == LEFT_ARROW_LINE || symbol == DOUBLE_LEFT_ARROW) {
				paintTriangle(g, x, y, size, LEFT_ARROW);
			}
			if (symbol == RIGHT_ARROW_LINE || symbol == DOUBLE_LINE) {
				if (symbol != DOUBLE_LINE) {
					right++;
				}
				// The lines sit at right + 1 and right (right and right - 1 for DOUBLE_LINE), and
				// the arrow then moves 2 pixels left of them.
				g.drawLine(right, y, right, bottom);
				right--;
				g.drawLine(right, y, right, bottom);
				x -= 2;
				right -= 2;
			}
			if (symbol == RIGHT_ARROW_ASTERISK) {
				g.setFont(new Font("SanSerif", Font.PLAIN, Math.min(w, h)));
				java.awt.FontMetrics fm = g.getFontMetrics();
				// The arrow and asterisk are centered together; the text baseline is the bottom
				// edge.
				x = (w - symbolWidth - fm.stringWidth("*")) / 2;
				g.drawString("*", x + symbolWidth + 1, h);
			}
			if (symbol == DOUBLE_RIGHT_ARROW) {
				x = (w - 2 * symbolWidth) / 2;
				paintTriangle(g, x, y, size, RIGHT_ARROW);
				x += symbolWidth;
			}
			if (symbol == RIGHT_ARROW || symbol == RIGHT_ARROW_LINE || symbol == DOUBLE_RIGHT_ARROW || symbol == RIGHT_ARROW_ASTERISK) {
				paintTriangle(g, x, y, size, RIGHT_ARROW);
			}
		}
	}

    /**
    * Paint a triangle of a fixed size and direction.
    * int width and height of the triangle
    * java.awt.Graphics g pipeline to draw in
    * int x, y start drawing at location x, y
    */
    private static void paintTriangle(java.awt.Graphics g, int x, int y, int size,
          int direction) {

		// Translate co-ordinates, draw triangle & re-translate
        g.translate(x, y);

		int j = 0;
        // Size 11 becomes 12, m = 6 becomes 5, and the triangle is max(6, 2) = 6 lines deep, so
        // its base spans 0..10.
        size++;
  		int m = size / 2;

		// Makes an even m odd by subtracting 1; an odd m is unchanged.
		m += m % 2 - 1;
        size = Math.max(size / 2, 2);

		// Any other direction draws nothing.
		switch (direction) {
			case UP_ARROW:
				for (int i = 0; i < size; i++) {
					g.drawLine(m - i, i, m + i, i);
				}
				break;
			case DOWN_ARROW:
				for (int i = size - 1; i >= 0; i--) {
					g.drawLine(m - i, j, m + i, j);
					j++;
				}
				break;
			case RIGHT_ARROW:
				for (int i = size - 1; i >= 0; i--) {
					g.drawLine(j, m - i, j, m + i);
					j++;
				}
				break;
			case LEFT_ARROW:
				for (int i = 0; i < size; i++) {
					g.drawLine(i, m - i, i, m + i);
				}
				break;
		}
        g.translate(-x,-y);
    }
}
