package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The use of the master color mapping (a:masterClrMapping). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class MasterColorMappingElement extends VerbatimElement {
    public MasterColorMappingElement() {
    }

    public MasterColorMappingElement(XmlReader reader) {
        super(reader);
    }
}
