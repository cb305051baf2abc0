/*
 * Thread factory that names each thread with the given name, a dash and a counter starting at 1,
 * for example ThreadPool_serial-1. Each thread is marked daemon, so it does not keep the process
 * alive.
 */
package com.norlenor.animalhusbandry.slaughter_side.print;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes daemon threads named after the given name and a running number.
 */
public class ThreadFactoryBuilder implements ThreadFactory {
    private final String name;
    private final AtomicInteger counter = new AtomicInteger();

    public ThreadFactoryBuilder(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // incrementAndGet is atomic, so threads made at the same time never share a number.
        Thread thread = new Thread(runnable, name + "-" + counter.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
