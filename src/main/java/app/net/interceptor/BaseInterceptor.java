/*
 * Base for the app's OkHttp interceptors, giving subclasses one helper that forwards a request
 * down the chain.
 */
package app.net.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description:拦截基类
 */

public abstract class BaseInterceptor implements Interceptor {

    protected Response proceed(Chain chain,Request request) throws IOException {
        return chain.proceed(request);
    }
}
