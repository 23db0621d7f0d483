package app.net;

/**
 * 请求: the tag the Dispatcher groups it under.
 */
public class Request {
    private final Object tag;

    public Request(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
