package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.util.Strings;
import evvatix.util.Variant;

/**
 * A data element addressed by up to three integer indices. Three-index entries travel as one
 * packed number, both in the SNMP OID and in index1 of a varbind. The packing in snmpOid and
 * iduOid must stay in step with the unpacking in the two check methods.
 */
public class PL_Element extends PL_ElementGeneral implements Comparable
{
/** Returns a copy of a data element.
 */
public PL_Element copy()
{
  PL_Element newCopy;
  
  newCopy = new PL_Element();
  // The object id is copied before the value because setValue picks the data type from
  // objectId.Name. The copy has its own empty listener list and starts in error state 2 until
  // setValue succeeds. A source in error hands over its error variant instead of a value.
  newCopy.objectId.Copy(objectId);
  //copy the value
  newCopy.setValue(getValue());
  
  // Both elements now refer to the same group object.
  newCopy.groupId = groupId; 
  return newCopy; 
}
/*
    ********************************************************************
    *
    *   Function:   snmpOid() 
    *
    *   Arguments:
    *
    *   Returns:        The OID string.  
    *                   It includes the enterprise id and the index.
    *                   If the object id has three indices, it will 
    *                     generate a single combined index.
    * 
    *   Description:    Generates the SNMP Object id.
    *
    *
    ********************************************************************
    */
@Override
public String snmpOid()
{
        String snmpOid = "";
        int tribIndex;
        String oid;
        PL_DataDictEntry  curEntry = null;
        
        oid = "";
        curEntry = EM_Global.DataDict.getItem(objectId.Name);
        oid = curEntry.snmpOid;
        // Worked example of the packing below: (2,3,5) gives 2*1000 + 3*100 + 5 = 2305. It only
        // unpacks back to the same indices when index2 < 10 and index3 < 100.
        if (curEntry.getMaxInstance(3)>0) 
        {
           // Pack the three indices into a single index:
           // index1 * 1000 + index2 * 100 + index3
     tribIndex = objectId.getIndex(1) * 1000 + 
        objectId.getIndex(2) * 100 + 
        objectId.getIndex(3);
           
           // IF tables reuse ifTableID, the number last unpacked by setIfTableIndices, so the OID
           // repeats what was received. It only holds a meaningful value after snmpOidCheck or
           // iduOidCheck has seen an IF OID for this element.
           if (isIFTable()) {
                tribIndex = objectId.ifTableID;  // Special calculation for all IF tables
           }
           else {
                // Flag 0x80 widens the packing: (2,3,5) gives 23005. This allows index3 up to 999,
                // but index2 must still be below 10.
                if ( ((curEntry.flags & 0x80) != 0) ) {
                    tribIndex = objectId.getIndex(1) * 10000 + 
                                objectId.getIndex(2) * 1000 + 
                                objectId.getIndex(3);
                }
           }
     oid += "." + tribIndex;
  }
  else 
  {
      // With one or two indices, each index is its own arc, e.g. ".2.3". Index 2 is added only
      // when the entry declares a second index.
      oid += "." + objectId.getIndex(1);    // add radio number or unit number
      if (curEntry.getMaxInstance(2)>0)
          oid += "." + objectId.getIndex(2);  // add index 2
  }
  snmpOid = oid;
  return snmpOid;
}
/*
    ********************************************************************
    *
    *   Function:   setVarbind(Varbind_Object varbind) 
    *
    *   Arguments:
    *        Varbind_Object varbind - Varbind object to be modified.
    * 
    *   Returns:  
    * 
    *   Description: This routine modifies the contents of the 
    *                   varbind object with the object id, index1, index2
    *                   and clears the extendedIndex.
    *
    *
    ********************************************************************
    */
@Override
public void setVarbind(Varbind_Object varbind)
{
  Variant index1;
  Variant index2;
        
    index1 = new Variant();
    index2 = new Variant();
    // iduOid also fills index1 and index2, so it must run before they are copied into the varbind
    // below.
    varbind.objId.setValue(new Variant(iduOid(index1, index2)));
     varbind.index1.setValue(index1);
     varbind.index2.setValue(index2);
     // This class never uses an extended index. Clearing it keeps a reused varbind from carrying
     // one over from another element.
     varbind.extendedIndex.clear();
}
/*
    ********************************************************************
    *
    *   Function:   isIFTable() 
    *
    *   Arguments:
    *
    *   Returns:        true if the table defined by the object id is
    *                       an ifTable.
    *
    *   Description:    Returns true if the table defined by the object id is
    *                       an ifTable.
    *
    *
    ********************************************************************
    */
public boolean isIFTable()
{
        boolean isIFTable = false;
        String snmpOid;
        PL_DataDictEntry  curEntry = null;
        
        isIFTable = false;
        curEntry = EM_Global.DataDict.getItem(objectId.Name);
        snmpOid = curEntry.snmpOid;
  // This prefix test decides both the packing and the validation rules used by the other methods
  // here.
  isIFTable = snmpOid.startsWith("1.3.6.1.2.1.2");
    return isIFTable;
}

/**
 * The varbind counterpart of snmpOid. It returns the entry's numeric iduOid and writes the indices
 * into the two out-parameters using the same packing. Three-index entries put the packed value in
 * index1 and 0 in index2.
 */
private int iduOid(Variant index1, Variant index2)
{
        int iduOid = 0;
        int tribIndex;
        PL_DataDictEntry  cur_entry = null;
        
      cur_entry = EM_Global.DataDict.getItem(objectId.Name);

    if (cur_entry.getMaxInstance(3)>0) 
    {
           // Pack the three indices into a single index:
           // index1 * 1000 + index2 * 100 + index3
     tribIndex = objectId.getIndex(1) * 1000 + 
        objectId.getIndex(2) * 100 + 
        objectId.getIndex(3);
    
           if (isIFTable()) {
                tribIndex = objectId.ifTableID;  // Special calculation for all IF tables
           }
           else {
                if ( ((cur_entry.flags & 0x80) != 0) ) {
                    tribIndex = objectId.getIndex(1) * 10000 + 
                                objectId.getIndex(2) * 1000 + 
                                objectId.getIndex(3);
                } 
           }
    
     index1.set(tribIndex);
     index2.set(0);
  }
  else 
  {
      index1.set(objectId.getIndex(1));    // add radio number or unit number
      index2.set(objectId.getIndex(2));
  }
    iduOid = cur_entry.iduOid;
    return iduOid;
}
/*
********************************************************************
*
*   Function:   snmpOidCheck(String snmp_oid, 
*                               boolean set_indexes) 
*
*   Arguments:
*   [in]    snmp_oid  - SNMP OID string.  
*           This includes the enterprise oid and the indices
*   [in]    set_indexes  - if true then set the index1, index2, and index3
*   otherwise just verify that the OID matches the
*   values of index1, index2, and index3.
*
*   Returns:        true if the OID matches this object
*
*   Description:    This routine checks that the snmp_oid matches what this
*                   object is rooted in.
*
*
********************************************************************
*/
@Override
public boolean  snmpOidCheck(String snmp_oid, boolean set_indexes)
{
  boolean snmpOidCheck = false;
  
  String  oid = "";
        String[] index_text = null;
        int[] idx = new int[]{0,0,0,0};
        PL_DataDictEntry  curEntry = null;
        int i = 0;
        boolean isIFTable = isIFTable();
  
  try
  {
                curEntry = EM_Global.DataDict.getItem(objectId.Name);
                // Flag 0x80 selects the 10000/1000 packing. Together with IF tables, it also lets
                // zero and negative indices pass validation, since setIfTableIndices produces -1
                // and -2.
                boolean isRL3TTable  = ( ((curEntry.flags & 0x80) != 0) );
                boolean isNonStd3IndexIndexing = (isIFTable || isRL3TTable);
                
                // Starts with base OID followed by a separator
                if (snmp_oid.indexOf(curEntry.snmpOid + ".") != 0)
                    Err.raise(5, "", "");
                
                // Pull Indices from OID string
                index_text = Strings.split(snmp_oid.substring(curEntry.snmpOid.length() + 1), ".", -1);
                // More than two parts after the base is rejected. Any raise or number parse
                // failure lands in the catch and returns false.
                if (index_text.length > 2)
                    Err.raise(5, "", "");
                
                // What we do with the string depends on the number of indices.
                if (curEntry.getMaxInstance(3)>0) // one packed number in the index text, but 3 indices
                {
                    int intVal = Integer.parseInt(index_text[0]);
                    if (isRL3TTable) {
                        // Inverse of the 0x80 packing: 23005 gives 2, 3, 5.
                        idx[1] = intVal / 10000;
                        idx[2] = (intVal % 10000) / 1000;
                        idx[3] = intVal % 1000;
                    }
                    else if (!isIFTable) {
                        // Inverse of the standard packing: 2305 gives 2, 3, 5.
                        idx[1] = intVal / 1000;
                        idx[2] = (intVal % 1000) / 100;
                        idx[3] = intVal % 100;
                    }
                    else {
                        // Special calculation for all IF tables
                        // this routine sets "objectId.ifTableID"
                        int prevIfTableID = objectId.ifTableID;
                        idx = setIfTableIndices(intVal);
                        if (!set_indexes && (objectId.getIndex(1) != idx[1] || objectId.getIndex(2) != idx[2] || objectId.getIndex(3) != idx[3]))
                            objectId.ifTableID = prevIfTableID;
                    }
                }
                else
                {
                    idx[1] = Integer.parseInt(index_text[0]);                    
                    if (index_text.length==2)
                        idx[2]  = Integer.parseInt(index_text[1]);                    
                }
                
                // For IF tables, setIfTableIndices has already set objectId.ifTableID at this
                // point; in compare mode it is kept only when the indices match.
                if(set_indexes)
                {
                    // set the indices with the values of the OID,
                    // but make sure that the values are valid for the table
                    for(i=1; i<=3; i++)
                    {
                        // All three indices are validated before any is written, so a rejected OID
                        // leaves the indices unchanged.
                        if (curEntry.getMaxInstance(i)>0)
                        {
                            // Can't be above max, and can't be <= 0 unless the table
                            // uses non-standard 3-index indexing
                            if ((idx[i]<=0 && !isNonStd3IndexIndexing) || idx[i]>curEntry.getMaxInstance(i))
                                Err.raise(5, "", "");
                        }
                        else 
                        {
                            // An index the entry does not declare must be 0. IF tables are exempt
                            // because their unpacking always fills all three.
                            if  ((idx[i] != 0) && !isIFTable)
                                Err.raise(5, "", "");
                        }
                    }
                    for(i=1; i<=3; i++)
                    {
                        objectId.setIndex(i, idx[i]);
                    }
                    // After re-addressing, the element is put in error 1 and listeners get event
                    // 54. getValue and ToStr report an error until a new value is set.
                    setErrorId(1);
                }
                else
                {
                    // compare the values of the OID with the current indices
                    for(i=1; i<=3; i++)
                    {
                        if (objectId.getIndex(i)  != idx[i]) {
                          Err.raise(5, "", "");
                        }
                    }
                }
  }
  catch(Exception  e)
  {  
   // Errors never reach the caller; the only outcome is false.
   Err.set(e);
   
   try {
	  snmpOidCheck = false;
      Err.clear();
   } catch (Exception e2)  {}
   
   return snmpOidCheck;
   }
  
 snmpOidCheck  = true;
  return snmpOidCheck;
}
/*
    ********************************************************************
    *
    *   Function:   iduOidCheck(Varbind_Object varbind, 
    *                               boolean set_indexes) 
    *
    *   Arguments:
    *   [in]    varbind     - varbind object.  
    *           idu_oid (32 bit integer)
    *           idu_index1 (32 bit integer)
    *           idu_index2 (32 bit integer)
    *   [in]    set_indexes  - if true then set the index1, index2, and index3
    *   otherwise just verify that the varbind matches the
    *   values of index1, index2, and index3.
    *
    *   Returns:        True if the Varbind_Object matches the idu_oid,
    *                       idu_index1, and idu_index2
    *
    *   Description:    This routine checks that the varbind_object matches
    *                   this object's id.
    *
    *
    ********************************************************************
    */
@Override
public boolean iduOidCheck(Varbind_Object varbind, boolean set_indexes)
{
  boolean iduOidCheck;
  
  String  oid = "";
        String[] index_text = null;
        int[] idx = new int[]{0,0,0,0};
        PL_DataDictEntry  curEntry = null;
        int i = 0;
        boolean isIFTable = isIFTable();
        // These reads sit outside the try, so a failure converting the varbind fields reaches the
        // caller instead of returning false.
        int idu_oid = varbind.objId.getValue().toInt();
        int index1 = varbind.index1.getValue().toInt();
        int index2 = varbind.index2.getValue().toInt();
        
  iduOidCheck = false;
  
  try   
  {
                curEntry = EM_Global.DataDict.getItem(objectId.Name);
                boolean isRL3TTable  = ( ((curEntry.flags & 0x80) != 0) );
                boolean isNonStd3IndexIndexing = (isIFTable || isRL3TTable);
                
                // Check the base OID
                if (idu_oid != curEntry.iduOid)
                    Err.raise(5, "", "");
                
                // What we do with the indices depends on the number of indices.
                if (curEntry.getMaxInstance(3)>0) // one packed number in index1, but 3 indices
                {
                    // Same unpacking as in snmpOidCheck, applied to index1. Index2 is ignored for
                    // three-index entries.
                    if (isRL3TTable) {
                        idx[1] = index1/10000;
                        idx[2] = ((index1 % 10000)/1000);
                        idx[3] = index1 % 1000;
                    }
                    else if (!isIFTable) {
                        idx[1] = (index1 / 1000);
                        idx[2] = ((index1 % 1000) / 100);
                        idx[3] = index1 % 100;
                    }
                    else {
                        // Special calculation for all IF tables
                        idx = setIfTableIndices(index1);
                    }
                }
                else
                {
                    // One- and two-index entries take index1 and index2 as they are; index3 is
                    // forced to 0.
                    idx[1] = index1;
                    idx[2]  = index2;                    
                    idx[3] = 0;
                }
                
                if(set_indexes)
                {
                    // set the indices with the values of the varbind,
                    // but make sure that the values are valid for the table
                    for(i=1; i<=3; i++)
                    {
                        // Same range rules as in snmpOidCheck, again checked for all indices
                        // before any is written.
                        if (curEntry.getMaxInstance(i)>0)
                        {
                            // Can't be above max, and can't be <= 0 unless the table
                            // uses non-standard 3-index indexing
                            if ((idx[i]<=0 && !isNonStd3IndexIndexing) || idx[i]>curEntry.getMaxInstance(i))
                                Err.raise(5, "", "");
                        }
                        else 
                        {
                            if  ((idx[i] != 0) && !isIFTable)
                                Err.raise(5, "", "");
                        }
                    }
                    for(i=1; i<=3; i++)
                    {
                        objectId.setIndex(i, idx[i]);
                    }
                    setErrorId(1);
                }
                else
                {
                    // compare the values of the varbind with the current indices
                    for(i=1; i<=3; i++)
                    {
                        if (objectId.getIndex(i)  != idx[i]) {
                          Err.raise(5, "", "");
                        }
                    }
                }
  }
  catch(Exception  e)
  {  
	   Err.set(e);
	
	   try {
	   iduOidCheck = false;
      Err.clear();
	   } catch (Exception e2)  {}
   
	   return iduOidCheck;
   }
  
   iduOidCheck  = true;
  
  return iduOidCheck;
}
/*
********************************************************************
*
*   Function:  private int[] setIfTableIndices(int indexMangled) 
*
*   Arguments:
*   [in]    indexMangled  - uniqueID as a packed tribIndex.  
*
*   Returns:        unpacked index1...index3
*
*   Description:    This routine converts the big index into its
*          component parts for the ifTables.
*
*
********************************************************************
*/
private int[] setIfTableIndices(int indexMangled)
{
     // IF-table unpacking uses three ranges. Up to 4: (local radio, -2, value), e.g. 3 gives
     // (local radio, -2, 3). Below 1000: (value/100, -1, value%100), e.g. 512 gives (5, -1, 12).
     // Otherwise the standard packing, e.g. 2305 gives (2, 3, 5).
     int idx[] = new int[]{0,0,0,0};

     // Stored on every call, whatever the caller then does; snmpOid returns this number for IF
     // tables.
     objectId.ifTableID = indexMangled; // remember the big index for snmp conversion
     
     if (indexMangled <= 4) {
        idx[1] = EM_Support.EM_GetLocalRadio();
        idx[2] = -2;
        idx[3] = indexMangled;
     }
     else if (indexMangled < 1000) {
        idx[1] = indexMangled / 100;
        idx[2] = -1;
        idx[3] = indexMangled % 100;
     }
     else {
        idx[1] = indexMangled / 1000;
        idx[2]  = (indexMangled % 1000) / 100;
        idx[3] = indexMangled % 100;
     }
     
     return idx;
}
}
