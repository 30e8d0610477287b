package com.aspose.slides.ms.System;

/** Called when an asynchronous call completes. */
public abstract class AsyncCallback extends Delegate {
    public abstract void invoke(IAsyncResult result);
}
