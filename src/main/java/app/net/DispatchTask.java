/*
 * Runs one request and hands its outcome to the callback, then reports itself finished to the
 * dispatcher that queued it.
 */
package app.net;

/**
 * One queued request: runs it through the client, reports to the callback and tells the
 * Dispatcher it is done.
 */
class DispatchTask implements Runnable {
    private final Dispatcher dispatcher;
    private final Client client;
    private final Request request;
    private final Response.Callback callback;

    DispatchTask(Dispatcher dispatcher, Client client, Request request, Response.Callback callback) {
        this.dispatcher = dispatcher;
        this.client = client;
        this.request = request;
        this.callback = callback;
    }

    Object getTag() {
        return request.getTag();
    }

    @Override
    public void run() {
        try {
            Response response = client.execute(request);
            if (callback != null) callback.onResponse(response);
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(new RequestFailure.Builder().setRequest(request).setThrowable(e).build());
            }
        } finally {
            // Sits in finally, so the dispatcher is told even when the callback throws.
            dispatcher.taskFinished(this);
        }
    }
}
