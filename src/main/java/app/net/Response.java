package app.net;

import java.io.IOException;
import java.io.InputStream;

/**
 * 响应: the request it answers and its body.
 */
public class Response {
    private final Request request;
    private final Body body;

    public Response(Request request, Body body) {
        this.request = request;
        this.body = body;
    }

    public Request getRequest() {
        return request;
    }

    public Body getBody() {
        return body;
    }

    public abstract static class Body {
        public abstract InputStream getStream() throws IOException;

        public abstract long contentLength();

        public abstract MediaType contentType();

        public abstract boolean isStreaming() throws IOException;
    }

    public interface Callback {
        void onResponse(Response response);

        void onFailure(RequestFailure failure);
    }
}
