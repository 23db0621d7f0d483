/*
 * Has no fields or methods of its own and only serves as a namespace for its two nested types.
 */
package app.net;

import java.io.IOException;
import java.io.InputStream;

/**
 * 响应: its body type and the callback that receives it.
 */
public class Response {
    public abstract static class Body {
        public abstract InputStream getStream() throws IOException;

        public abstract long contentLength();

        public abstract MediaType contentType();

        public abstract boolean isStreaming() throws IOException;
    }

    /**
     * DispatchTask calls onFailure when execution or onResponse throws.
     */
    public interface Callback {
        void onResponse(Response response);

        void onFailure(RequestFailure failure);
    }
}
