/*
 * After the call returns, replaces a successful response's body with the AES-decrypted text of its
 * JSON "data" field when the global encryption flag is set. A request whose first url_header value
 * is "noEncrypt" is skipped. readBody reads the text without consuming the body, and isPlainText
 * screens out binary content. decryptResponse builds the new body, and any failure leaves the
 * original response in place.
 */
package app.net.interceptor;

import android.text.TextUtils;

import com.galdara.commonbase.baselib.utils.AesUtils;
import com.galdara.commonbase.baselib.utils.JsonUtils;
import com.galdara.commonbase.baselib.utils.LogUtils;

import app.config.FlagHolder;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * description: 数据解密
 */
public class DecryptInterceptor extends BaseInterceptor {

    /**
     * 获取body文本
     */
    private String readBody(Response response) throws IOException {
        // request(Long.MAX_VALUE) buffers the whole body. Reading from a clone leaves the original
        // buffer intact for later readers.
        Charset charset = null;
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return null;
        }
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.getBuffer();
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(StandardCharsets.UTF_8);
        }
        // A body with no Content-Type has a null charset and yields "". A declared type without a
        // charset parameter falls back to UTF-8.
        return isPlainText(buffer) && charset != null ? buffer.clone().readString(charset) : "";
    }

    /**
     * 解码body数据
     */
    private Response decryptResponse(Response response) {
        try {
            String bodyText = readBody(response);
            // If there is no "data" field or it is empty, result stays "" and the original
            // response is returned.
            String jsonResult = JsonUtils.extractString(bodyText, "data");
            String result = "";
            if (!TextUtils.isEmpty(jsonResult)) {
                result = AesUtils.decryptDefaultText(jsonResult);
            }
            ResponseBody responseBody = response.body();
            if (responseBody != null && !TextUtils.isEmpty(result)) {
                // The new body keeps the original content type.
                responseBody = ResponseBody.create(responseBody.contentType(), result);
                return response.newBuilder().body(responseBody).build();
            }
        } catch (Exception e) {
            LogUtils.info(e.getLocalizedMessage());
        }
        return response;
    }

    /**
     * 验证文本是否为正常文本
     *
     * @param buffer buffer对象
     * @return true，是正常文本
     * @throws IOException IO异常
     */
    private Boolean isPlainText(Buffer buffer) throws IOException {
        try {
            Buffer prefix = new Buffer();
            // Checks at most the first 64 bytes and at most 16 code points. A control character
            // that is not whitespace, such as a leading 0x00, marks the body as binary.
            long byteCount = (buffer.size() < 64 ? buffer.size() : 64);
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i <= 15; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            // An EOFException while decoding the prefix counts as not plain text.
            return false;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = proceed(chain,request);
        // Only 2xx responses are touched, so error bodies pass through unchanged.
        if (response.isSuccessful()) {
            List<String> headerValues = request.headers("url_header");
            if (null != headerValues && headerValues.size() > 0 && TextUtils.equals(headerValues.get(0), "noEncrypt")) {
                return response;
            }
            boolean encryptEnabled = FlagHolder.encryptEnabled;
            if (encryptEnabled) {
                response = decryptResponse(response);
            }
        }
        return response;
    }
}
