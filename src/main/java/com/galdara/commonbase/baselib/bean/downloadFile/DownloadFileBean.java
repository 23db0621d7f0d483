/*
 * Describes one downloaded file as it is stored in a local table. Its fields are public and also
 * have matching getters and setters, so both ways of access read and write the same values. A row
 * is looked up by user and business type.
 */
package com.galdara.commonbase.baselib.bean.downloadFile;

/**
 * 已下载的文件，存在表 DOWNLOAD_FILE_BEAN 里，按用户和业务类型查询
 */
public class DownloadFileBean {

    /**
     * Boxed Long, so the id can be null before a value is assigned.
     */
    public Long id;
    public String userId;   //下载文件的用户
    public String bizType;  //业务类型
    public String url;      //下载地址
    public String fileName; //保存的文件名
    public String filePath; //本地路径，下载完成后才有
    /**
     * fileSize and createDate are boxed too, so their getters can return null, and unboxing that
     * into a primitive long throws NullPointerException.
     */
    public Long fileSize;   //文件大小，字节
    public Long createDate; //文件修改时间，毫秒

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }
}
