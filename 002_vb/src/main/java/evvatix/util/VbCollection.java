package evvatix.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * A VB Collection: ordered, 1-based, with optional keys that match without regard to case.
 * A missing key or an index out of range throws, and so does adding a key that is already present.
 */
public class VbCollection {
    private static class Entry {
        Object item;
        String key;

        Entry(Object item, String key) {
            this.item = item;
            this.key = key;
        }
    }

    private final ArrayList<Entry> entries = new ArrayList<Entry>();
    private final HashMap<String, Entry> byKey = new HashMap<String, Entry>();

    private static String norm(String key) {
        return key.toLowerCase(Locale.ROOT);
    }

    public void add(Object item) {
        add(item, null);
    }

    /**
     * Appends <i>item</i> under <i>key</i> (null for none).  A key already present throws and keeps the
     * earlier entry.
     */
    public void add(Object item, String key) {
        Entry e = new Entry(item, key);
        if (key != null) {
            if (byKey.containsKey(norm(key)))
                throw new Err(457, "VbCollection", "This key is already associated with an element of this collection: " + key);
            byKey.put(norm(key), e);
        }
        entries.add(e);
    }

    public int getCount() {
        return entries.size();
    }

    public void clear() {
        entries.clear();
        byKey.clear();
    }

    private Entry entry(int index) {
        if (index < 1 || index > entries.size())
            throw new IndexOutOfBoundsException("Subscript out of range: " + index);
        return entries.get(index - 1);
    }

    private Entry entry(String key) {
        Entry e = key == null ? null : byKey.get(norm(key));
        if (e == null)
            throw new IndexOutOfBoundsException("Invalid procedure call or argument: " + key);
        return e;
    }

    private Entry entry(Variant indexOrKey) {
        if (indexOrKey.getVarType() != Variant.STRING && indexOrKey.isNumeric())
            return entry(indexOrKey.toInt());
        return entry(indexOrKey.toString());
    }

    public Variant getItem(int index) {
        return new Variant(entry(index).item);
    }

    public Variant getItem(String key) {
        return new Variant(entry(key).item);
    }

    /**
     * A numeric Variant is an index, a String Variant a key.
     */
    public Variant getItem(Variant indexOrKey) {
        return new Variant(entry(indexOrKey).item);
    }

    public boolean containsKey(Variant indexOrKey) {
        if (indexOrKey == null || indexOrKey.isEmpty() || indexOrKey.isNull())
            return false;
        if (indexOrKey.getVarType() != Variant.STRING && indexOrKey.isNumeric()) {
            int i = indexOrKey.toInt();
            return i >= 1 && i <= entries.size();
        }
        return byKey.containsKey(norm(indexOrKey.toString()));
    }

    /**
     * Returns the key of item <i>index</i>, or null when it has none.
     */
    public String getKey(int index) {
        return entry(index).key;
    }

    public void setKey(int index, String key) {
        Entry e = entry(index);
        if (key != null && byKey.containsKey(norm(key)) && byKey.get(norm(key)) != e)
            throw new Err(457, "VbCollection", "This key is already associated with an element of this collection: " + key);
        if (e.key != null)
            byKey.remove(norm(e.key));
        e.key = key;
        if (key != null)
            byKey.put(norm(key), e);
    }

    public void changeKey(String oldKey, String newKey) {
        setKey(entries.indexOf(entry(oldKey)) + 1, newKey);
    }

    private void remove(Entry e) {
        entries.remove(e);
        if (e.key != null)
            byKey.remove(norm(e.key));
    }

    public void remove(int index) {
        remove(entry(index));
    }

    public void remove(String key) {
        remove(entry(key));
    }

    public void remove(Variant indexOrKey) {
        remove(entry(indexOrKey));
    }
}
