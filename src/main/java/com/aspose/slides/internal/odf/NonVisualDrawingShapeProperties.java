package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The non-visual shape drawing properties of a shape (cNvSpPr). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class NonVisualDrawingShapeProperties extends VerbatimElement {
    public NonVisualDrawingShapeProperties() {
    }

    public NonVisualDrawingShapeProperties(XmlReader reader) {
        super(reader);
    }
}
