/*
 * Shows a directory's ancestors from the root down, one indented row per level, then its immediate
 * subdirectories one level deeper. The directories vector stays index-aligned with the model rows,
 * and setPath rebuilds both. A double-click passes the clicked row's File path back to setPath.
 */
package evvatix.vb;

import evvatix.util.Strings;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.Vector;

import javax.swing.DefaultListModel;

public class DirListBox extends ListBox implements MouseListener {

  private String path = null;

  Vector directories = new Vector();

  public DirListBox() {
    super();
    setPath(System.getProperty("user.dir"));
    getList().addMouseListener(this);
  }

  public Object getItemAt(int index) {
    if (getSelectedIndex() < 0) {
      return null;
    }
    // Returns the File at index, which need not be the selected row; some row only has to be
    // selected.
    return directories.get(index);
  }

  public String getItem(int index) {
    if (getSelectedIndex() < 0) {
      return path;
    }
    Object obj = directories.get(index);
    return obj == null ? "" : obj.toString();
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
    DefaultListModel model = getModel();
    model.removeAllElements();
    directories.removeAllElements();

    // add the parent paths first if any
    File dir = new File(path);
    File parent = dir;

    // For "/home/u" this yields ["/", "/home"] before the directory itself is appended.
    while ((parent = parent.getParentFile()) != null) {
      directories.add(0, parent);
    }

    directories.add(dir);

    // add the directories to model with proper indent
    for (int i = 0; i < directories.size(); i++) {
      File f = (File) directories.get(i);
      model.addElement(Strings.space(i * 2) + (i == 0 ? f.getAbsolutePath() : f.getName()));
    }

    // The current directory's row sits at (size - 1) * 2, so its children are indented one level
    // further.
    int indent = directories.size() * 2;

    // add subdirectories under current dir
    File[] dirs = dir.listFiles(new DirectoryFilter());
    // Null when the path is not a directory or cannot be read, leaving only the ancestor rows.
    if (dirs == null) {
      return;
    }
    for (int i = 0; i < dirs.length; i++) {
      model.addElement(Strings.space(indent) + dirs[i].getName());
      directories.add(dirs[i]);
    }
  }

  public void mouseClicked(MouseEvent e) {
    // process double-clicks after mouse has been released
    if (e.getSource() == getList() && (e.getClickCount() > 1)) {
      setPath(getItem(getSelectedIndex()));
    }
  }

  public void mousePressed(MouseEvent e) {
  }

  public void mouseReleased(MouseEvent e) {
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }
}
