package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The minutes part of a time style (number:minutes). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class MinutesElement extends VerbatimElement {
    public MinutesElement() {
    }

    public MinutesElement(XmlReader reader) {
        super(reader);
    }
}
