package com.aspose.slides.internal.common;

import com.aspose.slides.internal.delegates.IntToColorConverter;
import com.aspose.slides.ms.System.AsyncDelegate;

/** Runs an action on each value after converting it (e.g. ARGB ints to colours added to a list). */
public class ConvertingAction<A, R> {
    private final AsyncDelegate<R> action;
    private final IntToColorConverter<A, R> converter;

    public ConvertingAction(AsyncDelegate<R> action, IntToColorConverter<A, R> converter) {
        this.action = action;
        this.converter = converter;
    }

    public final void execute(A value) {
        action.invoke(converter.invoke(value));
    }
}
