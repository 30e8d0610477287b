package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A header text declaration of a presentation (presentation:header-decl). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class HeaderDeclElement extends VerbatimElement {
    public HeaderDeclElement() {
    }

    public HeaderDeclElement(XmlReader reader) {
        super(reader);
    }
}
