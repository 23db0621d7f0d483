/*
 * Runs requests on a fixed pool of eight threads and tracks, for each request tag, the tasks
 * dispatched under it, so a caller can cancel all of a tag's queued work at once. dispatch
 * registers a task under its tag and then queues it. taskFinished, called with a finished task,
 * prunes that task from its tag's list. cancel drops the tag's entry and pulls its tasks out of
 * the executor queue. All three methods synchronize on the dispatcher, so the map is only read or
 * changed under its lock.
 */
package app.net;

import app.net.internal.http.Response2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class Dispatcher {
    private final ThreadPoolExecutor executor;

    /**
     * Holds the tasks for each tag until taskFinished empties the list or cancel drops it; a null
     * tag is a valid key, since LinkedHashMap accepts one.
     */
    private final Map<Object, List<DispatchTask>> pending;

    Dispatcher() {
        // 固定8个线程的线程池, corePoolSize等于maximumPoolSize
        // BlockingQueue指定当前无界等待队列,即队列中可以存储无限个任务
        executor = new ThreadPoolExecutor(8, 8, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        pending = new LinkedHashMap<>();
    }

    public synchronized void cancel(Object tag) {
        final List<DispatchTask> tasks = pending.remove(tag);
        if (null == tasks) return;

        for (DispatchTask task : tasks) {
            // ThreadPoolExecutor.remove only takes out tasks still waiting in the queue; a task
            // already running keeps going, and a later taskFinished for it finds no entry and
            // returns.
            executor.remove(task);
        }
    }

    public synchronized void dispatch(Client client, Request request, Response.Callback callback) {
        final DispatchTask task = new DispatchTask(this, client, request, callback);

        // Requests sharing a tag share one list, so two requests tagged T give one entry holding
        // both tasks.
        List<DispatchTask> list = pending.get(request.getTag());
        if (null == list) {
            list = new ArrayList<>(2);
            pending.put(request.getTag(), list);
        }

        list.add(task);

        // Registering before queuing, under the same lock, means taskFinished, which needs this
        // lock too, always finds the entry.
        executor.execute(task);
    }

    /**
     * The entry is removed from the map once its list becomes empty, or by cancel.
     */
    synchronized void taskFinished(DispatchTask task) {
        final List<DispatchTask> list = pending.get(task.getTag());
        // A null list means the tag was cancelled or already pruned.
        if (null == list) return;

        list.remove(task);
        if (list.isEmpty()) pending.remove(task.getTag());
    }

    static class StreamBody extends Response.Body {
        private final Response2 source;
        private final InputStream stream;

        StreamBody(Response2 r, InputStream s) {
            this.source = r;
            this.stream = s;
        }

        @Override
        public InputStream getStream() throws IOException {
            // Returns the same stream on every call; it is not reopened.
            return stream;
        }

        @Override
        public long contentLength() {
            return source.contentLength();
        }

        @Override
        public MediaType contentType() {
            final String contentType = source.contentType();

            // A response without a content type yields null instead of a parsed type.
            return contentType != null ? MediaType.parse(contentType) : null;
        }

        @Override
        public boolean isStreaming() throws IOException {
            return true;
        }
    }
}
