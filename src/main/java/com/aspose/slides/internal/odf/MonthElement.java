package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The month part of a date style (number:month). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class MonthElement extends VerbatimElement {
    public MonthElement() {
    }

    public MonthElement(XmlReader reader) {
        super(reader);
    }
}
