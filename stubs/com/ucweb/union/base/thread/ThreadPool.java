// Stand-in for the union SDK thread pool (outside code).
package com.ucweb.union.base.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPool {
    private static final ExecutorService pool = Executors.newCachedThreadPool();

    private ThreadPool() {
    }

    public static ExecutorService get() {
        return pool;
    }
}
