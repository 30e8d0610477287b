package com.aspose.slides.ms.System;

/** The state of an asynchronous call started with beginInvoke. */
public interface IAsyncResult {
    boolean isCompleted();

    boolean isCompletedSynchronously();

    Object getAsyncState();
}
