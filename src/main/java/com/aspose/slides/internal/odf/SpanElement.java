package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:span element: a run of ODF paragraph content (text, spaces, tabs, fields, nested
 * spans and the like) with its own text style. Its content model is that of a paragraph, so it is
 * read and written as {@link OdfTextElementParser} reads and writes one.
 */
public class SpanElement extends OdfTextElementParser {
    public SpanElement() {
    }

    public SpanElement(XmlReader reader) {
        super(reader);
    }
}
