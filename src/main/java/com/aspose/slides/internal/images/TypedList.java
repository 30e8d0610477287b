package com.aspose.slides.internal.images;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.ObjectModel.ReadOnlyCollection;

/**
 * A read-only live view of a list of the given element type: reads go to the list, writes throw
 * NotSupportedException. The element type is carried by the type argument.
 */
public class TypedList<T> extends ReadOnlyCollection<T> {
    public TypedList(Class<T> elementType, IGenericList<T> list) {
        super(list);
    }
}
