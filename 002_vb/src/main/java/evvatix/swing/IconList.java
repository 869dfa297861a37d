package evvatix.swing;

import javax.swing.Icon;

/**
 * A list of icons, looked up by index or by key.
 */
public interface IconList {
    public Icon getIcon(int index);

    public Icon getIcon(String key);
}
