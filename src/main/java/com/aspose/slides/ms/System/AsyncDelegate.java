/*
 * Subclasses supply invoke; beginInvoke packages this delegate, the callback, the state and the
 * input into an InvokeAsyncDelegate for AsyncInvoker, and endInvoke hands the result back to
 * AsyncInvoker with this delegate.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.internal.async.AsyncInvoker;

public abstract class AsyncDelegate<T> extends DelegateBase
{
    public abstract void invoke(T input);

    public final IAsyncResult beginInvoke(T i, AsyncCallback o, Object s)
    {
        return AsyncInvoker.beginInvoke(new InvokeAsyncDelegate(this, this, o, s, i));
    }

    public final void endInvoke(IAsyncResult asyncResult)
    {
        AsyncInvoker.endInvoke(this, asyncResult);
    }
}
