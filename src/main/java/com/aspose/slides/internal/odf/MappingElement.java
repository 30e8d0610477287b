package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A mapping of ink definitions (inkml:mapping). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class MappingElement extends VerbatimElement {
    public MappingElement() {
    }

    public MappingElement(XmlReader reader) {
        super(reader);
    }
}
