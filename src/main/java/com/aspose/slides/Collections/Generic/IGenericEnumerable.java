package com.aspose.slides.Collections.Generic;

/** A sequence that can be walked with for-each. */
public interface IGenericEnumerable<T> extends Iterable<T> {
    IGenericEnumerator<T> iterator();
}
