/*
 * Declares what a form window offers callers. This covers its lifecycle (init, show, hide, unload,
 * dispose), Form_* event hooks, position, size and scaling, title and icon, and child lookup by
 * name or index.
 */
package evvatix.vb;

import evvatix.util.Variant;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Point;

/**
 * A common interface for forms.
 */
public interface Form {
    public void init();

    public Component getActiveControl();

    public boolean isInitialized();

    public void unload();

    public void setVisible(boolean visible);

    public Cursor getCursor();

    public void setCursor(Cursor cursor);

    public void Form_Activate();

    public void Form_Deactivate();

    /**
     * Declared twice, with an int and with a Variant cancel argument, so an implementing class
     * must provide both overloads.
     */
    public void Form_Unload(int cancel);

    public void Form_Unload(Variant cancel);

    /**
     * Same pairing as Form_Unload: cancel comes as a Variant or an int, with the unload mode as an
     * int in both.
     */
    public void Form_QueryUnload(Variant cancel, int unloadMode);

    public void Form_QueryUnload(int cancel, int unloadMode);

    public void showForm();

    public void hideForm();

    public String getName();

    public void setName(String name);

    public void dispose();

    /**
     * Looks a child up by name, unlike getComponent(int) further down, which takes a position.
     */
    public Component getComponent(String name);

    public int getFormX();

    public int getFormY();

    public void setFormLocation(int x, int y);

    public void setFormSize(int width, int height);

    public int getStartUpPosition();

    public void setStartUpPosition(int position);

    public Image getImage();

    public String getTitle();

    public void setTitle(String title);

    public Image getIcon();

    public void setIcon(Image image);

    /**
     * Takes the length plus source and target scale codes as ints; scaleY mirrors it for heights.
     */
    public double scaleX(double width, int fromScale, int toScale);

    public double scaleY(double height, int fromScale, int toScale);

    public void showForm(int result, Form owner);

    public void printForm();

    public void zOrder(int position);

    public int getWindowState();

    public void setWindowState(int windowState);

    /**
     * From here on the signatures match java.awt.Container and Component methods (add, remove,
     * getParent, colors, font, bounds), so a Container subclass can satisfy them by inheritance.
     */
    public Component getComponent(int index);

    public int getComponentCount();

    public Component add(Component comp, int index);

    public void remove(int index);

    public Container getParent();

    public boolean isVisible();

    public boolean isShowing();

    public boolean isEnabled();

    public void setEnabled(boolean b);

    public Color getForeground();

    public void setForeground(Color c);

    public Color getBackground();

    public void setBackground(Color c);

    public Font getFont();

    public void setFont(Font font);

    public Point getLocation();

    public void setLocation(int x, int y);

    public Dimension getSize();

    public void setSize(int width, int height);

    public void repaint();

    public void requestFocus();

    public int getWidth();

    public int getHeight();

}
