/*
 * Rewrites each outgoing request according to its first url_header value and the global encryption
 * flag, and attaches common headers such as the auth token, app version, domain and tenant.
 * "header" passes the request unchanged, "noEncrypt" only adds headers, and "login" moves the body
 * into the query string. Any other value, or no header at all, encrypts the GET query or the
 * POST/PUT body into a single "data" field. Per-call values are loaded into fields under a lock on
 * this interceptor, and the helpers read them inside that same lock.
 */
package app.net.interceptor;

import android.text.TextUtils;

import com.galdara.commonbase.baselib.base.CommonApplication;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.utils.AesUtils;
import com.galdara.commonbase.baselib.utils.JsonUtils;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.MmkvStore;
import com.galdara.commonbase.baselib.utils.SystemUtils;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;

import app.config.FlagHolder;
import app.config.GlobalConfig;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * description:数据加密（请求头 "url_header" 决定处理方式）
 */
public class EncryptInterceptor extends BaseInterceptor {

    /**
     * These fields are refreshed at the start of every intercept, under a lock held while the new
     * request is built. token is empty when no user is stored.
     */
    private String token = "";
    /**
     * Copied from FlagHolder once per call, so every helper in one intercept sees the same value.
     */
    private boolean encryptEnabled;
    private String appVersion;
    /**
     * Read from MmkvStore under "Hall-Id", defaulting to "".
     */
    private String domainId;

    /**
     * 加密所有的接口请求参数
     *
     * @param request 原请求
     */
    private Request.Builder encryptRequest(Request request) {
        // With encryption off, the request is returned unchanged. For GET, every query name is
        // read with its first value, removed, and sent back as one encrypted JSON "data"
        // parameter. For example, ?a=1&b=2 becomes ?data=<ciphertext of {"a":"1","b":"2"}>. The
        // map is a HashMap, so key order in the JSON is not fixed. Methods other than GET, POST
        // and PUT pass through untouched.
        Request.Builder newRequest = request.newBuilder();
        if (!encryptEnabled) {
            return newRequest;
        }
        if (TextUtils.equals(request.method(), "GET")) {
            HttpUrl url = request.url();
            HttpUrl.Builder httpUrlBuilder = url.newBuilder();
            Set<String> queryNames = url.queryParameterNames();
            Map<String, String> params = new HashMap<>();
            for (String queryName : queryNames) {
                params.put(queryName, url.queryParameter(queryName));
                httpUrlBuilder.removeAllQueryParameters(queryName);
            }
            // With no query parameters, no "data" parameter is added and the URL is left bare.
            String json = params.size() > 0 ? JsonUtils.toJson(params) : "";
            String encryptText = !TextUtils.isEmpty(json) ? AesUtils.encryptDefaultBase64(json) : "";
            if (!TextUtils.isEmpty(encryptText)) {
                httpUrlBuilder.addQueryParameter("data", encryptText);
            }
            return newRequest.url(httpUrlBuilder.build());
        } else if (TextUtils.equals(request.method(), "POST") || TextUtils.equals(request.method(), "PUT")) {
            Map<String, String> params = new HashMap<>();
            Buffer requestBuffer = new Buffer();
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                try {
                    requestBody.writeTo(requestBuffer);
                    Charset charset = null;
                    MediaType mediaType = requestBody.contentType();
                    if (mediaType != null) {
                        charset = mediaType.charset(StandardCharsets.UTF_8);
                        if (charset != null) {
                            String bodyText = requestBuffer.readString(charset);
                            if (!TextUtils.isEmpty(bodyText)) {
                                // An empty body leaves params empty, so "{}" is sent as the new
                                // body.
                                params.put("data", AesUtils.encryptDefaultBase64(bodyText));
                            }
                        }
                    }
                    // A missing content type leaves charset null, so getBytes throws. The
                    // exception is logged and the original body is kept.
                    RequestBody newRequestBody = RequestBody.create(mediaType, JsonUtils.toJson(params).getBytes(charset));
                    if (TextUtils.equals(request.method(), "PUT")) {
                        return newRequest.put(newRequestBody);
                    }
                    return newRequest.post(newRequestBody);
                } catch (Exception e) {
                    LogUtils.info(e.getLocalizedMessage());
                }
            }
        }
        return newRequest;
    }

    /**
     * 添加公共请求头
     *
     * @param request 请求构建器
     */
    private Request addCommonHeaders(Request.Builder request) {
        // addHeader appends, so a header already on the request gets a second value instead of
        // being replaced. token is "" when no user is stored.
        return request.addHeader("blade-auth", token)
            .addHeader("App-Version", appVersion)
            .addHeader("os", "ANDROID")
            .addHeader("Domain-Id", domainId)
            .addHeader("Service-Code", "xy-venus")
            .addHeader("Base-Lib-Version", "1.0.0")
            .addHeader("authorization",GlobalConfig.instance.getAuthorization())
            .addHeader("Tenant-Id",GlobalConfig.instance.getCode())
            .addHeader("crypto-version","1.0.0")
            .build();
    }

    /**
     * Used for the "login" route. With encryption on, the body text is encrypted into a "data"
     * query parameter and the request becomes a POST with an empty body of the same media type.
     * With encryption off, the body is parsed as a JSON map and each entry is added as a query
     * parameter, but the original body is kept. For example, a body of {"user":"x"} gives ?user=x.
     * Any exception is logged and the unchanged builder is returned.
     */
    private Request.Builder encryptFormRequest(Request request) {
        Request.Builder newRequest = request.newBuilder();
        Buffer requestBuffer = new Buffer();
        RequestBody requestBody = request.body();
        Map<String, String> jsonParams = null;
        if (requestBody != null) {
            try {
                requestBody.writeTo(requestBuffer);
                MediaType mediaType = requestBody.contentType();
                String encryptText = "";
                if (mediaType != null) {
                    Charset charset = mediaType.charset(StandardCharsets.UTF_8);
                    if (charset != null) {
                        String bodyText = requestBuffer.readString(charset);
                        if (!TextUtils.isEmpty(bodyText)) {
                            if (encryptEnabled) {
                                encryptText = AesUtils.encryptDefaultBase64(bodyText);
                            } else {
                                jsonParams = JsonUtils.toMap(bodyText);
                            }
                        }
                    }
                }
                HttpUrl.Builder httpUrlBuilder = request.url().newBuilder();
                if (encryptEnabled) {
                    if (!TextUtils.isEmpty(encryptText)) {
                        httpUrlBuilder.addQueryParameter("data", encryptText);
                    }
                    newRequest.url(httpUrlBuilder.build()).post(RequestBody.create(mediaType, ""));
                } else {
                    if (jsonParams != null) {
                        for (Map.Entry<String, String> entry : jsonParams.entrySet()) {
                            httpUrlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                        }
                    }
                    newRequest.url(httpUrlBuilder.build());
                }
            } catch (Exception e) {
                LogUtils.info(e.getLocalizedMessage());
            }
        }
        return newRequest;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request newRequest = null;
        // One instance serves concurrent calls, so the lock stops calls from mixing each other's
        // field values. The lock is released before proceed, so network I/O does not hold it.
        synchronized (this) {
            appVersion = SystemUtils.getVersionName(CommonApplication.getInstance());
            domainId = MmkvStore.getInstance(CommonApplication.getInstance()).getString("Hall-Id", "");
            encryptEnabled = FlagHolder.encryptEnabled;
            UserInfoBean userInfoBean = UserInfoDaoHelper.queryUserInfo();
            if (userInfoBean != null) {
                token = userInfoBean.getToken();
            } else {
                token = "";
            }
            Request request = chain.request();
            List<String> headerValues = request.headers("url_header");
            // Only the first url_header value decides the route.
            if (null != headerValues && headerValues.size() > 0) {
                String headerValue = headerValues.get(0);
                // "header" skips both encryption and the common headers.
                if (headerValue.equals("header")) {
                    newRequest = request;
                } else if (TextUtils.equals(headerValue, "noEncrypt")) {
                    newRequest = addCommonHeaders(request.newBuilder());
                } else if (headerValue.equals("login")) {
                    // Adds the same header set as addCommonHeaders, in a different order.
                    newRequest = encryptFormRequest(request)
                            .addHeader("blade-auth", token)
                            .addHeader("App-Version", appVersion)
                            .addHeader("os", "ANDROID")
                            .addHeader("Domain-Id", domainId)
                            .addHeader("Service-Code", "xy-venus")
                            .addHeader("authorization",GlobalConfig.instance.getAuthorization())
                            .addHeader("Base-Lib-Version", "1.0.0")
                            .addHeader("Tenant-Id",GlobalConfig.instance.getCode())
                            .addHeader("crypto-version","1.0.0")
                            .build();
                }
            }
            // This covers requests with no url_header and any value not matched above.
            if (newRequest == null) {
                newRequest = addCommonHeaders(encryptRequest(request));
            }
        }
        // url_header is not removed here, so it travels onward with the request.
        return proceed(chain,newRequest);
    }
}
