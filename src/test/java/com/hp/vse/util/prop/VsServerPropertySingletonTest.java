package com.hp.vse.util.prop;

import static org.junit.Assert.assertSame;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;

/**
 * VsServerProperty's first callers, each in a thread of its own, get one instance. The test
 * needs a JVM in which nothing has made the instance yet.
 */
public class VsServerPropertySingletonTest {

    @Test
    public void concurrentFirstCallersShareOneInstance() throws Exception {
        // The latch releases all threads together, so their first calls overlap as closely as
        // possible.
        final CountDownLatch start = new CountDownLatch(1);
        final Object[] instances = new Object[8];
        Thread[] threads = new Thread[instances.length];
        for (int i = 0; i < threads.length; i++) {
            final int index = i;
            threads[i] = new Thread() {
                public void run() {
                    try {
                        start.await();
                    } catch (InterruptedException e) {
                        // An interrupted thread leaves its slot null, which fails the check below.
                        return;
                    }
                    instances[index] = VsServerProperty.getInstance();
                }
            };
            threads[i].start();
        }
        start.countDown();
        for (int i = 0; i < threads.length; i++) {
            // join makes each thread's write to instances visible to this thread.
            threads[i].join();
        }
        for (int i = 0; i < instances.length; i++) {
            assertSame(VsServerProperty.getInstance(), instances[i]);
        }
    }
}
