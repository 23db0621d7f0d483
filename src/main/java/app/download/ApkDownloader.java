package app.download;

import f.a.i0;
import f.a.s0.d.a_2;
import f.a.x0.o;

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
                .baseUrl(ServerEnvironment.CURRENT_HEADER)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    //    主要逻辑
    public void download(@f.a.t0.f_2 final String url, final String path) {
        listener.onStart();
        retrofit.create(DownloadApi.class)
                .downloadFile(url)
                .subscribeOn(f.a.e1.b_2.c())
                .unsubscribeOn(f.a.e1.b_2.c())
                .map(new o<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody responseBody) throws Exception {
                        return responseBody.byteStream();
                    }
                })
                .observeOn(f.a.e1.b_2.a())
                .doOnNext(new f.a.x0.g_2<InputStream>() {
                    @Override
                    public void accept(InputStream inputStream) throws Exception {
                        writeToFile(inputStream, path);
                    }
                })
                .observeOn(a_2.c())
                .subscribe(new i0<InputStream>() {
                    @Override
                    public void onSubscribe(f.a.u0.c_2 d) {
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
                        listener.onSuccess(path);
                    }
                });
    }

    /**
     * 将输入流写入文件
     */
    private void writeToFile(InputStream inputStream, String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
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
            listener.onError("FileNotFoundException");
        } catch (IOException e) {
            listener.onError("IOException");
        }
    }
}
