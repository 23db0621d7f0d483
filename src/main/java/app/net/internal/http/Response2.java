package app.net.internal.http;

import java.net.HttpURLConnection;

/**
 * The header side of a response read from an HttpURLConnection.
 */
public class Response2 {
    private final HttpURLConnection connection;

    public Response2(HttpURLConnection connection) {
        this.connection = connection;
    }

    public long contentLength() {
        return connection.getContentLengthLong();
    }

    public String contentType() {
        return connection.getContentType();
    }
}
