package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The hours part of a time style (number:hours). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class HoursElement extends VerbatimElement {
    public HoursElement() {
    }

    public HoursElement(XmlReader reader) {
        super(reader);
    }
}
