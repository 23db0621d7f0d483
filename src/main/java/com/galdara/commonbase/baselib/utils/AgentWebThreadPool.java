/*
 * Supplies one shared ThreadPoolExecutor through the AgentWeb Provider interface. getInstance
 * loads SingletonHolder, whose initializer runs the private constructor, which calls
 * createExecutor; provide then hands out that executor. Instance field initializers run before the
 * constructor body, so threadFactory is already set when createExecutor builds the pool even
 * though it is declared further down. Workers come from that factory, are numbered from 1, are
 * non-daemon and run at minimum priority. Core threads may also time out after 15 idle seconds, so
 * an idle pool can shrink to zero threads.
 */
package com.galdara.commonbase.baselib.utils;

import com.just.agentweb.Provider;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AgentWebThreadPool implements Provider<Executor> {
    private final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Core size is the CPU count minus one, clamped to 2..4: 8 CPUs give min(7, 4) = 4, and 2 CPUs
     * give min(1, 4) = 1, raised to 2.
     */
    private final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * With 8 CPUs the pool can grow to 17 threads, but only after the 128-slot queue is full.
     */
    private final int MAX_POOL_SIZE = (CPU_COUNT * 2) + 1;
    private final int KEEP_ALIVE_SECONDS = 15;
    /**
     * No rejection handler is passed, so the executor uses the default abort policy: a task
     * arriving when the queue holds 128 and all threads are busy throws
     * RejectedExecutionException.
     */
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(128);
    private ThreadPoolExecutor executor;
    public String TAG = AgentWebThreadPool.class.getSimpleName();

    static AgentWebThreadPool getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private void createExecutor() {
        // Any previous executor is stopped before being replaced; on the constructor's single
        // call, executor is still null and this is skipped.
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
        }
        executor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                workQueue,
                threadFactory);

        //允许核心线程销毁
        executor.allowCoreThreadTimeOut(true);
    }

    @Override
    public Executor provide() {
        return executor;
    }

    private AgentWebThreadPool() {
        createExecutor();
    }

    static class SingletonHolder {
        private static final AgentWebThreadPool INSTANCE = new AgentWebThreadPool();
    }

    private final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private SecurityManager securityManager = System.getSecurityManager();
        private ThreadGroup group = (securityManager != null) ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(group, r, "pool-agentweb-thread-" + threadNumber.getAndIncrement());

            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            thread.setPriority(Thread.MIN_PRIORITY);

            return thread;
        }
    };
}
