/*
 * Holds one data dictionary entry for a named object and builds object identifiers, shared element
 * instances and group names from it. Per-index settings live in arrays of four where only slots 1
 * to 3 are ever written, so slot 0 stays unused.
 */
package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;

public class PL_DataDictEntry {

public String groupName;
public String objectName;
public int dataType;
public int location;
public int flags;
public int iduOid;
public String snmpOid;
public int setLevel;
private int[] MY_MAX_INSTANCE;
private int[] my_grp_instance;
protected int indexType;

/**
 * Any index above 3 gives 0, and index 0 reads the slot the setters never write, which stays 0.
 */
public int getMaxInstance(int Index) {
int MaxInstance = 0;
if (Index > 3) {
MaxInstance = 0;
} else {
MaxInstance = MY_MAX_INSTANCE[Index];
}
return MaxInstance;
}

/**
 * Indices outside 1 to 3 are dropped without notice; setGrpInstance keeps the same range.
 */
public void setMaxInstance(int Index, int Value) {
if (Index > 0 && Index <= 3) {
MY_MAX_INSTANCE[Index] = Value;
}
}

public void setGrpInstance(int Index, int Value) {
if (Index > 0 && Index <= 3) {
my_grp_instance[Index] = Value;
}
}

/**
 * Returns the shared element for this name and these indices, creating and registering one on the
 * first request; entries whose flags include the bit of value 4 are also added to the simulator.
 */
public PL_Element globalObject(int index1, int index2, int index3) {
PL_Element globalObject = null;
globalObject = EM_Global.PL_GlobalObjectList.FindGlobalObject(objectName, index1, index2, index3 );
if (globalObject == (PL_Element) null) {
globalObject =  new PL_Element();
globalObject.objectId.Name = objectName;
globalObject.objectId.setIndex(1, index1);
globalObject.objectId.setIndex(2, index2);
globalObject.objectId.setIndex(3, index3);
EM_Global.PL_GlobalObjectList.AddGlobalObject(globalObject);
if ((flags & 4) != 0) {
EM_Global.PL_Simulator.AddObject(globalObject);
}
}
return globalObject;
}

public PL_DataDictEntry() {
groupName = "";
objectName = "";
dataType = 0;
location = 0;
flags = 0;
iduOid = 0;
snmpOid = "";
setLevel = 0;
MY_MAX_INSTANCE = new int[4];
my_grp_instance = new int[4];
MY_MAX_INSTANCE[1] = 0;
MY_MAX_INSTANCE[2] = 0;
MY_MAX_INSTANCE[3] = 0;
}

public PL_ObjectId GetNewObjectId(int index1, int index2, int index3) {
PL_ObjectId GetNewObjectId = null;
GetNewObjectId = new PL_ObjectId();
GetNewObjectId.Name = objectName;
GetNewObjectId.setIndex(1, index1);
GetNewObjectId.setIndex(2, index2);
GetNewObjectId.setIndex(3, index3);
return GetNewObjectId;
}

public PL_ObjectId GetNewObjectId(int[] extendedIndex) {
PL_ObjectId GetNewObjectId = null;
GetNewObjectId = new PL_ObjectId();
GetNewObjectId.Name = objectName;
GetNewObjectId.setEx2Index(extendedIndex);
return GetNewObjectId;
}

public PL_ObjectId GetNewObjectId(int radioIndex, int[] extendedIndex) {
PL_ObjectId GetNewObjectId = null;
GetNewObjectId = new PL_ObjectId();
GetNewObjectId.Name = objectName;
GetNewObjectId.setEx2Index(radioIndex, extendedIndex);
return GetNewObjectId;
}

/**
 * Appends one part per index: _* where the group size is 0, _0 for a nonpositive index, and
 * otherwise the first index of its block. For example, group size 4 and index 6 give ((6 - 1) / 4)
 * * 4 + 1 = 5. So groupName G with sizes 4, 0, 1 and indices 6, 2, 3 becomes G_5_*_3.
 */
public String GetFullGroupName(PL_ObjectId obj_id) {
String GetFullGroupName = "";
String tmp_str = "";
int i = 0;
tmp_str = groupName;
for (i = 1; i <= 3; i++) {
if (my_grp_instance[i] == 0) {
tmp_str = tmp_str + "_*";
} else if (obj_id.getIndex(i) <= 0) {
tmp_str = tmp_str + "_0";
} else {
// First instance number of the group block containing this index
tmp_str = tmp_str + "_" + ((( (obj_id.getIndex(i) - 1) / my_grp_instance[i])) * my_grp_instance[i] + 1);
}
}
GetFullGroupName = tmp_str;
return GetFullGroupName;
}
}
