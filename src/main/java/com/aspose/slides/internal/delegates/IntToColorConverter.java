package com.aspose.slides.internal.delegates;

import com.aspose.slides.ms.System.DelegateBase;

/** A function delegate from T to R (e.g. an ARGB int to a colour). */
public abstract class IntToColorConverter<T, R> extends DelegateBase {
    public abstract R invoke(T input);

    /** Identifies the delegate target; by default the implementing class. */
    public String getDelegateId() {
        return getClass().getName();
    }
}
