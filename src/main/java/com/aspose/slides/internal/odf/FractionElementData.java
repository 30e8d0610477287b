package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The fraction part of a number style (number:fraction). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class FractionElementData extends VerbatimElement {
    public FractionElementData() {
    }

    public FractionElementData(XmlReader reader) {
        super(reader);
    }
}
