package com.aspose.slides.ms.System;

/** Base of the delegates that can be invoked asynchronously. */
public abstract class DelegateBase extends Delegate {
    private final java.util.ArrayDeque<Object> results = new java.util.ArrayDeque<Object>();

    protected DelegateBase() {
    }

    /** Keeps the value an asynchronous invoke produced, for endInvoke to read. */
    public void pushResult(Object value) {
        synchronized (results) {
            results.push(value);
        }
    }

    /** The value kept by the last pushResult (null when there is none). */
    public Object peekResult() {
        synchronized (results) {
            return results.peek();
        }
    }
}
