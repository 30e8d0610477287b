package com.aspose.slides.internal.delegates;

import com.aspose.slides.ms.System.DelegateBase;

/** A function delegate of two arguments (e.g. a target and a source pixel) giving R. */
public abstract class Function2<T1, T2, R> extends DelegateBase {
    public abstract R invoke(T1 first, T2 second);

    /** Identifies the delegate target; by default the implementing class. */
    public String getDelegateId() {
        return getClass().getName();
    }
}
