package evvatix.vb;

import evvatix.util.HashList;

import java.awt.Image;

/**
 * ListImages: Contains ListImage objects that each have a Picture and key property.
 */
public class ListImages {

    private HashList col = null;

    public ListImages() {
        col = new HashList();
    }

    /**
     * Returns a reference to a ListImage object in the ListImages object by using either
     * its index or its key.
     */
    public ListImage getItem(int index) {
        // An index out of range returns null instead of throwing.
        if (index < 0 || index >= col.size()) return null;
        Object obj = col.get(index);
        // Entries that are not ListImage objects are returned as null.
        return (obj instanceof ListImage) ? (ListImage)obj : null;
    }

    /**
     * Returns a reference to a ListImage object in the ListImages object by using either
     * its index or its key.
     */
    public ListImage getItem(String key) {
        Object obj = col.get(key);
        return (obj instanceof ListImage) ? (ListImage)obj : null;
    }

    /**
     * Returns the number of ListImage objects in the collection.
     */
    public int getCount() {
        return col.size();
    }

    /**
     * Adds a new item to the collection.
     * @param index the position to insert the ListImage (start at 0);
     * 		if negative, the ListImage is appended
     * @param key may be null, in which case the next key of the collection is used
     * @param val a reference to an Image object
     */
    public ListImage add(int index, String key, Image val) throws IndexOutOfBoundsException {
        // Only null gets a generated key; an empty string is used as the key as it is.
        if (key == null) key = col.getNextKey();
        ListImage image = new ListImage(this, key);
        image.setImage(val);
        // Any negative index appends to the end.
        if (index >= 0) {
            col.add(image, key, index);
        } else {
            col.add(image, key);
        }
        return image;
    }

    /**
     * Removes an ListImage object from the collection by using its Index value.
     */
    public void remove(int index) {
        col.remove(index);
    }

    /**
     * Removes a ListImage object from the collection by using the key supplied when adding
     * the ListImage object to the collection.
     */
    public void remove(String key) {
        col.removeKey(key);
    }

    /**
     * Removes all objects from the collection.
     */
    public void clear() {
        col.clear();
    }

    public HashList getCollection() {
        return col;
    }

}
