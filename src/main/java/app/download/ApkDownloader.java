/*
 * Downloads one URL into a file path and reports through a DownloadListener. The constructor
 * builds an OkHttp client that carries a ProgressInterceptor made with the same listener, and a
 * Retrofit instance whose base URL is replaced by each call's full URL. download fires
 * onDownloadStart on the caller's thread and fetches the streamed body on the io scheduler. It
 * then copies the body to disk on the computation scheduler. On the Android main thread it reports
 * onSuccess with the path, or onError with the exception text.
 */
package app.download;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import api.endpoints.ServerEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApkDownloader {
    private static final String TAG = "DownloadUtils";
    /**
     * Used only as the connect timeout; no read timeout is set here, so OkHttp's default applies
     * while the body streams.
     */
    private static final int TIMEOUT_SECONDS = 5;
    private DownloadListener listener;
    private Retrofit retrofit;

    public ApkDownloader(DownloadListener listener) {
        this.listener = listener;
        OkHttpClient client = new OkHttpClient.Builder()
                //添加拦截器
                .addInterceptor(new ProgressInterceptor(listener))
                .retryOnConnectionFailure(true)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();

        //下载时通过@Url传入完整地址，会替换这里的baseUrl
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerEnvironment.currentHeader)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    //    主要逻辑
    public void download(@io.reactivex.annotations.NonNull final String url, final String path) {
        // Called synchronously before the request is built, so it runs on whatever thread calls
        // download.
        listener.onDownloadStart();
        retrofit.create(DownloadApi.class)
                .downloadFile(url)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody responseBody) throws Exception {
                        // Because of the streaming annotation the body is not buffered first, so
                        // bytes come off the network only as writeToFile reads this stream.
                        return responseBody.byteStream();
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .doOnNext(new io.reactivex.functions.Consumer<InputStream>() {
                    @Override
                    public void accept(InputStream inputStream) throws Exception {
                        // The whole file is written here before the item moves on; any exception
                        // thrown, including the RuntimeException wrappers from writeToFile, ends
                        // the chain in onError instead of onComplete.
                        writeToFile(inputStream, path);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InputStream>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(InputStream inputStream) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {
                        // The Retrofit observable emits one body and then completes, so this runs
                        // only after that body was fully written.
                        listener.onSuccess(path);
                    }
                });
    }

    /**
     * 将输入流写入文件
     */
    private void writeToFile(InputStream inputStream, String filePath) {
        File file = new File(filePath);
        // Any old file at the path is removed first; the delete result is not checked.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fos = null;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            //创建byte类型的缓冲区
            byte[] buffer = new byte[8192];
            int len;
            //将InputStream流中的信息写入文件中
            while ((len = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.close();
            fos.flush();
        } catch (FileNotFoundException e) {
            // Checked exceptions are wrapped so the Rx consumer can rethrow them and the
            // subscriber's onError receives them.
            throw new RuntimeException("FileNotFoundException", e);
        } catch (IOException e) {
            throw new RuntimeException("IOException", e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
