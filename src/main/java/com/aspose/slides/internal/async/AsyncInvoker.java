package com.aspose.slides.internal.async;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.AsyncResult;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IAsyncResult;

/**
 * Runs delegate calls started with beginInvoke. The engine has no thread pool of its own, so the
 * call runs at once on the calling thread (the result says it completed synchronously); an
 * exception it throws is kept and thrown again by endInvoke, as .NET does.
 */
public final class AsyncInvoker {
    private AsyncInvoker() {
    }

    public static AsyncResult beginInvoke(AsyncOperation operation) {
        if (operation == null) {
            throw new ArgumentNullException("operation");
        }
        RuntimeException failure = null;
        try {
            operation.beginInvoke();
        } catch (RuntimeException e) {
            failure = e;
        }
        AsyncResult result = operation.getResult();
        result.complete(failure, true);
        if (operation.getCallback() != null) {
            operation.getCallback().invoke(result);
        }
        return result;
    }

    public static AsyncResult begin(AsyncOperation operation) {
        return beginInvoke(operation);
    }

    /** Waits for the call (already finished here) and rethrows what it threw. */
    public static void endInvoke(Delegate owner, IAsyncResult result) {
        if (!(result instanceof AsyncResult)) {
            throw new ArgumentNullException("result");
        }
        AsyncResult r = (AsyncResult) result;
        if (r.getAsyncDelegate() != owner) {
            throw new ArgumentException("The IAsyncResult object provided does not match this delegate.");
        }
        r.markEnded();
        if (r.getFailure() != null) {
            throw r.getFailure();
        }
    }

    public static void end(Delegate owner, IAsyncResult result) {
        endInvoke(owner, result);
    }
}
