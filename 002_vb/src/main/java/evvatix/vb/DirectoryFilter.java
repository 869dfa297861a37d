/*
 * Accepts only non-null directories; DirListBox uses it to list subdirectories.
 */
package evvatix.vb;

import java.io.File;
import java.io.FileFilter;

class DirectoryFilter implements FileFilter {

  public DirectoryFilter() {
  }

  public boolean accept(File f) {
    if ((f != null) && f.isDirectory()) {
      return true;
    }
    return false;
  }
}
