/*
 * Pairs a field name with a column index, using the name as the starting title.
 */
package evvatix.vb;

class ColumnInfo {
  int index;
  String fieldName;
  String columnTitle;
  
  ColumnInfo(String f, int i) {
   columnTitle = f; fieldName = f; index = i;
  }
}
