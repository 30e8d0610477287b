package com.aspose.slides.internal.options;

import com.aspose.slides.exceptions.OperationCanceledException;
import com.aspose.slides.internal.callbacks.LoadCallback;

/**
 * Options of a package load or save run. The package calls invoke at each part; once cancel has
 * been called, the next call stops the run with OperationCanceledException.
 */
public class SaveOptions implements LoadCallback {
    private volatile boolean cancelled;

    /** Asks the running load or save to stop at its next step. */
    public final void cancel() {
        cancelled = true;
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void invoke() {
        if (cancelled) {
            throw new OperationCanceledException();
        }
    }
}
