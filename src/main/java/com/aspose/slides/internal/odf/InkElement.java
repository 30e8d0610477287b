package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Ink of a VML shape (o:ink). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class InkElement extends VerbatimElement {
    public InkElement() {
    }

    public InkElement(XmlReader reader) {
        super(reader);
    }
}
