package com.aspose.slides.ms.System;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A handle on the process-wide rendering lock. {@link #getInstance()} gives the scope of the
 * calling thread; {@link #getLock()} gives a handle on the same underlying lock that can be passed
 * on (handles on the same lock are equal). The lock is reentrant, so nested scopes on one thread
 * do not block each other.
 */
public final class LockScope {
    private static final ReentrantLock SHARED = new ReentrantLock();
    private static final ThreadLocal<LockScope> CURRENT = new ThreadLocal<LockScope>() {
        @Override
        protected LockScope initialValue() {
            return new LockScope(SHARED, Thread.currentThread().getId());
        }
    };

    private final ReentrantLock lock;
    private final long ownerThreadId;

    private LockScope(ReentrantLock lock, long ownerThreadId) {
        this.lock = lock;
        this.ownerThreadId = ownerThreadId;
    }

    /** The scope of the calling thread. */
    public static LockScope getInstance() {
        return CURRENT.get();
    }

    /** A handle on the lock this scope guards, owned by the same thread. */
    public LockScope getLock() {
        return new LockScope(lock, ownerThreadId);
    }

    /** Takes the lock, waiting while another thread holds it. */
    public void acquire() {
        lock.lock();
    }

    /** Gives the lock back once; does nothing when the calling thread does not hold it. */
    public void release() {
        if (lock.isHeldByCurrentThread()) {
            lock.unlock();
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LockScope && ((LockScope) obj).lock == lock
                && ((LockScope) obj).ownerThreadId == ownerThreadId;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(lock) * 31 + (int) ownerThreadId;
    }
}
