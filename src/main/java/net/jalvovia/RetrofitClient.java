/*
 * Process-wide holder of one Retrofit instance that produces CityApiService proxies. The Retrofit
 * object is built on first use with encrypt, decrypt and log interceptors, 30-second timeouts, the
 * system trust store, Gson conversion and RxJava 2 call adapters, and it is kept until reset
 * clears it.
 */
package net.jalvovia;

import java.util.concurrent.TimeUnit;

import api.endpoints.CityApiService;
import api.endpoints.ServerEnvironment;

import app.net.interceptor.DecryptInterceptor;
import app.net.interceptor.EncryptInterceptor;
import app.net.interceptor.LogInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private volatile Retrofit retrofit = null;
    private static volatile RetrofitClient instance;
    private static final long TIMEOUT_SECONDS = 30;

    private RetrofitClient() {
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    private Retrofit getRetrofit() {
        // The second null test under the class lock stops two threads that both saw null from each
        // building a client.
        if (retrofit == null) {
            synchronized (RetrofitClient.class) {
                if (retrofit == null) {
                //创建一个OkHttpClient并设置超时时间
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                //添加拦截器
                builder.addInterceptor(new EncryptInterceptor());
                // Interceptors are applied in the order added: an outgoing request passes Encrypt,
                // then Decrypt, then Log, and the response returns through them in reverse.
                builder.addInterceptor(new DecryptInterceptor());
                builder.addInterceptor(new LogInterceptor());
                builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
                builder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
                builder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);

                // SSL配置 - 使用标准实现
                // The system's trust store, with the trust manager OkHttp needs beside the factory.
                SslUtils.SslConfig sslConfig = SslUtils.createDefault();
                builder.sslSocketFactory(sslConfig.socketFactory, sslConfig.trustManager);
                builder.readTimeout(30, TimeUnit.SECONDS);


                // The base URL is read from ServerEnvironment.currentHeader only when this object
                // is built; a later change takes effect only after reset.
                retrofit = new Retrofit.Builder()
                        //设置BaseUrl，即ip端口
                        .baseUrl(ServerEnvironment.currentHeader)
                        //添加Gson转换器和RxJava适配器
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        //设置okhttpclient，
                        .client(builder.build())
                        .build();
                }
            }
        }
        return retrofit;
    }

    public CityApiService createService() {
        return getRetrofit().create(CityApiService.class);
    }

    /**
     * Kotlin callers read this as the property "api".
     */
    public CityApiService getApi() {
        return createService();
    }
    
    /**
     * 清除Retrofit实例
     */
    public void reset() {
        // The next createService call rebuilds the client; services already created keep using the
        // old one.
        retrofit = null;
    }
}
