package evvatix.util;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * An ordered list with string keys and 0-based indexes.
 */
public class HashList {
    private final ArrayList<Object> items = new ArrayList<Object>();
    private final ArrayList<String> keys = new ArrayList<String>();
    private final HashMap<String, Object> byKey = new HashMap<String, Object>();
    private int nextKey = 0;

    public void add(Object item, String key) {
        add(item, key, items.size());
    }

    /**
     * Inserts <i>item</i> under <i>key</i> at <i>index</i>; a key already present throws.
     */
    public void add(Object item, String key, int index) {
        if (index < 0 || index > items.size())
            throw new IndexOutOfBoundsException("Index: " + index);
        if (key != null && byKey.containsKey(key))
            throw new IllegalArgumentException("Key already in list: " + key);
        items.add(index, item);
        keys.add(index, key);
        if (key != null)
            byKey.put(key, item);
    }

    /**
     * As add(item, key, index); the fourth argument is not used.
     */
    public void add(Object item, String key, int index, int unused) {
        add(item, key, index);
    }

    public Object get(int index) {
        return items.get(index);
    }

    /**
     * Returns the item with <i>key</i>, or null.
     */
    public Object get(String key) {
        return key == null ? null : byKey.get(key);
    }

    /**
     * Returns the index of <i>key</i>, or -1.
     */
    public int getIndex(String key) {
        return key == null ? -1 : keys.indexOf(key);
    }

    /**
     * Returns a key not yet in the list.
     */
    public String getNextKey() {
        String k;
        do {
            k = "#" + (nextKey++);
        } while (byKey.containsKey(k));
        return k;
    }

    public void remove(int index) {
        items.remove(index);
        String key = keys.remove(index);
        if (key != null)
            byKey.remove(key);
    }

    public void removeKey(String key) {
        int i = getIndex(key);
        if (i >= 0)
            remove(i);
    }

    public void changeKey(String oldKey, String newKey) {
        int i = getIndex(oldKey);
        if (i < 0)
            throw new IllegalArgumentException("Key not in list: " + oldKey);
        byKey.remove(oldKey);
        keys.set(i, newKey);
        if (newKey != null)
            byKey.put(newKey, items.get(i));
    }

    public void clear() {
        items.clear();
        keys.clear();
        byKey.clear();
    }

    public int size() {
        return items.size();
    }
}
