package com.aspose.slides.internal.async;

import com.aspose.slides.ms.System.AsyncCallback;
import com.aspose.slides.ms.System.Delegate;

/** The name under which some delegates create an {@link AsyncOperation}. */
public abstract class AsyncInvocation extends AsyncOperation {
    protected AsyncInvocation(Delegate target, AsyncCallback callback, Object asyncState) {
        super(target, callback, asyncState);
    }
}
