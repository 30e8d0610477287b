package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

/** A name under which parsers take an XML reader; see {@link XmlReaderCore}. */
public class XmlInputReader extends ParserXmlReader {
    public XmlInputReader(java.io.Reader reader) {
        super(reader);
    }

    public XmlInputReader(ImageStream stream) {
        super(stream);
    }

    public XmlInputReader(String xml) {
        super(xml);
    }
}
