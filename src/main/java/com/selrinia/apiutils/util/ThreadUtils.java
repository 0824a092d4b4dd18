/*
 * Runs tasks on a shared cached pool of daemon threads named ThreadUtils.
 */
package com.selrinia.apiutils.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程执行任务
 */
public class ThreadUtils {

    /**
     * Daemon threads do not keep the JVM alive at exit.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ThreadUtils");
        t.setDaemon(true);
        return t;
    });

    public static <T> void execute(Task<T> task) {
        EXECUTOR.execute(() -> {
            try {
                // The task's result is discarded. Anything it throws, including Errors, is only
                // logged.
                task.doInBackground();
            } catch (Throwable t) {
                LogUtil.logThrowable(t);
            }
        });
    }

    public abstract static class Task<T> {
        public abstract T doInBackground() throws Throwable;
    }
}
