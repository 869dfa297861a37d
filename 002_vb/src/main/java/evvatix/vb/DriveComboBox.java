package evvatix.vb;

import java.io.File;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Items are the File roots read once at construction. Roots that appear later are not added.
 */
public class DriveComboBox extends JComboBox implements VbControl {

  private String tag;
  private int tabOrder;

  public DriveComboBox() {
    super(new DefaultComboBoxModel(File.listRoots()));
  }

  public String getDrive() {
    Object sel = getSelectedItem();
    return sel == null ? "" : sel.toString();
  }

  /**
   * Sets the drive selection to the drive represented or contained in the String <i>driveLetter</i>.  Only the first letter
   * in <i>driveLetter</i> is used.  For example, to select drive C, use
   * <code>Drive1.setDrive("C:\\");</code>.
   */
  public void setDrive(String driveLetter) {
    // Only the first character counts and case is ignored, so "c" and "C:\\" select the same root.
    char drive = driveLetter.toUpperCase().charAt(0);
    int nItems = getItemCount();
    for (int i = 0; i < nItems; i++) {
      Object o = getItemAt(i);
      String s = (o == null ? "" : o.toString()).toUpperCase();
      // Roots are matched by the first character of their string form. If nothing matches, the
      // current selection stays.
      if (s.charAt(0) == drive) {
        setSelectedIndex(i);
        return;
      }
    }
  }

  /**
   * Returns null when nothing is selected.
   */
  public File getDriveObject() {
    Object obj = getSelectedItem();
    if (obj instanceof File) {
      return (File) obj;
    }
    return null;
  }

  public String getTag() {
    return tag;
  }

  public void setTag(String s) {
    tag = s;
  }

  public int getTabOrder() {
    return tabOrder;
  }

  public void setTabOrder(int tabIndex) {
    tabOrder = tabIndex;
  }
}
