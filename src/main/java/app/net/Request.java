package app.net;

/**
 * 请求: the address to load and the tag the Dispatcher groups it under.
 */
public class Request {
    private final String url;
    private final Object tag;

    public Request(String url, Object tag) {
        this.url = url;
        this.tag = tag;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }
}
