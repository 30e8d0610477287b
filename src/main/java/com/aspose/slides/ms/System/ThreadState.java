package com.aspose.slides.ms.System;

/**
 * The identity of a running thread, taken as a value so that work begun on a thread can be matched
 * with its end (e.g. begin/complete/abort pairs). Two states are equal when they name the same
 * thread.
 */
public final class ThreadState {
    private final long threadId;
    private final String threadName;

    private ThreadState(long threadId, String threadName) {
        this.threadId = threadId;
        this.threadName = threadName;
    }

    /** The state of the calling thread. */
    public static ThreadState current() {
        Thread thread = Thread.currentThread();
        return new ThreadState(thread.getId(), thread.getName());
    }

    /** A value snapshot of this state. */
    public ThreadState capture() {
        return new ThreadState(threadId, threadName);
    }

    public long getThreadId() {
        return threadId;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ThreadState && ((ThreadState) obj).threadId == threadId;
    }

    @Override
    public int hashCode() {
        return (int) (threadId ^ (threadId >>> 32));
    }

    @Override
    public String toString() {
        return "ThreadState[" + threadId + ", " + threadName + "]";
    }
}
