package com.google.android.gms.internal.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Always creates a fixed pool of two threads; the size and priority arguments are ignored.
 */
public final class zao implements zal {
  /**
   * With a fixed pool, at most two tasks run at once and the rest queue.
   */
  @Override
  public final ExecutorService zaa(int size, ThreadFactory factory, int priority) {
    return Executors.newFixedThreadPool(2, factory);
  }
}
