/*
 * Declares one streamed GET whose full URL, given per call, replaces Retrofit's base URL.
 */
package app.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {

    // 统一的动态API：传入完整下载URL
    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);


}
