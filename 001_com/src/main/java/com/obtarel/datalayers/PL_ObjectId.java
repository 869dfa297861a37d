/*
 * Identifies one data field by its name plus an index that is either three integers (INT_INDEXED)
 * or an extended int array with a radio index (EX1_INDEXED, EX2_INDEXED). Each setter sets
 * indexType, my_index[1] and the extended array together, and keeps exIndexString in step with
 * them. GetTextId turns the id into text of the form name_index_index, which PL_PollInfo uses as
 * its collection key. compareTo, equals and hashCode branch on indexType and look only at the
 * index parts that matter for that type. iduOid maps the indices to two Variants through the
 * global data dictionary entry for Name.
 */
package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;

import evvatix.util.Strings;
import evvatix.util.Variant;

/*****************************************************************************
' PL_ObjectId is the class (object) for our DataId field.
* Integer indexed fields have up to 3 index dimensions, stored in
* my_index[1] to my_index[3].
* For fields with extended index values the radio index is stored in
* my_index[1] and the extended index value is stored in an int array.
'
*****************************************************************************/

public class PL_ObjectId  implements Comparable
{
  /*
    Maximum number of integers in an extended index.
  */
	public static final int EXTENDED_INDEX_MAXSIZE = 128;

	/**
	 * Field name; used by GetTextId, comparison, hashing and the dictionary lookup in iduOid.
	 */
	public String Name = "";
	/**
	 * Copied by Copy but not used by comparison, equality or hashing.
	 */
	public int ifTableID = 0;
	/**
	 * One of the three constants below; it decides which index parts count.
	 */
	protected int indexType = 0;

	/**
	 * Only slots 1 to 3 are used by the setters and comparisons; slot 0 changes only through
	 * setIndex(0, ...).
	 */
	private int[] my_index = new int[4];
  
	/**
	 * Set through setEx1Index or setEx2Index(int, String), this keeps the caller's text. For
	 * example "3.07" is stored as the array [3,7] but the string stays "3.07".
	 */
	private String exIndexString;
	private int[] exIndexArray = null;
	/**
	 * Equals exIndexArray.length after any setter or Copy.
	 */
	private int exIndexArraySize = 0;

	public static final int EX2_INDEXED = 2;
	public static final int EX1_INDEXED = 1;
	public static final int INT_INDEXED = 0;
 
/**
 * Valid idx values are 0 to 3; any other value throws ArrayIndexOutOfBoundsException.
 */
public int getIndex(int idx)
{
	int Index = 0;

	Index = my_index[idx];
  
	return Index;
 
}

public int getIndexType()
  {
  return indexType;
  }

public String getExIndexDottedDecimalString()
{
  // Null until an extended setter or Copy assigns it.
  return exIndexString;
}

/**
 * Return a copy of the extended index array.
 */
public int[] getExIndexArrayCopy()
{
  // Null only when no extended index was ever set or copied in. Copy always creates an array, even
  // an empty one.
  if (exIndexArray == null) {
    return null;
  }
  int[] extendedIndexArray = new int[exIndexArraySize];
  for (int i = 0; i < exIndexArraySize; i++) {
    extendedIndexArray[i] = exIndexArray[i];
  }
  return extendedIndexArray;
}

/**
 * Sets the index part to a new value.
 */
public void setIndex(int idx, int Value)
{
    // Changes neither indexType nor the extended array.
    my_index[idx] = Value;
}
  
/**
 * Sets the integer indices.
 */
public void setIntIndices(int value1, int value2, int value3)
{
  // Any earlier extended array stays in place, but it is ignored because every comparison branches
  // on the type.
  indexType = INT_INDEXED;
  my_index[1] = value1;
  my_index[2] = value2;
  my_index[3] = value3;
}

public void setEx1Index(String dottedDecimalString)
{
  // The first dotted element becomes the radio index and also stays as element 0 of the array. The
  // caller's string is then restored over the regenerated one.
  setEx2Index(dottedDecimal2EI(dottedDecimalString));
  exIndexString = dottedDecimalString;
}

public void setEx2Index(int radioIndex, String dottedDecimalString)
{
  // The radio index is kept apart from the array, and the type becomes EX2_INDEXED.
  setEx2Index(radioIndex, dottedDecimal2EI(dottedDecimalString));
  exIndexString = dottedDecimalString;
}

/**
 * Only local variables are changed, not the fields. Any element that is not a plain integer makes
 * parseInt throw NumberFormatException, which reaches the caller.
 */
private int[] dottedDecimal2EI(String dottedDecimalString)
{
  String[] indexElems = Strings.split(dottedDecimalString, ".", -1);
  int exIndexArraySize = indexElems.length;
  int[] exIndexArray = new int[exIndexArraySize];
  for (int i = 0; i < exIndexArraySize; i++) {
    exIndexArray[i] = Integer.parseInt(indexElems[i]);
  }
  return exIndexArray;
}

public void setEx2Index(int[] extendedIndex)
{
  // A null array throws here. An empty array passes this check but then fails at extendedIndex[0].
  checkExIndexArraylength(extendedIndex);

  // The type becomes EX1_INDEXED, with the radio index taken from element 0.
  indexType = EX1_INDEXED;
  my_index[1] = extendedIndex[0];
  exIndexArraySize = extendedIndex.length;
  // The array is copied element by element, so later changes to the caller's array leave this id
  // unchanged.
  exIndexArray = new int[extendedIndex.length];
  for (int i = 0; i < exIndexArraySize; i++) {
    exIndexArray[i] = extendedIndex[i];
  }
  exIndexString = ei2DottedDecimalString();
}

public void setEx2Index(int radioIndex, int[] extendedIndex)
{
  // Unlike the one-argument form, an empty array is accepted here and gives exIndexString "".
  checkExIndexArraylength(extendedIndex);

  indexType = EX2_INDEXED;
  my_index[1] = radioIndex;
  exIndexArraySize = extendedIndex.length;
  exIndexArray = new int[extendedIndex.length];
  for (int i = 0; i < exIndexArraySize; i++) {
    exIndexArray[i] = extendedIndex[i];
  }
  exIndexString = ei2DottedDecimalString();
}

private void checkExIndexArraylength(int[] extendedIndex)
{
  // The check runs before any field is touched, so a 129-element array leaves the old index
  // intact.
  if (extendedIndex.length > EXTENDED_INDEX_MAXSIZE) {
    String msg = "Extended index array length, " + extendedIndex.length + ", exceeds limit of " + EXTENDED_INDEX_MAXSIZE;
    throw new IllegalArgumentException(msg);
  }
}

/**
 * For example, [1,2,3] becomes "1.2.3".
 */
private String ei2DottedDecimalString()
{
  String dottedDecimal = "";
  for (int i = 0; i < exIndexArray.length; i++) {
    dottedDecimal += exIndexArray[i];
    if (i + 1 < exIndexArray.length) {
      dottedDecimal += ".";
    }
  }
  return dottedDecimal;
}

/**
 * Reads the layout built by textString2EI: element 1 holds the length and the characters start at
 * element 2. For [4,2,97,98] it returns "ab".
 */
public String ei2TextString()
{
  if (indexType == INT_INDEXED) {
    return "";
  }
  String textString = "";
  for(int i = 0; i < exIndexArray[1]; i++) {
    textString += String.valueOf((char) exIndexArray[2 +i]);
  }
  return textString;
}

public void textString2EI(int radioIndex, String textString)
{
  // Builds the array [radio, length, chars...] and stores it as EX1_INDEXED. Text longer than 126
  // characters exceeds EXTENDED_INDEX_MAXSIZE and throws.
  int[] indexArray = new int[textString.length() + 2];
  indexArray[0] = radioIndex;
  indexArray[1] = textString.length();
  for (int i = 0; i < indexArray[1]; i++) {
    indexArray[2 + i] = (int) textString.charAt(i);
  }
  setEx2Index(indexArray);
}

/**
 * For example, an int id "rssi" with indices 2,0,1 gives "rssi_2_1". EX2 radio 1 with array [5,6]
 * gives "x_1_5_6".
 */
public String GetTextId()
{ return Name +
         (indexType == INT_INDEXED ? intIndices2Id() : exIndices2Id()); }

public String toString()
{ return GetTextId(); }


/**
 * Values of zero or below are dropped, so "ifSpeed" with 2,0,0 gives "ifSpeed_2_0_0" while "rssi"
 * with 2,0,0 gives "rssi_2".
 */
private String intIndices2Id()
{
	String result = "";
	for(int i = 1; i <= 3; i++ )
	{
	  // Indices of 0 are left out unless the name starts with "if"
	  if(my_index[i] > 0 || Name.startsWith("if"))
	    result = result + "_" + my_index[i];
	}
	
	return result;
	
}       

private String exIndices2Id()
{
  String result = "";
  // EX1 ids skip this step because their radio index is already array element 0.
  if(indexType == EX2_INDEXED)
    result = "_" + my_index[1];
  for(int i = 0; i < exIndexArraySize; i++ ) {
    result = result + "_" + exIndexArray[i];
  }
  return result;
}

//copy the values from src...
public void Copy(PL_ObjectId src)
{
	// Slot 0 of my_index is not copied. The extended array is copied into a new array, so later
	// changes to src do not reach this object.
	int i = 0;
	Name = src.Name;	
	ifTableID = src.ifTableID;
	indexType = src.indexType;
	for(i = 1; i <= 3; i++)
	{
		my_index[i] = src.getIndex(i);
	}
  
    exIndexString = src.exIndexString;

	exIndexArray = new int[src.exIndexArraySize];
	for(i = 0; i < src.exIndexArraySize; i++)
  {
	  exIndexArray[i] = src.exIndexArray[i];
    }
  exIndexArraySize = src.exIndexArraySize;
      
}

  /**
   * Takes the text before the first dot, so "12.3.4" gives 12. A non-numeric prefix is logged and
   * gives 0. Text with no dot makes substring throw, and that exception is not caught.
   */
  public static int getEx1RadioIndex(String extendedIndex)
  {
    String radioIndexStr = extendedIndex.substring(0, extendedIndex.indexOf("."));
    try {
      return Integer.parseInt(radioIndexStr);
    }
    catch(NumberFormatException ex) {
      EM_Global.EM_Log.LogMsg(1, "Cannot parse radio index from extended index: '" + extendedIndex + "'.");
      return 0;
    }
  }

  /**=========================================================================
  ' Get the IDU OID of this object; index1 and index2 receive the index values.
  =========================================================================*/
  public int iduOid(Variant index1, Variant index2)
  {
    int iduOid = 0;
    PL_DataDictEntry cur_entry = null;

    // Both branches below need cur_entry, because maxInstance and iduOid come from it.
    cur_entry = EM_Global.DataDict.getItem(Name);
    switch(indexType)
    {
      case INT_INDEXED:
        // check the maxInstance
        if(cur_entry.getMaxInstance(3) > 0)
        {
          // Three dimensions are packed into one value, for example 2,3,4 becomes 2304. The
          // packing stays distinct only while index3 is below 100 and index2 is below 10.
          index1.set(my_index[1] * 1000 + my_index[2] * 100 + my_index[3]);
          index2.set(0);
        }
        else
        {
          index1.set( my_index[1]);
          index2.set( my_index[2]);
        }
      break;
      case EX1_INDEXED:
      case EX2_INDEXED:
        index1.set( my_index[1]);
        // The second value is the dotted string, which keeps the caller's original text for ids
        // set from a string.
        index2.set(exIndexString);
      break;
    }

    iduOid = cur_entry.iduOid;
    return iduOid;
  }

  public int compareTo(Object testObject)
  { return compareTo((PL_ObjectId) testObject); }


  public int compareTo(PL_ObjectId testObjectId)
  {
    int result = 0;
    int i = 0;

    // Ids sort by type first, so INT ids come before EX1 ids and EX1 before EX2, whatever their
    // names.
    if(indexType != testObjectId.indexType) {
      return indexType < testObjectId.indexType ? -1 : 1;
    }

    result = Name.compareTo(testObjectId.Name);
    if(result == 0) {
      if(indexType == INT_INDEXED) {
        for(i = 1; i <= 3; i++) {
          if(getIndex(i) != testObjectId.getIndex(i)) {
            result = getIndex(i) - testObjectId.getIndex(i);
            return result;
          }
        }
        return result;
      }
      else {
        if(getIndex(1) != testObjectId.getIndex(1)) {
          return getIndex(1) - testObjectId.getIndex(1);
        }
        // compare also the extended index
        int compareLength = exIndexArraySize;
        // The shared prefix is compared first; if it matches, the shorter id sorts first.
        if(exIndexArraySize > testObjectId.exIndexArraySize) {
          compareLength = testObjectId.exIndexArraySize;
        }
        for(i = 0; i < compareLength; i++) {
          if(exIndexArray[i] != testObjectId.exIndexArray[i]) {
            result = exIndexArray[i] - testObjectId.exIndexArray[i];
            return result;
          }
        }
        // For example, [1,2] against [1,2,5] gives -1.
        return exIndexArraySize - testObjectId.exIndexArraySize;
      }
    }
    // the names differ, just return the value
    return result;
  }

  /**
   * The argument is cast, so it must be a PL_ObjectId.
   */
  public boolean equals(Object testObject)
  { return equals((PL_ObjectId) testObject); }

  public int hashCode()
  {
    // Mixes the same parts that equals compares, so equal ids get equal hashes.
    int hash = indexType * 31 + Name.hashCode();
    if(indexType == INT_INDEXED) {
      for(int i = 1; i <= 3; i++) {
        hash = hash * 31 + getIndex(i);
      }
    }
    else {
      hash = hash * 31 + getIndex(1);
      for(int i = 0; i < exIndexArraySize; i++) {
        hash = hash * 31 + exIndexArray[i];
      }
    }
    return hash;
  }

  public boolean equals(PL_ObjectId testObjectId)
  {
    int i = 0;

    if(indexType != testObjectId.indexType) {
      return false;
    }
    if(!Name.equals(testObjectId.Name)) {
      return false;
    }
    if(indexType == INT_INDEXED) {
      for(i = 1; i <= 3; i++) {
        if(getIndex(i) != testObjectId.getIndex(i)) {
          return false;
        }
      }
      return true;
    }
    else {
      if(getIndex(1) != testObjectId.getIndex(1)) {
        return false;
      }
      if(exIndexArraySize != testObjectId.exIndexArraySize) {
        return false;
      }
      // compare also the extended index
      for(i = 0; i < exIndexArraySize; i++) {
        if(exIndexArray[i] != testObjectId.exIndexArray[i]) {
          return false;
        }
      }
      return true;
    }
  }

	 
	 
}
