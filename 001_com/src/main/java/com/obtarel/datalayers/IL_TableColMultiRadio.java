/*
 * Adds elements like IL_TableCol, but first sets index position 1 to index1Value and then the
 * column's own index. For example, index1Value 2, variable index 3 and idxval 5 give index 1 = 2
 * and index 3 = 5. With variable index 1, idxval overwrites index1Value.
 */
package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;

import evvatix.util.Err;
import evvatix.util.Variant;

public class IL_TableColMultiRadio extends IL_TableCol 
{
	public void AddNewElement(PL_Group plgroup, int idxval, int index1Value)
	{
		PL_Element element = null;
		int i = 0;

		try
		{
			// A lookup exception leaves element null, so a new element is added.
			element = plgroup.getItem(new Variant(my_object_id.GetTextId()));
		}
		catch(Exception ignore)
		{
		}

		try
		{
			if(element == (PL_Element)null) 
			{
				element = new PL_Element();
				element.objectId.Copy(my_object_id);
				plgroup.AddElement(element);

			}
			else
			{
				element.objectId.Copy(my_object_id);
			}

			// Set new element's index: first index from index1Value, column's variable index from idxval
			element.objectId.setIndex(1, index1Value);
			element.objectId.setIndex(my_var_index, idxval);
			
		}
			catch(Exception ex)
		{
			Err.set(ex);
			try
			{
				EM_Global.EM_Log.LogSysError(0, "IL_TableCol:AddNewElement");
				Err.clear();
			}
			catch(Exception ignore)
			{
			}
		}
	}
}
