package evvatix.vb;

import java.awt.AWTEventMulticaster;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Vector;

/**
 * A lightweight AWT label that supports multiple lines, word wrapping,
 * auto sizing and text alignment.
 */
public class AwtLabel extends Component
{
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int CENTER = 2;

    // tag is used at runtime to store any user specified object in the label
    private String tag;

    protected String label;
    protected Vector lines;
    protected int num_lines;
    protected int margin_width = 1;
    protected int margin_height = 0;
    protected int maxChars = -1;

    // Cached font measurement data computed on the go
    protected int line_height, line_ascent;
    protected int[] line_widths;
    protected int max_width;

    // The label text alignment (0=left, 1=right, 2=center)
    protected int alignment = LEFT;

    /** Indicates that the background is to be drawn. */
    protected boolean opaque = true;

    /** Indicates that the preferred size is computed from the text. */
    protected boolean autoSize;

    /** Indicates that word wrapping is to be used. */
    protected boolean wordWrap;

    /** List of TextListeners. */
    protected TextListener labelChangedListener = null;

    // default constructor creates an empty label
    public AwtLabel()
    {
        setBackground(SystemColor.control);
        setForeground(SystemColor.menuText);
        setFont(Screen.getDefaultFont());
    }

    /** Creates an AwtLabel from string label. */
    public AwtLabel(String label, int margin_width, int margin_height, int alignment, int maxColumns)
    {
        this.margin_width = margin_width;
        this.margin_height = margin_height;
        this.alignment = alignment;
        autoSize = true;
        maxChars = maxColumns;

        setFont(Screen.getDefaultFont());
        setBackground(SystemColor.control);
        setForeground(SystemColor.menuText);
        newLabel(label);
    }

    /** Returns the style of the label. */
    public int getBackStyle() { return opaque ? 1 : 0; }

    /** Sets the style of the label. If 0, the background will not be drawn. */
    public void setBackStyle(int s)
    {
        if (s == 0)
            opaque = false;
        else
            opaque = true;
    }

    /** Returns the auto size setting. */
    public boolean isAutoSize() { return autoSize; }

    /** Sets the auto size setting. */
    public void setAutoSize(boolean s) { autoSize = s; }

    /** Returns whether word wrapping is enabled. */
    public boolean isWordWrap() { return wordWrap; }

    /** Sets whether word wrapping is enabled. */
    public void setWordWrap(boolean s) { wordWrap = s; }

    /**
     * Returns the label text alignment (LEFT, RIGHT, or CENTER).
     * @see #LEFT
     * @see #RIGHT
     * @see #CENTER
     */
    public int getAlignment() { return alignment; }

    /** Sets the label text alignment (LEFT, RIGHT, or CENTER). */
    public void setAlignment(int a) { alignment = a; repaint(); }

    /** Returns the user specified tag associated with this label. */
    public String getTag()
    {
        return tag;
    }

    /** Sets the user specified tag associated with this label. */
    public void setTag(String s)
    {
        tag = s;
    }

    // Process the text to update our internal data structures
    protected void newLabel(String label)
    {
        if (label == null) label = "";

        String oldLabel = this.label;

        // replace tabs with spaces
        this.label = label = label.replace('\t', ' ');

        // When wrapping or fixed in size, the column limit comes from the current width. It is the
        // whole label length if the label fits, otherwise the width divided by the width of "x";
        // for example, 100 pixels with a 6-pixel "x" gives 16 columns.
        if (wordWrap || !autoSize) {
            // estimate max characters
            FontMetrics fm;
            if (getFont() == null)
                fm = getFontMetrics(Screen.getDefaultFont());
            else
                fm = getFontMetrics(getFont());
            if (fm != null) {
                if (fm.stringWidth(label) <= getSize().width)
                    maxChars = label.length();
                else {
                    maxChars = getSize().width / fm.stringWidth("x");
                }
            }
        }

        lines = new Vector<>();

        int len = label.length();
        int startFrom = 0;
        int index;
        // A trailing newline adds no empty line, and an empty label yields no lines, so the
        // preferred height is just the margins.
        while (startFrom != -1 && startFrom < len) {
            index = label.indexOf("\n", startFrom);
            String line;
            if (index == -1) {
                line = label.substring(startFrom);
                startFrom = -1;
            }
            else {
                line = label.substring(startFrom, index);
                startFrom = index + 1;
            }
            if (maxChars != -1 && line.length() > maxChars) {
                // break the line at spaces
                while (line.length() > maxChars) {
                    // Breaks at the last space within the limit. Failing that it breaks at the
                    // first space, giving a longer line. A line with no spaces stays whole, and
                    // the space at each break is dropped.
                    index = line.lastIndexOf(' ', maxChars);
                    if (index == -1) {
                        index = line.indexOf(' ');
                        if (index == -1) break;
                    }
                    lines.addElement(line.substring(0, index));
                    line = line.substring(index + 1);
                }
                lines.addElement(line);
            }
            else {
                lines.addElement(line);
            }
        }
        num_lines = lines.size();

        line_widths = new int[num_lines];

        if (!label.equals(oldLabel)) {
            fireLabelChangedEvent();
        }
    }

    protected void measure()
    {
        // Without a font or metrics, the cached sizes keep their previous values.
        if (getFont() == null) return;
        FontMetrics fm = getFontMetrics(getFont());

        if (fm == null) {
            return;
        }

        line_height = fm.getHeight();
        line_ascent = fm.getAscent();

        max_width = 0;
        for (int i = 0; i < num_lines; i++) {
            String line = (String)lines.elementAt(i);
            line_widths[i] = fm.stringWidth(line);
            if (line_widths[i] > max_width)
                max_width = line_widths[i];
        }
    }

    public void setText(String label)
    {
        // Clears any column limit from the constructor, so only the width-derived limit applies.
        maxChars = -1;
        newLabel(label);
        measure();
        // With autoSize off, the preferred size is the current size, so the size does not change.
        // setSize re-splits and re-measures the text.
        setSize(getPreferredSize());
        repaint();
    }

    public String getText()
    {
        return label;
    }

    public void setFont(Font f)
    {
        super.setFont(f);
        newLabel(label);
        measure();
        setSize(getPreferredSize());
        repaint();
    }

    /**
     * Resizing re-splits the text because the wrap width depends on the size.
     */
    public void setSize(int width, int height)
    {
        super.setSize(width, height);
        newLabel(label);
        measure();
        repaint();
    }

    public void setBounds(Rectangle r)
    {
        super.setBounds(r);
        newLabel(label);
        measure();
        repaint();
    }

    public void setMarginWidth(int mw) { margin_width = mw; repaint(); }
    public void setMarginHeight(int mh) { margin_height = mh; repaint(); }
    public int getMarginWidth() { return margin_width; }
    public int getMarginHeight() { return margin_height; }

    public void addNotify()
    {
        super.addNotify();
        measure();
        // The text is measured again once the label is added to a container, then the label is
        // sized to fit.
        setSize(getPreferredSize());
    }

    public void addTextListener(TextListener l)
    {
        labelChangedListener = AWTEventMulticaster.add(labelChangedListener, l);
    }

    public void removeTextListener(TextListener l)
    {
        labelChangedListener = AWTEventMulticaster.remove(labelChangedListener, l);
    }

    protected void fireLabelChangedEvent()
    {
        // Every registered listener is called on the calling thread.
        if (labelChangedListener != null)
            labelChangedListener.textValueChanged(new TextEvent(this, TextEvent.TEXT_VALUE_CHANGED));
    }

    public Dimension getPreferredSize()
    {
    	if (autoSize) {
	        // For example, two 15-pixel lines, a widest line of 80 and margins 1 and 0 give 82 by
	        // 30.
	        return new Dimension(max_width + 2*margin_width, num_lines*line_height + 2*margin_height);
        }
        else
            return getSize();
    }

    public Dimension getMinimumSize()
    {
    	if (autoSize) {
	        return new Dimension(max_width, num_lines*line_height);
        }
        else
            return getSize();
    }

    public void paint(Graphics g)
    {
        Dimension d = getSize();

        if (opaque) {
            g.setColor(getBackground());
            g.fillRect(0, 0, d.width, d.height);
        }

        g.setColor(getForeground());
        g.setFont(getFont());

        // The block of lines is centred vertically. For example, a height of 40, two 15-pixel
        // lines and an ascent of 12 put the first baseline at 17.
        int x, y=line_ascent + (d.height - num_lines*line_height)/2;
        for (int i = 0; i < num_lines; i++) {
            switch (alignment) {
            case LEFT:
                x = 1;
                break;
            case RIGHT:
                x = d.width - line_widths[i];
                break;
            case CENTER:
            default:
                x = (d.width - line_widths[i])/2;
                break;
            }
            g.drawString(((String)lines.elementAt(i)).trim(), x, y);
            y += line_height;
        }
    }
}
