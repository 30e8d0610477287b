package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A line break in a paragraph (a:br), with its run properties. Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class LineBreakElement2 extends VerbatimElement {
    public LineBreakElement2() {
    }

    public LineBreakElement2(XmlReader reader) {
        super(reader);
    }
}
