package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;

import evvatix.util.Err;
import evvatix.util.FileSystem;
import evvatix.util.Variant;
import evvatix.util.VbCollection;

/**
 * Object list for global objects.
 * Collection style object list for objects that require a global list of object
 * ids. This class is used to allow the retrieval and creation of objects on
 * a global basis.
 *
 * @see PL_Element
 * @see com.obtarel.common.EM_Global
 */
public class PL_GlobalObjectList {
	/*
	 * The PL_Element objects are stored in the collection with a text key of
	 * their object IDs (obtained by the object ID data type's GetTextId method).
	*/
	private VbCollection my_collection = null;

	/**
	 * Object accessor with text ID key.
	*/
	public PL_Element getItem(Variant vntIndexKey) {
		PL_Element Item = null;
		Item = ((PL_Element)my_collection.getItem(vntIndexKey).toObject());
		return Item;
	}

	/**
	 * Get number of items.
	*/
	public int getCount() {
		int Count = 0;
		Count = my_collection.getCount();
		return Count;
	}

	/**
	 * New collection enumeration.
	*/
	public Variant getNewEnum() {
		Variant NewEnum = new Variant();
		NewEnum.set(my_collection.getItem("_NewEnum"));
		return NewEnum;
	}

	/**
	 * Initialize my vars.
	*/
	public PL_GlobalObjectList() {
		my_collection = new VbCollection();
	}

	/**
	 * Dumps the global object list to a configuration file.
	 * @param pathName String Name of the configuration file to write.
	*/
	public void DumpGlobalObjects(String pathName) {
		String[] cfgData = (String[]) null;
		String cfg_line = "";
		String locnLine = "";
		PL_Element newEntry = (PL_Element) null;
		int i = 0;
		PL_Element cur_object = (PL_Element) null;
		String commentChar = "";

		try {
			// write global objects
			FileSystem.openOutput(pathName, 4);
			// Collection positions are 1-based, running from 1 to getCount inclusive.
			for (i = 1; i <= my_collection.getCount(); i++) {
				cur_object = ((PL_Element)my_collection.getItem(i).toObject());
				// only write good objects
				if (cur_object.getErrorId() == 0) {
					// commented out unless location is 2 and none of the 0xc flags are set
					if (EM_Global.DataDict.getItem(cur_object.objectId.Name).location == 2) {
						// A line is written uncommented only for location 2 with neither bit of
						// 0xc set. For example, flags 0x4 or location 1 gives a line starting with
						// "#".
						if ((EM_Global.DataDict.getItem(cur_object.objectId.Name).flags & 0xc) == 0) {
							locnLine = "";
						} else {
							locnLine = "#";
						}
					} else {
						locnLine = "#";
					}
					commentChar = locnLine;
					// Line layout is the optional "#", the name, three indices and the ToStr text,
					// comma separated, as in "#name, 1, 0, 2, text".
					cfg_line = commentChar +
							cur_object.objectId.Name + ", " +
							cur_object.objectId.getIndex(1) + ", " +
							cur_object.objectId.getIndex(2) + ", " +
							cur_object.objectId.getIndex(3) + ", " +
							cur_object.ToStr();
					// File number 4 must be the same number used by openOutput and close.
					FileSystem.out(4).print(cfg_line);
					FileSystem.out(4).println();
				}
			}
			FileSystem.close(4);
		} catch (Exception e) {
			// Failures are logged and cleared rather than rethrown, and the caller gets no status.
			Err.set(e);
			try {
				EM_Global.EM_Log.LogSysError(0, "PL_DataDict:DumpGlobalObjects");
				Err.clear();
				FileSystem.close(4);
			} catch (Exception e2) {
			}
		}
	}

	/**
	 * Adds global object to list.
	 * @param new_element PL_Element_obj Object to be added to the collection.
	 * @return int Object creation status.
	*/
	public int AddGlobalObject(PL_Element new_element) {
		int AddGlobalObject = 0;

		try {
			// The key is the object ID text, the same key FindGlobalObject and RemoveGlobalObject
			// rebuild. Any exception from the add returns 1; 0 means added.
			my_collection.add(new_element, new_element.objectId.GetTextId());
			AddGlobalObject = 0;

		} catch (Exception e) {
			Err.set(e);
			try {
				AddGlobalObject = 1;
				Err.clear();
			} catch (Exception e2) {
			}
		}
		return AddGlobalObject;
	}

	/**
	 * Find global object in collection.
	 * @param obj_name String Name from the data dictionary for the requested object.
	 * @param index1 int Radio index of the requested object (0 for system).
	 * @param index2 int Line index of the requested object (0 for others).
	 * @param index3 int Channel index of the requested object.
	 * @return PL_Element Located object if found, Nothing if not found.
	*/
	public PL_Element FindGlobalObject(String obj_name, int index1, int index2, int index3) {
		PL_Element FindGlobalObject = null;
		PL_ObjectId obj_id = null;

		try {
			// check if object id already exists
			obj_id = new PL_ObjectId();
			obj_id.Name = obj_name;
			obj_id.setIndex(1, index1);
			obj_id.setIndex(2, index2);
			obj_id.setIndex(3, index3);
			// A failed lookup returns null instead of throwing.
			FindGlobalObject = ((PL_Element)my_collection.getItem(obj_id.GetTextId()).toObject());
			obj_id = (PL_ObjectId) null;
		} catch (Exception e) {
			Err.set(e);
			try {
				FindGlobalObject = (PL_Element) null;
				Err.clear();
			} catch (Exception e2) {
			}
		}
		return FindGlobalObject;
	}

	/**
	 * Removes global object from list.
	 * @param obj_name String Name from the data dictionary for the requested object.
	 * @param index1 int Radio index of the requested object (0 for system).
	 * @param index2 int Line index of the requested object (0 for others).
	 * @param index3 int Channel index of the requested object.
	 * @return int Object deletion status.
	*/
	public int RemoveGlobalObject(String obj_name, int index1, int index2, int index3) {
		int RemoveGlobalObject = 0;
		PL_ObjectId obj_id = null;

		try {
			// check if object id exists 
			obj_id = new PL_ObjectId();
			obj_id.Name = obj_name;
			obj_id.setIndex(1, index1);
			obj_id.setIndex(2, index2);
			obj_id.setIndex(3, index3);
			// Any exception from the removal returns 1; 0 means removed.
			my_collection.remove(obj_id.GetTextId());
			obj_id = (PL_ObjectId) null;
			RemoveGlobalObject = 0;
		} catch (Exception e) {
			Err.set(e);
			try {
				obj_id = (PL_ObjectId) null;
				RemoveGlobalObject = 1;
				Err.clear();
			} catch (Exception e2) {
			}
		}
		return RemoveGlobalObject;
	}

	/**
	 * Sets global objects for one or all radios to an error state.
	 * @param radio_index Integer Radio index for setting all objects to an error state. Set to 0 for all radios.
	*/
	public void ErrorRadioObjects(int radio_index) {
		PL_Element cur_element = (PL_Element) null;
		PL_DataDictEntry cur_entry = (PL_DataDictEntry) null;
		int i = 0;

		for (i = 1; i <= my_collection.getCount(); i++) {
			cur_element = ((PL_Element)my_collection.getItem(i).toObject());
			// Assumes the data dictionary has an entry for every name in the list.
			cur_entry = EM_Global.DataDict.getItem(cur_element.objectId.Name);
			// This is the same location 2 and 0xc rule that DumpGlobalObjects uses for uncommented
			// lines.
			if (cur_entry.location == 2 &&
					(cur_entry.flags & 0xc) == 0) {
				// Radio index 0 matches every object; otherwise index 1 of the object ID must
				// equal it.
				if (radio_index == 0 || radio_index == cur_element.objectId.getIndex(1)) {
					if (cur_element.getErrorId() == 0) {
						// Only elements with error ID 0 are moved to 2, so elements already in
						// another error state keep it.
						cur_element.setErrorId(2);
					}
				}
			}
		}
	}
}
