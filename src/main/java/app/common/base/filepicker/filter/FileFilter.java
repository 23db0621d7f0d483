package app.common.base.filepicker.filter;

import java.io.File;
import java.util.Locale;

/**
 * Picker filter: visible folders, and visible files whose extension is one of the types (any file
 * when no types are given). Types are matched without case and with or without a leading dot.
 */
public class FileFilter implements java.io.FileFilter {

    private final String[] types;

    public FileFilter(String[] types) {
        this.types = types;
    }

    @Override
    public boolean accept(File file) {
        if (file.isHidden() || file.getName().startsWith(".")) {
            return false;
        }
        if (file.isDirectory() || types == null || types.length == 0) {
            return true;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String type : types) {
            if (type != null && name.endsWith("." + type.toLowerCase(Locale.ROOT).replaceFirst("^\\.", ""))) {
                return true;
            }
        }
        return false;
    }
}
