/*
 * Holds the file picker's options as one serializable bean, so a single instance can travel in an
 * intent from the builder to the picker screens. Every field is a plain getter and setter pair
 * with no checks. Unset fields keep Java defaults: null strings and array, false flags, and zero
 * count and size.
 */
package file.picker.params;

import java.io.Serializable;

/**
 * Options of the file picker, set by FilePickerBuilder and read by LFileManagerActivity and its
 * fragments (extra "param").
 */
public class FilePickerParams implements Serializable {

    private String title;
    private boolean mutilyMode;
    /**
     * The setter stores the caller's array itself, not a copy, so later changes to that array show
     * through the getter.
     */
    private String[] fileTypes;
    /**
     * Stays 0 unless set, and nothing here rejects zero or negative values.
     */
    private int maxNum;
    private boolean chooseMode;
    private String path;
    /**
     * A long, so byte limits above 2 GB fit. It stays 0 unless set.
     */
    private long maxFileSize;
    private String localPath;
    private String localTabName;
    private String uploadUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isMutilyMode() {
        return mutilyMode;
    }

    public void setMutilyMode(boolean mutilyMode) {
        this.mutilyMode = mutilyMode;
    }

    public String[] getFileTypes() {
        return fileTypes;
    }

    public void setFileTypes(String[] fileTypes) {
        this.fileTypes = fileTypes;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public boolean isChooseMode() {
        return chooseMode;
    }

    public void setChooseMode(boolean chooseMode) {
        this.chooseMode = chooseMode;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public void setMaxFileSize(long maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getLocalTabName() {
        return localTabName;
    }

    public void setLocalTabName(String localTabName) {
        this.localTabName = localTabName;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
