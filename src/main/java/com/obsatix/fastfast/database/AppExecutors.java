/*
 * Supplies one shared executor for database work. getInstance builds the shared object on first
 * use, and getDiskIO hands out its single-thread executor, so disk tasks run one at a time in the
 * order they were submitted. MainThreadExecutor runs commands on the Android main thread.
 */
package com.obsatix.fastfast.database;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {
    private static AppExecutors instance;
    private static final Object lock = new Object();
    private final Executor diskIO;

    private AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.diskIO = diskIO;
    }

    /**
     * @return AppExecutors
     */
    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (lock) {
                instance = new AppExecutors(Executors.newSingleThreadExecutor(),
                        Executors.newFixedThreadPool(3),
                        new MainThreadExecutor());
            }
        }
        return instance;
    }

    /**
     * @return Executor
     */
    public Executor getDiskIO() {
        return diskIO;
    }

    /**
     * Executor that posts commands to the main thread
     */
    private static class MainThreadExecutor implements Executor {
        /**
         * The Handler is bound to the main Looper, so execute returns at once and the command runs
         * later on the main thread, queued behind earlier posts.
         */
        private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mainThreadHandler.post(command);
        }
    }
}
