// Stand-in for the union SDK background executor (outside code): one background thread that runs
// tasks in order.
package com.ucweb.union.base.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum BackgroundExecutor {
    INSTANCE;

    private final ExecutorService thread = Executors.newSingleThreadExecutor();

    public void execute(Runnable task) {
        thread.execute(task);
    }
}
