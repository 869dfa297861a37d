package evvatix.vb;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

/**
 * A control that shows an image, at its natural size or stretched to fill the control.
 */
public class VbImage extends JComponent {
    private Image image;
    private boolean stretchToFit;

    /**
     * Sets the image shown; null clears it.
     */
    public void setImage(Image image) {
        this.image = image;
        repaint();
    }

    /**
     * True scales the image to the bounds of the control, false paints it at its natural size.
     */
    public void setStretchToFit(boolean stretchToFit) {
        this.stretchToFit = stretchToFit;
        repaint();
    }

    /**
     * True draws a 1-pixel black line around the control.
     */
    public void setOutlined(boolean outlined) {
        setBorder(outlined ? BorderFactory.createLineBorder(Color.black) : null);
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (image == null)
            return;
        if (stretchToFit)
            g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
        else
            g.drawImage(image, 0, 0, this);
    }
}
