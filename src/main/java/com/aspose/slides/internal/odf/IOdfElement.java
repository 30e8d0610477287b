package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

/**
 * An element of a document as its builders hold it (the cells of a table row and the like): it
 * writes itself under a namespace prefix and local name. Every element is one (see
 * {@link ElementBase2}).
 */
public interface IOdfElement
{
    /** Writes the element under the given namespace prefix and local name. */
    void writeContent(String prefix, XmlWriter writer, String localName);
}
