package com.lansaro.approvalsdk.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 *
 * This class can be used for running runnable, executors on a single thread
 * The executor can be accessed using get from anywhere in the application
 * Once executor is running a task, keep it on a queue, and start only when its previous task has completed
 *
 */

public final class Executor {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ExecutorService get() {
        return executor;
    }

}
