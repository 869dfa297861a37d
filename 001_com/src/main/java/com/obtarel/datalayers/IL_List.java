/*
 * Keyed, 1-based list of IL_ListEntry pairs backed by a VbCollection. Add, AddObject, Remove,
 * Clear and AnnounceChange raise user event 94 so that listeners can react; replaceKey does not.
 * Listeners subscribe via addUserEventListener.
 */
package com.obtarel.datalayers;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.util.VbCollection;
import evvatix.vb.EventListenerList;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

public class IL_List {
    // @Dependency private variables ===========================================
    private VbCollection my_collection = null;

    protected EventListenerList listenerList = new EventListenerList();

    /**
     * The listener array holds (class, listener) pairs, so the loop steps by 2 from the end. One
     * event object is shared, and after each call the argument Variants are copied back so that
     * listeners can return values through them.
     */
    protected void fireUserEvent(int id, Variant arg1, Variant arg2, Variant arg3) {
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        UserEvent e = null;
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == UserEventListener.class) {
                if (e == null)
                    e = new UserEvent(this, id, arg1, arg2, arg3);
                ((UserEventListener) listeners[i + 1]).userEvent(e);
                if (arg1 != null)
                    arg1.set(e.getArg1());
                if (arg2 != null)
                    arg2.set(e.getArg2());
                if (arg3 != null)
                    arg3.set(e.getArg3());
            }
        }
    }

    public void addUserEventListener(UserEventListener listener) {
        listenerList.add(UserEventListener.class, listener);
    }

    public void removeUserEventListener(UserEventListener listener) {
        listenerList.remove(UserEventListener.class, listener);
    }

    // @Dependency public methods ==============================================
    public void Add(Variant Value, String Key) {
        IL_ListEntry newEntry = null;
        newEntry = new IL_ListEntry();
        // Value is copied into the entry's own Variant, and Key serves both as the entry's text
        // and as the collection key.
        newEntry.Value.set(Value);
        newEntry.Key = Key;
        my_collection.add(newEntry, Key);
        fireUserEvent(94, null, null, null);
    }

    public void AddObject(Object Value, String Key) {
        IL_ListEntry newEntry = null;
        newEntry = new IL_ListEntry();
        newEntry.Value.set(Value);
        newEntry.Key = Key;
        my_collection.add(newEntry, Key);
        fireUserEvent(94, null, null, null);
    }

    public void replaceKey(String oldKey, String newKey) {
        my_collection.changeKey(oldKey, newKey);
    }

    public void AnnounceChange() {
        // notifies listeners that the list has changed
        fireUserEvent(94, null, null, null);
    }

    public void Clear() {
        // The count is read once up front because each remove shrinks the collection.
        int nItems = my_collection.getCount();
        for (int ncurItem = 1; ncurItem <= nItems; ncurItem++) {
            // always remove the first item; the rest move up
            my_collection.remove(1);
        }
        fireUserEvent(94, null, null, null);
    }

    public IL_ListEntry getItem(Variant vntIndexKey) {
        IL_ListEntry Item = null;
        Item = (IL_ListEntry) my_collection.getItem(vntIndexKey).toObject();
        return Item;
    }

    /**
     * Returns true when the lookup by index or key succeeds; a failed lookup is recorded, then
     * cleared through Err, and gives false.
     */
    public boolean Exists(Variant vntIndexKey) {
        boolean Exists = false;
        IL_ListEntry Item = null;
        try {
            Exists = true;
            Item = (IL_ListEntry) my_collection.getItem(vntIndexKey).toObject();
            return Exists;
        }
        catch (Exception e) {
            Err.set(e);
            try {
                Exists = false;
                Err.clear();
            }
            catch (Exception e2) {
            }
        }
        return Exists;
    }

    public int getCount() {
        int Count = 0;
        Count = my_collection.getCount();
        return Count;
    }

    public void Remove(Variant vntIndexKey) {
        my_collection.remove(vntIndexKey);
        fireUserEvent(94, null, null, null);
    }

    public Variant getNewEnum() {
        Variant NewEnum = new Variant();
        // Fetches the collection's item stored under the "_NewEnum" key.
        NewEnum.set(my_collection.getItem("_NewEnum"));
        return NewEnum;
    }


    // @Dependency public default constructor ==================================
    public IL_List() {
        // Creates the collection when this class is created.
        my_collection = new VbCollection();
    }
}
