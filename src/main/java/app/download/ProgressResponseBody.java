/*
 * Wraps a ResponseBody so each read through source() adds to a running byte count and reports an
 * integer percentage to the listener. Length and type pass straight through. The wrapped source is
 * built once and cached, so one count covers the whole body.
 */
package app.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 这里除了返回ResponseBody真正的数据，还统计了当前的下载进度
 */

public class ProgressResponseBody extends ResponseBody {
    private ResponseBody responseBody;
    private DownloadListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, DownloadListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    private Source wrapSource(Source source) {
        ForwardingSource forwardingSource = new ForwardingSource(source) {
            long totalBytes = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                totalBytes += bytesRead != -1 ? bytesRead : 0;
                if (listener != null && bytesRead != -1 && responseBody.contentLength() > 0) {
                    // Integer division truncates: for a 2000-byte body, 500 bytes read gives 25,
                    // and 100 is reported only once every byte has been read. No progress is
                    // reported when the length is unknown or zero.
                    int progress = (int)(totalBytes * 100 / responseBody.contentLength());
                    listener.onProgress(progress);
                }
                return bytesRead;
            }
        };
        return forwardingSource;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }
}
