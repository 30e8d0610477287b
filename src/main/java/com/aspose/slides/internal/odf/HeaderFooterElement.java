package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The headers and footers of a worksheet (headerFooter). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class HeaderFooterElement extends VerbatimElement {
    public HeaderFooterElement() {
    }

    public HeaderFooterElement(XmlReader reader) {
        super(reader);
    }
}
