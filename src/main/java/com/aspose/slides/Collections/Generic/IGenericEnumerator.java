package com.aspose.slides.Collections.Generic;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/** A forward cursor over a collection that can be restarted with {@link #reset()} and disposed. */
public interface IGenericEnumerator<T> extends Iterator<T>, IDisposable {
    void reset();
}
