/*
 * Wraps one ReentrantLock: enter and exit must pair on the same thread, and the holder may enter
 * again as long as each enter gets its own exit.
 */
package com.aspose.slides.internal.common;

import java.util.concurrent.locks.ReentrantLock;

/** A re-entrant lock guarding shared layout state. */
public class Lock {
    private final ReentrantLock lock = new ReentrantLock();

    public final void enter() {
        lock.lock();
    }

    public final void exit() {
        lock.unlock();
    }

    public final boolean isHeldByCurrentThread() {
        return lock.isHeldByCurrentThread();
    }
}
