package com.aspose.slides.internal.valuetypes;

import com.aspose.slides.internal.runtime.Struct;

/** Base of the value types that are compared by value and copied with Clone/CloneTo. */
public abstract class ValueType<T> extends Struct<T> {
}
