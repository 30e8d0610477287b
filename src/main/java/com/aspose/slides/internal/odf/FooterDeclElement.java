package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A footer text declaration of a presentation (presentation:footer-decl). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class FooterDeclElement extends VerbatimElement {
    public FooterDeclElement() {
    }

    public FooterDeclElement(XmlReader reader) {
        super(reader);
    }
}
