package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

/** The XML reader under the name some parsers use (with the short member names of {@link XmlReaderCore}). */
public class ParserXmlReader extends MarkupReader {
    public ParserXmlReader(java.io.Reader reader) {
        super(reader);
    }

    public ParserXmlReader(ImageStream stream) {
        super(stream);
    }

    public ParserXmlReader(String xml) {
        super(xml);
    }
}
