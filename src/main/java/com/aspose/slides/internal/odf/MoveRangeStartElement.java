package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The start of a moved range of tracked changes (w:moveFromRangeStart, w:moveToRangeStart). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class MoveRangeStartElement extends VerbatimElement {
    public MoveRangeStartElement() {
    }

    public MoveRangeStartElement(XmlReader reader) {
        super(reader);
    }
}
