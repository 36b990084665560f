/*
 * Checks that zao.zaa builds a ThreadPoolExecutor from the given ThreadFactory with two core
 * threads and two maximum threads.
 */
package com.google.android.gms.internal.base;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class ZaoTest {

    @Test
    public void givesAFixedPoolOfTwoThreadsFromTheFactory() throws Exception {
        final AtomicInteger made = new AtomicInteger();
        ThreadFactory factory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable task) {
                made.incrementAndGet();
                return new Thread(task);
            }
        };
        // The result is cast, so anything other than a ThreadPoolExecutor fails the test with a
        // ClassCastException.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) new zao().zaa(8, factory, 10);
        for (int i = 0; i < 5; i++) {
            pool.execute(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
        pool.shutdown();
        pool.awaitTermination(5, TimeUnit.SECONDS);
        assertEquals(2, pool.getCorePoolSize());
        assertEquals(2, pool.getMaximumPoolSize());
        // Five tasks ran, yet the factory was asked for just two threads, so the later tasks
        // reused the pool's two threads.
        assertEquals(2, made.get());
    }
}
