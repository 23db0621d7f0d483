package app.net.interceptor;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import api.endpoints.ServerEnvironment;

/**
 * description: 接口替换
 */
public class UrlRouteInterceptor extends BaseInterceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl oldHttpUrl = request.url();
        Request.Builder builder = request.newBuilder();
        List<String> headerValues = request.headers("url_header");
        if (null != headerValues && headerValues.size() > 0) {
            String headerValue = headerValues.get(0);
            builder.removeHeader("url_header");
            HttpUrl newBaseUrl  = oldHttpUrl;
            String urlSegment = "";
            if ("pay".equals(headerValue)) {
                // The base URL must parse; HttpUrl.parse returns null otherwise, and the builder
                // below would then fail.
                newBaseUrl = HttpUrl.parse(ServerEnvironment.payBaseUrl);
                urlSegment = "app-payment";
            } else if ("shotVideo".equals(headerValue) || "shotVideoToken".equals(headerValue)) {
                newBaseUrl = HttpUrl.parse(ServerEnvironment.gportalBaseUrl);
                urlSegment = "gportal-api";
            } else {
                // A value that names no route ("encrypt", "login", "noEncrypt", ...) passes straight
                // through with url_header still attached, so later interceptors can read it.
                return proceed(chain,request);
            }
            // Scheme, host and port come from the new base. The first path segment becomes
            // urlSegment, the second is dropped, and the rest and the query are kept. Example with
            // "shotVideo": /a/b/c becomes /gportal-api/c.
            HttpUrl newFullUrl = oldHttpUrl
                    .newBuilder()
                    .scheme(newBaseUrl.scheme())
                    .host(newBaseUrl.host())
                    .setPathSegment(0, urlSegment)
                    .removePathSegment(1)
                    .port(newBaseUrl.port())
                    .build();

            request = builder.url(newFullUrl).build();
            return proceed(chain,request);
        } else {
            return proceed(chain,request);
        }
    }
}
