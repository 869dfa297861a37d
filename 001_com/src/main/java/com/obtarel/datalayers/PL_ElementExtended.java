package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;

import evvatix.util.Err;
import evvatix.util.Variant;

/**
 * An element addressed by index1 plus a variable-length extended index. Its OID is the base
 * followed only by the extended index in dotted form; the radio index does not appear in it.
 */
public class PL_ElementExtended extends PL_ElementGeneral
{
/*
********************************************************************
*
*   Function:   snmpOid() 
*
*   Arguments:
*
*   Returns:    String
* 
*   Description:    Generates the SNMP Object id.
*                   This is the base OID followed by the extended index.
*
*
********************************************************************
*/
@Override
public String snmpOid()
{
  String snmpOid = "";
  
  String            oid = "";
  PL_DataDictEntry  curEntry  = null;
  int         idx = 0;
  
  curEntry = EM_Global.DataDict.getItem( objectId.Name);
  
  oid = curEntry.snmpOid;
  oid = oid + "."+objectId.getExIndexDottedDecimalString();
  
  snmpOid = oid;

  return snmpOid;
}
/*
********************************************************************
* Function:   snmpOidCheck(String snmp_oid, boolean set_indexes) 
*
* Arguments:
* Input
*      snmp_oid  - SNMP OID string. This includes the enterprise oid
*                  and the indices
*      set_indexes - 
*         if true then set the extended index from the OID.
*
* Returns:
*    boolean    - true if the OID matches this object
*
* Description:    This routine checks that the snmp_oid matches what 
*                 this object is rooted in.
********************************************************************
*/
@Override
public boolean  snmpOidCheck(String snmp_oid, boolean set_indexes)
{
    boolean   snmpOidCheck                     = false;
    String            oid         = "";
    String            extendedIndexString  = null;
    int[]             idx         = new int[4];
    PL_DataDictEntry  curEntry    = null;
    int               i           = 0;
  try  
  {
      curEntry = EM_Global.DataDict.getItem(objectId.Name);
      
      // Starts with base OID followed by a separator
      if (snmp_oid.indexOf(curEntry.snmpOid + ".") != 0)
          Err.raise(5, "", "");
                
      // Base OID was correct so now strip it off; the rest is the extended index.
      extendedIndexString = snmp_oid.substring(curEntry.snmpOid.length() + 1);
      
      // The +1 skips the separator after the base. An OID equal to the base alone fails the prefix
      // check, and one ending in a bare separator leaves an empty string; both return false.
      if (extendedIndexString.length() <= 0)
        Err.raise(5, "", "");
                
      // Without set_indexes, only the prefix and a non-empty remainder are checked; the extended
      // index is not compared.
      if(set_indexes)
      {
        objectId.setEx1Index(extendedIndexString);
        // As in PL_Element, re-addressing puts the element in error 1 until a new value arrives.
        setErrorId(1);
      }
  }
  catch(Exception  e)
  {  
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
* Function:   setVarbind(Varbind_Object varbind) 
*
*    Arguments:
*    Input
*       [in] varbind - varbind to set.
*    Returns:  none
*
*    Description:   This routine modifies the contents of the varbind 
*                   object with the object id, index1, index2 and
*                   extendedIndex so that it can be passed around the 
*                   system.
********************************************************************
*/
@Override
public void setVarbind(Varbind_Object varbind)
{
        varbind.objId.setValue(new Variant(EM_Global.DataDict.getItem( objectId.Name).iduOid));
        varbind.index1.setValue(new Variant(objectId.getIndex(1)));
        // Unlike PL_Element, index1 and index2 go out unpacked and the extended index is filled.
        varbind.extendedIndex.fromIntArray(objectId.getExIndexArrayCopy());
        varbind.index2.setValue(new Variant(objectId.getIndex(2)));
}
/*
********************************************************************
* Function:   iduOidCheck(Varbind_Object varbind, boolean set_indexes) 
*
*    Arguments:
*    Input
*       [in] varbind - varbind to check.
*    Returns:  true if OKAY
*
*    Description:   This routine makes sure that a varbind that was 
*                   received matches what we are expecting.
*                   It checks the IDU OID, index1 and the extended index.
********************************************************************
*/
@Override
public boolean iduOidCheck(Varbind_Object varbind, boolean set_indexes)  
{
    boolean   iduOidCheck   = false;
    int         idx[]           = new int[4];
    PL_DataDictEntry  curEntry    = null;
    // Varbind variables to check
  int idu_oid = varbind.objId.getValue().toInt();
  int[] extendedIndexArray =  varbind.extendedIndex.toIntArray();
  // These reads sit outside the try, so a conversion failure reaches the caller instead of
  // returning false.
  int radioIndex =  varbind.index1.getValue().toInt();
  
  iduOidCheck = false;
  
  try   
  {
      curEntry = EM_Global.DataDict.getItem(objectId.Name);
      
      // A different iduOid is tolerated only when the entry's indexType is 1 or 2; every other
      // type must match exactly.
      if (idu_oid != curEntry.iduOid)
      {
        if( (curEntry.indexType == 1) 
          || (curEntry.indexType == 2) )
          {          
            // A different OID is accepted for these index types.
          }
          else
          {
            Err.raise(5, "", "");
          }
      }
      
      idx[1] = radioIndex;

      if(set_indexes)
      {
          if (curEntry.getMaxInstance(1)>0)
          {
              // Zero or negative index1 is always rejected here when the entry declares index1;
              // there is no IF-table exception.
              if (idx[1]<=0 || idx[1]>curEntry.getMaxInstance(1))
                Err.raise(5, "", "");
          }
          else 
          {
              if  (idx[1] != 0)
                Err.raise(5, "", "");
          }
          
          // The object id's own indexType, not the entry's, decides whether the radio index
          // becomes part of the stored extended index.
          if(objectId.indexType == 1)      
          {
            objectId.setEx2Index(extendedIndexArray);
          }
          else
          {
            objectId.setEx2Index(radioIndex, extendedIndexArray);
          }
          setErrorId(1);
      }
      else
      {
          // compare the values of the varbind with the values in the objectid
            if (objectId.getIndex(1)  != idx[1]) {
              Err.raise(5, "", "");
            }
            
            // check extended indexes
            int[] cur_extendedIndex = objectId.getExIndexArrayCopy();
            // Compare mode checks index1, then the length, then every element; index2 is not
            // checked.
            if (cur_extendedIndex.length != extendedIndexArray.length)
              Err.raise(5, "", "");
              
            for (int i = 0; i < extendedIndexArray.length; i++)
            {
              if (cur_extendedIndex[i] != extendedIndexArray[i])
                Err.raise(5, "", "");
            }
      }
  }
  catch(Exception  e)
  {  
      Err.set(e);

      try  
      {
          iduOidCheck = false;
          Err.clear();
      } catch(Exception e2) 
      {}
      return iduOidCheck;
  }
  iduOidCheck  = true;
  
  return iduOidCheck;
}
}
