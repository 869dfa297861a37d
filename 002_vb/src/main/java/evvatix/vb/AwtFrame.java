package evvatix.vb;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * A {@code Container} that provides an embossed line around it with a caption
 * at the top like a VB frame does. 
 */
public class AwtFrame extends Container
{
    private String tag;

    private String caption;

    protected CheckboxGroup optionButtonGroup = null;

    /** Constructs an AwtFrame. */
    public AwtFrame()
    {
        setLayout(null);
    }

    /** Paints the frame. */
    public void paint(Graphics g)
    {
        // fill with the background color
        g.setColor(getBackground());
        Dimension d = getSize();
        g.fillRect(0, 0, d.width-1, d.height-1);

        // draw an emboss around the group of options
        int margin = 1;
        String text = " " + (caption == null ? "" : caption) + " ";
        FontMetrics metrics = g.getFontMetrics();
        int strHeight = metrics.getHeight();
        int strWidth = metrics.stringWidth(text);
        int stringx = 8;
        int stringy = metrics.getAscent();
        // The border's top edge sits at half the text height, so it runs through the middle of the
        // caption.
        int starty = strHeight / 2;
        int w = getSize().width - 2 * margin - 1;
        int h = getSize().height - margin - starty - 1;
        // A white rectangle one pixel below and right of the gray one gives the etched look.
        g.setColor(Color.white);
        g.drawRect(margin+1, starty+1, w, h);
        g.setColor(Color.gray);
        g.drawRect(margin, starty, w, h);
        g.setColor(getBackground());
        // A background-coloured strip behind the caption breaks the border where the text sits.
        g.fillRect(stringx-1, 0, strWidth+2, strHeight);
        g.setColor(getForeground());
        g.drawString(text, stringx, stringy);

        // Children are painted last so they appear over the border.
        super.paint(g);
    }

    /** 
      * Adds an option button to the group of exclusive buttons within the frame.
      * This does the same as {@code add()} except it assigns an option button
      * group to the frame to make it shared by all option buttons within the frame.
      */
    public void addExclusiveButton(Checkbox obj)
    {
        add(obj);

        // One group is created on first use and shared, so only one option button in the frame can
        // be checked.
        if (optionButtonGroup == null)
            optionButtonGroup = new CheckboxGroup();

        obj.setCheckboxGroup(optionButtonGroup);
    }

    /** Returns the string displayed at the top of the frame. */
    public String getCaption()
    {
        return caption;
    }

    /** Sets the string displayed at the top of the frame. */
    public void setCaption(String s)
    {
        caption = s;
    }

    /** Returns a user specified value associated with this frame. */
    public String getTag()
    {
        return tag;
    }

    /** Associates a user specified value with this frame. */
    public void setTag(String s)
    {
        tag = s;
    }
}
