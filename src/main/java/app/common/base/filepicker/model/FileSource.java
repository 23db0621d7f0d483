package app.common.base.filepicker.model;

import java.io.Serializable;

/**
 * A folder a FileListFragment collects files from. A parent source holds one folder per owner and
 * the files lie in those folders; otherwise the files lie in the folder itself. desc names the
 * source in the rows.
 */
public class FileSource implements Serializable {

    private final String path;
    private final String desc;
    private final boolean parent;

    public FileSource(String path, String desc, boolean parent) {
        this.path = path;
        this.desc = desc;
        this.parent = parent;
    }

    public String getPath() {
        return path;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isParent() {
        return parent;
    }
}
