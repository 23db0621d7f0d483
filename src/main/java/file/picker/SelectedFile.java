package file.picker;

import java.io.Serializable;

/**
 * One file the picker returns (extra "data", an ArrayList of these): its name and the URL the
 * upload answered, or its local path when no upload URL was given.
 */
public class SelectedFile implements Serializable {

    private final String fileName;
    private final String fileUrl;

    public SelectedFile(String fileName, String fileUrl) {
        this.fileName = fileName;
        this.fileUrl = fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
