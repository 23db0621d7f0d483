package file.picker.utils;

import java.io.File;
import java.io.FileFilter;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.base.filepicker.model.FileSource;
import file.picker.item.FileItem;

/**
 * File sizes and folder listings of the file picker.
 */
public class FileSizeUtils {

    /**
     * Bytes as text, e.g. "512B", "1.50KB", "2.00MB".
     */
    public static String formatSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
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
