package com.aspose.slides.ms.System;

/**
 * A value that may be absent; the same holder as {@link Nullable} under the name some callers use.
 */
public class OptionalValue<T> extends Nullable<T> {
    public OptionalValue() {
    }

    public OptionalValue(T value) {
        super(value);
    }
}
