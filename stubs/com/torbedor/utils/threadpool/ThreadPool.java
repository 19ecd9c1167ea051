// Stand-in for the host's utility library: a background executor.
package com.torbedor.utils.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void submit(Runnable task) {
        EXECUTOR.execute(task);
    }
}
