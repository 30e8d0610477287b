package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The legacy drawing of a worksheet (legacyDrawing). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class LegacyDrawingElement extends VerbatimElement {
    public LegacyDrawingElement() {
    }

    public LegacyDrawingElement(XmlReader reader) {
        super(reader);
    }
}
