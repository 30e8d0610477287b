package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

/** A name under which parsers take an XML reader; see {@link XmlReaderCore}. */
public class XmlElementReader extends PartXmlReader {
    public XmlElementReader(java.io.Reader reader) {
        super(reader);
    }

    public XmlElementReader(ImageStream stream) {
        super(stream);
    }

    public XmlElementReader(String xml) {
        super(xml);
    }
}
