package evvatix.vb;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * An image stored in a ListImages collection under a key.
 */
public class ListImage extends JPanel {
    private Object data = null;
    private String key = null;
    private Image image = null;
    private ImageIcon imageIcon = null;
    private ListImages images = null;

    public ListImage(ListImages images, String key) {
        this.images = images;
        this.key = key;
    }

    /**
     * Returns the image as an icon. The icon is created on first use and reused afterwards.
     */
    public ImageIcon getIcon() {
        // The icon is created once and rebuilt after setImage replaces the image.
        if (imageIcon != null) return imageIcon;
        if (image != null) {
            imageIcon = new ImageIcon(image);
        }
        return imageIcon;
    }

    /**
     * Returns an icon of the image scaled to the provided size.
     * The icon returned by getIcon is not affected.
     */
    public ImageIcon getScaledIcon(int width, int height) {
        // A new icon is built at the requested size on every call.
        // With no image, null is returned.
        if (image != null) {
            return new ImageIcon(getScaledImage(width, height));
        }
        return null;
    }

    /**
     * Returns the image.
     */
    public Image getImage() {
        return image;
    }

    /**
     * Returns image scaled to the provided size.
     */
    public Image getScaledImage(int width, int height) {
        // Needs an image to be set; with none, this throws a NullPointerException.
        return image.getScaledInstance(width, height, Image.SCALE_DEFAULT);
    }

    /**
     * Sets the image.
     */
    public void setImage(Image img) {
        image = img;
        imageIcon = null;
    }

    /**
     * Loads the image with the given name.
     */
    public void setImage(String imageName) {
        image = Screen.loadImage(imageName);
        imageIcon = null;
    }

    /**
     * Returns the position of this object in its collection.
     */
    public int getIndex() {
        return images.getCollection().getIndex(key);
    }

    /**
     * moves the object to a new position
     */
    public void setIndex(int index) throws IndexOutOfBoundsException {
        // The index applies to positions after this object has been removed, and the key stays the
        // same.
        images.remove(key);
        images.getCollection().add(this, key, index, 0);
    }

    /**
     * Returns the key used to look up this object in its collection.
     */
    public String getKey() {
        return key;
    }

    /**
     * Sets the key used to look up this object in its collection.
     * A null or empty key is ignored.
     */
    public void setKey(String newkey) {
        if (newkey == null || newkey.equals("")) return;
        // The collection is re-keyed before the field changes, so this object's key and the
        // collection's key for it match.
        images.getCollection().changeKey(key, newkey);
        key = newkey;
    }

    /**
     * Returns the application data associated with the object.
     */
    public Object getData() {
        return data;
    }

    /**
     * Sets the application data associated with the object.
     */
    public void setData(Object value) {
        data = value;
    }

}
