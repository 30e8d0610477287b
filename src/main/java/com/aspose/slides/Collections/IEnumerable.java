package com.aspose.slides.Collections;

/** A non-generic sequence that can be walked with for-each. */
public interface IEnumerable extends Iterable {
    IEnumerator iterator();
}
