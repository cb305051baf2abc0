/*
 * Lazily created singleton around one single-thread executor, so every task passed to
 * addSerialTask runs on the same daemon thread, strictly in submission order and never two at
 * once. If a task throws, the executor starts a new thread, which gets the next number from
 * ThreadFactoryBuilder.
 */
package com.norlenor.animalhusbandry.slaughter_side.print;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for printer work: connecting, status queries and print jobs run one after
 * another in the order they were added.
 */
public class ThreadPool {
    private static ThreadPool threadPool;
    private final ExecutorService serialExecutor = Executors.newSingleThreadExecutor(new ThreadFactoryBuilder("ThreadPool_serial"));

    private ThreadPool() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance and one executor.
     */
    public static synchronized ThreadPool getInstantiation() {
        if (threadPool == null) {
            threadPool = new ThreadPool();
        }
        return threadPool;
    }

    public void addSerialTask(Runnable task) {
        serialExecutor.execute(task);
    }
}
