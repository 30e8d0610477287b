package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A line break in text (text:line-break). It has no attributes or content: reading skips whatever
 * it holds and writing gives the empty element, as for every {@link OpaqueElement}; the type
 * itself tells it apart.
 */
public class LineBreakElement extends OpaqueElement {
    public LineBreakElement() {
    }

    public LineBreakElement(XmlReader reader) {
        super(reader);
    }
}
