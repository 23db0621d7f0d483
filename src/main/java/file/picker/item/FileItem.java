package file.picker.item;

import java.io.File;
import java.io.Serializable;

/**
 * A file in a picker list: the file, its path, and a short description of where it lies (e.g. the
 * source tab's name), empty when none.
 */
public class FileItem implements Serializable {

    private String pathDesc;
    private File file;
    private String path;

    public FileItem(String pathDesc, File file, String path) {
        this.pathDesc = pathDesc;
        this.file = file;
        this.path = path;
    }

    public String getPathDesc() {
        return pathDesc;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getPath() {
        return path;
    }
}
