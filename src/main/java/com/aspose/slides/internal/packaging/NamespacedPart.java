package com.aspose.slides.internal.packaging;

import com.aspose.slides.Collections.Generic.SortedList;

/**
 * An Office XML part type that declares extra namespace prefixes of its own; subclasses return
 * them from getNamespaces instead of the shared Office prefix map.
 */
public abstract class NamespacedPart extends OfficeNamespaces {
    @Override
    public abstract SortedList<String, String> getNamespaces();
}
