package com.aspose.slides.internal.callbacks;

/**
 * Called by a loader at each step of a long load (for example once per package part), so the
 * caller can report progress or stop the load by throwing OperationCanceledException.
 */
public interface LoadCallback {
    void invoke();
}
