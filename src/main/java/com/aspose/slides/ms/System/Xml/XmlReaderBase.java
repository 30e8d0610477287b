package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

/** A name under which parsers take an XML reader; see {@link XmlReaderCore}. */
public class XmlReaderBase extends XmlElementReader {
    public XmlReaderBase(java.io.Reader reader) {
        super(reader);
    }

    public XmlReaderBase(ImageStream stream) {
        super(stream);
    }

    public XmlReaderBase(String xml) {
        super(xml);
    }
}
