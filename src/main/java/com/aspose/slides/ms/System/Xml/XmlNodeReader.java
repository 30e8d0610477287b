package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

/** A name under which parsers take an XML reader; see {@link XmlReaderCore}. */
public class XmlNodeReader extends XmlStreamReader {
    public XmlNodeReader(java.io.Reader reader) {
        super(reader);
    }

    public XmlNodeReader(ImageStream stream) {
        super(stream);
    }

    public XmlNodeReader(String xml) {
        super(xml);
    }
}
