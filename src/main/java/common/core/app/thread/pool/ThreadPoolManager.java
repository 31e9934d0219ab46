package common.core.app.thread.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's one pool for short background jobs, so work such as starting a location request never
 * runs on the main thread.
 */
public enum ThreadPoolManager {
    INSTANCE;

    private final AtomicInteger threadCount = new AtomicInteger();

    /**
     * Threads are made as needed and end after a minute idle; they are daemons, so a pending job
     * never keeps the process alive.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "app-pool-" + threadCount.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
