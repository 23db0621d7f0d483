/*
 * Logs each request's URL, connection and parameters before proceeding, then logs up to 1 MiB of
 * the response body. When a response from the gportalBaseUrl host carries a non-empty
 * Refresh-Token header, it asks ShotTokenManager for a new token.
 */
package app.net.interceptor;

import android.text.TextUtils;

import com.galdara.commonbase.baselib.utils.LogUtils;

import app.face.ShotTokenManager;
import api.endpoints.ServerEnvironment;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 调用接口log日志打印
 */
public class LogInterceptor extends BaseInterceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String method = request.method();
        JSONObject paramsJson = new JSONObject();
        if ("POST".equals(method) || "PUT".equals(method)) {
            // Form fields are logged as JSON using their URL-encoded values. Other bodies are read
            // as UTF-8 whatever their content type.
            if (request.body() instanceof FormBody) {
                FormBody body = (FormBody) request.body();
                if (body != null) {
                    for (int i = 0; i < body.size(); i++) {
                        try {
                            paramsJson.put(body.name(i), body.encodedValue(i));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                LogUtils.infoWithTag("request", String.format("发送请求 %s on %s  %nRequestParams:%s%nMethod:%s", request.url(), chain.connection(), paramsJson.toString(), request.method()));
            } else {
                Buffer requestBuffer = new Buffer();
                // A POST or PUT with a null non-form body logs no request line at all.
                if (request.body() != null) {
                    request.body().writeTo(requestBuffer);
                    String jsonObject = requestBuffer.readUtf8();
                    LogUtils.infoWithTag("request", String.format("发送请求 %s on %s  %nRequestParams:%s%nMethod:%s", request.url(), chain.connection(), jsonObject, request.method()));
                }
            }
        } else {
            LogUtils.infoWithTag("request", String.format("发送请求 %s on %s%nMethod:%s", request.url(), chain.connection(), request.method()));
        }
        Response response = proceed(chain,request);
        // peekBody copies up to 1,048,576 bytes without consuming the body, so downstream readers
        // still get all of it. Longer bodies are cut short only in the log.
        ResponseBody responseBody = response.peekBody(1024 * 1024);

        LogUtils.infoWithTag("request", String.format("Retrofit接收响应: %s %n返回json:【%s】", response.request().url(), responseBody.string()));
        // This is a substring match on the full URL string.
        if(response.request().url().url().toString().contains(ServerEnvironment.gportalBaseUrl) &&
                !TextUtils.isEmpty(response.header("Refresh-Token"))) {
            ShotTokenManager.Companion.getInstant().requestToken(null);
        }
        return response;
    }
}
