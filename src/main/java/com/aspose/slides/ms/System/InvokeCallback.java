/*
 * An async operation that, when started through beginInvoke, calls the stored AsyncCallback with
 * the stored IAsyncResult; the delegate, owner and state are passed to the AsyncOperation base.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.internal.async.AsyncOperation;

class InvokeCallback extends AsyncOperation
{
    final AsyncCallback target;
    final IAsyncResult callback;

    InvokeCallback(AsyncCallback target, Delegate callback, AsyncCallback owner, Object target_state,
                   IAsyncResult completed_synchronously_callback)
    {
        super(callback, owner, target_state);
        this.target = target;
        this.callback = completed_synchronously_callback;
    }

    @Override
    public void beginInvoke()
    {
        target.invoke(callback);
    }
}
