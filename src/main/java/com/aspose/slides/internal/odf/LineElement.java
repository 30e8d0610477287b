package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A line shape of a page (draw:line). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class LineElement extends VerbatimElement {
    public LineElement() {
    }

    public LineElement(XmlReader reader) {
        super(reader);
    }
}
