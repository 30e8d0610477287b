package com.aspose.slides.internal.componentmodel;

import com.aspose.slides.ms.System.IDisposable;

/** Base of objects that hold resources released by dispose; the base holds none. */
public class Component implements IDisposable {
    private boolean disposed;

    public void dispose() {
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }
}
