package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A list property of a form control (form:list-property). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ListPropertyElement extends VerbatimElement {
    public ListPropertyElement() {
    }

    public ListPropertyElement(XmlReader reader) {
        super(reader);
    }
}
