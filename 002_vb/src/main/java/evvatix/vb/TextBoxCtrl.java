/*
 * Declares the operations callers can use on a text-entry control without naming its class: its
 * tag, the document change callbacks, text listener registration, data binding, text and
 * selection, and many JComponent and Component methods. TextBox implements the first groups itself
 * and inherits the rest from JTextField. In TextBox, edits reach insertUpdate, removeUpdate or
 * changedUpdate, which pass a text-changed event to each registered TextListener. setDataSource
 * registers the box with a DataSource and adds a routing listener, and dataChanged writes incoming
 * values back through setText.
 */
package evvatix.vb;

import evvatix.util.Variant;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MenuComponent;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.TextListener;
import java.awt.image.ColorModel;
import java.awt.image.ImageObserver;
import java.awt.image.ImageProducer;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Locale;

import javax.accessibility.AccessibleContext;
import javax.swing.JRootPane;
import javax.swing.JToolTip;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.event.AncestorListener;
import javax.swing.event.DocumentEvent;

public interface TextBoxCtrl
{
	/**
	 * In TextBox the tag is a plain String stored on the box; it has no effect on display or
	 * editing.
	 */
	public String getTag();

	public void setTag(String tag);

	/**
	 * In TextBox these three callbacks are registered on the document by the constructor, and each
	 * one fires a single TEXT_VALUE_CHANGED TextEvent to every TextListener, whatever kind of
	 * change occurred.
	 */
	public void changedUpdate(DocumentEvent e);

	public void insertUpdate(DocumentEvent e);

	public void removeUpdate(DocumentEvent e);

	/**
	 * TextBox keeps these listeners in its listenerList under TextListener.class, so adding the
	 * same listener twice makes it hear each change twice.
	 */
	public void addTextListener(TextListener l);

	public void removeTextListener(TextListener l);

	public String getDataField();

	public void setDataField(String dataField);

	public DataSource getDataSource();

	/**
	 * TextBox detaches from the old source, both removeDataBound and the routing listener, before
	 * it attaches to the new one, so the box is never left bound to two sources; null only
	 * detaches, and passing the current source again removes it and then re-adds it.
	 */
	public void setDataSource(DataSource dataSource);

	/**
	 * TextBox builds a new Variant from getText() on each call, so the value always matches the
	 * current text.
	 */
	public Variant getDataValue();

	/**
	 * A null value becomes "", and any other value goes in through toString(). Because setText
	 * changes the document, TextListeners are notified again, including the routing listener when
	 * the box is bound.
	 */
	public void dataChanged(DataChangeEvent event);

	/**
	 * TextBox starts out with LEFT alignment.
	 */
	public int getHorizontalAlignment();

	public void setHorizontalAlignment(int alignment);

	/**
	 * In TextBox the new text still passes through the document's content-style and MaxLength
	 * filtering, and the caret is then moved to 0. For example, with MaxLength 5,
	 * setText("abcdefg") keeps "abcde": the old text is removed first, then 0 + 7 > 5 and 0 < 5,
	 * so the text is cut to 5 characters.
	 */
	public void setText(String t);

	public String getText();

	public String getSelectedText();

	public boolean isEditable();

	public void setEditable(boolean b);

	/**
	 * Selection start and end are character offsets into the text, as JTextComponent defines them.
	 */
	public int getSelectionStart();

	public void setSelectionStart(int selectionStart);

	public int getSelectionEnd();

	public void setSelectionEnd(int selectionEnd);

	public boolean isPaintingTile();

	public boolean isFocusCycleRoot();

	public boolean isManagingFocus();

	public void setNextFocusableComponent(Component aComponent);

	public Component getNextFocusableComponent();

	public void setRequestFocusEnabled(boolean requestFocusEnabled);

	public boolean isRequestFocusEnabled();

	public void grabFocus();

	public void setPreferredSize(Dimension preferredSize);

	public void setMaximumSize(Dimension maximumSize);

	public void setMinimumSize(Dimension minimumSize);

	public void setBorder(Border border);

	public Border getBorder();

	public Insets getInsets();

	public Insets getInsets(Insets insets);

	public void setAlignmentY(float alignmentY);

	public void setAlignmentX(float alignmentX);

	public void setDebugGraphicsOptions(int debugOptions);

	public int getDebugGraphicsOptions();

	public void registerKeyboardAction(ActionListener anAction, String aCommand, KeyStroke aKeyStroke, int aCondition);

	public void registerKeyboardAction(ActionListener anAction, KeyStroke aKeyStroke, int aCondition);

	public void unregisterKeyboardAction(KeyStroke aKeyStroke);

	public KeyStroke[] getRegisteredKeyStrokes();

	public int getConditionForKeyStroke(KeyStroke aKeyStroke);

	public ActionListener getActionForKeyStroke(KeyStroke aKeyStroke);

	public void resetKeyboardActions();

	public boolean requestDefaultFocus();

	public void setToolTipText(String s);

	public String getToolTipText();

	public String getToolTipText(MouseEvent e);

	public Point getToolTipLocation(MouseEvent e);

	public JToolTip createToolTip();

	public void scrollRectToVisible(Rectangle aRect);

	public void setAutoscrolls(boolean b);

	public boolean getAutoscrolls();

	public Object getClientProperty(Object key);

	public void putClientProperty(Object key, Object value);

	public void setOpaque(boolean isOpaque);

	public void computeVisibleRect(Rectangle visibleRect);

	public Rectangle getVisibleRect();

	public Container getTopLevelAncestor();

	public void addAncestorListener(AncestorListener listener);

	public void removeAncestorListener(AncestorListener listener);

	public void repaint(Rectangle r);

	public void revalidate();

	public boolean isValidateRoot();

	public boolean isOptimizedDrawingEnabled();

	public void paintImmediately(int x, int y, int w, int h);

	public void paintImmediately(Rectangle r);

	public void setDoubleBuffered(boolean aFlag);

	public JRootPane getRootPane();

	public String getName();

	public void setName(String n);

	public Container getParent();


	public Toolkit getToolkit();

	public boolean isValid();

	public boolean isVisible();

	public boolean isShowing();

	public boolean isEnabled();

	public void setEnabled(boolean b);

	/**
	 * enable, disable, show, hide, move, resize, reshape, location, size, bounds, inside, locate
	 * and the other short names are the older AWT aliases of setEnabled, setVisible, setLocation,
	 * setSize, setBounds, getLocation, getSize, getBounds, contains and getComponentAt.
	 */
	public void enable();

	public void enable(boolean b);

	public void disable();

	public boolean isDoubleBuffered();

	public void setVisible(boolean b);

	public void show();

	public void show(boolean b);

	public void hide();

	public Color getForeground();

	public void setForeground(Color c);

	public Color getBackground();

	public void setBackground(Color c);

	public Font getFont();

	/**
	 * TextBox starts out with Screen.getDefaultFont().
	 */
	public void setFont(Font f);

	public Locale getLocale();

	public void setLocale(Locale l);

	public ColorModel getColorModel();

	public Point getLocation();

	public Point getLocationOnScreen();

	public Point location();

	public void setLocation(int x, int y);

	public void move(int x, int y);

	public void setLocation(Point p);

	public Dimension getSize();

	public Dimension size();

	public void setSize(int width, int height);

	public void resize(int width, int height);

	public void setSize(Dimension d);

	public void resize(Dimension d);

	public Rectangle getBounds();

	public Rectangle bounds();

	public void setBounds(int x, int y, int width, int height);

	public void reshape(int x, int y, int width, int height);

	public void setBounds(Rectangle r);

	public int getX();

	public int getY();

	public int getWidth();

	public int getHeight();

	public Rectangle getBounds(Rectangle rv);

	public Dimension getSize(Dimension rv);

	public Point getLocation(Point rv);

	public boolean isOpaque();

	public Dimension getPreferredSize();

	public Dimension preferredSize();

	public Dimension getMinimumSize();

	public Dimension minimumSize();

	public Dimension getMaximumSize();

	public float getAlignmentX();

	public float getAlignmentY();

	public void doLayout();

	public void layout();

	public void validate();

	public void invalidate();

	public Graphics getGraphics();

	public FontMetrics getFontMetrics(Font font);

	/**
	 * TextBox starts out with the text cursor.
	 */
	public void setCursor(Cursor cursor);

	public Cursor getCursor();

	public void paint(Graphics g);

	public void update(Graphics g);

	public void paintAll(Graphics g);

	public void repaint();

	public void repaint(long tm);

	public void repaint(int x, int y, int width, int height);

	public void repaint(long tm, int x, int y, int width, int height);

	public void print(Graphics g);

	public void printAll(Graphics g);

	public boolean imageUpdate(Image img, int infoflags, int x, int y, int w, int h);

	public Image createImage(ImageProducer producer);

	public Image createImage(int width, int height);

	public boolean prepareImage(Image image, ImageObserver observer);

	public boolean prepareImage(Image image, int width, int height, ImageObserver observer);

	public int checkImage(Image image, ImageObserver observer);

	public int checkImage(Image image, int width, int height, ImageObserver observer);

	public boolean contains(int x, int y);

	public boolean inside(int x, int y);

	public boolean contains(Point p);

	public Component getComponentAt(int x, int y);

	public Component locate(int x, int y);

	public Component getComponentAt(Point p);

	public boolean gotFocus(Event evt, Object what);

	public boolean lostFocus(Event evt, Object what);

	public boolean isFocusable();

	public void requestFocus();

	public void transferFocus();

	public void nextFocus();

	public boolean hasFocus();

	public void add(PopupMenu popup);

	public void remove(MenuComponent popup);

	/**
	 * TextBox returns its text here instead of the usual component description, so string
	 * concatenation shows what the user typed.
	 */
	public String toString();

	public void list();

	public void list(PrintStream out);

	public void list(PrintStream out, int indent);

	public void list(PrintWriter out);

	public void list(PrintWriter out, int indent);

	public AccessibleContext getAccessibleContext();
}
