/*
 * Holds a form name, a poll rate and a keyed collection of object ids to poll. Add stores a copy
 * of each id under its GetTextId text and returns 0, or 1 when the add throws. Lookups and
 * removals take a Variant key that is passed straight to the collection.
 */
package com.obtarel.datalayers;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.util.VbCollection;

public class PL_PollInfo
{
    public String formName;
    public int pollRate;
	private VbCollection my_collection;

	public int Add(PL_ObjectId objectId)
	{
		int Add = 0;
		PL_ObjectId entry = null;

		try
		{
			// Storing a copy means later changes to the caller's id do not alter the stored entry
			// or its key.
			entry = new PL_ObjectId();
			entry.Copy(objectId);
			my_collection.add(entry, entry.GetTextId());
			Add = 0;
		}
		catch(Exception ex)
		{
			Err.set(ex);
			try
			{
				Add = 1;
				Err.clear();
			}
			catch(Exception ex2)
			{
			}
		}
		return Add;
	}

	public PL_ObjectId getItem(Variant vntIndexKey)
	{
		PL_ObjectId Item = null;

        Item = (PL_ObjectId) my_collection.getItem(vntIndexKey).toObject();

		return Item;
	}

	public int getCount()
	{
		int Count = 0;

		Count = my_collection.getCount();

		return Count;
	}

	public void Remove(Variant vntIndexKey)
	{
		my_collection.remove(vntIndexKey);
	}

        public PL_PollInfo()
        {
          formName = "";
          pollRate = 0;
          my_collection = new VbCollection();
        }
}
