package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An object index of a text (text:object-index). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ObjectIndexElement extends VerbatimElement {
    public ObjectIndexElement() {
    }

    public ObjectIndexElement(XmlReader reader) {
        super(reader);
    }
}
