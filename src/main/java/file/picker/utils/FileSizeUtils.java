package file.picker.utils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.base.filepicker.model.FileSource;
import app.download.file.FileUtils;
import file.picker.item.FileItem;

/**
 * File sizes and folder listings of the file picker.
 */
public class FileSizeUtils {

    /**
     * Bytes as text, as the download list shows them, e.g. "512B", "1.50K", "2.00M".
     */
    public static String formatSize(long size) {
        return FileUtils.INSTANCE.formatSize(size);
    }

    public static String formatFileSize(long size) {
        return formatSize(size);
    }

    public static long getFileSize(File file) {
        return file.length();
    }

    /**
     * Entries of the folder at path that filter accepts, unsorted; empty when it can't be read.
     */
    public static List<File> getFileList(String path, FileFilter filter) {
        List<File> list = new ArrayList<>();
        File[] files = new File(path).listFiles(filter);
        if (files != null) {
            Collections.addAll(list, files);
        }
        return list;
    }

    /**
     * Entries of the folder at path that filter accepts: folders first, then by name.
     */
    public static List<File> listFiles(String path, FileFilter filter) {
        List<File> list = getFileList(path, filter);
        Collections.sort(list, (a, b) -> {
            if (a.isDirectory() != b.isDirectory()) {
                return a.isDirectory() ? -1 : 1;
            }
            return a.getName().compareToIgnoreCase(b.getName());
        });
        return list;
    }

    /**
     * Files (no folders) directly in the source's folder, described by the source.
     */
    public static List<FileItem> listChildFiles(FileSource source, FileFilter filter) {
        List<FileItem> items = new ArrayList<>();
        for (File file : getFileList(source.getPath(), filter)) {
            if (file.isFile()) {
                items.add(new FileItem(source.getDesc(), file, file.getAbsolutePath()));
            }
        }
        return items;
    }

    /**
     * Files in each folder directly under the source's folder (e.g. one folder per account).
     */
    public static List<FileItem> listParentFiles(FileSource source, FileFilter filter) {
        List<FileItem> items = new ArrayList<>();
        for (File dir : getFileList(source.getPath(), filter)) {
            if (dir.isDirectory()) {
                items.addAll(listChildFiles(new FileSource(dir.getAbsolutePath(), source.getDesc(), false), filter));
            }
        }
        return items;
    }

    /**
     * Newest first.
     */
    public static void sortFiles(List<FileItem> items) {
        Collections.sort(items, (a, b) -> Long.compare(b.getFile().lastModified(), a.getFile().lastModified()));
    }
}
