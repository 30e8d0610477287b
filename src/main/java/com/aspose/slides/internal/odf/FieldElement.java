package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A text field in a paragraph (a:fld), such as a slide number or date, with its run properties
and text. Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class FieldElement extends VerbatimElement {
    public FieldElement() {
    }

    public FieldElement(XmlReader reader) {
        super(reader);
    }
}
