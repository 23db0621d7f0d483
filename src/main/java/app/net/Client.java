package app.net;

import java.io.IOException;

/**
 * Runs one request to its response; the Dispatcher calls it on its pool.
 */
public interface Client {
    Response execute(Request request) throws IOException;
}
