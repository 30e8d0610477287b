package com.aspose.slides.internal.images;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * The filtered enumerator under the name some callers use for the Java-style enumerators of the
 * collections; it works as {@link FilteredEnumerator}.
 */
public class JavaFilteredEnumerator<T> extends FilteredEnumerator<T> {
    public JavaFilteredEnumerator(IGenericEnumerator<T> source, Predicate filter, Object state) {
        super(source, filter, state);
    }
}
