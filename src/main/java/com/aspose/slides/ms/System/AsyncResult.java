package com.aspose.slides.ms.System;

/** The result of a call started by a delegate's beginInvoke: its state and any failure. */
public class AsyncResult implements IAsyncResult {
    private final Delegate owner;
    private final Object asyncState;
    private volatile boolean completed;
    private boolean completedSynchronously;
    private RuntimeException failure;
    private boolean ended;

    public AsyncResult(Delegate owner, Object asyncState) {
        this.owner = owner;
        this.asyncState = asyncState;
    }

    public Delegate getAsyncDelegate() {
        return owner;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isCompletedSynchronously() {
        return completedSynchronously;
    }

    public Object getAsyncState() {
        return asyncState;
    }

    /** Marks the call finished, keeping the exception it ended with (null on success). */
    public void complete(RuntimeException error, boolean synchronously) {
        failure = error;
        completedSynchronously = synchronously;
        completed = true;
    }

    public RuntimeException getFailure() {
        return failure;
    }

    /** Marks the result as ended; a second end throws. */
    public void markEnded() {
        if (ended) {
            throw new com.aspose.slides.exceptions.InvalidOperationException("EndInvoke can only be called once for each asynchronous operation.");
        }
        ended = true;
    }
}
