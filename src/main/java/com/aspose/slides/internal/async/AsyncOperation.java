package com.aspose.slides.internal.async;

import com.aspose.slides.ms.System.AsyncCallback;
import com.aspose.slides.ms.System.AsyncResult;
import com.aspose.slides.ms.System.Delegate;

/**
 * One asynchronous delegate call: {@link #beginInvoke()} holds the work, the result records how
 * it ended and the callback (if any) is told when it has.
 */
public abstract class AsyncOperation {
    private final AsyncCallback callback;
    private final AsyncResult result;

    protected AsyncOperation(Delegate target, AsyncCallback callback, Object asyncState) {
        this.callback = callback;
        this.result = new AsyncResult(target, asyncState);
    }

    /** The work of the call. */
    public abstract void beginInvoke();

    public AsyncResult getResult() {
        return result;
    }

    public AsyncCallback getCallback() {
        return callback;
    }
}
