/*
 * Wraps a one-argument delegate and its argument as an AsyncOperation, passing owner, callback and
 * state to the base class.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.internal.async.AsyncOperation;

/** The asynchronous call of a one-argument {@link AsyncDelegate}. */
class InvokeAsyncDelegate<T> extends AsyncOperation {
    private final AsyncDelegate<T> target;
    private final T argument;

    InvokeAsyncDelegate(AsyncDelegate<T> target, Delegate owner, AsyncCallback callback, Object asyncState, T argument) {
        super(owner, callback, asyncState);
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void beginInvoke() {
        // Runs the delegate directly on whichever thread calls beginInvoke.
        target.invoke(argument);
    }
}
