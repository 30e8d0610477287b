package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The outline style of a document (text:outline-style). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class OutlineStyleElement extends VerbatimElement {
    public OutlineStyleElement() {
    }

    public OutlineStyleElement(XmlReader reader) {
        super(reader);
    }
}
