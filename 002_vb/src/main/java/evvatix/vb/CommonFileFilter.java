package evvatix.vb;

import java.io.File;
import java.util.ArrayList;

import javax.swing.filechooser.FileFilter;

/**
 * A file chooser filter of the common dialog: a description and the extensions it accepts.
 */
public class CommonFileFilter extends FileFilter {
    private final String description;
    private final ArrayList<String> extensions = new ArrayList<String>();

    public CommonFileFilter(String description) {
        this.description = description;
    }

    /**
     * Adds an extension without the "*." (for example "txt").
     */
    public void addExtension(String ext) {
        extensions.add(ext.toLowerCase());
    }

    /**
     * Accepts directories and the files whose extension is one of this filter's (case is ignored).
     */
    public boolean accept(File f) {
        if (f.isDirectory())
            return true;
        String name = f.getName().toLowerCase();
        for (String ext : extensions)
            if (name.endsWith("." + ext))
                return true;
        return false;
    }

    public String getDescription() {
        return description;
    }
}
