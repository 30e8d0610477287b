package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The polygon contour of a frame (draw:contour-polygon). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class OdfContourPolygon extends VerbatimElement {
    public OdfContourPolygon() {
    }

    public OdfContourPolygon(XmlReader reader) {
        super(reader);
    }
}
