/*
 * Creates threads named from a given prefix plus a running number, such as
 * "CheckWriteEndTimer-thread-1". Each thread goes in the security manager's thread group, or else
 * the creating thread's group, and is always non-daemon at normal priority.
 */
package com.mt.rt.aoapi;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    /**
     * Shared by all threads of this factory and starting at 1; it is atomic, so threads created
     * concurrently still get distinct names.
     */
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final ThreadGroup group;
    private final String namePrefix;

    protected NamedThreadFactory(String prefixName) {
        SecurityManager sm = System.getSecurityManager();
        group = (sm != null)? sm.getThreadGroup() :
                Thread.currentThread().getThreadGroup();
        namePrefix = prefixName + "-thread-";
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(group, r,
                namePrefix + threadNumber.getAndIncrement(),
                0);
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        if (t.getPriority() != Thread.NORM_PRIORITY) {
            t.setPriority(Thread.NORM_PRIORITY);
        }
        return t;
    }
}
