/*
 * Callbacks for a download's start, percent progress, saved path and error text.
 */
package app.download;

/**
 * 下载过程回调
 */

public interface DownloadListener {

    void onDownloadStart();

    void onProgress(int progress);

    void onSuccess(String path);

    void onError(String error);

}
