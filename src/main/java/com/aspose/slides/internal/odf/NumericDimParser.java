package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A numeric dimension of chart data (cx:numDim). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class NumericDimParser extends VerbatimElement {
    public NumericDimParser() {
    }

    public NumericDimParser(XmlReader reader) {
        super(reader);
    }
}
